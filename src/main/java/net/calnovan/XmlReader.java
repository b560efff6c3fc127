/*
 * Pulls XML tokens from a UTF-8 stream by hand. next reads one character at a time through read,
 * which adds every character it consumes to buf and first replays the one character that can be
 * held back in pending. A text run stops at the next '<', which is held back for the following
 * call. A tag is read up to an unquoted '>', and declarations and <!...> forms are skipped. A
 * self-closing tag yields a start tag now and an end tag on the next call, and name, text and
 * attributes stay readable until the next call overwrites them.
 */
package net.calnovan;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;

/**
 * Reads an XML stream one token at a time without reading ahead, so it can sit on a socket.
 * buf holds the raw characters read since it was last cleared, so a caller can take a whole
 * element as text.
 */
public class XmlReader {
	public static final int END_DOCUMENT = 1;
	public static final int START_TAG = 2;
	public static final int END_TAG = 3;
	public static final int TEXT = 4;

	public StringBuilder buf = new StringBuilder();

	private final Reader reader;
	/**
	 * One character that next pushed back when a text run reached '<'; -1 means none is waiting.
	 */
	private int pending = -1;
	private int type;
	private String name;
	private String text;
	/**
	 * Set when the last start tag ended in '/', so the next call returns END_TAG without reading;
	 * name still holds the start tag's name then.
	 */
	private boolean emptyTag;
	private HashMap<String, String> attributes = new HashMap<String, String>();

	public XmlReader(InputStream in) throws IOException {
		reader = new InputStreamReader(in, "UTF-8");
	}

	private int read() throws IOException {
		int c;
		// A pushed-back character is appended to buf again here, which is why next removes it from
		// buf when it pushes it back.
		if (pending >= 0) {
			c = pending;
			pending = -1;
		} else {
			c = reader.read();
		}
		if (c >= 0) {
			buf.append((char) c);
		}
		return c;
	}

	/** Moves to the next start tag, end tag or text and returns its type. */
	public int next() throws IOException {
		if (emptyTag) {
			emptyTag = false;
			type = END_TAG;
			return type;
		}
		int c = read();
		if (c < 0) {
			type = END_DOCUMENT;
			return type;
		}
		if (c != '<') {
			StringBuilder sb = new StringBuilder();
			while (c >= 0 && c != '<') {
				sb.append((char) c);
				c = read();
			}
			if (c == '<') {
				// Drops the '<' from buf because read appends it again when pending is replayed;
				// without this buf would hold it twice.
				buf.setLength(buf.length() - 1);
				pending = c;
			}
			text = unescape(sb.toString());
			type = TEXT;
			return type;
		}
		StringBuilder tag = new StringBuilder();
		char quote = 0;
		// Inside a quoted value '>' does not end the tag; the closing '>' itself is never appended
		// to tag.
		while ((c = read()) >= 0) {
			if (quote != 0) {
				if (c == quote) {
					quote = 0;
				}
			} else if (c == '\'' || c == '"') {
				quote = (char) c;
			} else if (c == '>') {
				break;
			}
			tag.append((char) c);
		}
		String t = tag.toString();
		if (t.startsWith("?") || t.startsWith("!")) {
			// Processing instructions and <!...> forms are skipped by recursing into the following
			// token, so the caller never sees them.
			return next();
		}
		if (t.startsWith("/")) {
			// The end tag's name is trimmed, so "</a >" gives "a".
			name = t.substring(1).trim();
			type = END_TAG;
			return type;
		}
		if (t.endsWith("/")) {
			emptyTag = true;
			t = t.substring(0, t.length() - 1);
		}
		parseTag(t);
		type = START_TAG;
		return type;
	}

	private void parseTag(String t) {
		// A fresh map for each start tag, so attributes of an earlier tag are gone; end and text
		// tokens leave the map as it was.
		attributes = new HashMap<String, String>();
		int i = 0;
		while (i < t.length() && !Character.isWhitespace(t.charAt(i))) {
			i++;
		}
		name = t.substring(0, i);
		while (i < t.length()) {
			// Each pass takes the text before the next '=' as the key and the following quoted run
			// as the value, e.g. "item id='7' n=\"b\"" gives name item, id 7 and n b; parsing
			// stops at the first key with no quoted value.
			int eq = t.indexOf('=', i);
			if (eq < 0) {
				break;
			}
			String key = t.substring(i, eq).trim();
			int q = eq + 1;
			while (q < t.length() && t.charAt(q) != '\'' && t.charAt(q) != '"') {
				q++;
			}
			if (q >= t.length()) {
				break;
			}
			int end = t.indexOf(t.charAt(q), q + 1);
			if (end < 0) {
				break;
			}
			attributes.put(key, unescape(t.substring(q + 1, end)));
			i = end + 1;
		}
	}

	private static String unescape(String s) {
		// &amp; is replaced last so "&amp;lt;" becomes the text "&lt;" rather than "<".
		return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&apos;", "'")
				.replace("&amp;", "&");
	}

	public int getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public String getAttribute(String key) {
		return attributes.get(key);
	}
}
