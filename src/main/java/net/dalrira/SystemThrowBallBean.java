/*
 * Holds one award result as five strings (message, type, value, prop time and file id), each
 * behind a getter and setter named after its underscore field. All start null, and nothing here
 * converts them to numbers or dates.
 */
package net.dalrira;

import java.io.Serializable;

public class SystemThrowBallBean implements Serializable {

	private String award_msg;
	private String award_type;
	private String prop_time;
	private String award_value;
	private String fileid;
	
	public String getFileid() {
		return fileid;
	}

	public void setFileid(String fileid) {
		this.fileid = fileid;
	}

	public String getAward_value() {
		return award_value;
	}

	public void setAward_value(String award_value) {
		this.award_value = award_value;
	}

	public String getAward_type() {
		return award_type;
	}

	public void setAward_type(String award_type) {
		this.award_type = award_type;
	}

	public String getProp_time() {
		return prop_time;
	}

	public void setProp_time(String prop_time) {
		this.prop_time = prop_time;
	}

	public String getAward_msg() {
		return award_msg;
	}

	public void setAward_msg(String award_msg) {
		this.award_msg = award_msg;
	}
}
