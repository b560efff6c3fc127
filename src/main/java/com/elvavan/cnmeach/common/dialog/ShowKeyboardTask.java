/*
 * Timer task that, when it runs, looks up the input method manager through the edit text's own
 * context. It then asks that manager, with no flags, to show the soft keyboard for the edit text.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final AlertDialogCreator creator;
	final EditText editText;

	ShowKeyboardTask(AlertDialogCreator creator,EditText editText) {
		this.creator=creator;
		this.editText=editText;
	}

	@Override
	public void run() {
	       InputMethodManager imm=(InputMethodManager) this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	       imm.showSoftInput(this.editText, 0);
	}
}
