/*
 * A serializable bag of share inputs passed to a ShareHandler. Nothing is validated here; which
 * image field and flag a platform reads is up to its handler.
 */
package com.talrera.common.share.core;

import java.io.Serializable;

/**
 * What to share: text, title, page url, image (url, local path or bytes) and the WeChat scene flag.
 */
public class ShareParams implements Serializable {
    private static final long serialVersionUID = 1L;
    private String text;
    private String title;
    private String siteUrl;
    private String imageUrl;
    private String imagePath;
    /**
     * Held by reference: neither the getter nor the setter copies the array, so later changes to
     * it show through, and serializing includes the whole image.
     */
    private byte[] imageData;
    /**
     * 0 unless setFlag is called.
     */
    private int flag;

    /** The page url; the same value as getSiteUrl(). */
    public String getUrl() {
        // There is no setUrl; set this value with setSiteUrl.
        return siteUrl;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
