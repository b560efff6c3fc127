/*
 * Reads the group text from an IQ result and reports it through onJxaPlazaExit once parsing ends.
 * parseIQPackage stores the IQ type and callback and clears group before parseXml drives the tag
 * callbacks.
 */
package net.welvelix.parser.iq;

import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;

public class PlazaExitParser extends EventIQParser implements IQParsers.IQPacketParser {

	private final String parserName = "PlazaExitParser";

	String group = null;

	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppCallbackListener callback) throws Exception {
		super.parseIQPackage(pkt, from, callback);
		iqType = pkt.getType();
		this.callback = callback;
		// Cleared so a reply without a group element reports null rather than the previous
		// packet's group.
		group = null;
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
	}

	@Override
	public void processSetStartTag(String tagName) {
	}

	@Override
	public void processGetStartTag(String tagName) {
	}

	@Override
	public void processResultStartTag(String tagName) {
		// If several group elements appear, the text of the last one is reported.
		if (tagName.equals("group")) {
			group = getText();
		}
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
			callback.onJxaPlazaExit(group);
		}
	}
}
