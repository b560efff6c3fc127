/*
 * A serializable holder of a single id string, with no other state; the id stays null until set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A custom title of the user's vCard (User.titles3), keyed by its id.
 */
public class CustTitles implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
