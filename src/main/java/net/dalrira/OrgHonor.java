/*
 * A serializable record of one honor entry, built through one of three constructors and then read
 * or changed through plain getters and setters. The 11-argument constructor fills every field
 * except levelList, the two-argument one fills only fileid and lighten, and the empty one leaves
 * all fields null. Callers must not assume a field is set unless their construction path set it.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class OrgHonor implements Serializable {
	/**
	 * Fixed stream version number; keep it unchanged only while field changes stay compatible, so
	 * that earlier serialized honors still read back.
	 */
	private static final long serialVersionUID = -7144227657336290831L;
	private String	id;
	private String	fileid;
	private String	fileid2;
	private String	name;
	private String	desc;
	private String	glory;
	private String	lighten;
	private String  curlevel;//当前的等级
	private String	oriFileid;
	private String	oriDesc;
	private String  oriName;
	/**
	 * Null after every constructor; only setLevelList assigns it, and it stores the caller's list
	 * itself, so later changes to that list show through getLevelList.
	 */
	private ArrayList<MedalLevel> levelList;
	
	
	
	public OrgHonor(String id, String fileid, String fileid2, String name,
			String desc, String glory, String lighten, String curlevel,String oriFileid, String oriDesc,String oriName) {
		super();
		this.id = id;
		this.fileid = fileid;
		this.fileid2 = fileid2;
		this.name = name;
		this.desc = desc;
		this.glory = glory;
		this.lighten = lighten;
		this.curlevel = curlevel;
		this.oriFileid = oriFileid;
		this.oriDesc = oriDesc;
		this.oriName = oriName;
	}
	
	public OrgHonor(String fileid, String lighten) {
		super();
		this.fileid = fileid;
		this.lighten = lighten;
	}

	public OrgHonor() {
		super();
	}

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getFileid() {
		return fileid;
	}
	public void setFileid(String fileid) {
		this.fileid = fileid;
	}
	public String getFileid2() {
		return fileid2;
	}
	public void setFileid2(String fileid2) {
		this.fileid2 = fileid2;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	public String getGlory() {
		return glory;
	}
	public void setGlory(String glory) {
		this.glory = glory;
	}
	public String getLighten() {
		return lighten;
	}
	public void setLighten(String lighten) {
		this.lighten = lighten;
	}

	public String getOriFileid() {
		return oriFileid;
	}

	public void setOriFileid(String oriFileid) {
		this.oriFileid = oriFileid;
	}

	public String getOriDesc() {
		return oriDesc;
	}

	public void setOriDesc(String oriDesc) {
		this.oriDesc = oriDesc;
	}

	public String getCurlevel() {
		return curlevel;
	}

	public void setCurlevel(String curlevel) {
		this.curlevel = curlevel;
	}

	
	
	public String getOriName() {
		return oriName;
	}

	public void setOriName(String oriName) {
		this.oriName = oriName;
	}
	
	

	public ArrayList<MedalLevel> getLevelList() {
		return levelList;
	}

	public void setLevelList(ArrayList<MedalLevel> levelList) {
		this.levelList = levelList;
	}

	/**
	 * Prints only id, fileid, fileid2, name, desc, glory and lighten; curlevel, the ori fields and
	 * levelList are left out, so two honors that differ only there print the same text.
	 */
	@Override
	public String toString() {
		return "OrgHonor [id=" + id + ", fileid=" + fileid + ", fileid2="
				+ fileid2 + ", name=" + name + ", desc=" + desc + ", glory="
				+ glory + ", lighten=" + lighten + "]";
	}
	
	

}
