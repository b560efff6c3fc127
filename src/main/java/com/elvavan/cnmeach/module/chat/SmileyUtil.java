/*
 * Lays image spans over smiley names in a copy of the text while leaving the characters themselves
 * unchanged. The three public methods all behave the same.
 */
package com.elvavan.cnmeach.module.chat;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.SmileLayoutInitUtil;

/**
 * Shows the smileys of a text (App.smileyUtil): each "{name}" of SmileLayoutInitUtil.smilenames
 * becomes the image of the same index, sized to the text.
 */
public class SmileyUtil {

	/**
	 * Smiley side in dp; at a density of 3 it becomes 60 px.
	 */
	private static final int SIZE_DP = 20;

	public CharSequence parseSmileys(CharSequence text) {
		if (text == null) {
			// Null gives an empty text rather than null, so callers can set the result directly.
			return "";
		}
		SpannableStringBuilder builder = new SpannableStringBuilder(text);
		String plain = text.toString();
		for (int i = 0; i < SmileLayoutInitUtil.smilenames.length; i++) {
			String name = SmileLayoutInitUtil.smilenames[i];
			// Each search starts after the previous match, so matches of one name never overlap.
			// Spans do not change the text, so offsets found in plain stay valid in builder.
			for (int at = plain.indexOf(name); at >= 0; at = plain.indexOf(name, at + name.length())) {
				// A fresh drawable is fetched for each match, so every span carries its own
				// bounds.
				Drawable drawable = App.ctx.getResources().getDrawable(SmileLayoutInitUtil.simleptexts[i]);
				int size = (int) (SIZE_DP * App.ctx.getResources().getDisplayMetrics().density);
				drawable.setBounds(0, 0, size, size);
				builder.setSpan(new ImageSpan(drawable), at, at + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return builder;
	}

	public CharSequence parseSmiley(String text) {
		return parseSmileys(text);
	}

	public CharSequence getSmileyText(String text) {
		return parseSmileys(text);
	}
}
