package com.elvavan.cnmeach.common.dialog;

import android.os.Message;

import com.daimajia.androidanimations.library.b_2;

/**
 * Runs after the shrink animation ends; dismisses the dialog, then sends 101 with the user bean.
 */
class UserThrowBallAnimEndListener implements b_2.b {
	    final UserThrowBallAnimClickListener clickListener;

	    UserThrowBallAnimEndListener(UserThrowBallAnimClickListener userthrowballanimclicklistener) {
	        clickListener = userthrowballanimclicklistener;
	    }

		public void a(com.nineoldandroids.animation.a_2 animator) {
			clickListener.throwBallUtil.dialog.dismiss();
		        Message message = clickListener.handler.obtainMessage();
		        message.what = 101;
		        message.obj = clickListener.bean;
		        clickListener.handler.sendMessage(message);
		
	    }
	}
