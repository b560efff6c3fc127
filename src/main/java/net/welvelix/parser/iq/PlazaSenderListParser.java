/*
 * Gathers the sender list for a plaza message. The msgid and orgid text goes into a
 * PlazaSendFlowerInfo, and every item element becomes a User appended to its sender list. The info
 * object and error code are reset per packet and handed to onJxaPlazaSenderList once the document
 * ends.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.module.personalinfo.User;
import net.dalrira.PlazaSendFlowerInfo;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;

public class PlazaSenderListParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String errorTag = "error";
	private int errorCode = 0;
	private PlazaSendFlowerInfo senderInfo;

	private String parserName = "PlazaSenderListParser";

	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppCallbackListener callback) throws Exception {
		this.callback = callback;
		errorCode = 0;
		// A new info object per packet keeps senders from earlier replies out of this list.
		senderInfo = new PlazaSendFlowerInfo();
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
		if (tagName.equals(errorTag)) {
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
			senderInfo.setMsgId(getText());
		} else if ("orgid".equals(tagName)) {
			senderInfo.setOrgId(getText());
		} else if ("item".equals(tagName)) {
			// Each item adds one User in document order; repeated items are kept as separate
			// entries.
			addSender();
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
			callback.onJxaPlazaSenderList(errorCode, senderInfo);
		}
	}

	/**
	 * Reads attributes of the current element, so it is only meaningful while the parser sits on
	 * an item start tag; the dateline attribute is stored through setDataLine.
	 */
	private void addSender() {
		User user = new User();
		user.setJid(getAttValue("jid"));
		user.setNick(getAttValue("nick"));
		user.setDataLine(getAttValue("dateline"));
		user.setFlowers(getAttValue("flowers"));
		user.setmAvatar(getAttValue("avatar"));
		senderInfo.getSenders().add(user);
	}
}
