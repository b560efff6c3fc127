/*
 * Describes one game prop: a numeric id, a file id, a name, a description, a price, an owned flag
 * and a count. Every field is set and read directly with no checks, so the values stay exactly as
 * the caller supplied them.
 */
package net.dalrira;

import java.io.Serializable;

public class GameProps  implements Serializable {

	private static final long serialVersionUID = -8465067212675908557L;
	
	private int props_id;
	private String props_fileid;
	private String props_name;
	private String props_desc;
	/**
	 * The price is held as text, so callers must parse it before comparing or adding prices.
	 */
	private String props_price;
	private boolean props_have;
	/**
	 * Plain int with no bounds check, 0 by default, and set separately from props_have.
	 */
	private int count;

	public int getProps_id() {
		return props_id;
	}
	public void setProps_id(int props_id) {
		this.props_id = props_id;
	}
	public String getProps_fileid() {
		return props_fileid;
	}
	public void setProps_fileid(String props_fileid) {
		this.props_fileid = props_fileid;
	}
	public String getProps_name() {
		return props_name;
	}
	public void setProps_name(String props_name) {
		this.props_name = props_name;
	}
	public String getProps_desc() {
		return props_desc;
	}
	public void setProps_desc(String props_desc) {
		this.props_desc = props_desc;
	}
	public String getProps_price() {
		return props_price;
	}
	public void setProps_price(String props_price) {
		this.props_price = props_price;
	}
	public boolean isProps_have() {
		return props_have;
	}
	public void setProps_have(boolean props_have) {
		this.props_have = props_have;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
}
