/*
 * A plain holder of a suggested user's jid and avatar, plus a checked flag that can be changed.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A suggested user of the sign-up "follow" step: jid, avatar and whether it is ticked.
 */
public class AttentionUser implements Serializable {
    private static final long serialVersionUID = 1L;
    private String jid;
    private String avatar;
    /**
     * Defaults to false, so a new entry is unticked until setChecked(true) is called.
     */
    private boolean checked;

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
