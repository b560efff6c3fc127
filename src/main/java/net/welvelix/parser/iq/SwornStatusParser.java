/*
 * Builds a Fellow from the user element of a set-type IQ, taking its username, nick and reply
 * attributes. parseIQPackage zeroes errorCode and creates a fresh Fellow first; document end
 * passes the code and the Fellow to the callback's sworn-status method.
 */
package net.welvelix.parser.iq;

import net.dalrira.Fellow;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class SwornStatusParser extends EventIQParser implements IQPacketParser {

	private int errorCode = 0;
	private Fellow fellow;
	private String parserName = "GetSwornStatus";
	private final String errorTag = "error";

	public SwornStatusParser() {
	}

	@Override
	public void parseIQPackage(IqPacket packet, String xmppStr,
			XmppCallbackListener listener) throws Exception {
		callback = listener;

		errorCode = 0;
		fellow = new Fellow();

		parseXml(packet, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if (tag.equals(errorTag)) {
			errorCode = Integer.parseInt(getAttValue("code"));
			// After an error the callback receives a null Fellow together with the code.
			fellow = null;
		}
	}

	@Override
	public void processSetStartTag(String tag) {
		if ("user".equals(tag)) {
			fellow.setUsername(getAttValue("username"));
			fellow.setNick(getAttValue("nick"));
			// The reply attribute is passed to the Fellow as text.
			fellow.setAgreestateForString(getAttValue("reply"));
		}
	}

	@Override
	public void processGetStartTag(String tag) {

	}

	@Override
	public void processResultStartTag(String tag) {

	}

	@Override
	public void processEndTag(String tag) {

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
			callback.onJxaResponseSwornStatus(errorCode, fellow);
		}
	}

}
