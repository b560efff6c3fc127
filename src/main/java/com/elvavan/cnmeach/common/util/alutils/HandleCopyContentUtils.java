/*
 * Turns message HTML into plain text. Color and href attributes are renamed so Html.fromHtml
 * ignores them, and each <img src='x'> becomes the literal text {x}. The rest is parsed and its
 * text returned. The shared instance keeps the Context it was first built with, and
 * SmileImageGetter reads that Context through its owner reference.
 */
package com.elvavan.cnmeach.common.util.alutils;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;

import java.util.ArrayList;

public class HandleCopyContentUtils {
	private static HandleCopyContentUtils instance = null;
	Context context;
	private Html.ImageGetter imageGetter = new SmileImageGetter(this);
	private Html.TagHandler tagHandler = new DebugTagHandler(this);

	/**
	 * Lazy and unsynchronized; the Context from the first call is kept and any later ones are
	 * ignored.
	 */
	public static HandleCopyContentUtils getInstance(Context context) {
		if (instance == null) {
			instance = new HandleCopyContentUtils(context);
		}
		return instance;
	}

	public HandleCopyContentUtils(Context context) {
		this.context = context;
	}

	public String parseHtml(String message) {

		// With the attribute names changed, fromHtml applies no font colour and builds no link
		// from href.
		message = message.replace("color=", "colors=");
		message = message.replace("href=", "hrefs=");
		message = wrapImageTags(message);

		// 处理URLSpan
		String source = message;
		Spannable spannable = new SpannableString(Html.fromHtml(source,
				null, null));
		URLSpan urls[] = spannable.getSpans(0, spannable.length(),
				URLSpan.class);
		for (URLSpan span : urls) {
			int start = spannable.getSpanStart(span);
			int end = spannable.getSpanEnd(span);
			spannable.removeSpan(span);
			URLSpanNoUnderline spanNoUnderline = new URLSpanNoUnderline(
					span.getURL());
			spannable.setSpan(spanNoUnderline, start, end, 0);
		}
		return spannable.toString();
	}

	/**
	 * Example: "a<img src='7'>b" is first rewritten to "a<img src='{7}'>b", then the prefix and
	 * the closing "'>" are stripped, giving "a{7}b".
	 */
	private String wrapImageTags(String msgBody) {
		for (String imgSrc : findImageTags(msgBody)) {
			// Only the source inside its own img tag is wrapped, matched literally.
			msgBody = msgBody
					.replace("<img src='" + imgSrc + "'>", new StringBuilder().append("<img src='{")
							.append(imgSrc).append("}'>").toString());
		}

		msgBody = msgBody.replace("<img src='", "");
		msgBody = msgBody.replace("}'>", "}");
		return msgBody;
	}

	private ArrayList<String> findImageTags(String s) {
		ArrayList<String> rst = new ArrayList<String>();
		String start = "<img src='";
		String end = "'>";
		// 确定第一个img标签的开始和结束位置
		while (true) {
			int startI = s.indexOf(start);
			if (startI == -1)
				break;
			int endI = s.indexOf(end);
			// 10 is the length of "<img src='"; endI is the first "'>" anywhere in s, so a pair
			// whose "'>" comes before the prefix is skipped.
			if (endI != -1 && startI + 10 <= endI) {
				String imgSrc = s.substring(startI + 10, endI);
				if (!rst.contains(imgSrc))
					rst.add(imgSrc);
			}
			if (endI == -1)
				break;
			// Cutting past the found "'>" shortens s on each pass, so the loop ends; a repeated
			// source is kept only once.
			s = (endI < s.length()) ? s.substring(endI + 1) : "";
		}
		return rst;
	}

	private class URLSpanNoUnderline extends URLSpan {
		public URLSpanNoUnderline(String url) {
			super(url);
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
		}
	}

}
