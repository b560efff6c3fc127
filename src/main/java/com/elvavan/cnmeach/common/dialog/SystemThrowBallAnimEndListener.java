/*
 * Completes the animated system throw-ball click after the shrink ends. It dismisses the helper's
 * dialog and posts code 103 with the bean through the click listener's handler.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Message;

import com.nineoldandroids.animation.AnimatorListenerAdapter;

class SystemThrowBallAnimEndListener extends AnimatorListenerAdapter {
	    final SystemThrowBallAnimClickListener clickListener;

	    SystemThrowBallAnimEndListener(SystemThrowBallAnimClickListener systemthrowballanimclicklistener) {
	        clickListener = systemthrowballanimclicklistener;
	    }

	    public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
	    	// The dismissal runs here and the message is only queued, so the dialog is already
	    	// closed when the handler processes 103.
	    	clickListener.throwBallUtil.dialog.dismiss();
	        Message message = clickListener.handler.obtainMessage();
	        message.what = 103;
	        message.obj = clickListener.bean;
	        clickListener.handler.sendMessage(message);
	    }
	}
