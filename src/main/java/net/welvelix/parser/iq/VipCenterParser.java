/*
 * Builds the VIP center list from a result IQ: each item element becomes a VipBean, and each
 * privilege element that follows is appended to the privilege list of the most recent VipBean. An
 * error element's code becomes responseCode. At document end the list is logged, saved through
 * AccountManager when the code is 0, and sent as the data of a GET_VIPCENTER_INFO event.
 */
package net.welvelix.parser.iq;

import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.module.account.AccountManager;

import java.util.ArrayList;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.VipBean;
import net.dalrira.VipPrivilegeBean;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class VipCenterParser extends EventIQParser implements IQPacketParser
{
	private ArrayList<VipBean> vipBeans;
		
	public VipCenterParser() {
		
	}
	
	@Override
	public void parseIQPackage(IqPacket packet, String xmppStr,
			XmppEventListener listener) throws Exception {
		responseCode = 0;

		this.listener = listener;
		vipBeans= new ArrayList<VipBean>();
		parseXml(packet, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
		if(tag.equals("error"))
		{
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
		if("item".equals(tag))
		{
			VipBean vipBean = new VipBean();
			vipBean.setName(getAttValue("name"));
			vipBean.setHave(getAttValue("have"));
			vipBean.setEffect(getAttValue("effect"));
			vipBean.setEndtime(getAttValue("endtime"));
			vipBeans.add(vipBean);
		}else if("privilege".equals(tag))
		{
			VipPrivilegeBean vipPrivilegeBean = new VipPrivilegeBean();
			vipPrivilegeBean.setDesc(getAttValue("desc"));
			vipPrivilegeBean.setIcon(getAttValue("icon"));
			// A privilege belongs to the last item before it; a privilege arriving before any item
			// makes get(-1) throw IndexOutOfBoundsException.
			vipBeans.get(vipBeans.size()-1).getList().add(vipPrivilegeBean);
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
		// The log, the save and the event all happen only when a listener is set.
		if (listener != null) {
			ALXmppEvent event = new ALXmppEvent(ALXmppEventType.GET_VIPCENTER_INFO);
			event.setResponseCode(responseCode);
			
			DebugLog.error("==会员中心数据===>>>"+vipBeans.toString());
			//存入本地
			if (responseCode == 0) {
				AccountManager.saveVipCenterInfo(vipBeans);
			}
			event.setData(vipBeans);
			listener.onEvent(event);
		}
	}
}
