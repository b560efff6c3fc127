/*
 * Click handler for a user throw-ball dialog that first plays a 500 ms shrink animation on the
 * given layout. Closing the dialog and posting to the handler wait for
 * UserThrowBallAnimEndListener, which reads this object's fields.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.common.anim.ShrinkAnimator;
import com.daimajia.androidanimations.library.YoYo;

import net.dalrira.UserThrowBallBean;

class UserThrowBallAnimClickListener implements View.OnClickListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final UserThrowBallBean bean;
	    final Handler handler;
	    final LinearLayout layout;

	    UserThrowBallAnimClickListener(PickThrowBallDialogUtil pickthrowballdialogutil, Handler handler, UserThrowBallBean userthrowballbean, LinearLayout linearlayout) {
	        throwBallUtil = pickthrowballdialogutil;
	        this.handler = handler;
	        bean = userthrowballbean;
	        layout = linearlayout;
	    }

	    public void onClick(View view) {
	        // The end listener receives this object so it can reach the helper's dialog, the
	        // handler and the bean once the animation ends.
	        YoYo.with(new ShrinkAnimator()).duration(500L).withListener(new UserThrowBallAnimEndListener(this)).playOn(layout);
	    }
	}
