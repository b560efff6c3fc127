/*
 * A serializable plaza post: who wrote it, where it was posted, whether it is pinned, its flower
 * and coin counts, the skill used on it, and its text or game result. Identity rests on id alone.
 * Two Tweet objects with the same id are equal and hash alike even when their other fields differ,
 * so collections replace or find a post by id. All other members are plain accessors.
 */
package com.elvavan.cnmeach.module.piazza;

import java.io.Serializable;

import net.dalrira.Skill;
import net.dalrira.TweetGame;

/**
 * A plaza post: id, author, group (organization), pinned flag, flower counts, the skill used on it
 * and the game result it posts; equal by id.
 */
public class Tweet implements Serializable {
    /**
     * Fixed at 1 so that serialized posts still load while the field list stays compatible.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The only field that equals and hashCode read; the default 0 makes every unsaved Tweet equal
     * to every other.
     */
    private long id;
    private String username;
    private String nick;
    private String avatar;
    private String group;
    private String orgId;
    /**
     * Kept as a string and defaults to "0", so a post whose pinned state was never set reads as
     * "0" rather than null.
     */
    private String topmost = "0";
    private String jindou;
    private String glod;
    private String flowers;
    /**
     * A primitive int, so an unset value reads as 0 and never as null, unlike the string counters
     * beside it.
     */
    private int freeCount;
    private Skill skill;
    private String body;
    private TweetGame game;

    /**
     * Equal only to another Tweet with the same id; null or any other type gives false, because
     * instanceof is false for null.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Tweet && ((Tweet) o).id == id;
    }

    /**
     * Folds the 64-bit id into an int by XORing its high half into its low half, the same way
     * Long.hashCode does. For example, id 0x100000005 gives 0x100000005 ^ 0x1 = 0x100000004, which
     * casts to 4, so equal ids always give equal hashes.
     */
    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getTopmost() {
        return topmost;
    }

    public void setTopmost(String topmost) {
        this.topmost = topmost;
    }

    public String getJindou() {
        return jindou;
    }

    public void setJindou(String jindou) {
        this.jindou = jindou;
    }

    public String getGlod() {
        return glod;
    }

    public void setGlod(String glod) {
        this.glod = glod;
    }

    public String getFlowers() {
        return flowers;
    }

    public void setFlowers(String flowers) {
        this.flowers = flowers;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public Skill getSkill() {
        return skill;
    }

    public void setSkill(Skill skill) {
        this.skill = skill;
    }

    /** The post's text. */
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /** The game result of a game post (dice or morra), or null. */
    public TweetGame getGame() {
        return game;
    }

    public void setGame(TweetGame game) {
        this.game = game;
    }
}
