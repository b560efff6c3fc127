/*
 * Carries one hobby's name and its ticked flag. Because it is Serializable, it can travel in
 * intent extras and bundles.
 */
package com.elvavan.cnmeach.module.searchuser.entity;

import java.io.Serializable;

/**
 * A hobby of the hobby editor: its name and whether it is ticked.
 */
public class Interest implements Serializable {
    /**
     * A fixed value, so serialized forms stay readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;
    private String interest_name;
    private boolean checked;

    public String getInterest_name() {
        return interest_name;
    }

    public void setInterest_name(String interest_name) {
        this.interest_name = interest_name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
