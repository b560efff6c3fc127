/*
 * Adapts the platform multi-choice callback to the creator's own listener, passing on only the
 * item position and checked flag.
 */
package com.elvavan.cnmeach.common.dialog;

import android.content.DialogInterface;

class MultiChoiceForwarder implements DialogInterface.OnMultiChoiceClickListener {
    final AlertDialogCreator creator;

    MultiChoiceForwarder(AlertDialogCreator alertdialogcreator) {
        creator = alertdialogcreator;
    }

    public void onClick(DialogInterface dialoginterface, int position, boolean isChecked) {
        // The listener is read on every click, so it may be set or replaced after the dialog is
        // built; while it is null, checks are ignored.
        if (creator.mMultiChoiceListener != null)
            creator.mMultiChoiceListener.onItemChecked(position, isChecked);
    }
}
