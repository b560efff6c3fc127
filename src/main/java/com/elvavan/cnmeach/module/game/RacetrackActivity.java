/*
 * Declares a title-bar page with no behaviour beyond its base class, and nests the two-value
 * GameResult enum.
 */
package com.elvavan.cnmeach.module.game;

import com.elvavan.cnmeach.common.base.TitleBarActivity;

/**
 * The race track page. Only its race outcome type is used in the code at hand (net.dalrira.RaceResult);
 * nothing opens the page itself.
 */
public class RacetrackActivity extends TitleBarActivity {

    /** The outcome of a race for the player. */
    public enum GameResult {
        WIN, LOSE
    }
}
