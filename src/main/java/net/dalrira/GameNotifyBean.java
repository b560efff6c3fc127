/*
 * Carries only the notice id as a string, and being Serializable is what lets it travel as an
 * intent extra.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A game-center notice; the intent extra "GameNotifyBean" of GameCenterActivity.
 */
public class GameNotifyBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String notify_id;

    public String getNotify_id() {
        return notify_id;
    }

    public void setNotify_id(String notify_id) {
        this.notify_id = notify_id;
    }
}
