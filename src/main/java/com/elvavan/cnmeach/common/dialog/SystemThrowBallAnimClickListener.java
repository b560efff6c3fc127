/*
 * Click handler for a system throw-ball dialog that first plays a 500 ms shrink animation on the
 * given layout. Closing the dialog and posting to the handler wait for
 * SystemThrowBallAnimEndListener, which reads this object's fields.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.common.anim.ShrinkAnimator;
import com.daimajia.androidanimations.library.YoYo;

import net.dalrira.SystemThrowBallBean;

class SystemThrowBallAnimClickListener implements View.OnClickListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final SystemThrowBallBean bean;
	    final Handler handler;
	    final LinearLayout layout;

	    SystemThrowBallAnimClickListener(PickThrowBallDialogUtil pickthrowballdialogutil, Handler handler, SystemThrowBallBean systemthrowballbean, LinearLayout linearlayout) {
	        throwBallUtil = pickthrowballdialogutil;
	        this.handler = handler;
	        bean = systemthrowballbean;
	        layout = linearlayout;
	    }

	    public void onClick(View view) {
	    	// The end listener receives this object so it can reach the helper's dialog, the
	    	// handler and the bean once the animation ends.
	    	YoYo.with(new ShrinkAnimator()).duration(500L).withListener(new SystemThrowBallAnimEndListener(this)).playOn(layout);
	    }
	}
