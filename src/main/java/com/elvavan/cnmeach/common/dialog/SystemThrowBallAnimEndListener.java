package com.elvavan.cnmeach.common.dialog;

import android.os.Message;

import com.daimajia.androidanimations.library.b_2;

/**
 * Runs after the shrink animation ends; dismisses the dialog, then sends 103 with the system bean.
 */
class SystemThrowBallAnimEndListener implements b_2.b {
	    final SystemThrowBallAnimClickListener clickListener;

	    SystemThrowBallAnimEndListener(SystemThrowBallAnimClickListener systemthrowballanimclicklistener) {
	        clickListener = systemthrowballanimclicklistener;
	    }

	    public void a(com.nineoldandroids.animation.a_2 animator) {
	    	clickListener.throwBallUtil.dialog.dismiss();
	        Message message = clickListener.handler.obtainMessage();
	        message.what = 103;
	        message.obj = clickListener.bean;
	        clickListener.handler.sendMessage(message);
	    }
	}
