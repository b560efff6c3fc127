/*
 * Turns app calls into XMPP stanzas and IQ requests and hands them to a Jxa. Chat and file
 * messages are built as strings and sent directly. Plaza, gift and interest requests go through
 * sendQuery, which wraps tag and value pairs in AliqParam elements and sends them through AliqUtil
 * to the address that IqNamespaces gives for the namespace. Replies are not read here; readTweets
 * and readTagText are helpers for the code that parses them. host and port are fixed at
 * construction from Jxa.imHost and the app's server info, and getVoiceUrl builds voice URLs from
 * them.
 */
package net.calnovan;

import android.graphics.Bitmap;
import android.util.Xml;

import com.elvavan.cnmeach.module.piazza.Tweet;

import net.dalrira.MagicReq;
import net.dalrira.TrueWordAsk;
import net.dalrira.TruwWordAnswer;
import net.dalrira.TweetGame;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

/**
 * What the app's code calls to reach the IM server (TalreraService.adapter): sends stanzas
 * through the Jxa engine and reports its login state. host, port and cookie are used by the
 * register helper threads for their HTTP calls; their answers go to listener.
 */
public class XmppAdapter {
	/** The plaza's list, publish and exit requests and the user card request. */
	public static final String NS_TWEETLIST = "jabber:moblove:plaza:tweetlist";
	public static final String NS_PUBLISH = "jabber:moblove:plaza:publish";
	public static final String NS_PLAZA_EXIT = "jabber:moblove:plaza:exit";
	public static final String NS_USER_VCARD = "jabber:iq:moblove:uservcard2";

	/** Told of the answers of the register helper threads. */
	public interface HttpEventListener {
		void onHttpCheckVerificationEvent(int status, String result);

		void onHttpGetCheckCodeValidEvent(int status);

		void onHttpGetVerificationImageEvent(int status, Bitmap image);

		void onHttpGetCheckEmailValidEvent(int status);
	}

	public String cookie = "";
	public String host;
	public String port;
	public HttpEventListener listener;
	/**
	 * The engine every send goes through; its state field is what xmppCheckLoginState reports.
	 */
	final Jxa jxa;

	public XmppAdapter(Jxa jxa, HttpEventListener listener) {
		this.jxa = jxa;
		this.listener = listener;
		this.host = Jxa.imHost();
		this.port = com.elvavan.cnmeach.App.serverInfo.getHttpPort();
	}

	public void xmppSendXml(String xml) {
		// Sends the string exactly as given, with no escaping, so the caller must pass a complete
		// stanza.
		jxa.send(xml);
	}

	/** Sends a chat <message> stanza with the given id and text body. */
	public void sendChatMessage(String to, String id, String body) {
		jxa.send("<message to='" + Jxa.escape(to) + "' id='" + Jxa.escape(id) + "' type='chat'><body>" + Jxa.escape(body)
				+ "</body></message>");
	}

	/**
	 * Sends a chat message that carries an uploaded file (type 1 a voice of recLen seconds): the
	 * body holds the file's id, and so does the attach element with the type and length.
	 */
	public void sendFileMessage(String to, String id, int type, String fileId, String recLen) {
		// type is inserted as a plain number, while every string value goes through Jxa.escape
		// first.
		jxa.send("<message to='" + Jxa.escape(to) + "' id='" + Jxa.escape(id) + "' type='chat'><body>" + Jxa.escape(fileId)
				+ "</body><attach type='" + type + "' fileid='" + Jxa.escape(fileId) + "' reclen='" + Jxa.escape(recLen)
				+ "'/></message>");
	}

	/** The login state; 5 is logged in. */
	public int xmppCheckLoginState() {
		return jxa.state;
	}

	/** Reads the text of the element whose start tag the reader stands on, up to its end tag. */
	public String readTagText(XmlReader reader) throws IOException {
		StringBuilder sb = new StringBuilder();
		// Starts at depth 1 for the element already open; nested start tags raise it and end tags
		// lower it. For example, "<a>x<b>y</b>z</a>" yields "xyz" and returns after "</a>".
		// END_DOCUMENT stops early with the text gathered so far.
		int depth = 1;
		while (depth > 0) {
			int type = reader.next();
			if (type == XmlReader.START_TAG) {
				depth++;
			} else if (type == XmlReader.END_TAG) {
				depth--;
			} else if (type == XmlReader.TEXT) {
				sb.append(reader.getText());
			} else {
				break;
			}
		}
		return sb.toString();
	}

