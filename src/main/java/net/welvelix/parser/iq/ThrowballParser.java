package net.welvelix.parser.iq;

import android.text.TextUtils;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

/**
 * Handles the throwball reply, which carries data only inside its error element.
 */
public class ThrowballParser extends EventIQParser implements IQPacketParser
{
	private String distance; 
	private String vipNum;
		
	public ThrowballParser() {
		
	}
	
	@Override
	public void parseIQPackage(IqPacket packet, String xmppStr,
			XmppEventListener listener) throws Exception {
		responseCode = 0;

		this.listener = listener;
		parseXml(packet, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if(tag.equals("error"))
		{
			responseCode = NumberParser.parseIntOr(getAttValue("code"), 0);
			// distance is stored but never dispatched, and both fields stay from earlier packets
			// because parseIQPackage does not reset them.
			distance = getAttValue("distance");
			vipNum = getAttValue("vip_num");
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
		if (listener != null) {
			ALXmppEvent event = new ALXmppEvent(ALXmppEventType.GET_THROWBALL);
			event.setResponseCode(responseCode);
			// data1 is set only when the vip_num attribute has text.
			if(!TextUtils.isEmpty(vipNum)){
				event.setData1(vipNum);
			}
			listener.onEvent(event);
		}
	}
}
