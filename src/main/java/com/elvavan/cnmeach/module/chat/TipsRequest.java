/*
 * Builds the IQ get for a phrase list and, in reply, walks the whole answer document to collect
 * the phrase texts and any error code.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.Intent;

import net.calnovan.ALIQType;
import net.calnovan.ServiceRequest;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * The request of a list of phrases (recommended phrases for AlwaysUseWord, greetings for
 * AccostedAssistantActivity): an IQ get of the namespace; the answer carries the text of each
 * element of the reply's query, in order, as the string list extra "tips".
 */
public class TipsRequest extends ServiceRequest {

	public TipsRequest(String namespace, String notify) {
		super(namespace, ALIQType.get, notify);
	}

	@Override
	protected void reply(Intent answer, XmlPullParser pull) throws Exception {
		ArrayList<String> tips = new ArrayList<String>();
		int event;
		while ((event = pull.next()) != XmlPullParser.END_DOCUMENT) {
			// Checked before the depth rule, so an error element is never taken for a phrase. A
			// code attribute that is not a number makes parseInt throw out of reply.
			if (event == XmlPullParser.START_TAG && "error".equals(pull.getName())) {
				String code = pull.getAttributeValue(null, "code");
				// A missing code attribute is stored as -1.
				answer.putExtra("code", code == null ? -1 : Integer.parseInt(code.trim()));
			} else if (event == XmlPullParser.START_TAG && pull.getDepth() == 3) {
				String text = pull.nextText();
				if (text != null && text.trim().length() > 0) {
					tips.add(text.trim());
				}
			}
		}
		// Always set, and empty when no phrase was found, so receivers get a list even after an
		// error.
		answer.putStringArrayListExtra("tips", tips);
	}
}
