/*
 * Builds the nearby-users list from a result IQ: each item element becomes a DateRecords filled
 * from its attributes, and a more element sets whether further pages exist. parseIQPackage resets
 * the list, the flag and responseCode before parsing, and document end sends a GET_NEARBY_LIST
 * event carrying the list as data and the flag as its boolean.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;

import net.dalrira.DateRecords;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class NearbyListParser extends EventIQParser implements IQPacketParser {

	private final String parserName = "GetNearbyIQParser";
	private boolean hasMore = false;
	private ArrayList<DateRecords> records;
	
	@Override
	public void parseIQPackage(IqPacket iq, String xmppStr, XmppEventListener jxa)
			throws Exception {
		this.listener = jxa;
		hasMore = false;
		records = new ArrayList<DateRecords>();
		responseCode = 0;
		parseXml(iq, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag) {
	}

	@Override
	public void processSetStartTag(String tag) {
	}

	@Override
	public void processGetStartTag(String tag) {
	}

	@Override
	public void processResultStartTag(String tag) {
		if (tag.equals("item")) {
			String jid = getAttValue("jid");
			String nick = getAttValue("nick");
			System.out.println("nick:" + nick);
			String sex = getAttValue("sex");
			String avatar = getAttValue("avatar");
			String distance = getAttValue("distance");
			DateRecords dr = new DateRecords();
			if (jid != null)
				dr.setJid(jid);
			if (nick != null)
				dr.setNick(nick);
			if (sex != null)
				dr.setSex(sex);
			if (avatar != null)
				dr.setImageFileId(avatar);
			String isVip=getAttValue("vip");
			if (isVip != null){
				dr.setIsVip(isVip.equals("1"));
			}
			String vipLev = getAttValue("viplevel");
			if (vipLev != null) {
				dr.setViplevel(vipLev);
			}
			// The distance and the age, zodiac, shenlev, famlev, vauthed and viplev attributes are
			// read only when a distance attribute is present.
			if (null != distance) {
				String tempDis = "";
				try {
					// Distance is divided by 1000 as a Double, so "1500" gives "1.5km" and "2000"
					// gives "2.0km"; zero gives "0km", and an unparseable value is caught, leaving
					// the distance as an empty string.
					Double dDis = Double.parseDouble(distance);
					if (dDis.doubleValue() == 0) {
						tempDis = "0km";
					} else {
						tempDis = dDis / 1000 + "km";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				String age = getAttValue("age");
				dr.age = age;
				String zodiac = getAttValue("zodiac");
				dr.zodiac = zodiac;
				String shenlev = getAttValue("shenlev");
				dr.shenlevel = shenlev;
				String famlev = getAttValue("famlev");
				dr.famlev = famlev;
				String vauthed = getAttValue("vauthed");
				String viplev = getAttValue("viplev");
				dr.setVauthed(vauthed);
				// This replaces the level set from the viplevel attribute above with the viplev
				// attribute.
				dr.setViplevel(viplev);
				dr.setDistance(tempDis);
			}
			//坐骑
			String saddle = getAttValue("saddle");
			String sdlev = getAttValue("sdlev");
			dr.getSaddle().setSaddle(saddle);
			dr.getSaddle().setSdLevel(sdlev);
			records.add(dr);
		} else if (tag.equals("more")) {
			// Boolean.parseBoolean yields true only for "true" in any letter case; any other text,
			// or null, gives false.
			hasMore = Boolean.parseBoolean(getText());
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
		if (listener != null) {
			ALXmppEvent event = new ALXmppEvent(ALXmppEventType.GET_NEARBY_LIST);
			event.setData(records);
			event.setBoolean(hasMore);
			listener.onEvent(event);
		}
	}

}
