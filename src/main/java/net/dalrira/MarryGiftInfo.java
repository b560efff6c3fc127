/*
 * Declares no fields beyond serialVersionUID, so instances hold no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A gift given at a marriage (MarryInfo).
 */
public class MarryGiftInfo implements Serializable {
    private static final long serialVersionUID = 1L;
}
