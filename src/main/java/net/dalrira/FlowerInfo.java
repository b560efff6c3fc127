/*
 * Holds four values of a flower offer as strings exactly as received, each with a getter and
 * setter.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A flower offer of the plaza send-flower list.
 */
public class FlowerInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * None of these counts or prices is parsed here, so a caller doing arithmetic must convert
     * them and handle null or non-numeric text.
     */
    private String flowers;
    private String freeCount;
    private String jindou;
    private String gold;

    public String getFlowers() {
        return flowers;
    }

    public void setFlowers(String flowers) {
        this.flowers = flowers;
    }

    public String getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(String freeCount) {
        this.freeCount = freeCount;
    }

    public String getJindou() {
        return jindou;
    }

    public void setJindou(String jindou) {
        this.jindou = jindou;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }
}
