/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One entry of the master/apprentice time line.
 */
public class MasterAndApprenticeTimeLine implements Serializable {
    private static final long serialVersionUID = 1L;
}
