/*
 * Reads the condition element of a result IQ, taking its exp attribute as an int and its hotdegree
 * attribute as a string; an error element's code becomes errorCode. parseIQPackage zeroes the code
 * and exp and empties hotDegree before parsing, and document end passes all three to the
 * callback's sworn-condition method.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class SwornConditionParser extends EventIQParser implements
		IQPacketParser {

	private int errorCode = 0;
	private int exp;
	private String hotDegree;
	private String parserName = "GetSwornCondition";
	private final String errorTag = "error";

	public SwornConditionParser() {

	}

	@Override
	public void parseIQPackage(IqPacket packet, String xmppStr,
			XmppCallbackListener listener) throws Exception {
		callback = listener;
		errorCode = 0;
		exp = 0;
		hotDegree = "";

		parseXml(packet, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if (tag.equals(errorTag)) {
			// Integer.parseInt throws NumberFormatException when the code attribute is not a
			// decimal integer.
			errorCode = Integer.parseInt(getAttValue("code"));

		}
	}

	@Override
	public void processSetStartTag(String tag) {

	}

	@Override
	public void processGetStartTag(String tag) {

	}

	@Override
	public void processResultStartTag(String tag) {
		if ("condition".equals(tag)) {
			exp = NumberParser.parseIntOr(getAttValue("exp"), 0);
			// hotDegree takes whatever getAttValue returns, replacing the empty-string default.
			hotDegree = getAttValue("hotdegree");
		}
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
			callback.onJxaGetSwornCondition(errorCode, exp,hotDegree);
		}
	}

}
