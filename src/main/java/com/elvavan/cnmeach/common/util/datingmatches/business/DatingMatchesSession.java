/*
 * Keeps one shared dating session that holds an enabled flag and the current profile, reached only
 * through getInstance.
 */
package com.elvavan.cnmeach.common.util.datingmatches.business;

import com.elvavan.cnmeach.common.util.datingmatches.pojo.DatingProfile;

public class DatingMatchesSession {
	
	/**
	 * TAG
	 */
	private static String TAG = "DatingMatches";
	
	/**
	 * 奇缘单例类 对象
	 */
	protected static DatingMatchesSession instance;
	
	/**
	 * 是否可用
	 */
	protected boolean enabled = false;

	
	/**
	 * 麦座资料
	 */
	protected DatingProfile profile = null;

	
	/**
	 * 获取单例的奇缘对象
	 */
	public static DatingMatchesSession getInstance() {
		// Made on the first call and reused after that, so every caller reads and replaces the
		// same profile.
		if (instance == null) {
			instance = new DatingMatchesSession();
		}
		return instance;
	}	
		
	
	/**
	 * 禁止从公共访问   构造函数
	 */
	protected DatingMatchesSession() {

	}


	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	
	public boolean isProfileEmpty(){
		
		// True only while no profile object is set; a profile whose fields are all empty strings
		// still counts as present.
		return profile==null;
	}

	public DatingProfile getProfile() {
		return profile;
	}

	public void setProfile(DatingProfile profile) {
		this.profile = profile;
	}
}
