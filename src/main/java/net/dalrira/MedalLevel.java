/*
 * Declares no fields beyond serialVersionUID, so instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One level of a medal (ALMedal and OrgHonor level lists).
 */
public class MedalLevel implements Serializable {
    private static final long serialVersionUID = 1L;
}
