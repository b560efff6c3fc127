/*
 * Dialog button handler that opens the WeiXin website from the stored activity through
 * WeiXinShareUtil.openWeiXinWebsite, ignoring which dialog and button were passed.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.content.DialogInterface;

final class OpenWeiXinClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    OpenWeiXinClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        WeiXinShareUtil.openWeiXinWebsite(activity);
    }
}
