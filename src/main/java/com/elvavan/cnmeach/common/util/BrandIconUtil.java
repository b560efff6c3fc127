/*
 * Shows a fixed drawable in an ImageView chosen by exact match of the jid against a set of literal
 * strings. The view is cleared before the lookup, and when nothing matches the resource id stays
 * 0.
 */
package com.elvavan.cnmeach.common.util;

import android.widget.ImageView;

import com.elvavan.cnmeach.R;

public class BrandIconUtil {
	public static void setBrandIcon(ImageView imageView, String jid) {
		// Drops any previous bitmap so an unmatched jid does not leave an old image showing.
		imageView.setImageBitmap(null);
		
		int resId = 0;
		// The literal is the receiver of equals, so a null jid falls through every branch without
		// throwing.
		if ("bydf0".equals(jid)) {
			resId = R.drawable.square_icon_byd;
		}  else if ("qr_qq".equals(jid)) {
			resId = R.drawable.square_icon_chery;
		} else if ("xiali".equals(jid)) {
			resId = R.drawable.square_icon_pentium;
		} else if ("xmao".equals(jid)) {
			resId = R.drawable.square_icon_geely;
		} else if ("benben".equals(jid)) {
			resId = R.drawable.square_icon_changan;
		} else if ("enzo".equals(jid)) {
			resId = R.drawable.square_icon_ferrari;
		} else if ("kone".equals(jid)) {
			resId = R.drawable.square_icon_coneyseck;
		} else if ("lp700-4".equals(jid)) {
			resId = R.drawable.square_icon_lamborghini;
		} else if ("bsj911".equals(jid)) {
			resId = R.drawable.square_icon_porsche;
		} else if ("weihang".equals(jid)) {
			resId = R.drawable.square_icon_bugatti;
		} else if ("regal_gs".equals(jid)) {
			resId = R.drawable.square_icon_buick;
		} else if ("cc".equals(jid)) {
			resId = R.drawable.square_icon_auto;
		} else if ("camry".equals(jid)) {
			resId = R.drawable.square_icon_ft;
		} else if ("mondeo".equals(jid)) {
			resId = R.drawable.square_icon_furd;
		} else if ("malibu".equals(jid)) {
			resId = R.drawable.square_icon_sflan;
		}

		imageView.setImageResource(resId);
	}
}
