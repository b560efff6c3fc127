/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A magic request attached to a plaza post.
 */
public class MagicReq implements Serializable {
    private static final long serialVersionUID = 1L;
}
