package com.elvavan.cnmeach.common.util.alutils;

import android.graphics.drawable.Drawable;
import android.text.Html;

import com.elvavan.cnmeach.common.util.SmileLayoutInitUtil;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ArrayIndexUtil;

class SmileImageGetter implements Html.ImageGetter {
	final HandleCopyContentUtils utils;

	SmileImageGetter(HandleCopyContentUtils utils) {
		this.utils = utils;
	}

	@Override
	public Drawable getDrawable(String source) {

		Drawable drawable = null;

		if (StringUtil.isEmpty(source) || source.contains("http://")) {
			return drawable;
		}

		int resourceId = 0;

		if (source.matches("\\d*")) {
			// Fewer than 10 digits keeps parseInt within int range; e.g. "3" gives
			// simlepticons[3], while an 11-digit or too-large index gives 0.
			resourceId = source.length() < 10
					&& Integer.parseInt(source) < SmileLayoutInitUtil.simlepticons.length
					? SmileLayoutInitUtil.simlepticons[Integer.parseInt(source)] : 0;
		} else {
			int index = ArrayIndexUtil.indexOf(SmileLayoutInitUtil.smilenames,
					"{" + source + "}");
			// An unknown name gives an index outside simleptexts, which yields no image.
			resourceId = index >= 0 && index < SmileLayoutInitUtil.simleptexts.length
					? SmileLayoutInitUtil.simleptexts[index] : 0;
		}

		if (resourceId != 0) {
			drawable = utils.context.getResources().getDrawable(resourceId);
			if (drawable != null) {
				drawable.setBounds(0, 0,
						drawable.getIntrinsicWidth() / 2,
						drawable.getIntrinsicHeight() / 2);
			}
		}
		return drawable;
	}

}
