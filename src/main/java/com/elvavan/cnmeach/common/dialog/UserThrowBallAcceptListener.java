/*
 * Click handler for a user throw-ball dialog's accept control, posting code 100 with the bean to
 * the caller's handler.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.UserThrowBallBean;

class UserThrowBallAcceptListener implements View.OnClickListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final UserThrowBallBean bean;
	    final Handler handler;

	    UserThrowBallAcceptListener(PickThrowBallDialogUtil pickthrowballdialogutil, Handler handler, UserThrowBallBean userthrowballbean) {
	        throwBallUtil = pickthrowballdialogutil;
	        this.handler = handler;
	        bean = userthrowballbean;
	    }

	    public void onClick(View view) {
	        // Unlike the dismiss, animated and key handlers, this one leaves the dialog open;
	        // whatever handles 100 must close it if needed.
	        Message message = handler.obtainMessage();
	        message.what = 100;
	        message.obj = bean;
	        handler.sendMessage(message);
	    }
	}
