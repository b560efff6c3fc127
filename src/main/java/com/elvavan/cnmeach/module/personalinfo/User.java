/*
 * Holds one user's profile as plain fields with getters and setters. It is Serializable, so single
 * User objects and lists of them travel in intent extras such as "user" and "users". Besides the
 * accessors it offers getIdFromJid, which cuts the jid at its first '@', and an equals overload
 * that compares jids only. Most fields stay null, 0 or false until a setter fills them; titles3
 * and photos start as empty collections.
 */
package com.elvavan.cnmeach.module.personalinfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.dalrira.ApprenticeStatus;
import net.dalrira.CustTitles;
import net.dalrira.Organization;
import net.dalrira.Photo;
import net.dalrira.Relation;
import net.dalrira.Voiceintro;

/**
 * A user's record (the vCard): identity, profile texts, levels and photos, as the server sends it.
 */
public class User implements Serializable {
    /**
     * These three fields are public and have no accessors; callers read and write them directly.
     */
    public String roomId;
    public String showPlazaIp;
    public String showPlazaPort;

    /**
     * The jid is the key for equals and the source of getIdFromJid; the no-argument constructor
     * leaves it null.
     */
    private String jid;
    private String nick;
    private String sex;
    private int viplevel;
    private int vauthed;
    private int famouslevel;
    private String mAvatar;
    private Relation relation;
    private String noteName;
    /**
     * myGold, myYuanbao, fans_count, hotdegree and flowers are kept as text, so callers must parse
     * them before any arithmetic and must allow for null.
     */
    private String myGold;
    private String myYuanbao;
    private String gift1;
    private String gift2;
    private String gift3;
    private Organization organization;
    private String fans_count;
    private String hotdegree;
    private String birtyday;
    private String imageFileId;
    private String signature;
    private String thumbAvatar;
    private String avatar;
    private String large_avatar;
    /**
     * The int fields, such as brotherType, the globalGlmour and globalGreet counts, starState and
     * index, default to 0, so 0 also means never set.
     */
    private int brotherType;
    private String isfriend;
    private int globalGlmour;
    private int globalGreet;
    private int areaGlobalGlmour;
    private int areaGlobalGreet;
    private String halloffame;
    private int starState;
    private int index;
    private String dataLine;
    private String flowers;
    private String distance;
    private String location;
    /**
     * These flags default to false until set.
     */
    private boolean online;
    private boolean blackme;
    private boolean inblacklist;
    private String province;
    private String city;
    private String position;
    private String job;
    private String phone;
    private int vAuthPos;
    /**
     * Starts as an empty map, so getTitles3 returns non-null unless setTitles3 is given null. The
     * getter returns the map itself, so changes made through it change this user.
     */
    private HashMap<String, CustTitles> titles3 = new HashMap<String, CustTitles>();
    private boolean isVip;
    private String homeEffects;
    private ApprenticeStatus apprenticeStatus;
    private SwornInfo mSwornInfo;
    private Voiceintro voiceintro;
    /**
     * age, zodiac and height are also strings, stored and returned unchanged.
     */
    private String age;
    private String zodiac;
    private String height;
    private String intro;
    /**
     * Same rule as titles3: the list starts empty, and getPhotos hands out the live list.
     */
    private List<Photo> photos = new ArrayList<Photo>();
    private boolean synchronizedPhotos;

    /**
     * Leaves every field at its default; jid stays null until setJid is called.
     */
    public User() {
    }

    public User(String jid) {
        this.jid = jid;
    }

