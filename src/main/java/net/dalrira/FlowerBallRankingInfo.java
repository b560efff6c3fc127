/*
 * One board's rows, plus the user's own value and rank, both kept as strings.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One flower-ball board: the top rows and the user's own value and rank.
 */
public class FlowerBallRankingInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty list, so getItems is non-null unless setItems(null) is called; setItems
     * stores the given list itself rather than a copy.
     */
    private ArrayList<FlowerBallRankingItem> items = new ArrayList<FlowerBallRankingItem>();
    private String myval;
    private String rank;

    public ArrayList<FlowerBallRankingItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<FlowerBallRankingItem> items) {
        this.items = items;
    }

    public String getMyval() {
        return myval;
    }

    public void setMyval(String myval) {
        this.myval = myval;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }
}
