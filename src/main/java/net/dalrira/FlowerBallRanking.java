/*
 * Groups four FlowerBallRankingInfo boards in one serializable object, each with its own getter
 * and setter; a board that is never set stays null.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * The four flower-ball boards.
 */
public class FlowerBallRanking implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The four boards are independent fields; nothing here relates one board to another or checks
     * that all of them are filled.
     */
    private FlowerBallRankingInfo maxthrow;
    private FlowerBallRankingInfo maxworth;
    private FlowerBallRankingInfo maxgetcount;
    private FlowerBallRankingInfo maxgetworth;

    public FlowerBallRankingInfo getMaxthrow() {
        return maxthrow;
    }

    public void setMaxthrow(FlowerBallRankingInfo maxthrow) {
        this.maxthrow = maxthrow;
    }

    public FlowerBallRankingInfo getMaxworth() {
        return maxworth;
    }

    public void setMaxworth(FlowerBallRankingInfo maxworth) {
        this.maxworth = maxworth;
    }

    public FlowerBallRankingInfo getMaxgetcount() {
        return maxgetcount;
    }

    public void setMaxgetcount(FlowerBallRankingInfo maxgetcount) {
        this.maxgetcount = maxgetcount;
    }

    public FlowerBallRankingInfo getMaxgetworth() {
        return maxgetworth;
    }

    public void setMaxgetworth(FlowerBallRankingInfo maxgetworth) {
        this.maxgetworth = maxgetworth;
    }
}