    /** The user name part of the jid (before the '@'). */
    public String getIdFromJid() {
        // A null jid gives null, and a jid without '@' is returned whole. Otherwise the result is
        // everything before the first '@', so "u1@host/res" gives "u1".
        if (jid == null) {
            return null;
        }
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    /**
     * Replaces the list reference; passing null makes getPhotos return null.
     */
    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setSynchronized(boolean synchronizedPhotos) {
        this.synchronizedPhotos = synchronizedPhotos;
    }

    /**
     * Two users are equal only when this jid is non-null and matches the other's, so a user with a
     * null jid equals nobody, not even itself. The parameter type is User, so this overloads
     * rather than overrides Object.equals. Code that calls equals(Object), such as collection
     * lookups, does not reach it, and hashCode is unchanged.
     */
    public boolean equals(User other) {
        return other != null && jid != null && jid.equals(other.jid);
    }

    public String getJid() {
        return jid;
    }

    /**
     * Changing the jid changes what equals and getIdFromJid return.
     */
    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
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

    public int getFamouslevel() {
        return famouslevel;
    }

    public void setFamouslevel(int famouslevel) {
        this.famouslevel = famouslevel;
    }

    /**
     * mAvatar is a field of its own, separate from avatar, thumbAvatar and large_avatar; each
     * setter updates only its own field.
     */
    public String getmAvatar() {
        return mAvatar;
    }

    public void setmAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public Relation getRelation() {
        return relation;
    }

    public void setRelation(Relation relation) {
        this.relation = relation;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public String getMyGold() {
        return myGold;
    }

    public void setMyGold(String myGold) {
        this.myGold = myGold;
    }

    public String getMyYuanbao() {
        return myYuanbao;
    }

    public void setMyYuanbao(String myYuanbao) {
        this.myYuanbao = myYuanbao;
    }

    public String getGift1() {
        return gift1;
    }

    /**
     * gift1 to gift3 are three independent slots, not a list; each pair of accessors touches only
     * one of them.
     */
    public void setGift1(String gift1) {
        this.gift1 = gift1;
    }

    public String getGift2() {
        return gift2;
    }

    public void setGift2(String gift2) {
        this.gift2 = gift2;
    }

    public String getGift3() {
        return gift3;
    }

    public void setGift3(String gift3) {
        this.gift3 = gift3;
    }

    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getHotdegree() {
        return hotdegree;
    }

    public void setHotdegree(String hotdegree) {
        this.hotdegree = hotdegree;
    }

    /**
     * The field and its accessors are all spelled birtyday, and callers must use that spelling.
     */
    public String getBirtyday() {
        return birtyday;
    }

    public void setBirtyday(String birtyday) {
        this.birtyday = birtyday;
    }

    public String getImageFileId() {
        return imageFileId;
    }

    public void setImageFileId(String imageFileId) {
        this.imageFileId = imageFileId;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getThumbAvatar() {
        return thumbAvatar;
    }

    public void setThumbAvatar(String thumbAvatar) {
        this.thumbAvatar = thumbAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLarge_avatar() {
        return large_avatar;
    }

    public void setLarge_avatar(String large_avatar) {
        this.large_avatar = large_avatar;
    }

    public int getBrotherType() {
        return brotherType;
    }

    public void setBrotherType(int brotherType) {
        this.brotherType = brotherType;
    }

    public String getIsfriend() {
        return isfriend;
    }

    /**
     * isfriend is a String, not a boolean, so its value is whatever text was set.
     */
    public void setIsfriend(String isfriend) {
        this.isfriend = isfriend;
    }

    public int getGlobalGlmour() {
        return globalGlmour;
    }

    public void setGlobalGlmour(int globalGlmour) {
        this.globalGlmour = globalGlmour;
    }

    public int getGlobalGreet() {
        return globalGreet;
    }

    public void setGlobalGreet(int globalGreet) {
        this.globalGreet = globalGreet;
    }

    public int getAreaGlobalGlmour() {
        return areaGlobalGlmour;
    }

    public void setAreaGlobalGlmour(int areaGlobalGlmour) {
        this.areaGlobalGlmour = areaGlobalGlmour;
    }

    public int getAreaGlobalGreet() {
        return areaGlobalGreet;
    }

    public void setAreaGlobalGreet(int areaGlobalGreet) {
        this.areaGlobalGreet = areaGlobalGreet;
    }

    public String getHalloffame() {
        return halloffame;
    }

    public void setHalloffame(String halloffame) {
        this.halloffame = halloffame;
    }

    public int getStarState() {
        return starState;
    }

    public void setStarState(int starState) {
        this.starState = starState;
    }

    public int getIndex() {
        return index;
    }

    /**
     * index is a plain stored int; nothing in this class ties it to a list position.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public String getDataLine() {
        return dataLine;
    }

    public void setDataLine(String dataLine) {
        this.dataLine = dataLine;
    }

    public String getFlowers() {
        return flowers;
    }

    public void setFlowers(String flowers) {
        this.flowers = flowers;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * These boolean getters use the get prefix (getOnline, getBlackme, getInblacklist), while
     * isVip uses is.
     */
    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean getBlackme() {
        return blackme;
    }

    public void setBlackme(boolean blackme) {
        this.blackme = blackme;
    }

    public boolean getInblacklist() {
        return inblacklist;
    }

    public void setInblacklist(boolean inblacklist) {
        this.inblacklist = inblacklist;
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

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getJob() {
        return job;
    }

    /**
     * Both setJob overloads write the same field; this one stores the text as given.
     */
    public void setJob(String job) {
        this.job = job;
    }

    /** Keeps the id of a job chosen from the profession list. */
    public void setJob(net.dalrira.Job job) {
        // Stores only the Job's id, so getJob later returns that id, not the Job. A null job
        // throws NullPointerException here.
        this.job = job.getId();
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * getvAuthPos and setvAuthPos keep the lower-case v of the field vAuthPos.
     */
    public int getvAuthPos() {
        return vAuthPos;
    }

    public void setvAuthPos(int vAuthPos) {
        this.vAuthPos = vAuthPos;
    }

    public HashMap<String, CustTitles> getTitles3() {
        return titles3;
    }

    /**
     * Keeps the caller's map, so later changes the caller makes to it show through this user.
     */
    public void setTitles3(HashMap<String, CustTitles> titles3) {
        this.titles3 = titles3;
    }

    public boolean isVip() {
        return isVip;
    }

    /**
     * The setter is named setIsVip and pairs with the getter isVip.
     */
    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public String getHomeEffects() {
        return homeEffects;
    }

    public void setHomeEffects(String homeEffects) {
        this.homeEffects = homeEffects;
    }

    public ApprenticeStatus getApprenticeStatus() {
        return apprenticeStatus;
    }

    public void setApprenticeStatus(ApprenticeStatus apprenticeStatus) {
        this.apprenticeStatus = apprenticeStatus;
    }

    public SwornInfo getmSwornInfo() {
        return mSwornInfo;
    }

    /**
     * These accessors keep the field's m prefix, as getmSwornInfo and setmSwornInfo.
     */
    public void setmSwornInfo(SwornInfo mSwornInfo) {
        this.mSwornInfo = mSwornInfo;
    }

    public Voiceintro getVoiceintro() {
        return voiceintro;
    }

    public void setVoiceintro(Voiceintro voiceintro) {
        this.voiceintro = voiceintro;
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

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * Stores the text as given, with no trimming or length check here.
     */
    public void setIntro(String intro) {
        this.intro = intro;
    }
}
