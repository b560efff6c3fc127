/*
 * Groups two serializable lists, one of OrganizationTouTiaoThemesDurations and one of
 * OrganizationTouTiaoThemesTheme, behind plain accessors.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrganizationTouTiaoThemes implements Serializable {

	private static final long serialVersionUID = -3485297327574614837L;
	/**
	 * Both lists are null until their setters run, and the getters return the stored lists rather
	 * than copies.
	 */
	private ArrayList<OrganizationTouTiaoThemesDurations> durationList;
	private ArrayList<OrganizationTouTiaoThemesTheme> themeList;

	public ArrayList<OrganizationTouTiaoThemesDurations> getDurationList() {
		return durationList;
	}

	public void setDurationList(
			ArrayList<OrganizationTouTiaoThemesDurations> durationList) {
		this.durationList = durationList;
	}

	public ArrayList<OrganizationTouTiaoThemesTheme> getThemeList() {
		return themeList;
	}

	public void setThemeList(
			ArrayList<OrganizationTouTiaoThemesTheme> themeList) {
		this.themeList = themeList;
	}

}
