/*
 * Maps a gender string to drawable resources and applies them to views. Only the exact,
 * case-sensitive "male" picks the male drawable; every other value, including null, picks the
 * female one.
 */
package com.elvavan.cnmeach.common.util;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;

public class GenderIconUtil {
	public static int getAvatarResId(String gender) {
		return "male".equals(gender) ? R.drawable.icon_boy
				: R.drawable.icon_girl;
	}

	public static int getXiehouAvatarResId(String gender) {
		return "male".equals(gender) ? R.drawable.xiehou_icon_boy
				: R.drawable.xiehou_icon_girl;
	}

	public static int getSmallAvatarResId(String gender) {
		return "male".equals(gender) ? R.drawable.icon_boy_small
				: R.drawable.icon_girl_small;
	}

	public static void setAvatarImage(ImageView view, String gender) {
		// An empty or null gender hides the view rather than showing a default image; the next
		// line makes it visible again, so a reused view must pass through here each time it is
		// bound.
		if (TextUtils.isEmpty(gender)) {
			view.setVisibility(View.GONE);
			return;
		}

		view.setVisibility(View.VISIBLE);

		if ("male".equals(gender)) {
			view.setImageResource(R.drawable.home_male_btn_icon);
		} else {
			view.setImageResource(R.drawable.home_female_btn_icon);
		}
	}

	public static void setAvatarBackground(ViewGroup view, String gender) {
		// Same empty-gender rule as setAvatarImage, applied to the background of a ViewGroup.
		if (TextUtils.isEmpty(gender)) {
			view.setVisibility(View.GONE);
			return;
		}

		view.setVisibility(View.VISIBLE);

		if ("male".equals(gender)) {
			view.setBackgroundResource(R.drawable.home_male_btn_bj);
		} else {
			view.setBackgroundResource(R.drawable.home_female_btn_bj);
		}
	}
}
