/*
 * Serializable page of contribution rankings made of MarriageRankData rows, plus the current
 * user's own row and a flag telling whether more rows follow.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 累计贡献排名
 */
public class MarriageRank implements Serializable {
    private static final long serialVersionUID = -5667470475933945625L;
    /******** 是否还有更多人 ********/
    private boolean hasMore;

    /******** 自己的排名 ********/
    private MarriageRankData myRankData;

    /******** 数据内容列表 ********/
    private ArrayList<MarriageRankData> rankDatas = new ArrayList<>();

    public MarriageRank() {
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public MarriageRankData getMyRankData() {
        return myRankData;
    }

    public void setMyRankData(MarriageRankData myRankData) {
        this.myRankData = myRankData;
    }

    /**
     * Returns the live list, which starts empty; setRankDatas replaces it and leaves it null if
     * given null.
     */
    public ArrayList<MarriageRankData> getRankDatas() {
        return rankDatas;
    }

    public void setRankDatas(ArrayList<MarriageRankData> rankDatas) {
        this.rankDatas = rankDatas;
    }
}
