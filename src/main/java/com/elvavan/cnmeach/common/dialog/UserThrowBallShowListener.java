/*
 * Plays a 700 ms grow animation on the layout each time the user throw-ball dialog is shown.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.common.anim.GrowAnimator;
import com.daimajia.androidanimations.library.YoYo;

class UserThrowBallShowListener implements DialogInterface.OnShowListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final LinearLayout layout;

	    UserThrowBallShowListener(PickThrowBallDialogUtil pickthrowballdialogutil, LinearLayout linearlayout) {
	        throwBallUtil = pickthrowballdialogutil;
	        layout = linearlayout;
	    }

	    public void onShow(DialogInterface dialoginterface) {
	    	// Starting the animation in onShow means it runs on a layout that is already on
	    	// screen. Its end listener takes no action.
	    	YoYo.with(new GrowAnimator()).duration(700L).withListener(new UserThrowBallShowAnimEndListener(this)).playOn(layout);
	    }
	}
