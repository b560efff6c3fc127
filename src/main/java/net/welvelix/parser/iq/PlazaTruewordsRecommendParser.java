/*
 * Takes the text of the q element from an IQ result and emits it as a CHOOICE_TRUE_WORD event
 * through the XmppEventListener when the document ends. parseIQPackage stores the IQ type and
 * listener and clears the previous text first, so a reply without q yields an event whose string
 * data is null.
 */
package net.welvelix.parser.iq;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;

public class PlazaTruewordsRecommendParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String parserName = "PlazaTruewordsRecommendParser";

	private String trueWords;

	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppEventListener callback) throws Exception {
		super.parseIQPackage(pkt, from, callback);
		iqType = pkt.getType();
		listener = callback;
		trueWords = null;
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
		if (tagName.equals("q")) {
			// With several q elements, the last one's text wins.
			trueWords = getText();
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
		// The event is built only when a listener was supplied to parseIQPackage.
		if (listener != null) {
			ALXmppEvent event = new ALXmppEvent(
					ALXmppEventType.CHOOICE_TRUE_WORD);
			event.setStrData1(trueWords);
			listener.onEvent(event);
		}
	}
}
