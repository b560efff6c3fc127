/*
 * Back-key hook for a dialog: clears the app-wide UI-dialog flag and notifies the service, then
 * lets the dialog handle the key normally.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elvavan.cnmeach.App;

class DialogBackKeyHandler implements android.content.DialogInterface.OnKeyListener {

    final AlertDialogUtil dialogUtil;

    DialogBackKeyHandler(AlertDialogUtil alertdialogutil) {
        super();
        dialogUtil = alertdialogutil;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // onKey receives both the key-down and key-up events, so one back press clears the flag
        // and notifies twice.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.isUIDialogShowing = false;
            App.notifyServiceUIdialogDismiss();
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling, such as
        // cancelling, still runs.
        return false;
    }
}
