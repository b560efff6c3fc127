/*
 * Collects organization search results from a result IQ: an item start tag fills a new
 * SearchOrgResultInfo held in currentResult, the item end tag appends it to results, and a more
 * element sets hasMore. An error element's code becomes errorCode. At document end a SEARCH_ORG
 * event carries the code as response code, the results as data and hasMore as its boolean.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.SearchOrgResultInfo;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class SearchOrgParser extends EventIQParser implements IQPacketParser {

	private final String parserName = "GetSearchOrgParser";
	private final String errorTag = "error";
	private int errorCode;
	private ArrayList<SearchOrgResultInfo> results;
	private SearchOrgResultInfo currentResult;
	private boolean hasMore;
	
	@Override
	public void parseIQPackage(IqPacket iq, String xmppStr,
			XmppEventListener listener) throws Exception {
		this.listener = listener;

		// Resetting code, list and flag per packet keeps an earlier search page out of this event.
		errorCode = 0;
		results = new ArrayList<SearchOrgResultInfo>();
		hasMore = false;
		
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
	 * "<item id='?' logo='?' largelogo='?' name='?' namecolor='?' weekgp='?' level='?' leveltitle='?' curnum='?' maxnum='?'>", "</item>",
       "<more>?</more>"
	 */
	@Override
	public void processResultStartTag(String tag) {
		if ("item".equals(tag)) {
			currentResult = new SearchOrgResultInfo();
			currentResult.setOrgId(getAttValue("id"));
			currentResult.setOrgSmallLog(getAttValue("logo"));
			currentResult.setOrgLargeLog(getAttValue("largelogo"));
			currentResult.setOrgName(getAttValue("name"));
			currentResult.setOrgNameColor(getAttValue("namecolor"));
			currentResult.setOrgWeekGp(getAttValue("weekgp"));
			// Level is kept as an int, while weekgp, curnum and maxnum stay strings.
			currentResult.setOrgLevel(NumberParser.parseIntOr(getAttValue("level"),0));
			currentResult.setOrgLevelTitle(getAttValue("leveltitle"));
			currentResult.setOrgCurnum(getAttValue("curnum"));
			currentResult.setOrgMaxNum(getAttValue("maxnum"));
		} 
		else if("more".equals(tag)){
			// Only the exact text "true" sets the flag; anything else, null included, clears it.
			if("true".equals(getText())){
				hasMore = true;
			}
			else{
				hasMore = false;
			}
		}
	}

	@Override
	public void processEndTag(String tag) {
		// The result is appended on the closing tag, so the list follows the order in which items
		// close.
		if ("item".equals(tag)) {
			results.add(currentResult);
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
		if (listener != null) {
			ALXmppEvent event = new ALXmppEvent(ALXmppEventType.SEARCH_ORG);
			event.setResponseCode(errorCode);
			event.setData(results);
			event.setBoolean(hasMore);
			listener.onEvent(event);
		}
	}

}
