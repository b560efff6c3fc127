/*
 * Holds the three int results of a purchase, each with a getter and setter.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Result of buying a profile background: its id, the silver left and the error code.
 */
public class BuyPersonRecommendedBackground implements Serializable {
    private static final long serialVersionUID = 1L;
    private int backgroundId;
    /**
     * Ints default to 0, so a field that was never set reads as background 0, zero silver or error
     * code 0, the same as a real zero.
     */
    private int silver;
    private int errorCode;

    public int getBackgroundId() {
        return backgroundId;
    }

    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    public int getSilver() {
        return silver;
    }

    public void setSilver(int silver) {
        this.silver = silver;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
