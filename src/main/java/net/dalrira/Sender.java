/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One sender of a gift (Gifts.senders).
 */
public class Sender implements Serializable {
    private static final long serialVersionUID = 1L;
}
