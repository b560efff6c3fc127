/*
 * A serializable row of three strings and two ints, each with a getter and setter.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One row of a flower-ball board: the user and the count and gold value.
 */
public class FlowerBallRankingItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String jid;
    private String nick;
    private String avatar;
    /**
     * count and gold default to 0, so a row whose numbers were never set reads as zero rather than
     * missing, unlike the string fields, which stay null.
     */
    private int count;
    private int gold;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }
}
