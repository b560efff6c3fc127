/*
 * Maps IQ reply namespaces to shared parser instances in two static tables, and routes each reply
 * through dispatch. A namespace in the callback table goes to its parser's XmppCallbackListener
 * overload when the listener is also an XmppCallbackListener. Otherwise the event table's parser
 * gets the XmppEventListener overload. The tables are filled once when the class loads, and each
 * parser instance is reused for every reply of its namespace.
 */
package net.welvelix.parser.iq;

import net.calnovan.ALXmppEventType;
import net.calnovan.CheckIsBuy;
import net.calnovan.CopilotCheck;
import net.calnovan.HydrangeaPoolParser;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.calnovan.XmppEventListener;

import java.util.HashMap;

/**
 * The table from an IQ reply's namespace to its parser, and the handler interface the parsers
 * implement.
 */
public class IQParsers {

	/** Told by EventIQParser.parseXml of the document, tags and end. */
	public interface IQPacketParser {
		void processStartDocument();

		void processErrorStartTag(String tag);

		void processSetStartTag(String tag);

		void processGetStartTag(String tag);

		void processResultStartTag(String tag);

		void processEndTag(String tag);

		void processEndDocument();
	}

	/**
	 * One parser instance per namespace, shared by every reply; the parsers keep per-parse state
	 * in fields, and calls made through dispatch are serialized by its lock.
	 */
	private static final HashMap<String, EventIQParser> eventParsers = new HashMap<String, EventIQParser>();

	static {
		eventParsers.put("jabber:moblove:ball:throw", new net.calnovan.ThrowBallParser());
		eventParsers.put("jabber:moblove:ball:ballpool:get", new HydrangeaPoolParser());
		// These two namespaces use separate ThrowballParser instances that differ only in the
		// event type they are built with.
		eventParsers.put("jabber:moblove:ball:receive", new ThrowballParser(ALXmppEventType.PICK_THROWBALL));
		eventParsers.put("jabber:moblove:ball:receive:get", new ThrowballParser(ALXmppEventType.GET_THROWBALL));
		eventParsers.put("jabber:moblove:car:buy:check", new CheckIsBuy());
		eventParsers.put("jabber:moblove:car:props:check", new CopilotCheck());
		eventParsers.put("jabber:props:vipinfo", new VipCenterParser());
		eventParsers.put("jabber:moblove:marriage:certificate", new WeddingCerParser());
		eventParsers.put("jabber:moblove:wedding:statc", new WeddingInfoParser());
		eventParsers.put("jabber:moblove:org:search", new SearchOrgParser());
	}

	/** The parsers that hand their result to an XmppCallbackListener. */
	private static final HashMap<String, EventIQParser> callbackParsers = new HashMap<String, EventIQParser>();

	static {
		callbackParsers.put("jabber:moblove:plaza:senders", new PlazaSenderListParser());
		callbackParsers.put("jabber:moblove:plaza:flower", new PlazaSendFlowerParser());
		callbackParsers.put("jabber:moblove:plaza:exit", new PlazaExitParser());
		callbackParsers.put("jabber:moblove:sworn:condition", new SwornConditionParser());
		callbackParsers.put("jabber:moblove:org:recommend", new RecommendOrgParser());
	}

	/** The parser for a namespace, or null when no parser reads it. */
	public static EventIQParser get(String namespace) {
		// Looks only in the event table, so a namespace found only in the callback table gives
		// null here.
		return namespace == null ? null : eventParsers.get(namespace);
	}

	/**
	 * Hands an iq reply to its parser. Returns false when no parser reads the namespace.
	 */
	public static synchronized boolean dispatch(IqPacket packet, String xml, XmppEventListener listener)
			throws Exception {
		EventIQParser parser = get(packet.getNamespace());
		// A callback-table namespace whose listener is not an XmppCallbackListener falls through
		// to the event table; if no event parser is there, dispatch returns false.
		EventIQParser callbackParser = packet.getNamespace() == null ? null : callbackParsers.get(packet.getNamespace());
		if (callbackParser != null && listener instanceof XmppCallbackListener) {
			callbackParser.parseIQPackage(packet, xml, (XmppCallbackListener) listener);
			return true;
		}
		if (parser == null) {
			return false;
		}
		// The event parser runs inside this synchronized method, so its fields are not shared with
		// another dispatch while it parses.
		parser.parseIQPackage(packet, xml, listener);
		return true;
	}
}
