/*
 * Html tag handler that only logs: each opening tag it receives is printed along with the
 * XMLReader property of the same name, and closing tags and the output text are left alone.
 */
package com.elvavan.cnmeach.common.util.alutils;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

class DebugTagHandler implements Html.TagHandler {
	final HandleCopyContentUtils utils;

	DebugTagHandler(HandleCopyContentUtils utils) {
		this.utils = utils;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output,
			XMLReader xmlReader) {
		if (opening) {
			System.out.println("xx " + tag);
			// Property names the reader rejects throw these exceptions, which are printed and
			// swallowed so parsing goes on.
			try {
				System.out.println("yyy " + xmlReader.getProperty(tag));
			} catch (SAXNotRecognizedException e) {
				e.printStackTrace();
			} catch (SAXNotSupportedException e) {
				e.printStackTrace();
			}
		}
	}
}
