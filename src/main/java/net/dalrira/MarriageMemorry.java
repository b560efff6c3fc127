/*
 * Serializable record of a past wedding. It holds world rank, style, place, mode, and the ring and
 * gift choices as text. It also holds the groomsman, bridesmaid and bouquet receiver as User
 * objects, the participant count, and the accumulated gold and jindou support values. Every
 * accessor stores and returns its field unchanged, with no validation.
 */
package net.dalrira;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.io.Serializable;

/**
 * 婚礼回顾的对象
 */
public class MarriageMemorry implements Serializable {
    /**
     * The same number appears in MarriageCertificate, MarriageRank and MarriageRankData; Java
     * checks it per class, so the repeats do not link these classes.
     */
    private static final long serialVersionUID = -5667470475933945625L;
    /******** 婚礼ID ********/
    private String marryid;

    /******** 世界排名 ********/
    private int rank;

    /******** 风格 ********/
    private String style;

    /******** 地点 ********/
    private String place;

    /******** 模式 ********/
    private String mode;

    /******** 戒指 gold|jindou|参加 ********/
    private String ring;

    /******** 礼品gold|jindou|参加 ********/
    private String gift;

    /******** 伴郎信息 ********/
    private User groomsman;

    /******** 伴娘信息 ********/
    private User maid;

    /******** 扔花球宾客 ********/
    private User receiver;

    /******** 参加总人数 ********/
    private int participant;

    /******** 累计来自女神王子礼物金币的捧场值 ********/
    private int gold;

    /******** 累计来自金豆的捧场值 ********/
    private int jindou;

    /**
     * No-argument constructor; ints start at 0 and references at null until the setters run.
     */
    public MarriageMemorry() {
    }

    public String getMarryid() {
        return marryid;
    }

    public void setMarryid(String marryid) {
        this.marryid = marryid;
    }

    /**
     * rank is an int here, while MarriageRankData keeps its rank as a String.
     */
    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRing() {
        return ring;
    }

    /**
     * Not checked against the listed choices; any string, null included, is stored as given.
     */
    public void setRing(String ring) {
        this.ring = ring;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

    public User getGroomsman() {
        return groomsman;
    }

    public void setGroomsman(User groomsman) {
        this.groomsman = groomsman;
    }

    public User getMaid() {
        return maid;
    }

    public void setMaid(User maid) {
        this.maid = maid;
    }

    public User getReceiver() {
        return receiver;
    }

    public void setReceiver(User receiver) {
        this.receiver = receiver;
    }

    public int getParticipant() {
        return participant;
    }

    /**
     * Plain count; a fresh object reads 0, so an unset count cannot be told apart from zero.
     */
    public void setParticipant(int participant) {
        this.participant = participant;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Held in an int, so an accumulated value above Integer.MAX_VALUE cannot be represented.
     */
    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getJindou() {
        return jindou;
    }

    public void setJindou(int jindou) {
        this.jindou = jindou;
    }
}
