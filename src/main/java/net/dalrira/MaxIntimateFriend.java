/*
 * Serializable holder of four strings for one friend; the accessors do no checks or conversion,
 * and any field may be null until it is set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A close friend: user name (jid), nick, avatar and hot degree; base of Fellow.
 */
public class MaxIntimateFriend implements Serializable {
    private static final long serialVersionUID = 1L;
    private String username;
    private String nick;
    private String avatar;
    /**
     * A string, not a number, so ordering friends by it needs parsing first: as text, "9" sorts
     * after "10".
     */
    private String hotdegree;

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

    public String getHotdegree() {
        return hotdegree;
    }

    public void setHotdegree(String hotdegree) {
        this.hotdegree = hotdegree;
    }
}
