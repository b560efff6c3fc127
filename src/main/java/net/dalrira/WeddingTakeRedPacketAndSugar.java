/*
 * Carries one flag telling whether the red packet and sugar step of a wedding has finished; it
 * stays false until set.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Reply to the red packet and sugar step of a wedding.
 */
public class WeddingTakeRedPacketAndSugar implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean finish;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
