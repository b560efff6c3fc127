/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One row of the organization karaoke rank.
 */
public class OrganizationKGeRank implements Serializable {
    private static final long serialVersionUID = 1L;
}
