/*
 * Maps one broadcast's extras to an outgoing IQ, and an IQ reply back to a broadcast. send pairs
 * each param's tag with the extra it names, in params order, and sendIq hands the flat tag/value
 * array to XmppAdapter.sendQuery. onReply reads the reply stanza with an Android pull parser and
 * fills the notify intent through reply, which subclasses may override. The static helpers read
 * users and attributes from reply XML.
 */
package net.calnovan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.CustTitles;

import java.io.StringReader;
import java.util.ArrayList;

/**
 * One Events.ACTION_REQUEST_* broadcast as TalreraService answers it (its REQUEST-HANDLERS
 * table). send() makes the request: by default an IQ of the given namespace and type, whose
 * query holds one element per named extra of the broadcast. Subclasses send another form (an
 * IqRequestSender call, HTTP through HttpDataAsynHelper) by overriding send.
 *
 * The IQ's reply comes back by namespace: a namespace that a parser of IQParsers reads goes to
 * that parser (its result reaches the screens through the service's listeners); any other reaches
 * onReply, which broadcasts the notify action with the extra "code" (0, or the code of the reply's
 * error element) and, by reply(), the text of each child element of the query under its tag name.
 */
public class ServiceRequest {
	final String namespace;
	final ALIQType type;
	final String notify;
	private final String[] params;

	/**
	 * @param params the query's elements: "tag" takes the extra of the same name, "tag=extra" the
	 *            named extra; an extra that is absent is left out
	 */
	public ServiceRequest(String namespace, ALIQType type, String notify, String... params) {
		this.namespace = namespace;
		this.type = type;
		this.notify = notify;
		this.params = params;
	}

	/** Sends the request of the broadcast request. */
	public void send(TalreraService service, Intent request) {
		// Two slots per param, tag then value. With params {"nick", "sex=gender"}, no nick extra
		// and gender=1, the array is {"nick", null, "sex", "1"}.
		String[] tagsAndValues = new String[params.length * 2];
		Bundle extras = request.getExtras();
		for (int i = 0; i < params.length; i++) {
			int eq = params[i].indexOf('=');
			// Everything after the first '=' names the extra. Bundle.get accepts any type, and
			// String.valueOf turns an int 3 into "3".
			Object value = extras == null ? null : extras.get(eq < 0 ? params[i] : params[i].substring(eq + 1));
			tagsAndValues[2 * i] = eq < 0 ? params[i] : params[i].substring(0, eq);
			tagsAndValues[2 * i + 1] = value == null ? null : String.valueOf(value);
		}
		sendIq(tagsAndValues);
	}

	/** Sends the IQ with one element per tag and value; a null value is left out. */
	protected void sendIq(String... tagsAndValues) {
		XmppAdapter.sendQuery(namespace, type, tagsAndValues);
	}

	/** A reply of the namespace: broadcasts the notify action filled by reply(). */
	public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
		if (notify == null) {
			return;
		}
		Intent answer = new Intent(notify);
		// 0 is the default; reply overwrites it only when the stanza holds an error element.
		answer.putExtra("code", 0);
		XmlPullParser pull = Xml.newPullParser();
		pull.setInput(new StringReader(xml));
		reply(answer, pull);
		service.sendBroadcast(answer);
	}

	/**
	 * Fills the answer from the reply stanza: "code" from an error element, and the text of each
	 * element directly inside the query under its tag name.
	 */
	protected void reply(Intent answer, XmlPullParser pull) throws Exception {
		int event;
		while ((event = pull.next()) != XmlPullParser.END_DOCUMENT) {
			if (event != XmlPullParser.START_TAG) {
				continue;
			}
			if ("error".equals(pull.getName())) {
				String code = pull.getAttributeValue(null, "code");
				// A missing code attribute gives -1; a code that is not a number throws out of
				// onReply, and no broadcast is sent.
				answer.putExtra("code", code == null ? -1 : Integer.parseInt(code.trim()));
			} else if (pull.getDepth() == 3) {
				String tag = pull.getName();
				pull.next();
				if (pull.getEventType() == XmlPullParser.TEXT) {
					answer.putExtra(tag, pull.getText());
				}
			}
		}
	}

	/**
	 * A user from a vcard's fields (jid or username, nick, sex, age, avatar, signature, job, hotdegree,
	 * height, intro, and titles: the ids of the custom titles, comma-separated).
	 */
	public static User toUser(Bundle fields) {
		User user = new User();
		// Falls back to the username field when there is no jid.
		String jid = fields.getString("jid", fields.getString("username"));
		// A jid without '@' gets "@mk" appended, so "1234" becomes "1234@mk"; a full jid or null
		// is kept as is.
		user.setJid(jid != null && jid.indexOf('@') < 0 ? jid + "@mk" : jid);
		user.setNick(fields.getString("nick"));
		user.setSex(fields.getString("sex"));
		user.setAge(fields.getString("age"));
		user.setAvatar(fields.getString("avatar"));
		user.setSignature(fields.getString("signature"));
		user.setJob(fields.getString("job"));
		user.setHotdegree(fields.getString("hotdegree"));
		user.setHeight(fields.getString("height"));
		user.setIntro(fields.getString("intro"));
		String titles = fields.getString("titles");
		if (titles != null) {
			for (String id : titles.split(",")) {
				// Each trimmed id maps to an empty CustTitles, so "5, 7" gives the keys "5" and
				// "7"; a repeated id is stored once.
				user.getTitles3().put(id.trim(), new CustTitles());
			}
		}
		return user;
	}

	/** The users of a reply's item elements, each from its attributes. */
	public static ArrayList<User> readUsers(String xml) throws Exception {
		ArrayList<User> users = new ArrayList<User>();
		XmlPullParser pull = Xml.newPullParser();
		pull.setInput(new StringReader(xml));
		while (pull.next() != XmlPullParser.END_DOCUMENT) {
			// An item element at any depth counts.
			if (pull.getEventType() == XmlPullParser.START_TAG && "item".equals(pull.getName())) {
				Bundle fields = attributes(pull);
				users.add(toUser(fields));
			}
		}
		return users;
	}

	/** The attributes of the element the parser is on, by name. */
	protected static Bundle attributes(XmlPullParser pull) {
		Bundle fields = new Bundle();
		for (int i = 0; i < pull.getAttributeCount(); i++) {
			fields.putString(pull.getAttributeName(i), pull.getAttributeValue(i));
		}
		return fields;
	}

	/** An attribute of the reply's query element, or null. */
	public static String queryAttribute(String xml, String name) throws Exception {
		XmlPullParser pull = Xml.newPullParser();
		pull.setInput(new StringReader(xml));
		while (pull.next() != XmlPullParser.END_DOCUMENT) {
			// Depth 2 is the first element inside the root, normally the query. Its attribute, or
			// null, is returned even if a later element carries the name.
			if (pull.getEventType() == XmlPullParser.START_TAG && pull.getDepth() == 2) {
				return pull.getAttributeValue(null, name);
			}
		}
		return null;
	}
}
