/*
 * Carries two count strings and an int code in public fields, so the accessors and direct field
 * access read and write the same values; code has no accessor and starts at 0.
 */
package net.dalrira;

public class NewThrowBallNumEvent {

    public String unread_num ;
    public String receive_num ;
    public int code = 0;
    public String getUnread_num() {
        return unread_num;
    }
    public void setUnread_num(String unread_num) {
        this.unread_num = unread_num;
    }
    public String getReceive_num() {
        return receive_num;
    }
    public void setReceive_num(String receive_num) {
        this.receive_num = receive_num;
    }

}
