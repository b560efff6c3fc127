/*
 * Declares no fields beyond serialVersionUID, so instances hold no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One entry of a marriage's news (MarryInfo).
 */
public class MarryDynamic implements Serializable {
    private static final long serialVersionUID = 1L;
}
