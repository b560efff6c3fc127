/*
 * Parses box information from a result IQ into one OrgBoxInfo: currency tags set whether the box
 * uses gold, key and cost tags store their text, and each item element adds a Props prize. An
 * error element's code becomes responseCode. At document end the collected props are copied into
 * the OrgBoxInfo, and an XMPP_GET_ORG_BOX_INFO event delivers it with the code.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.OrgBoxInfo;
import net.dalrira.Props;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class OrgBoxInfoParser extends EventIQParser implements IQPacketParser {
	private OrgBoxInfo orgBoxInfo;
	private ArrayList<Props> propsList;

	public OrgBoxInfoParser() {
	}

	@Override
	public void parseIQPackage(IqPacket packet, String xmppStr,
			XmppEventListener listener) throws Exception {
		responseCode = 0;
		orgBoxInfo = new OrgBoxInfo();
		
		// Clearing and replacing the list per packet keeps props from an earlier packet out of
		// this result; an earlier OrgBoxInfo keeps its own list, because processEndDocument hands
		// out a copy rather than this list.
		if (propsList != null) {
			propsList.clear();
			propsList = null;
		}
		
		propsList = new ArrayList<Props>();

		this.listener = listener;
		parseXml(packet, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if(tag.equals("error")){
			responseCode = NumberParser.parseIntOr(getAttValue("code"), 0);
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
		// The last of jindou, gold, silverkey or goldkey to arrive decides isGold: jindou and
		// silverkey clear it, gold and goldkey set it.
		if(tag.equals("jindou")){
			orgBoxInfo.isGold = false;
		}
		else if(tag.equals("gold")){
			orgBoxInfo.isGold = true;
		}
		else if(tag.equals("silverkey")){
			orgBoxInfo.silverkey = getText();
			orgBoxInfo.isGold =false;
			
		}
		else if(tag.equals("goldkey")){
			orgBoxInfo.goldkey = getText();
			orgBoxInfo.isGold =true;
		}
		else if(tag.equals("costjindou")){
			orgBoxInfo.costjindou = getText();
		}
		else if(tag.equals("costgold")){
			orgBoxInfo.costgold = getText();
		}
		else if (tag.equals("item")){
			Props prop = new Props();
			prop.setPropsType(getAttValue("props"));
			prop.setPropsName(getAttValue("propsname"));
			prop.fileid = getAttValue("fileid");
			
			propsList.add(prop);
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
		orgBoxInfo.props = new ArrayList<Props>();
		orgBoxInfo.props.addAll(propsList);
		dispatchResult();
	}

	@Override
	protected void dispatchResult() {
		super.dispatchResult();
		if (listener != null) {
			ALXmppEvent event = new ALXmppEvent(ALXmppEventType.XMPP_GET_ORG_BOX_INFO);
			event.setResponseCode(responseCode);
			event.setData(orgBoxInfo);
			listener.onEvent(event);
		}
	}
}
