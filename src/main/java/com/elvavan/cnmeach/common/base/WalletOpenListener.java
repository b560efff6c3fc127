/*
 * Confirm handler that opens the MyWallet screen, launching it through the activity's
 * startMyActivity rather than calling startActivity directly.
 */
package com.elvavan.cnmeach.common.base;

import android.content.Intent;

import com.elvavan.cnmeach.common.dialog.callback.ConfirmListener;
import com.elvavan.cnmeach.module.wallet.MyWallet;

class WalletOpenListener
    implements ConfirmListener
{
    final BaseActivity activity;

    WalletOpenListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void onConfirm()
    {
        Intent intent = new Intent(activity, MyWallet.class);
        activity.startMyActivity(intent);
    }
}
