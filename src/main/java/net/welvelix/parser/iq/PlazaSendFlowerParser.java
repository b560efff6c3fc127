/*
 * Builds a Tweet from a flower-sending result (msgid, orgid, jindou, gold, flowers, freecount)
 * plus any error code, and reports both through onJxaPlazaSendFlowerSuccess at document end. A
 * fresh Tweet is created per packet, so each callback receives a new object.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.piazza.Tweet;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;

public class PlazaSendFlowerParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String errorTag = "error";
	private int errorCode = 0;
	private Tweet tweet;

	private String parserName = "PlazaSendFlowerParser";

	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppCallbackListener callback) throws Exception {
		this.callback = callback;
		errorCode = 0;
		// Fields for tags absent from the reply keep whatever the Tweet constructor sets.
		tweet = new Tweet();
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
		if(tagName.equals(errorTag))
		{
			// A code that is not a decimal integer makes Integer.parseInt throw
			// NumberFormatException out of this callback.
			errorCode = Integer.parseInt(getAttValue("code"));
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
		if ("msgid".equals(tagName)) {
			// msgid is also parsed with Integer.parseInt, so its text must be a decimal integer;
			// jindou, gold and flowers are stored as raw text.
			tweet.setId(Integer.parseInt(getText()));
		} else if ("orgid".equals(tagName)) {
			tweet.setOrgId(getText());
		} else if ("jindou".equals(tagName)) {
			tweet.setJindou(getText());
		} else if ("gold".equals(tagName)) {
			tweet.setGlod(getText());
		} else if ("flowers".equals(tagName)) {
			tweet.setFlowers(getText());
		} else if ("freecount".equals(tagName)){
			tweet.setFreeCount(NumberParser.parseIntOr(getText(), 0));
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
			// The error code and Tweet are delivered together even when an error element was seen,
			// so the receiver has to check the code first.
			callback.onJxaPlazaSendFlowerSuccess(errorCode, tweet);
		}
	}
}
