/*
 * Base for IQ reply parsers: a subclass overrides one parseIQPackage overload to store its
 * listener, then calls parseXml with itself as the handler. parseXml runs a fresh pull parser over
 * the stanza and sends each start tag to the handler method for the packet's type (error, set,
 * get, or anything else as result). It also reports end tags and the start and end of the
 * document. While a start-tag method runs, getAttValue and getText read that tag. The parser and
 * the codes live in instance fields, so one instance parses one stanza at a time.
 */
package net.welvelix.parser.iq;

import android.util.Xml;

import net.calnovan.IQType;
import net.calnovan.IqPacket;
import net.calnovan.XmppCallbackListener;
import net.calnovan.XmppEventListener;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * Base of the IQ reply parsers: pulls one iq stanza and calls the handler's process* methods, the
 * start-tag one chosen by the iq type. The leaf parser reads the current tag through getAttValue
 * and getText, and hands its result on from dispatchResult.
 */
public abstract class EventIQParser {
	protected XmppEventListener listener;
	protected XmppCallbackListener callback;
	protected int responseCode;
	protected int errorCode;
	protected int state;
	protected IQType iqType;

	/**
	 * Set by parseXml; getAttValue and getText read the current tag through it.
	 */
	private XmlPullParser pull;

	/**
	 * This base version only stores the listener and parses nothing; a subclass that handles this
	 * overload overrides it.
	 */
	public void parseIQPackage(IqPacket packet, String xml, XmppEventListener listener) throws Exception {
		this.listener = listener;
	}

	/**
	 * This base version only stores the callback listener; a subclass that reports through
	 * callbacks overrides it.
	 */
	public void parseIQPackage(IqPacket packet, String xml, XmppCallbackListener callback) throws Exception {
		this.callback = callback;
	}

	/**
	 * Parses the stanza xml and calls the handler for the document, each start tag (by the
	 * packet's type) and each end tag.
	 */
	public void parseXml(IqPacket packet, String xml, IQParsers.IQPacketParser handler) throws Exception {
		iqType = packet.getType();
		// A new parser is made for each call, so no position from an earlier stanza carries over.
		pull = Xml.newPullParser();
		pull.setInput(new StringReader(xml));
		int event = pull.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_DOCUMENT) {
				handler.processStartDocument();
			} else if (event == XmlPullParser.START_TAG) {
				String tag = pull.getName();
				if (iqType == IQType.error) {
					handler.processErrorStartTag(tag);
				} else if (iqType == IQType.set) {
					handler.processSetStartTag(tag);
				} else if (iqType == IQType.get) {
					handler.processGetStartTag(tag);
				} else {
					handler.processResultStartTag(tag);
				}
				// getText consumed the element up to its end tag
				if (pull.getEventType() == XmlPullParser.END_TAG) {
					handler.processEndTag(pull.getName());
				}
			} else if (event == XmlPullParser.END_TAG) {
				handler.processEndTag(pull.getName());
			}
			// If getText was used, this moves past the end tag just reported, so that tag is not
			// reported again.
			event = pull.next();
		}
		handler.processEndDocument();
	}

	/** An attribute of the current start tag, or null. */
	public String getAttValue(String name) {
		// Null before the first parseXml; after that it reads the named attribute of the tag the
		// parser is on.
		return pull == null ? null : pull.getAttributeValue(null, name);
	}

	/** The text of the current element; reads on to its end tag. */
	public String getText() {
		try {
			// Only a start tag has text to read; on any other event the method falls through to
			// the empty string.
			if (pull.getEventType() == XmlPullParser.START_TAG) {
				return pull.nextText();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Gives the empty string, not null, both when there is no start tag and when the read
		// fails.
		return "";
	}

	/** Hook at the end of a parse; the leaf parsers hand on their result here. */
	protected void dispatchResult() {
	}
}
