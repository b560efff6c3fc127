/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One mission of a mission list reply.
 */
public class Mission implements Serializable {
    private static final long serialVersionUID = 1L;
}
