/*
 * An empty Serializable result type whose serial version id is pinned to 1.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * Read status returned when a game notice is marked read.
 */
public class GameNotifyReadStatusBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
