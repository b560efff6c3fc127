/*
 * Resets App.isUIDialogShowing and notifies the service when back is pressed in a dialog; the key
 * is passed on untouched.
 */
package com.elvavan.cnmeach.common.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.elvavan.cnmeach.App;

class UiDialogBackKeyListener implements android.content.DialogInterface.OnKeyListener {

    final AlertDialogUtil dialogUtil;

    UiDialogBackKeyListener(AlertDialogUtil alertdialogutil) {
        super();
        dialogUtil = alertdialogutil;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key code is checked, not the action, so this fires for both events of one
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            App.isUIDialogShowing = false;
            App.notifyServiceUIdialogDismiss();
        }
        // Returning false keeps the dialog's default back handling in effect.
        return false;
    }
}
