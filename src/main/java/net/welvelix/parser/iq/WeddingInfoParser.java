/*
 * Reads a wedding record reply. The husband and wife come from element attributes into Users, and
 * the marry id, state, wedding date, enter and invited flags, applicant and destuser go into a
 * MarryInfo. They are sent with the error code as a WEDDING_INFO event at document end. New
 * holders are created for every packet before parseXml runs.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.module.personalinfo.User;
import net.dalrira.MarryInfo;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;

public class WeddingInfoParser extends EventIQParser implements IQParsers.IQPacketParser {
	private final String parserName = "PraseMarryInfo";
	private final String errorTag = "error";
	private int errorCode;
	private User husband;
	private User wife;
	private MarryInfo marryInfo;
	
	@Override
	public void parseIQPackage(IqPacket pkt, String from,
			XmppEventListener callback) throws Exception {
		this.listener = callback;
		errorCode = 0;
		husband = null;
		wife = null;
		marryInfo = null;
		marryInfo = new MarryInfo();
		husband = new User();
		wife = new User();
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
		// Only jid, nick and avatar are read for each spouse; unlike ProposeDetailParser, no sex
		// attribute is taken.
		if(tagName.equals("husband")){
			husband.setJid(getAttValue("jid"));
			husband.setNick(getAttValue("nick"));
			husband.setmAvatar(getAttValue("avatar"));
		}else if(tagName.equals("wife")){
			wife.setJid(getAttValue("jid"));
			wife.setNick(getAttValue("nick"));
			wife.setmAvatar(getAttValue("avatar"));
		}else if(tagName.equals("marryid")){
			marryInfo.setMarryId(getText());
		}else if(tagName.equals("state")){
			marryInfo.setState(NumberParser.parseIntOr(getText(), 0));
		}else if(tagName.equals("weddate")){
			marryInfo.setWeddate(getText());
		}else if(tagName.equals("enter")){
			// Only the exact text "true" sets the flag; the same rule applies to invited below.
			if(getText().equals("true")){
				marryInfo.setEnter(true);
			}else{
				marryInfo.setEnter(false);
			}
		}else if(tagName.equals("invited")){
			if(getText().equals("true")){
				marryInfo.setInvited(true);
			}else{
				marryInfo.setInvited(false);
			}
		}else if(tagName.equals("applicant")){
			// Here the applicant is element text stored as a string on MarryInfo, whereas
			// ProposeDetailParser reads it from attributes into a User.
			marryInfo.setApplicant(getText());
		}else if(tagName.equals("destuser")){
			// The destuser text is stored through setLoverJid.
			marryInfo.setLoverJid(getText());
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
			ALXmppEvent event  = new ALXmppEvent(ALXmppEventType.WEDDING_INFO);
			// Receivers read the error code from intData, the husband from data, the wife from
			// data1 and the MarryInfo from data2.
			event.setIntData(this.errorCode);
			event.setData(husband);
			event.setData1(wife);
			event.setData2(marryInfo);
			this.listener.onEvent(event);
		}
	}
}
