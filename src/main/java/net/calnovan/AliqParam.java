/*
 * A mutable description of one element, read back through getters by the code that writes the IQ.
 * Attributes start as an empty HashMap, and text and flag stay null and false until they are set.
 */
package net.calnovan;

import java.util.HashMap;
import java.util.Map;

/**
 * One element of an outgoing IQ: tag name, attributes and text. A flagged element has children
 * and is left open until the query closes (see IqQueryRequest.writeElements).
 */
public class AliqParam {
	private final String tagName;
	private String value;
	/**
	 * getAttributes returns this map itself, so a caller's changes alter the element, and
	 * setAttributes swaps in the caller's map instead of copying it.
	 */
	private Map<String, String> attributes = new HashMap<String, String>();
	private boolean flag;

	public AliqParam(String tagName) {
		this.tagName = tagName;
	}

	public String getTagName() {
		return tagName;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Null until setValue is called.
	 */
	public String getText() {
		return value;
	}

	public void addAttribute(String name, String value) {
		attributes.put(name, value);
	}

	public Map<String, String> getAttributes() {
		return attributes;
	}

	public void setAttributes(HashMap<String, String> attributes) {
		this.attributes = attributes;
	}

	/**
	 * false by default, so an element counts as childless unless it is flagged.
	 */
	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public boolean hasChildren() {
		return flag;
	}
}
