/*
 * Holds whether the yes-I-do step of a wedding has finished, as one serializable flag that
 * defaults to false.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Reply to the "yes I do" step of a wedding.
 */
public class WeddingYesIDoInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean finish;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
