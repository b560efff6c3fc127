/*
 * Two public string fields, read and written directly, with no accessors or checks.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A member of an organization list item.
 */
public class Member implements Serializable {
    private static final long serialVersionUID = 1L;
    public String avatar;
    public String gp;
}
