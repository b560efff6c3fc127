/*
 * Serializable base holding one int code, which is zero until set; subclasses inherit it along
 * with its accessors.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Base of the game-center JSON replies: the result code beside the data of the subclass.
 */
public class ResultCodeBaseBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
