package net.dalrira;

import java.io.Serializable;

/**
 * The guard summary: days, rank and the gap to the next one.
 */
public class ProtectInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String days;
    private String rank;
    private String gap;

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
}
