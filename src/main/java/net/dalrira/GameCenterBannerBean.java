package net.dalrira;

import java.io.Serializable;

/**
 * One banner of the game center (JSON names).
 */
public class GameCenterBannerBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
