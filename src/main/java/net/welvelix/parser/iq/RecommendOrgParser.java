/*
 * Reads recommended organizations from a result IQ: each item start tag builds a RecommendOrgInfo
 * in currentOrg, the matching end tag adds it to orgList, and a newitem element becomes a separate
 * Organization. An error element's code becomes errorCode. At document end the callback receives
 * the code, the list and the new organization.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.Organization;
import net.dalrira.RecommendOrgInfo;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class RecommendOrgParser extends EventIQParser implements IQPacketParser  {

	private final String parserName = "GetRecommendOrgParser";
	private final String errorTag = "error";
	private int errorCode;
	private ArrayList<RecommendOrgInfo> orgList;
	/**
	 * Holds one item between its start tag and its end tag; the list gets the entry only when the
	 * end tag arrives.
	 */
	private RecommendOrgInfo currentOrg;
	private Organization newOrg;
			
	@Override
	public void parseIQPackage(IqPacket iq, String xmppStr,
			XmppCallbackListener listener) throws Exception {
		this.callback = listener;

		errorCode = 0;
		// newOrg is cleared per packet so an Organization from an earlier reply is not sent with
		// this one.
		newOrg = null;
		orgList = new ArrayList<RecommendOrgInfo>();
		parseXml(iq, xmppStr, this);		
	}

	@Override
	public void processErrorStartTag(String tag) {
		if (tag.equals(errorTag)) {
			errorCode = NumberParser.parseIntOr(getAttValue("code"), 0);
		}
	}

	@Override
	public void processSetStartTag(String tag) {
	}

	@Override
	public void processGetStartTag(String tag) {
	}
	
	/**
	 * 
	 * "<item id='?' name='?' curnum='?' maxnum='?' bznick='?' logo='?' level='?'>"
	 *           ,"</item>"
	 *        ,"<newitem id='?' name='?' logo='?'></newitem>"
	 */
	@Override
	public void processResultStartTag(String tag) {
		if ("item".equals(tag)) {
			currentOrg = new RecommendOrgInfo();
			currentOrg.setOrgId(getAttValue("id"));
			currentOrg.setOrgName(getAttValue("name"));
			currentOrg.setOrgCurNum(getAttValue("curnum"));
			currentOrg.setOrgMaxNum(getAttValue("maxnum"));
			currentOrg.setOrgLogo(getAttValue("logo"));
			currentOrg.setBzNick(getAttValue("bznick"));
			// Level is stored as an int, while curnum and maxnum stay strings.
			currentOrg.setOrgLevel(NumberParser.parseIntOr(getAttValue("level"),0));
		} 
		else if("newitem".equals(tag)){
			// If several newitem tags arrive, only the last is kept; without one, newOrg
			// stays null.
			newOrg = new Organization();
			newOrg.setId(getAttValue("id"));
			newOrg.setName(getAttValue("name"));
			newOrg.setLogo(getAttValue("logo"));
		}
	}

	@Override
	public void processEndTag(String tag) {
		if ("item".equals(tag)) {
			orgList.add(currentOrg);
		}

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
			callback.onGetRecommendOrgResult(errorCode, orgList, newOrg);
		}
	}

}
