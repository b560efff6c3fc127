/*
 * Serializable holder for one listed user: identity, display fields and levels, all kept as
 * strings, plus a nested Saddle object. The accessors only store and return fields, so values that
 * look numeric, such as age or vipLevel, are never parsed here and may be null, empty or
 * non-numeric; callers convert them. The Saddle reference is kept as given, so changes to that
 * object show through this one.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A user of the discover / interested lists.
 */
public class LookUser implements Serializable {
    private static final long serialVersionUID = 1L;
    private String jid;
    private String nick;
    private String avatar;
    private String sex;
    /**
     * Kept as a string, unlike the int age of UserThrowBallBean, so parse it before comparing: as
     * text, "9" sorts after "10".
     */
    private String age;
    private String zodiac;
    private String curcity;
    private String vauthed;
    private String vipLevel;
    private String carName;
    private String shenLevel;
    private String starLevel;
    /**
     * Null until setSaddle is called, so callers must check it before reading it.
     */
    private Saddle saddle;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public String getCurcity() {
        return curcity;
    }

    public void setCurcity(String curcity) {
        this.curcity = curcity;
    }

    public String getVauthed() {
        return vauthed;
    }

    public void setVauthed(String vauthed) {
        this.vauthed = vauthed;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getShenLevel() {
        return shenLevel;
    }

    public void setShenLevel(String shenLevel) {
        this.shenLevel = shenLevel;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public Saddle getSaddle() {
        return saddle;
    }

    public void setSaddle(Saddle saddle) {
        this.saddle = saddle;
    }
}
