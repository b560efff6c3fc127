/*
 * Carries one organisation entry: an id, a logo, a name, two title strings and a level in both
 * string and int form. It converts itself into an Organization. The conversion maps orgtitle to
 * the Organization title and turns the title field into Organization's integer myorg value.
 */
package net.dalrira;

import com.elvavan.cnmeach.common.util.NumberParser;

import java.io.Serializable;

public class VcardOrg implements Serializable {

	private static final long serialVersionUID = -721508621238499809L;

	private String id;
	private String logo;
	private String name;
	private String title;
	private String orgtitle;
	private String level;
	private int levelNum;

	public VcardOrg() {

	}

	/**
	 * level and levelNum keep their defaults of null and 0 here, and change only through their
	 * setters.
	 */
	public VcardOrg(String id, String logo, String name, String title, String orgtitle) {
		this.id = id;
		this.logo = logo;
		this.name = name;
		this.title = title;
		this.orgtitle = orgtitle;
	}
	
	/**
	 * title is parsed with NumberParser.parseIntOr, with 0 as the fallback argument; for example,
	 * a title of "1" gives myorg 1. level and levelNum are not copied into the Organization.
	 */
	public Organization getOrganizationFromVcardOrg(){
		Organization org = new Organization();
		org.setId(id);
		org.setName(name);
		org.setLogo(logo);
		org.setTitle(orgtitle);
		
		org.setMyorg(NumberParser.parseIntOr(this.title, 0));
		return org;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getOrgtitle() {
		return orgtitle;
	}

	public void setOrgtitle(String orgtitle) {
		this.orgtitle = orgtitle;
	}

	public String getLevel() {
		return this.level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setLevelNum(int levelNum){
		this.levelNum = levelNum;
	}
	
	public int getLevelNum(){
		return this.levelNum;
	}
	
	/**
	 * levelNum is left out of this text, so two entries that differ only in levelNum print the
	 * same.
	 */
	@Override
	public String toString() {
		return "VcardOrg [id=" + id + ", logo=" + logo + ", name=" + name + ", title=" + title + ", orgtitle=" + orgtitle + ", level=" + level + "]";
	}

}
