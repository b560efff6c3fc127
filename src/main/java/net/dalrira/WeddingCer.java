/*
 * Serializable wedding arrangement with string ids and partner fields, int counters and choices,
 * and two lists of WeddingTime. The accessors store and return each value unchanged. Both lists
 * are null until set, and their getters return the stored lists themselves, so changes made by
 * callers show up in this object.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A wedding arrangement reply: the marriage, the partner, the chosen time and the dates.
 */
public class WeddingCer implements Serializable {
    private static final long serialVersionUID = 1L;
    private String marryId;
    /**
     * Plain ints with no checks, so zero means unset as much as a real zero.
     */
    private int lave;
    private int send;
    private String jid;
    private String nick;
    private String avatar;
    private String defineTime;
    /**
     * timeId and style are ints kept apart from defineTime, which stays a string; nothing here
     * keeps them consistent with each other.
     */
    private int timeId;
    private int style;
    /**
     * setInvilidTime stores the given list reference without copying it, null included.
     */
    private ArrayList<WeddingTime> invilidTime;
    private ArrayList<WeddingTime> section;

    public String getMarryId() {
        return marryId;
    }

    public void setMarryId(String marryId) {
        this.marryId = marryId;
    }

    public int getLave() {
        return lave;
    }

    public void setLave(int lave) {
        this.lave = lave;
    }

    public int getSend() {
        return send;
    }

    public void setSend(int send) {
        this.send = send;
    }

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

    public String getDefineTime() {
        return defineTime;
    }

    public void setDefineTime(String defineTime) {
        this.defineTime = defineTime;
    }

    public int getTimeId() {
        return timeId;
    }

    public void setTimeId(int timeId) {
        this.timeId = timeId;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public ArrayList<WeddingTime> getInvilidTime() {
        return invilidTime;
    }

    public void setInvilidTime(ArrayList<WeddingTime> invilidTime) {
        this.invilidTime = invilidTime;
    }

    public ArrayList<WeddingTime> getSection() {
        return section;
    }

    public void setSection(ArrayList<WeddingTime> section) {
        this.section = section;
    }
}
