/*
 * Base for IQ request builders: subclasses add AliqParam entries to items and implement getIQXml,
 * and toString hands the list to the shared IqQueryRequest before rendering.
 */
package net.calnovan;

import java.util.ArrayList;

public abstract class BaseIQTemplate {

	protected IqQueryRequest xmlBuilder = new IqQueryRequest();
	protected ArrayList<AliqParam> items = new ArrayList<AliqParam>();

	public String IQ_TYPE_GET = "get";
	public String IQ_TYPE_SET = "set";
	public String IQ_TYPE_RESULT = "result";
	public String IQ_TYPE_ERROR = "error";

	public abstract String getIQXml();

	@Override
	public String toString() {
		// Items are attached here, so rendering should go through toString, not getIQXml directly.
		xmlBuilder.setTagList(items);
		return getIQXml();
	}

	public void release() {
		xmlBuilder.release();
	}
}
