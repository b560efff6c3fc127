/*
 * Click handler for a user throw-ball dialog's dismiss control. Unlike the animated path, it
 * closes the dialog at once.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.UserThrowBallBean;

class UserThrowBallDismissClickListener implements View.OnClickListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final UserThrowBallBean bean;
	    final Handler handler;

	    UserThrowBallDismissClickListener(PickThrowBallDialogUtil pickthrowballdialogutil, Handler handler, UserThrowBallBean userthrowballbean) {
	        throwBallUtil = pickthrowballdialogutil;
	        this.handler = handler;
	        bean = userthrowballbean;
	    }

	    public void onClick(View view) {
	        // After closing, it posts code 102 with the bean so the receiver still knows which
	        // ball was dismissed once the dialog is gone.
	        throwBallUtil.dialog.dismiss();
	        Message message = handler.obtainMessage();
	        message.what = 102;
	        message.obj = bean;
	        handler.sendMessage(message);
	    }
	}
