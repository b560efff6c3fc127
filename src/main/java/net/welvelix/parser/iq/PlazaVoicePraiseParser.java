/*
 * Reports the outcome of praising a plaza voice message. msgid and orgid are read from either a
 * result or an error reply, and the error code from the error element; all three go to
 * onJxaGetPraisePlazaVoiceResult. The ids reset to the empty string rather than null, so absent
 * ids arrive as "".
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;

public class PlazaVoicePraiseParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String parserName = "PlazaVoicePraiseParser";
	private final String errorTag = "error";
	private int errorCode = 0;
	private String msgId = "";
	private String orgId = "";

	@Override
	public void parseIQPackage(IqPacket pkt, String from, XmppCallbackListener callback)
			throws Exception {
		this.callback = callback;
		errorCode = 0;
		msgId = "";
		orgId = "";
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
		if (errorTag.equals(tagName)) {
			// 806 is given to parseIntOr here where the sibling parsers give 0.
			errorCode = NumberParser.parseIntOr(getAttValue("code"), 806);
		} else if (tagName.equals("msgid")) {
			msgId = getText();
		} else if (tagName.equals("orgid")) {
			orgId = getText();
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
		if (tagName.equals("msgid")) {
			msgId = getText();
		} else if (tagName.equals("orgid")) {
			orgId = getText();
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
		if(callback != null){
			callback.onJxaGetPraisePlazaVoiceResult(errorCode, msgId, orgId);
		}
	}
}
