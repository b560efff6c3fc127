/*
 * Declares no fields beyond serialVersionUID, so its instances carry no data.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * One theme of the organization headline themes.
 */
public class OrganizationTouTiaoThemesTheme implements Serializable {
    private static final long serialVersionUID = 1L;
}
