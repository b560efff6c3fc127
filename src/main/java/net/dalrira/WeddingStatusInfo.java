/*
 * Serializable type that keeps no state beyond its serialization version.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * The state of a wedding in progress.
 */
public class WeddingStatusInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
