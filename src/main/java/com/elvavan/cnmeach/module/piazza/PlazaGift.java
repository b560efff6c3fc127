/*
 * A Serializable holder of a gift's id and an availability flag, with plain accessors. The fixed
 * serialVersionUID keeps serialized forms compatible as long as the fields stay the same.
 */
package com.elvavan.cnmeach.module.piazza;

import java.io.Serializable;

/**
 * A gift offered on the plaza (intent extra "plazagift"): its id and whether it can still be taken.
 */
public class PlazaGift implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private boolean avaliable;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isAvaliable() {
        return avaliable;
    }

    public void setAvaliable(boolean avaliable) {
        this.avaliable = avaliable;
    }
}
