/*
 * Reads an organization's funds records from a result IQ: each item element becomes an
 * OrganizationMember with jid, avatar, description, gold amount and a time, and a more element
 * sets the paging flag through parseMoreFlag. An error element's code becomes errorCode. At
 * document end the callback's funds-list result method receives the code, the members and the
 * flag.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;
import java.util.Date;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.OrganizationMember;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class OrganizationFundsListParser extends EventIQParser implements IQPacketParser {

	private ArrayList<OrganizationMember> members;
	private boolean hasMore;
	private String parserName = "GetOrganizationFundsList";
	private int errorCode = 0;
	private final String errorTag = "error";

	public OrganizationFundsListParser() {
	}

	@Override
	public void parseIQPackage(IqPacket packet, String xmppStr,
			XmppCallbackListener listener) throws Exception {
		callback = listener;

		errorCode = 0;
		hasMore = false;
		members = new ArrayList<OrganizationMember>();
		
		parseXml(packet, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if (tag.equals(errorTag)) {
			errorCode = Integer.parseInt(getAttValue("code"));
		}
	}

	@Override
	public void processSetStartTag(String tag) {
	}

	@Override
	public void processGetStartTag(String tag) {
	}
	/**
	 *         "<more>?</more>",
	 *         "<item jid='?' avatar='?' desc='' gold='' dateline=''>",
	 *         "</item>"
	 */
	@Override
	public void processResultStartTag(String tag) {
		if(tag.equals("more")){
			parseMoreFlag(getText());
		}
		else if (tag.equals("item")){
			OrganizationMember member = new OrganizationMember();
			member.setJid(getAttValue("jid"));
			member.setAvatar(getAttValue("avatar"));
			member.setDesc(getAttValue("desc"));
			member.setGold(getAttValue("gold"));
			// dateline is in seconds and is multiplied by 1000 for Date's milliseconds, so a
			// dateline of 60 becomes one minute past the epoch.
			long dateline = NumberParser.parseLongOrInt(getAttValue("dateline"), 0);
			member.setTime(new Date(dateline * 1000L));
			
			members.add(member);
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
			callback.onJxaGetOrganizationFundsListResult(errorCode, members, hasMore);
		}
	}
	
	/**
	 * Only the exact text "true" sets the flag; any other text, including null, clears it.
	 */
	private void parseMoreFlag(String flag) {
		if ("true".equals(flag)) {
			hasMore = true;
		} else {
			hasMore = false;
		}
	}

}
