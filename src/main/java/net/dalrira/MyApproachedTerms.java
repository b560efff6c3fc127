/*
 * Serializable phrase with a long id, which is zero until set, and a body string; the accessors
 * store and return both unchanged.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A phrase of the user's common phrases.
 */
public class MyApproachedTerms implements Serializable {
    private static final long serialVersionUID = 1L;
    private long id;
    private String body;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
