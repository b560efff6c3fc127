/*
 * Serializable ranking row naming a couple by each partner's JID, nickname and avatar, with the
 * wedding id and rank text. It also carries three support values, gold, jindou and participant,
 * plus the gift tied to group support. MarriageRank holds a list of these rows and one more for
 * the current user; every field here is plain and unchecked.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * 婚姻捧场守护群响应对象
 */
public class MarriageRankData implements Serializable {
    private static final long serialVersionUID = -5667470475933945625L;
    /******** 排名 ********/
    private String rank;

    /******** 婚礼ID ********/
    private String marryid;

    /******** 花骑士的JID ********/
    private String husjid;

    /******** 花骑士的昵称 ********/
    private String husnick;

    /******** 花骑士的头像 ********/
    private String husavatar;

    /******** 花仙子的JID ********/
    private String wifejid;

    /******** 花仙子的昵称 ********/
    private String wifenick;

    /******** 花仙子的头像 ********/
    private String wifeavatar;

    /******** gold表示这次总共送给这对的礼物折算多少金币 ********/
    private int gold;

    /******** 表示这次送给这对的来自金豆的花的捧场值 ********/
    private int jindou;

    /******** 表示这次送给这对的礼物群捧的捧场值 ********/
    private int participant;

    /******** 群捧对应的礼物 ********/
    private String gift;

    /**
     * No-argument constructor that leaves the strings null and the three ints at 0.
     */
    public MarriageRankData() {
    }

    public String getRank() {
        return rank;
    }

    /**
     * rank is kept as text, so sorting by it without parsing puts "10" before "9".
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getMarryid() {
        return marryid;
    }

    public void setMarryid(String marryid) {
        this.marryid = marryid;
    }

    public String getHusjid() {
        return husjid;
    }

    public void setHusjid(String husjid) {
        this.husjid = husjid;
    }

    public String getHusnick() {
        return husnick;
    }

    public void setHusnick(String husnick) {
        this.husnick = husnick;
    }

    public String getHusavatar() {
        return husavatar;
    }

    public void setHusavatar(String husavatar) {
        this.husavatar = husavatar;
    }

    public String getWifejid() {
        return wifejid;
    }

    public void setWifejid(String wifejid) {
        this.wifejid = wifejid;
    }

    public String getWifenick() {
        return wifenick;
    }

    public void setWifenick(String wifenick) {
        this.wifenick = wifenick;
    }

    public String getWifeavatar() {
        return wifeavatar;
    }

    public void setWifeavatar(String wifeavatar) {
        this.wifeavatar = wifeavatar;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Gold-equivalent total as an int; it reads 0 until set, so a missing value looks like zero.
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

    /**
     * Support value from group gifts, separate from gold and jindou; the three are not summed
     * anywhere here.
     */
    public int getParticipant() {
        return participant;
    }

    public void setParticipant(int participant) {
        this.participant = participant;
    }

    public String getGift() {
        return gift;
    }

    public void setGift(String gift) {
        this.gift = gift;
    }

}
