/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A true-words answer attached to a plaza post.
 */
public class TruwWordAnswer implements Serializable {
    private static final long serialVersionUID = 1L;
}
