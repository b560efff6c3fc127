/*
 * Drives an Android XmlPullParser over a stream or a string and reports document start, each start
 * and end tag, and document end to one callback. Both setInput and setCallback must be called
 * before parse. When the callback reads an element's text during onTagStart, the parser is already
 * on the end tag, so parse reports that end tag at once. Otherwise the later END_TAG event reports
 * it.
 */
package net.dorroria;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

/**
 * Pull-parser base of the HTTP response parsers: parse() walks the document and tells the
 * callback of its start, each start and end tag, and its end; inside onTagStart the callback
 * reads the current tag through nextText/readText and getAttributeValue.
 */
public class XmlPullReader {

	/** Told of the document and its tags, in order. */
	public interface ResultCallback {
		void onDocumentStart();

		void onDocumentEnd();

		void onTagStart(String tag);

		void onTagEnd(String tag);
	}

	/**
	 * One parser serves this reader, and new input restarts it, so a reader handles one document
	 * at a time.
	 */
	private final XmlPullParser parser = Xml.newPullParser();
	private ResultCallback callback;

	public void setInput(InputStream in) throws XmlPullParserException {
		// The stream is read as UTF-8.
		parser.setInput(in, "UTF-8");
	}

	public void setInput(String xml) throws XmlPullParserException {
		parser.setInput(new StringReader(xml));
	}

	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}

	public void parse() throws XmlPullParserException, IOException {
		int event = parser.getEventType();
		while (event != XmlPullParser.END_DOCUMENT) {
			if (event == XmlPullParser.START_DOCUMENT) {
				// If setCallback was never called, callback is null and this throws a
				// NullPointerException.
				callback.onDocumentStart();
			} else if (event == XmlPullParser.START_TAG) {
				callback.onTagStart(parser.getName());
				// a text read has moved on to the tag's end
				if (parser.getEventType() == XmlPullParser.END_TAG) {
					callback.onTagEnd(parser.getName());
				}
			} else if (event == XmlPullParser.END_TAG) {
				callback.onTagEnd(parser.getName());
			}
			// After a text read the parser sits on the END_TAG that was just reported, so next()
			// moves past it and that tag is not reported twice.
			event = parser.next();
		}
		// Called once, after the loop reaches END_DOCUMENT.
		callback.onDocumentEnd();
	}

	/** The text of the current element, up to its end tag. */
	public String nextText() throws XmlPullParserException, IOException {
		// Leaves the parser on the element's end tag, and it throws if the element holds child
		// tags.
		return parser.nextText();
	}

	/** The text of the current element when it is the named tag, else null. */
	public String readText(String tag) {
		try {
			// Reads only when the parser is on a start tag with that name; otherwise it returns
			// null without moving the parser.
			if (parser.getEventType() == XmlPullParser.START_TAG && tag.equals(parser.getName())) {
				return parser.nextText();
			}
		} catch (Exception e) {
			// A failed read is printed and answered with null, so callers cannot tell a failure
			// from a missing tag.
			e.printStackTrace();
		}
		return null;
	}

	public String getAttributeValue(String name) {
		String value = parser.getAttributeValue(null, name);
		// the parser reads namespaces, so an xmlns declaration is the element's namespace
		return value == null && "xmlns".equals(name) ? parser.getNamespace() : value;
	}
}
