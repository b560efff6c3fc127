/*
 * Collects the color and endtime text from a set-type IQ and passes both to onJxaPlazaFontTool
 * when the document ends. Both fields are cleared for each packet, so a missing element is
 * reported as null.
 */
package net.welvelix.parser.iq;

import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;

public class PlazaFontToolParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String parserName = "PlazaFontToolParser";

	String color = null;
	String endTime = null;

	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppCallbackListener callback) throws Exception {
		super.parseIQPackage(pkt, from, callback);
		iqType = pkt.getType();
		this.callback = callback;
		color = null;
		endTime = null;
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
	}

	/**
	 * Only set stanzas are read; the result, get and error callbacks ignore every tag.
	 */
	@Override
	public void processSetStartTag(String tagName) {
		if (tagName.equals("color")) {
			color = getText();
		} else if (tagName.equals("endtime")) {
			endTime = getText();
		}
	}

	@Override
	public void processGetStartTag(String tagName) {
	}

	@Override
	public void processResultStartTag(String tagName) {
	}

	@Override
	public void processEndTag(String tagName) {
	}

	@Override
	public void processStartDocument() {
	}

	@Override
	public void processEndDocument() {
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (callback != null) {
			callback.onJxaPlazaFontTool(color, endTime);
		}
	}
}
