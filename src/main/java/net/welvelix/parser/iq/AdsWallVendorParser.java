/*
 * Collects vendor names from an IQ packet and reports them, with the response code, as an ads-wall
 * check event. parseIQPackage resets the state and passes this object to parseXml, which drives
 * the process callbacks. Each vendor start tag adds to the list, and an error start tag sets the
 * code. The end of the document calls dispatchResult.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;

import net.welvelix.parser.iq.IQParsers.IQPacketParser;

import com.elvavan.cnmeach.common.util.NumberParser;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;

public class AdsWallVendorParser extends EventIQParser implements IQPacketParser{
	private ArrayList<String> vendors;
	
	
	@Override
	public void parseIQPackage(IqPacket packet, String body,
			XmppEventListener packetListener) throws Exception {
		// Each packet starts fresh: the code goes back to 0, and the listener is the one
		// dispatchResult will notify.
		this.responseCode = 0;
		this.listener = packetListener;
		// The old list is the same object an earlier event carried as its data, so clearing it
		// here also empties that event's data.
		if (vendors != null) {
			vendors.clear();
			vendors = null;
		}
		
		vendors = new ArrayList<String>();
		
		parseXml(packet, body, this);
	}

	@Override
	public void processErrorStartTag(String name) {
		if(name.equals("error")){
			// The code attribute is read as an int, with 0 passed as the fallback.
			this.responseCode = NumberParser.parseIntOr(getAttValue("code"), 0);
		}
	}

	@Override
	public void processSetStartTag(String name) {

	}

	@Override
	public void processGetStartTag(String name) {

	}

	@Override
	public void processResultStartTag(String name) {
		if(name.equals("vendor")){
			vendors.add(getText());
		}

	}

	@Override
	public void processEndTag(String name) {

	}

	@Override
	public void processStartDocument() {

	}

	@Override
	public void processEndDocument() {
		dispatchResult();
	}
	
	@Override
	protected void dispatchResult(){
		super.dispatchResult();
		
		if(this.listener != null){
			ALXmppEvent event = new ALXmppEvent(ALXmppEventType.XMPP_CHECK_ADS_WALL);
    		event.setResponseCode(this.responseCode);
    		event.setData(vendors);
    		listener.onEvent(event);
		}
	}

}
