/*
 * Serializable pair of strings, desc and icon, stored and returned unchanged; both are null until
 * set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A privilege of a VIP level.
 */
public class VipPrivilegeBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String desc;
    private String icon;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
