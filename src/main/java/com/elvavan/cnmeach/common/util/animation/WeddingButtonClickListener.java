/*
 * Click handler that passes the stored button, a fresh createButtonAnimation(false), the value 4
 * and the stored wedding status and join info to AnimationUtils.animateWeddingButton.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.view.View;
import android.widget.ImageButton;

import net.dalrira.JoinWeddingInfo;
import net.dalrira.WeddingStatusInfo;

final class WeddingButtonClickListener implements View.OnClickListener {

	final ImageButton button;
	final WeddingStatusInfo info;
	final JoinWeddingInfo joinInfo;

	WeddingButtonClickListener(ImageButton imagebutton,
			WeddingStatusInfo weddingstatusinfo, JoinWeddingInfo joinweddinginfo) {
		this.button = imagebutton;
		this.info = weddingstatusinfo;
		this.joinInfo = joinweddinginfo;
	}

	public void onClick(View view) {
		AnimationUtils.animateWeddingButton(button, AnimationUtils.createButtonAnimation(false), 4,
				info, joinInfo);
	}

}
