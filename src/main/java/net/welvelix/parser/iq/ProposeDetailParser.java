/*
 * Parses a proposal detail reply into two Users (applicant and touser) and a MarryInfo. The
 * MarryInfo holds the chosen style, dress, ring, background and gift, plus the state, dates, marry
 * id, enter flag and invitation counts. These are delivered with the error code as a
 * REQUEST_WEDDING_DETAILS_RESULT event once the document ends. parseIQPackage creates fresh
 * holders before parseXml, so each event carries new instances, and fields for absent tags keep
 * their constructor defaults.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.personalinfo.User;
import net.dalrira.MarryInfo;
import net.dalrira.MarryProps;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;

public class ProposeDetailParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String parserName = "ProposeDetailParse";
	private final String errorTag = "error";
	private int errorCode;
	private User applicant;
	private User toUser;
	private MarryInfo marryInfo;
	
	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppEventListener callback) throws Exception {
		this.listener = callback;
		errorCode = 0;
		applicant = null;
		toUser = null;
		marryInfo = null;
		// Created before parsing so processResultStartTag can fill them without null checks.
		applicant = new User();
		toUser = new User();
		marryInfo = new MarryInfo();
		parseXml(pkt, from, this);
	}

	@Override
	public void processErrorStartTag(String tagName) {
		if(tagName.equals(errorTag))
		{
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
		// Both party elements carry jid, nick, avatar and sex as attributes, not as text.
		if(tagName.equals("applicant")){
			applicant.setJid(getAttValue("jid"));
			applicant.setNick(getAttValue("nick"));
			applicant.setmAvatar(getAttValue("avatar"));
			applicant.setSex(getAttValue("sex"));
		}else if(tagName.equals("touser")){
			toUser.setJid(getAttValue("jid"));
			toUser.setNick(getAttValue("nick"));
			toUser.setmAvatar(getAttValue("avatar"));
			toUser.setSex(getAttValue("sex"));
		}else if(tagName.equals("style")){
			// Each prop element (style, dress, ring, backpic, gift) is built the same way: the
			// picture comes from the pic attribute and the id from the element text. Dress is
			// stored through setRobe and backpic through setBack.
			MarryProps style = new MarryProps();
			style.setPic(getAttValue("pic"));
			style.setId(getText());
			marryInfo.setStyle(style);
		}else if(tagName.equals("dress")){
			MarryProps dress = new MarryProps();
			dress.setPic(getAttValue("pic"));
			dress.setId(getText());
			marryInfo.setRobe(dress);
		}else if(tagName.equals("ring")){
			MarryProps ring = new MarryProps();
			ring.setPic(getAttValue("pic"));
			ring.setId(getText());
			marryInfo.setRing(ring);
		}else if("backpic".equals(tagName)){
			MarryProps back = new MarryProps();
			back.setPic(getAttValue("pic"));
			back.setId(getText());
			marryInfo.setBack(back);
		}else if(tagName.equals("state")){
			// State is element text turned into an int, with 0 passed to parseIntOr.
			marryInfo.setState(NumberParser.parseIntOr(getText(), 0));
		}else if(tagName.equals("weddate")){
			marryInfo.setWeddate(getText());
		}else if(tagName.equals("marryid")){
			marryInfo.setMarryId(getText());
		}else if(tagName.equals("enter")){
			// Only the exact text "true" sets enter; anything else, including "TRUE" or an empty
			// element, gives false.
			if(getText().equals("true")){
				marryInfo.setEnter(true);
			}else{
				marryInfo.setEnter(false);
			}
		}else if(tagName.equals("invitation")){
			// The invitation counts come from the left and sent attributes and are stored via
			// setLeaf and setSend, with 0 passed to parseIntOr for each.
			marryInfo.setLeaf(NumberParser.parseIntOr(getAttValue("left"), 0));
			marryInfo.setSend(NumberParser.parseIntOr(getAttValue("sent"), 0));
		}else if(tagName.equals("wedtime")){
			marryInfo.setWedtime(getText());
		} else if(tagName.equals("gift")) {
			MarryProps gift = new MarryProps();
			gift.setPic(getAttValue("pic"));
			gift.setId(getText());
			marryInfo.setGift(gift);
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
		if(this.listener!=null){
			ALXmppEvent event  = new ALXmppEvent(ALXmppEventType.REQUEST_WEDDING_DETAILS_RESULT);
			// Slot order matters to receivers: the error code goes in intData, the applicant in
			// data, touser in data1 and the MarryInfo in data2.
			event.setIntData(this.errorCode);
			event.setData(applicant);
			event.setData1(toUser);
			event.setData2(marryInfo);
			this.listener.onEvent(event);
		}
	}
}
