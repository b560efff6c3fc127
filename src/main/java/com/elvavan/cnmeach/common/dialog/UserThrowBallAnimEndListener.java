/*
 * Completes the animated user throw-ball click after the shrink ends. It dismisses the helper's
 * dialog and posts code 101 with the bean through the click listener's handler.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Message;

import com.nineoldandroids.animation.AnimatorListenerAdapter;

class UserThrowBallAnimEndListener extends AnimatorListenerAdapter {
	    final UserThrowBallAnimClickListener clickListener;

	    UserThrowBallAnimEndListener(UserThrowBallAnimClickListener userthrowballanimclicklistener) {
	        clickListener = userthrowballanimclicklistener;
	    }

		public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
			// The dismissal runs here and the message is only queued, so the dialog is already
			// closed when the handler processes 101.
			clickListener.throwBallUtil.dialog.dismiss();
		        Message message = clickListener.handler.obtainMessage();
		        message.what = 101;
		        message.obj = clickListener.bean;
		        clickListener.handler.sendMessage(message);
		
	    }
	}
