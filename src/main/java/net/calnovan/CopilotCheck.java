/*
 * Parses an IQ response, takes the code attribute of an error element and, at document end, posts
 * it on the default EventBus as a CopilotCheckEvent. errorCode is reset to 0 after each parse, so
 * a later packet without an error element reports 0.
 */
package net.calnovan;

import com.elvavan.cnmeach.common.util.NumberParser;

import de.greenrobot.event.EventBus;
import net.welvelix.parser.iq.EventIQParser;
import net.welvelix.parser.iq.IQParsers;

public class CopilotCheck extends EventIQParser implements IQParsers.IQPacketParser {

	public static class CopilotCheckEvent {
		public int code = 0;
	}

	@Override
	public void parseIQPackage(IqPacket iqPkg, String data, XmppEventListener listener) throws Exception {
		parseXml(iqPkg, data, this);
		errorCode = 0;
	}

	@Override
	public void processErrorStartTag(String tagName) {
		if ("error".equals(tagName)) {
			// 601 is passed to parseIntOr as the fallback value when the code attribute cannot be
			// used.
			errorCode = NumberParser.parseIntOr(getAttValue("code"), 601);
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

	}

	@Override
	public void processEndTag(String tagName) {

	}

	@Override
	public void processStartDocument() {

	}

	@Override
	public void processEndDocument() {
		CopilotCheckEvent event = new CopilotCheckEvent();
		event.code = errorCode;
		EventBus.getDefault().post(event);
	}

}
