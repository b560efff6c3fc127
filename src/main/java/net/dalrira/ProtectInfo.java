/*
 * Serializable guard record whose summary fields days, rank and gap are strings, while level is an
 * int and desc a list. The setters store values as given, with no check that level falls in any
 * range.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * The guard summary: days, rank and the gap to the next one; for one guarding, also the guarded
 * user (jid), the guardian (protector), the guard level (1 to 3) and its descriptions.
 */
public class ProtectInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String days;
    private String rank;
    private String gap;
    private String jid;
    private String protector;
    private int level;
    /**
     * getDesc returns this same list, not a copy, so callers that add to it change this object; it
     * is null until setDesc is called.
     */
    private java.util.ArrayList<String> desc;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getGap() {
        return gap;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getProtector() {
        return protector;
    }

    public void setProtector(String protector) {
        this.protector = protector;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public java.util.ArrayList<String> getDesc() {
        return desc;
    }

    public void setDesc(java.util.ArrayList<String> desc) {
        this.desc = desc;
    }
}
