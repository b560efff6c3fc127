/*
 * Holds an activity's name, picture and URL as strings. The fields are public and also have
 * getters and setters, so both routes read and write the same field.
 */
package net.dalrira;

import java.io.Serializable;

public class TuiJianKuangInfo implements Serializable {
	private static final long serialVersionUID = -7005778018172008262L;
	public String activeName;
	public String activePic;
	public String activeUrl;
	public String getActiveName() {
		return activeName;
	}
	public void setActiveName(String activeName) {
		this.activeName = activeName;
	}
	public String getActivePic() {
		return activePic;
	}
	public void setActivePic(String activePic) {
		this.activePic = activePic;
	}
	public String getActiveUrl() {
		return activeUrl;
	}
	public void setActiveUrl(String activeUrl) {
		this.activeUrl = activeUrl;
	}
}
