/*
 * Dialog button listener that ignores which button was pressed and passes control to the
 * activity's dialogDismiss.
 */
package com.elvavan.cnmeach.common.base;

import android.content.DialogInterface;

class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{
    final BaseActivity activity;

    DialogDismissListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        activity.dialogDismiss();
    }
}
