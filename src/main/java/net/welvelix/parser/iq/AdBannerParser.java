/*
 * Collects banner ads from an IQ reply: each item element seen by the set-type start-tag handler
 * becomes an AdInfo holding its pic attribute as image id and its link attribute as URL.
 * parseIQPackage stores the callback and starts a fresh list before handing itself to parseXml,
 * and the end of the document passes the list to the callback's ad banner method.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;

import net.dalrira.AdInfo;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class AdBannerParser extends EventIQParser implements IQPacketParser {

	private ArrayList<AdInfo> ads;
	
	@Override
	public void parseIQPackage(IqPacket iq, String xmppStr, XmppCallbackListener listener)
			throws Exception {
		this.callback = listener;

		ads = null;
		// A new list per packet keeps ads from an earlier packet out of this result.
		ads = new ArrayList<AdInfo>();
		
		parseXml(iq, xmppStr, this);		
	}

	@Override
	public void processErrorStartTag(String tag) {
	}

	@Override
	public void processSetStartTag(String tag) {
		//<item link="" pic=""/>
		if("item".equals(tag)) {
			AdInfo ad = new AdInfo();
			ad.setImageId(getAttValue("pic"));
			ad.setUrl(getAttValue("link"));
			ads.add(ad);
		}
	}

	@Override
	public void processGetStartTag(String tag) {
	}
	
	@Override
	public void processResultStartTag(String tag) {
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
		
		if(callback != null){
			callback.onJxaGetAdBannerNotice(ads);
		}
	}

}
