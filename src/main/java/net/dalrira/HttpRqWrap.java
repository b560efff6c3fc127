/*
 * Base request holder with one username field; subclasses inherit this field and its Serializable
 * contract, then add their own fields.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Base of the HTTP request wraps: the user name the request is made for.
 */
public class HttpRqWrap implements Serializable {
    private static final long serialVersionUID = 1L;
    private String username;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
