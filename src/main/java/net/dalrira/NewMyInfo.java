/*
 * A serializable bundle of profile values for one user, each read and written only through its own
 * getter and setter pair with no checks or conversion. Most values are held as strings, so any
 * arithmetic on counts or levels must parse them where it is used; only vauthed, viplevel and
 * famouslevel are ints.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it, and copies serialized before the change will then fail to read
 * back.
 */
public class NewMyInfo implements Serializable {

    private String nick;

    private String avatar;

    /**
     * Starts at -1 rather than Java's default 0, so code that reads it before setVauthed runs sees
     * -1; changing this start value changes what such code sees.
     */
    private int vauthed = -1;

    private String gold;

    private String jindou;

    /**
     * Set to 0 explicitly, the same as the int default, and it stays 0 until setViplevel is
     * called.
     */
    private int viplevel = 0;

    /**
     * cur and next are stored as two independent strings; no code here checks how they relate to
     * each other or to level.
     */
    private String cur;

    private String next;

    private String level;

    private String gift_count;

    private String honors_count;

    private String fans_count;

    /**
     * Like vauthed, starts at -1, so an unset value differs from a stored 0.
     */
    private int famouslevel = -1;

    private String numOfPic;

    private String border;

    private String famname;
    
    private String vauthUrl;
  
    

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

    public int getVauthed() {
        return vauthed;
    }

    public void setVauthed(int vauthed) {
        this.vauthed = vauthed;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getJindou() {
        return jindou;
    }

    public void setJindou(String jindou) {
        this.jindou = jindou;
    }

    public int getViplevel() {
        return viplevel;
    }

    public void setViplevel(int viplevel) {
        this.viplevel = viplevel;
    }

    public String getCur() {
        return cur;
    }

    public void setCur(String cur) {
        this.cur = cur;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGift_count() {
        return gift_count;
    }

    public void setGift_count(String gift_count) {
        this.gift_count = gift_count;
    }

    public String getHonors_count() {
        return honors_count;
    }

    public void setHonors_count(String honors_count) {
        this.honors_count = honors_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public int getFamouslevel() {
        return famouslevel;
    }

    public void setFamouslevel(int famouslevel) {
        this.famouslevel = famouslevel;
    }

    public String getNumOfPic() {
        return numOfPic;
    }

    public String getBorder() {
        return border;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    public String getFamname() {
        return famname;
    }

    public void setFamname(String famname) {
        this.famname = famname;
    }

    public void setNumOfPic(String numOfPic) {
        this.numOfPic = numOfPic;
    }

	public String getVauthUrl() {
		return vauthUrl;
	}

	public void setVauthUrl(String vauthUrl) {
		this.vauthUrl = vauthUrl;
	}


}
