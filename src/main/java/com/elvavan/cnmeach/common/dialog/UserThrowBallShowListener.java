package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.common.anim.GrowAnimator;
import com.daimajia.androidanimations.library.b_2;

/**
 * On show, grows the layout over 700 ms so the dialog appears animated.
 */
class UserThrowBallShowListener implements DialogInterface.OnShowListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final LinearLayout layout;

	    UserThrowBallShowListener(PickThrowBallDialogUtil pickthrowballdialogutil, LinearLayout linearlayout) {
	        throwBallUtil = pickthrowballdialogutil;
	        layout = linearlayout;
	    }

	    public void onShow(DialogInterface dialoginterface) {
	    	b_2.a(new GrowAnimator()).a(700L).a(new UserThrowBallShowAnimEndListener(this)).a(layout);
	    }
	}
