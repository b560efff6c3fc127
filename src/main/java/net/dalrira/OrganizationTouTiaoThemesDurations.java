/*
 * Holds one duration option as desc, jindou and secons values, plus an isCheck flag.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * @Description: 组织头条投放时长实体
 */
public class OrganizationTouTiaoThemesDurations implements Serializable {

	private static final long serialVersionUID = -4933283974147569112L;
	// {"secons":1,"desc":"1小时","jindou":100}
	private String desc;
	private int jindou;
	private int secons;
	/**
	 * isCheck is not a key in the sample record above, and it starts false. Its accessors are
	 * named isCheck and setCheck, so bean tools see the property as check.
	 */
	private boolean isCheck;

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getDesc() {
		return desc;
	}

	public void setJindou(int jindou) {
		this.jindou = jindou;
	}

	public int getJindou() {
		return jindou;
	}

	public void setSecons(int secons) {
		this.secons = secons;
	}

	public int getSecons() {
		return secons;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}
}
