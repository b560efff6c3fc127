package com.elvavan.cnmeach.module.personalinfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.dalrira.Photo;

/**
 * A user's record (the vCard): identity, profile texts, levels and photos, as the server sends it.
 */
public class User implements Serializable {
    public String roomId;
    public String showPlazaIp;
    public String showPlazaPort;

    private String jid;
    private String nick;
    private String sex;
    private int viplevel;
    private int vauthed;
    private int famouslevel;
    private String mAvatar;
    private String relation;
    private String noteName;
    private int myGold;
    private int myYuanbao;
    private String gift1;
    private String gift2;
    private String gift3;
    private String organization;
    private String fans_count;
    private String hotdegree;
    private String birtyday;
    private String imageFileId;
    private String signature;
    private String thumbAvatar;
    private String avatar;
    private String large_avatar;
    private String brotherType;
    private String isfriend;
    private String globalGlmour;
    private String globalGreet;
    private String areaGlobalGlmour;
    private String areaGlobalGreet;
    private String halloffame;
    private String starState;
    private int index;
    private String dataLine;
    private String flowers;
    private String distance;
    private String location;
    private boolean online;
    private String blackme;
    private String inblacklist;
    private String province;
    private String city;
    private String position;
    private String job;
    private String phone;
    private int vAuthPos;
    private String titles3;
    private boolean isVip;
    private String homeEffects;
    private int apprenticeStatus;
    private String age;
    private String zodiac;
    private List<Photo> photos = new ArrayList<Photo>();
    private boolean synchronizedPhotos;

    public User() {
    }

    public User(String jid) {
        this.jid = jid;
    }

    /** The user name part of the jid (before the '@'). */
    public String getIdFromJid() {
        if (jid == null) {
            return null;
        }
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    public void setSynchronized(boolean synchronizedPhotos) {
        this.synchronizedPhotos = synchronizedPhotos;
    }

    public boolean equals(User other) {
        return other != null && jid != null && jid.equals(other.jid);
    }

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

    public String getMAvatar() {
        return mAvatar;
    }

    public void setMAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getNoteName() {
        return noteName;
    }

    public void setNoteName(String noteName) {
        this.noteName = noteName;
    }

    public int getMyGold() {
        return myGold;
    }

    public void setMyGold(int myGold) {
        this.myGold = myGold;
    }

    public int getMyYuanbao() {
        return myYuanbao;
    }

    public void setMyYuanbao(int myYuanbao) {
        this.myYuanbao = myYuanbao;
    }

    public String getGift1() {
        return gift1;
    }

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

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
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

    public String getBrotherType() {
        return brotherType;
    }

    public void setBrotherType(String brotherType) {
        this.brotherType = brotherType;
    }

    public String getIsfriend() {
        return isfriend;
    }

    public void setIsfriend(String isfriend) {
        this.isfriend = isfriend;
    }

    public String getGlobalGlmour() {
        return globalGlmour;
    }

    public void setGlobalGlmour(String globalGlmour) {
        this.globalGlmour = globalGlmour;
    }

    public String getGlobalGreet() {
        return globalGreet;
    }

    public void setGlobalGreet(String globalGreet) {
        this.globalGreet = globalGreet;
    }

    public String getAreaGlobalGlmour() {
        return areaGlobalGlmour;
    }

    public void setAreaGlobalGlmour(String areaGlobalGlmour) {
        this.areaGlobalGlmour = areaGlobalGlmour;
    }

    public String getAreaGlobalGreet() {
        return areaGlobalGreet;
    }

    public void setAreaGlobalGreet(String areaGlobalGreet) {
        this.areaGlobalGreet = areaGlobalGreet;
    }

    public String getHalloffame() {
        return halloffame;
    }

    public void setHalloffame(String halloffame) {
        this.halloffame = halloffame;
    }

    public String getStarState() {
        return starState;
    }

    public void setStarState(String starState) {
        this.starState = starState;
    }

    public int getIndex() {
        return index;
    }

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

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getBlackme() {
        return blackme;
    }

    public void setBlackme(String blackme) {
        this.blackme = blackme;
    }

    public String getInblacklist() {
        return inblacklist;
    }

    public void setInblacklist(String inblacklist) {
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

    public void setJob(String job) {
        this.job = job;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getvAuthPos() {
        return vAuthPos;
    }

    public void setvAuthPos(int vAuthPos) {
        this.vAuthPos = vAuthPos;
    }

    public String getTitles3() {
        return titles3;
    }

    public void setTitles3(String titles3) {
        this.titles3 = titles3;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public String getHomeEffects() {
        return homeEffects;
    }

    public void setHomeEffects(String homeEffects) {
        this.homeEffects = homeEffects;
    }

    public int getApprenticeStatus() {
        return apprenticeStatus;
    }

    public void setApprenticeStatus(int apprenticeStatus) {
        this.apprenticeStatus = apprenticeStatus;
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
}
