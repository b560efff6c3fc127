/*
 * Turns an IQ reply into a PRAISE_APP event. parseIQPackage clears the per-packet fields and hands
 * the packet to parseXml, whose tag callbacks fill in the error code, tips and title. The
 * end-of-document callback then dispatches them to the listener. The fields live on the instance,
 * so they must be reset before parseXml runs for each packet.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;

public class PlazaAppPraiseParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String errorTag = "error";
	private int errorCode;
	private String tips;
	private String title;
	
	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppEventListener callback) throws Exception {
		super.parseIQPackage(pkt, from, callback);
		this.listener = callback;
		// Reset so a reused parser never reports values from an earlier packet; a reply with no
		// error element leaves the code at 0.
		this.errorCode = 0;
		this.tips = null;
		this.title = null;
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
		if (errorTag.equals(tagName)) {
			// Only the code attribute of the error element is read, with 0 passed to parseIntOr.
			errorCode = NumberParser.parseIntOr(getAttValue("code"), 0);
		}
	}

	@Override
	public void processSetStartTag(String tagName) {
	}

	@Override
	public void processGetStartTag(String tagName) {
	}

	@Override
	public void processResultStartTag(String tagName) {
		if("tips".equals(tagName)){
			tips = getText();
		}else if("title".equals(tagName)){
			title = getText();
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
		// With no listener the parsed values are dropped after the superclass dispatch.
		if(this.listener!=null){
			ALXmppEvent event  = new ALXmppEvent(ALXmppEventType.PRAISE_APP);
			event.setResponseCode(this.errorCode);
			event.setStrData1(tips);
			event.setStrData2(title);
			this.listener.onEvent(event);
		}
	}
}
