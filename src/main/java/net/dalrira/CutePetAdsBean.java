/*
 * Carries a single fileid string, which stays null when never set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A banner of the cute-pet page (JSON).
 */
public class CutePetAdsBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String fileid;

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }
}
