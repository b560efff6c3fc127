/*
 * Serializable pair of strings, time and desc, with no parsing. Time is kept as text, so sorting
 * entries by date needs the caller to parse it.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One entry of the user's life story: time and description.
 */
public class MeachLife implements Serializable {
    private static final long serialVersionUID = 1L;
    private String time;
    private String desc;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
