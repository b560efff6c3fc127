/*
 * Serializable profile of one user: identity and display strings; int age, VIP level and vauthed
 * values; three famous-related strings; and a nested Voiceintro. The accessors store and return
 * fields unchanged, so int fields read 0 and the other fields null until set. LookUser keeps age,
 * vauthed and the VIP level as strings, while this class keeps them as ints, so copying between
 * the two needs parsing or formatting.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * The user who threw a picked-up ball.
 */
public class UserThrowBallBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String username;
    private String nick;
    private String avatar;
    private String sex;
    /**
     * Zero stands both for an unset value and for a real zero; this class cannot tell the two
     * apart.
     */
    private int age;
    private String address;
    private String carName;
    private String zodiac;
    private int viplevel;
    /**
     * A plain int; any value passes through unchecked.
     */
    private int vauthed;
    private String famousLevel;
    private String famousName;
    private String famousFileid;
    /**
     * Held by reference and null until setVoiceintro is called, so check it before reading its
     * fields.
     */
    private Voiceintro voiceintro;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getZodiac() {
        return zodiac;
    }

    public void setZodiac(String zodiac) {
        this.zodiac = zodiac;
    }

    public int getViplevel() {
        return viplevel;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }

    public int getVauthed() {
        return vauthed;
    }

    public void setVauthed(int vauthed) {
        this.vauthed = vauthed;
    }

    public String getFamousLevel() {
        return famousLevel;
    }

    public void setFamousLevel(String famousLevel) {
        this.famousLevel = famousLevel;
    }

    public String getFamousName() {
        return famousName;
    }

    public void setFamousName(String famousName) {
        this.famousName = famousName;
    }

    public String getFamousFileid() {
        return famousFileid;
    }

    public void setFamousFileid(String famousFileid) {
        this.famousFileid = famousFileid;
    }

    public Voiceintro getVoiceintro() {
        return voiceintro;
    }

    public void setVoiceintro(Voiceintro voiceintro) {
        this.voiceintro = voiceintro;
    }
}
