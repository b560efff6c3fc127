/*
 * A trends entry's description text and a long time value, each with a getter and setter.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One entry of the flower-ball trends feed.
 */
public class FlowerballTrendsGetItem implements Serializable {
    private static final long serialVersionUID = 1L;
    private String desc;
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real zero.
     */
    private long time;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
