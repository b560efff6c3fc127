/*
 * Serializable holder of a single string id.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A job of the profession list.
 */
public class Job implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;

    /**
     * Reads the same field as getId, so both names return the same value.
     */
    public String getid() {
        return id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
