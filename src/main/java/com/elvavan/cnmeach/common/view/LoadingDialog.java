/*
 * Builds a Dialog with the mydialog style and loading_dialog layout that neither the back key nor
 * a touch outside can close, so callers must dismiss it.
 */
package com.elvavan.cnmeach.common.view;

import android.app.Dialog;
import android.content.Context;

import com.elvavan.cnmeach.R;

/**
 * A spinner with a "loading" line that cannot be closed by the user; used while a forced update
 * downloads.
 */
public class LoadingDialog {

    public static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(R.layout.loading_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
