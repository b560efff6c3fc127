/*
 * Honor pairs a light string with a fileid, both supplied by its only constructor since there is
 * no no-arg form. The setters can replace either value later, and toString prints both.
 */
package net.dalrira;

import java.io.Serializable;

public class Honor implements Serializable {
	private static final long serialVersionUID = -5667470475933945625L;

	private String light;

	private String fileid;

	public Honor(String light, String fileid) {
		this.light = light;
		this.fileid = fileid;
	}

	public String getLight() {
		return light;
	}

	public void setLight(String light) {
		this.light = light;
	}

	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	@Override
	public String toString() {
		return "Honor [light=" + light + ", fileid=" + fileid + "]";
	}

}
