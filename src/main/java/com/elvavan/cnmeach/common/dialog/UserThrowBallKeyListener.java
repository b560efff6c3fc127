/*
 * Key listener for the user throw-ball dialog. Key code 4 closes the dialog and posts code 107
 * with no payload, the same code the system variant posts.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

class UserThrowBallKeyListener implements DialogInterface.OnKeyListener {
	    final PickThrowBallDialogUtil throwBallUtil;
	    final Handler handler;

	    UserThrowBallKeyListener(PickThrowBallDialogUtil pickthrowballdialogutil, Handler handler) {
	        throwBallUtil = pickthrowballdialogutil;
	        this.handler = handler;
	    }

	    public boolean onKey(DialogInterface dialoginterface, int keycode, KeyEvent keyevent) {
	        if (keycode == 4) {
	        	 throwBallUtil.dialog.dismiss();
	            Message message = handler.obtainMessage();
	            message.what = 107;
	            handler.sendMessage(message);
	        }
	        // True is returned for every key, so the dialog never handles keys itself. The action
	        // is not checked, so both the down and the up event of key code 4 run the block and
	        // post 107.
	        return true;
	    }
}
