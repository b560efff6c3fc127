/*
 * Parses an IQ response for an is_buy result element and, at document end, posts its text on the
 * default EventBus as a CheckBuyCar event.
 */
package net.calnovan;

import de.greenrobot.event.EventBus;
import net.welvelix.parser.iq.EventIQParser;
import net.welvelix.parser.iq.IQParsers;

public class CheckIsBuy extends EventIQParser implements IQParsers.IQPacketParser {

	public static class CheckBuyCar{
		public String isBuy;
	}
	String isBuy;
	@Override
	public void parseIQPackage(IqPacket iqPkg, String data, XmppEventListener listener) throws Exception {
		parseXml(iqPkg, data, this);
		// Cleared after parseXml returns, so each later packet starts from an empty value.
		isBuy="";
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
		if(tagName.equals("is_buy")){
			// Only is_buy is read; if it is absent, the posted value is what isBuy held before:
			// null on first use, "" after an earlier parse.
			isBuy = getText();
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
		CheckBuyCar checkBuyCar = new CheckBuyCar();
		checkBuyCar.isBuy = isBuy;
		EventBus.getDefault().post(checkBuyCar);
	}

}