	/** Sends an IQ of the namespace with one element per tag and value (null values left out). */
	static void sendQuery(String namespace, ALIQType type, String... tagsAndValues) {
		ArrayList<AliqParam> list = new ArrayList<AliqParam>();
		// Values are read in pairs, tag then value. A trailing odd tag is ignored and a null value
		// drops its pair, so ("a","1","b",null) sends only the a parameter.
		for (int i = 0; i + 1 < tagsAndValues.length; i += 2) {
			if (tagsAndValues[i + 1] != null) {
				AliqParam param = new AliqParam(tagsAndValues[i]);
				param.setValue(tagsAndValues[i + 1]);
				list.add(param);
			}
		}
		sendQuery(namespace, type, list);
	}

	static void sendQuery(String namespace, ALIQType type, ArrayList<AliqParam> list) {
		// The IQ's to address is looked up per namespace, and any type other than set is sent as
		// get.
		String to = IqNamespaces.getInstance().getId(namespace);
		AliqUtil.sendXml(type == ALIQType.set ? AliqUtil.set(list, to, namespace) : AliqUtil.get(list, to, namespace));
	}

	/**
	 * Asks for a page of the plaza feed of group ("0" or null the public plaza): count tweets
	 * older than lastid (-1 the newest). The reply reaches TalreraService.onTweetList.
	 */
	public void tweetlist(int lastid, int count, int reqtype, String group, String since) {
		// lastid, count and reqtype are always sent; since is left out when null through
		// sendQuery's null rule.
		sendQuery(NS_TWEETLIST, ALIQType.get, "lastid", "" + lastid, "count", "" + count, "reqtype", "" + reqtype,
				"group", group == null ? "0" : group, "since", since);
	}

	/** Publishes a plaza post; the reply (the post as published) reaches TalreraService.onPublished. */
	public void publish(boolean istop, String color, ArrayList<String> jids, String body, MagicReq magic, String group,
			TrueWordAsk ask, TruwWordAnswer answer, TweetGame game, String voice, String voicelen, String originaluri) {
		ArrayList<AliqParam> list = new ArrayList<AliqParam>();
		// Parameters are listed in this order: group and istop always, color and body only when
		// not null, then one at element for each jid.
		add(list, "group", group == null ? "0" : group);
		add(list, "istop", istop ? "1" : "0");
		add(list, "color", color);
		add(list, "body", body);
		if (jids != null) {
			for (String jid : jids) {
				add(list, "at", jid);
			}
		}
		if (ask != null) {
			// The question is the element's value, so a null question means no trueword element is
			// sent.
			add(list, "trueword", ask.getQ()).addAttribute("defenser", ask.getDefenser() == null ? "" : ask.getDefenser());
		}
		if (game != null) {
			// The game element is always listed because its value is the empty string, and its
			// type and arg1 go as attributes.
			AliqParam g = add(list, "game", "");
			g.addAttribute("type", "" + game.getType());
			g.addAttribute("arg1", "" + game.getArg1());
		}
		if (voice != null) {
			AliqParam v = add(list, "voice", voice);
			// A null length or original uri becomes an empty attribute, so a voice element always
			// has both attributes.
			v.addAttribute("len", voicelen == null ? "" : voicelen);
			v.addAttribute("org", originaluri == null ? "" : originaluri);
		}
		sendQuery(NS_PUBLISH, ALIQType.set, list);
	}

	/**
	 * Returns the param even when a null value kept it out of the list, so callers can set
	 * attributes without a null check; those attributes are then never sent.
	 */
	private static AliqParam add(ArrayList<AliqParam> list, String tag, String value) {
		AliqParam param = new AliqParam(tag);
		param.setValue(value);
		if (value != null) {
			list.add(param);
		}
		return param;
	}

	/** Leaves the plaza of group; the reply reaches PlazaExitParser. */
	public void plazaExit(String group) {
		// A null group sends the IQ with no group element, whereas tweetlist and publish default
		// the group to "0".
		sendQuery(NS_PLAZA_EXIT, ALIQType.set, "group", group);
	}

