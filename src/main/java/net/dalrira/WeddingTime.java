/*
 * Serializable bean for one wedding date: an id, the date and style strings, an expired flag and a
 * list of integer ids. Nothing here checks or converts the values; each setter stores exactly what
 * it is given.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A wedding date: unavailable day or selectable section.
 */
public class WeddingTime implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String date;
    private String style;
    private boolean expired;
    /**
     * Starts as an empty list, so getDefineIds returns null only after setDefineIds(null). The
     * getter hands out this list itself, so a caller's changes to it show up here.
     */
    private ArrayList<Integer> defineIds = new ArrayList<Integer>();

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public ArrayList<Integer> getDefineIds() {
        return defineIds;
    }

    public void setDefineIds(ArrayList<Integer> defineIds) {
        this.defineIds = defineIds;
    }
}
