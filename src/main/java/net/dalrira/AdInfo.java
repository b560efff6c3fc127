/*
 * Holds four banner strings. getLink and getUrl return the same field, so whatever setUrl stores
 * is what both report.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A banner ad: picture file id, link (the parser's "link" attribute, read as url or link), inner-page flag and app tag.
 */
public class AdInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String imageId;
    /**
     * Backs both getUrl and getLink; there is no separate link field to keep in step.
     */
    private String url;
    /**
     * Kept as a string exactly as received; nothing here turns it into a boolean.
     */
    private String inner;
    private String app;

    /** The link is the url the parser stores from the "link" attribute. */
    public String getLink() {
        return url;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInner() {
        return inner;
    }

    public void setInner(String inner) {
        this.inner = inner;
    }

    public String getApp() {
        return app;
    }

    public void setApp(String app) {
        this.app = app;
    }
}