	/**
	 * The tweets of a reply, in its order: each tweet element's attributes (id, username, nick,
	 * avatar, group, topmost, flowers, jindou, glod), its text as the body and its game element
	 * (type, arg1: the game post that GameGIfRunActivity publishes) as the game.
	 */
	public static ArrayList<Tweet> readTweets(String xml) throws Exception {
		ArrayList<Tweet> tweets = new ArrayList<Tweet>();
		XmlPullParser pull = Xml.newPullParser();
		pull.setInput(new StringReader(xml));
		// Scans the whole reply and builds a Tweet at every tweet start tag, whatever its depth.
		while (pull.next() != XmlPullParser.END_DOCUMENT) {
			if (pull.getEventType() == XmlPullParser.START_TAG && "tweet".equals(pull.getName())) {
				Tweet t = new Tweet();
				// id is required: if it is missing, trim throws NullPointerException, and if it is
				// not a number, NumberFormatException is thrown; either one escapes to the caller.
				t.setId(Long.parseLong(pull.getAttributeValue(null, "id").trim()));
				t.setUsername(pull.getAttributeValue(null, "username"));
				t.setNick(pull.getAttributeValue(null, "nick"));
				t.setAvatar(pull.getAttributeValue(null, "avatar"));
				t.setGroup(pull.getAttributeValue(null, "group"));
				String top = pull.getAttributeValue(null, "topmost");
				// A missing topmost becomes "0", while the other attributes stay null when they
				// are missing.
				t.setTopmost(top == null ? "0" : top);
				t.setFlowers(pull.getAttributeValue(null, "flowers"));
				t.setJindou(pull.getAttributeValue(null, "jindou"));
				t.setGlod(pull.getAttributeValue(null, "glod"));
				StringBuilder body = new StringBuilder();
				// Remembers the tweet's depth so the inner loop ends only at the tweet's own end
				// tag. Only text directly inside the tweet joins the body, so "<tweet
				// id='1'>hi<game type='2' arg1='3'/> there</tweet>" gives the body "hi there" and
				// game 2/3.
				int depth = pull.getDepth();
				while (pull.next() != XmlPullParser.END_TAG || pull.getDepth() > depth) {
					if (pull.getEventType() == XmlPullParser.TEXT && pull.getDepth() == depth) {
						body.append(pull.getText());
					} else if (pull.getEventType() == XmlPullParser.START_TAG && "game".equals(pull.getName())) {
						TweetGame game = new TweetGame();
						// type and arg1 must both be present integers or parsing throws, and a
						// second game element replaces the first.
						game.setType(Integer.parseInt(pull.getAttributeValue(null, "type").trim()));
						game.setArg1(Integer.parseInt(pull.getAttributeValue(null, "arg1").trim()));
						t.setGame(game);
					}
				}
				t.setBody(body.toString());
				tweets.add(t);
			}
		}
		return tweets;
	}

	/** Gives a gift to jid; free when the user's free gift is used. */
	public void xmppGiveGift(String jid, String giftId, boolean isFree) {
		// free is sent as "1" or "0", and a null jid or gift id leaves that element out.
		sendQuery("jabber:moblove:gift:give", ALIQType.set, "jid", jid, "giftid", giftId, "free", isFree ? "1" : "0");
	}

	/** Asks whether the gift list changed since the version kept by the service. */
	public void xmppCheckGiftVersion() {
		TalreraService s = TalreraService.instance;
		// With no running service the version element is left out, so the request carries no
		// version.
		sendQuery("jabber:moblove:gift:version", ALIQType.get, "version", s == null ? null : s.pendingGiftVersion);
	}

	/** Asks for a page of the users who showed interest, filtered by sex. */
	public void xmppGetInterestedList(String sex, String start, String count) {
		sendQuery("jabber:moblove:interested", ALIQType.get, "sex", sex, "start", start, "count", count);
	}

	/** The URL a voice file id is fetched from, on the IM host's HTTP port; a full URL stays. */
	public String getVoiceUrl(String fileId) {
		if (fileId == null || fileId.startsWith("http://") || fileId.startsWith("https://")) {
			return fileId;
		}
		return "http://" + host + ":" + port + "/voice/" + fileId;
	}
}
