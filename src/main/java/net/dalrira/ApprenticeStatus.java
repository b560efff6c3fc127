/*
 * Wraps one int status code and derives isApprentice from it on each call.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A user's apprentice status code; codes 1 and 2 mean the user has a master (is an apprentice).
 */
public class ApprenticeStatus implements Serializable {
    private static final long serialVersionUID = 1L;
    private int status;

    public ApprenticeStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * True for exactly codes 1 and 2; 0, 3 or any other code gives false.
     */
    public boolean isApprentice() {
        return status == 1 || status == 2;
    }
}
