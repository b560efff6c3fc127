/*
 * Adds one data payload to the result code that ResultCodeBaseBean carries; data stays null until
 * setData is called.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Game center reply: the result code and the data.
 */
public class GameCenter extends ResultCodeBaseBean {
    private static final long serialVersionUID = 1L;
    private GameCenterData data;

    public GameCenterData getData() {
        return data;
    }

    public void setData(GameCenterData data) {
        this.data = data;
    }
}
