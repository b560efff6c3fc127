/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One item of an organization award ceremony.
 */
public class OrganizationAwardCeremonyItem implements Serializable {
    private static final long serialVersionUID = 1L;
}
