/*
 * An empty Serializable row type, with its serial version id fixed at 1.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One row of a game rank.
 */
public class GameRankInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
