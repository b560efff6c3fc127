/*
 * The three strings have getters but no setters, so only code that writes the fields directly can
 * fill them.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One banner of the game center (JSON names).
 */
public class GameCenterBannerBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String img;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
