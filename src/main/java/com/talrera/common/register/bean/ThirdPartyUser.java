/*
 * A plain serializable holder that a third-party login fills and that is read back through
 * getters. No field is checked or given a default, so a string left unset stays null and sex stays
 * 0, which is neither of the two documented values.
 */
package com.talrera.common.register.bean;

import java.io.Serializable;

/**
 * The profile a QQ / Weibo / WeChat login returns: ids, nick, avatar, sex (1 male, 2 female) and place.
 */
public class ThirdPartyUser implements Serializable {
    /**
     * Kept at 1 so that a serialized instance still reads back after compatible field changes;
     * removing a field or changing its type breaks reading older copies.
     */
    private static final long serialVersionUID = 1L;
    private String openId;
    private String unionId;
    private String nick;
    private String avatar;
    /**
     * Stays 0 when the setter is never called.
     */
    private int sex;
    private String country;
    private String province;
    private String city;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
