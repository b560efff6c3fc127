/*
 * Serializable background entry made of an int id, a file id string and a purchased flag. The
 * fields default to 0, null and false until set, and isPurchased follows the naming used for
 * boolean getters.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A profile background offered for purchase.
 */
public class PersonRecommendedBackground implements Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private String largeFileid;
    private boolean purchased;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLargeFileid() {
        return largeFileid;
    }

    public void setLargeFileid(String largeFileid) {
        this.largeFileid = largeFileid;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
