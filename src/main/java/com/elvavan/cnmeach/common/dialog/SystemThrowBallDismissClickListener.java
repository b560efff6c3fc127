/*
 * Click handler for a system throw-ball dialog's dismiss control. Unlike the animated path, it
 * closes the dialog at once.
 */
package com.elvavan.cnmeach.common.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import net.dalrira.SystemThrowBallBean;

class SystemThrowBallDismissClickListener implements View.OnClickListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final SystemThrowBallBean bean;
	    final Handler handler;

	    SystemThrowBallDismissClickListener(PickThrowBallDialogUtil pickthrowballdialogutil, Handler handler, SystemThrowBallBean systemthrowballbean) {
	        throwBallUtil = pickthrowballdialogutil;
	        this.handler = handler;
	        bean = systemthrowballbean;
	    }

	    public void onClick(View view) {
	        // After closing, it posts code 104 with the bean so the receiver still knows which
	        // ball was dismissed once the dialog is gone.
	        throwBallUtil.dialog.dismiss();
	        Message message = handler.obtainMessage();
	        message.what = 104;
	        message.obj = bean;
	        handler.sendMessage(message);
	    }
	}
