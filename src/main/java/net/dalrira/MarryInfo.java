/*
 * Serializable snapshot of a marriage. It carries the marriage id and state, wedding date and time
 * text, husband and wife identities, and the intimate-group level with progress values. It also
 * holds five MarryProps items (style, gift, robe, back, ring), divorce data, and lists of gift
 * records and marriage events. Each accessor is a plain get or set with no checks or derived
 * values, so callers must apply any meaning of the state and status codes.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class MarryInfo implements Serializable{
    private static final long serialVersionUID = -2476554737317354851L;
    /******** 【婚姻的ID】 ********/
    private String marryId;

    /******** 【1表示当前没有婚姻, 2表示正在筹备婚礼, 3表示已经完成一轮逛街】 ********/
    private int state;

    /******** 【筹备的那一刻（开始的那一刻也就开始算金豆或者道具作用于的时间）】 ********/
    private String weddate;

    /******** 新郎JID ********/
    private String husbandJid;
    /******** 新郎昵称 ********/
    private String husbandNick;
    /******** 新郎头像 ********/
    private String husbandAvatar;

    /******** 新娘JID ********/
    private String wifeJid;
    /******** 新娘昵称 ********/
    private String wifeNick;
    /******** 新娘头像 ********/
    private String wifeAvatar;

    /******** 亲密群目前的等级, 1-2-3-4-5 ********/
    private int loveLevel;
    /******** 亲密群等级名 ********/
    private String loveName;
    /******** 亲密度完成度 ********/
    private String loveCurrentNum;
    /******** 亲密度目标完成度 ********/
    private String loveTargetNum;

    /******** 婚姻道具(风格) ********/
    private MarryProps style;

    /******** 婚姻道具(礼物) ********/
    private MarryProps gift;

    /******** 婚姻道具(长袍) ********/
    private MarryProps robe;

    /******** 婚姻道具(背景) ********/
    private MarryProps back;

    /******** 婚姻道具(戒指) ********/
    private MarryProps ring;

    /******** 婚期天数显示以及结婚周年 ********/
    private int leaf;

    /******** 离婚获得 ********/
    private int send;

    /******** 离婚申请人 ********/
    private String applicant;

    /**
     * Text form of the wedding time, kept apart from weddate and from the numeric marry_time;
     * nothing in this class keeps the three in step.
     */
    private String wedtime;

    /******** 从恋爱到亲密群 jid设置 ********/
    private String loverJid;

    /******** 离婚状态 1表示可以离婚,0表示不可以离婚 ********/
    private int divorceStatus;

    /******** 结婚的unix时间,用于判断凌晨内是否能离婚 ********/
    private long marry_time;


    /**
     * Both lists start null, unlike the lists in Intimate and MarriageRank, so callers must test
     * for null before iterating until the setters run.
     */
    private ArrayList<MarryGiftInfo> giftInfoList;

    private ArrayList<MarryDynamic> marryDynamicList;

    /******** 【婚姻危机】模式下是否进入状态 ********/
    private boolean enter = false;
    /******** 【婚姻危机】模式下是否接受类型 ********/
    private boolean invited = false;

    /******** 结婚的证明天数／周数／月数／年数  ********/
    private String weddingDays;


    /**
     * Returns the MarryProps reference itself, so changes made through it show up in this object.
     */
    public MarryProps getGift() {
        return gift;
    }

    public void setGift(MarryProps gift) {
        this.gift = gift;
    }

    public String getHusbandJid() {
        return husbandJid;
    }

    public void setHusbandJid(String husbandJid) {
        this.husbandJid = husbandJid;
    }

    public String getHusbandNick() {
        return husbandNick;
    }

    public void setHusbandNick(String husbandNick) {
        this.husbandNick = husbandNick;
    }

    public String getHusbandAvatar() {
        return husbandAvatar;
    }

    public void setHusbandAvatar(String husbandAvatar) {
        this.husbandAvatar = husbandAvatar;
    }

    public String getWifeJid() {
        return wifeJid;
    }

    public void setWifeJid(String wifeJid) {
        this.wifeJid = wifeJid;
    }

    public String getWifeNick() {
        return wifeNick;
    }

    public void setWifeNick(String wifeNick) {
        this.wifeNick = wifeNick;
    }

    public String getWifeAvatar() {
        return wifeAvatar;
    }

    public void setWifeAvatar(String wifeAvatar) {
        this.wifeAvatar = wifeAvatar;
    }

    public int getLoveLevel() {
        return loveLevel;
    }

    /**
     * Stored as given; values outside 1 to 5 are not rejected.
     */
    public void setLoveLevel(int loveLevel) {
        this.loveLevel = loveLevel;
    }

    public String getLoveName() {
        return loveName;
    }

    public void setLoveName(String loveName) {
        this.loveName = loveName;
    }

    public String getLoveCurrentNum() {
        return loveCurrentNum;
    }

    /**
     * Progress and target are strings, so they need parsing before comparison; as text, "9" sorts
     * after "10".
     */
    public void setLoveCurrentNum(String loveCurrentNum) {
        this.loveCurrentNum = loveCurrentNum;
    }

    public String getLoveTargetNum() {
        return loveTargetNum;
    }

    public void setLoveTargetNum(String loveTargetNum) {
        this.loveTargetNum = loveTargetNum;
    }

    public String getWeddingDays() {
        return weddingDays;
    }

    /**
     * Stored as display text rather than a number, so nothing here does arithmetic on it.
     */
    public void setWeddingDays(String weddingDays) {
        this.weddingDays = weddingDays;
    }

    public ArrayList<MarryGiftInfo> getGiftInfoList() {
        return giftInfoList;
    }

    public void setGiftInfoList(ArrayList<MarryGiftInfo> giftInfoList) {
        this.giftInfoList = giftInfoList;
    }

    public ArrayList<MarryDynamic> getMarryDynamicList() {
        return marryDynamicList;
    }

    public void setMarryDynamicList(ArrayList<MarryDynamic> marryDynamicList) {
        this.marryDynamicList = marryDynamicList;
    }

    public String getMarryId() {
        return marryId;
    }

    public void setMarryId(String marryId) {
        this.marryId = marryId;
    }

    public int getState() {
        return state;
    }

    /**
     * Stored without a range check; a fresh object reads 0, which is none of the codes 1, 2 or 3.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getWeddate() {
        return weddate;
    }

    public void setWeddate(String weddate) {
        this.weddate = weddate;
    }

    /**
     * enter and invited default to false and change only through their setters.
     */
    public boolean isEnter() {
        return enter;
    }

    public void setEnter(boolean enter) {
        this.enter = enter;
    }

    public boolean isInvited() {
        return invited;
    }

    public void setInvited(boolean invited) {
        this.invited = invited;
    }

    public MarryProps getStyle() {
        return style;
    }

    public void setStyle(MarryProps style) {
        this.style = style;
    }

    public MarryProps getRobe() {
        return robe;
    }

    public void setRobe(MarryProps robe) {
        this.robe = robe;
    }

    public MarryProps getBack() {
        return back;
    }

    public void setBack(MarryProps back) {
        this.back = back;
    }

    public MarryProps getRing() {
        return ring;
    }

    public void setRing(MarryProps ring) {
        this.ring = ring;
    }

    public int getLeaf() {
        return leaf;
    }

    public void setLeaf(int leaf) {
        this.leaf = leaf;
    }

    public int getSend() {
        return send;
    }

    /**
     * Stored as given; a fresh object reads 0.
     */
    public void setSend(int send) {
        this.send = send;
    }

    public String getApplicant() {
        return applicant;
    }

    public void setApplicant(String applicant) {
        this.applicant = applicant;
    }

    public String getWedtime() {
        return wedtime;
    }

    public void setWedtime(String wedtime) {
        this.wedtime = wedtime;
    }

    public String getLoverJid() {
        return loverJid;
    }

    public void setLoverJid(String loverJid) {
        this.loverJid = loverJid;
    }

    public int getDivorceStatus() {
        return divorceStatus;
    }

    /**
     * A fresh object reads 0, the not-allowed code, so divorce stays disallowed until a value is
     * set; other numbers are stored unchanged.
     */
    public void setDivorceStatus(int divorceStatus) {
        this.divorceStatus = divorceStatus;
    }

    public long getMarry_time() {
        return marry_time;
    }

    /**
     * Held in a long, so Unix times beyond the int range fit; it reads 0 until set.
     */
    public void setMarry_time(long marry_time) {
        this.marry_time = marry_time;
    }
}
