/*
 * Adds no state to Intimate; only its own serialVersionUID differs.
 */
package net.dalrira;

/**
 * The intimate group of the user sent to the sworn dialog (intent extra "friend"): an Intimate
 * with its fellows.
 */
public class MyIntimateFriend extends Intimate {
    private static final long serialVersionUID = 1L;
}
