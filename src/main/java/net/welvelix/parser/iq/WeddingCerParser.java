/*
 * Reads a wedding arrangement from a result IQ into one WeddingCer: the marryid, invitation,
 * withuser and mydate elements fill its fields, the invalid and section elements link the lists of
 * unavailable dates and time sections, and their item and time children fill those lists. An error
 * element's code becomes errorCode. At document end a REQUEST_WEDDING_BUZHI_INFO event carries the
 * code as its int data and the WeddingCer as data.
 */
package net.welvelix.parser.iq;

import java.util.ArrayList;

import com.elvavan.cnmeach.common.util.NumberParser;
import net.dalrira.WeddingCer;
import net.dalrira.WeddingTime;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.IqPacket;
import net.calnovan.XmppEventListener;
import net.welvelix.parser.iq.IQParsers.IQPacketParser;

public class WeddingCerParser extends EventIQParser implements IQPacketParser
{
	private final String parserName = "GetWeddingCerParse";
	private final String errorTag = "error";

	private int errorCode;
	private WeddingCer wedding;
	private ArrayList<WeddingTime> invalidTimes;
	private ArrayList<WeddingTime> sectionTimes;

	
	@Override
	public void parseIQPackage(IqPacket iq, String xmppStr,
			XmppEventListener listener) throws Exception
	{
		this.listener = listener;
		errorCode = 0;
		wedding = null;
		invalidTimes = null;
		sectionTimes = null;
		
		// Fresh lists and a fresh WeddingCer per packet keep entries from an earlier reply out of
		// this one.
		invalidTimes = new ArrayList<WeddingTime>();
		sectionTimes = new ArrayList<WeddingTime>();
		wedding = new WeddingCer();
		parseXml(iq, xmppStr, this);
	}

	@Override
	public void processErrorStartTag(String tag)
	{
		if (tag.equals(errorTag)) {
			errorCode = NumberParser.parseIntOr(getAttValue("code"), 0);
		}
	}

	@Override
	public void processSetStartTag(String tag)
	{
	}

	@Override
	public void processGetStartTag(String tag)
	{
	}
	
	//<iq type='result'>
//	  <wedding>
//	    <marryid>?</marryid>
//	    <invitation left='?' sent='?'/>
//	    <withuser jid='?' nick='?' avatar='?'/>
//	    <mydate date='?' timeid='?' style='?'/>
//	    <invalid>
//	      <item date='?' timeids='?,?'/>
//	    </invalid>
//	    <section>
//	      <time secid='?' desc='?' style='?' expired='?'/>
//	    </section>
//	  </wedding>
//	</iq>

	@Override
	public void processResultStartTag(String tag)
	{
		if(tag.equals("marryid"))
		{
			wedding.setMarryId(getText());
		}
		else if(tag.equals("invitation"))
		{
			wedding.setLave(NumberParser.parseIntOr(getAttValue("left"), 0));
			wedding.setSend(NumberParser.parseIntOr(getAttValue("sent"), 0));
		}
		else if(tag.equals("withuser"))
		{
			wedding.setJid(getAttValue("jid"));
			wedding.setNick(getAttValue("nick"));
			wedding.setAvatar(getAttValue("avatar"));
		}
		else if(tag.equals("mydate"))
		{
			wedding.setDefineTime(getAttValue("date"));
			wedding.setTimeId(NumberParser.parseIntOr(getAttValue("timeid"), 0));
			wedding.setStyle(NumberParser.parseIntOr(getAttValue("style"), 0));
		}
		else if(tag.equals("invalid"))
		{
			// The list is linked when invalid opens and filled by later item tags, so the
			// WeddingCer sees items added after this point; without an invalid element the list is
			// never linked.
			wedding.setInvilidTime(invalidTimes);
		}
		else if(tag.equals("item"))
		{
			WeddingTime time = new WeddingTime();
			time.setDate(getAttValue("date"));
			// timeids is split on commas, so "3,5" adds the two pieces 3 and 5 in order.
			String ids []= getAttValue("timeids").split(",");
			if(ids.length > 0)
			{
				for (int i = 0; i < ids.length; i++)
				{
					time.getDefineIds().add(NumberParser.parseIntOr(ids[i], 0));
				}
			}
			invalidTimes.add(time);
		}
		else if(tag.equals("section"))
		{
			wedding.setSection(sectionTimes);
		}
		else if(tag.equals("time"))
		{
			WeddingTime time = new WeddingTime();
			time.setId(NumberParser.parseIntOr(getAttValue("secid"), 0));
			// The section's desc attribute is stored in the time's date field.
			time.setDate(getAttValue("desc"));
			time.setStyle(getAttValue("style"));
			// Only the exact text "true" marks the section expired; any other value leaves it not
			// expired.
			if(getAttValue("expired").equals("true"))
			{
				time.setExpired(true);
			}
			else
			{
				time.setExpired(false);
			}
			sectionTimes.add(time);
		}
	}

	@Override
	public void processEndTag(String tag)
	{
	}

	@Override
	public void processStartDocument()
	{
	}

	@Override
	public void processEndDocument()
	{
		dispatchResult();
	}

	@Override
	protected void dispatchResult()
	{
		super.dispatchResult();
		if (listener != null)
		{
			ALXmppEvent event = new ALXmppEvent(ALXmppEventType.REQUEST_WEDDING_BUZHI_INFO);
			// The code goes into the int data, not into the response code used by the other
			// events.
			event.setIntData(errorCode);
			event.setData(wedding);
			listener.onEvent(event);
		}
	}

}
