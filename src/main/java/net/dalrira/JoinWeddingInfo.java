/*
 * Serializable holder of one marryId string, which its accessors store and return unchanged, null
 * included.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * The wedding the user joins.
 */
public class JoinWeddingInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String marryId;

    public String getMarryId() {
        return marryId;
    }

    public void setMarryId(String marryId) {
        this.marryId = marryId;
    }
}
