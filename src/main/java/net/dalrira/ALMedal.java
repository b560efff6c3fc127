/*
 * Holds one medal as a serializable bean: names, file ids, experience and condition strings,
 * status flags and an optional list of MedalLevel entries. Medals are compared by id only, so any
 * list lookup or set that relies on equals treats two medals with the same id as one.
 */
package net.dalrira;

import java.io.Serializable;
import java.util.ArrayList;

public class ALMedal implements Serializable {
	private static final long serialVersionUID = 4853075068184709958L;
	private String name;
	private String id;
	private String avatar;
	private String avatar2;
	private String exp;
	
	private String condition;
	
	private boolean isActived;
	private boolean isCanLight;
	
	private boolean isConditionMet;
	private boolean isUpdate;
	

	private String  glmour;
	
	private String curlevel;
	private String curfileid;
	
	/**
	 * Unlike the lists in ALCelebrity this starts as null, so readers must check for null before
	 * iterating until setLevelList is called.
	 */
	private ArrayList<MedalLevel> levelList;
	
	public ArrayList<MedalLevel> getLevelList() {
		return levelList;
	}

	public void setLevelList(ArrayList<MedalLevel> levelList) {
		this.levelList = levelList;
	}

	/**
	 * Public fields with no accessors, read and written directly; both default to 0.
	 */
	public int medalType;
	public int medalProcess;
	
	public String getCurlevel() {
		return curlevel;
	}

	public void setCurlevel(String curlevel) {
		this.curlevel = curlevel;
	}

	public boolean isConditionMet() {
		return isConditionMet;
	}

	public void setConditionMet(boolean isConditionMet) {
		this.isConditionMet = isConditionMet;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getExp() {
		return exp;
	}

	public void setExp(String exp) {
		this.exp = exp;
	}

	public String getGlmour() {
		return glmour;
	}

	public void setGlmour(String glmour) {
		this.glmour = glmour;
	}

	public String getCondition() {
		return condition;
	}

	public void setCondition(String condition) {
		this.condition = condition;
	}

	public boolean isActived() {
		return isActived;
	}

	public void setActived(boolean isActived) {
		this.isActived = isActived;
	}

	public void setAvatar2(String avatar2) {
		this.avatar2 = avatar2;
	}

	public String getAvatar2() {
		return avatar2;
	}

	public boolean isCanLight() {
		return isCanLight;
	}

	public void setCanLight(boolean isCanLight) {
		this.isCanLight = isCanLight;
	}

	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
	
	public String getCurfileid() {
		return curfileid;
	}

	public void setCurfileid(String curfileid) {
		this.curfileid = curfileid;
	}
	
	/**
	 * Hashes only id, consistent with equals: a null id gives 31, otherwise 31 + id.hashCode().
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((id == null) ? 0 : id.hashCode());
		return result;
	}

	/**
	 * Equal when the other object has the exact same class and an equal id, with two null ids
	 * counting as equal; name, levels and flags play no part.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ALMedal other = (ALMedal) obj;
		if (id == null) {
			if (other.id != null)
				return false;
		} else if (!id.equals(other.id))
			return false;
		return true;
	}
	
	
	

}
