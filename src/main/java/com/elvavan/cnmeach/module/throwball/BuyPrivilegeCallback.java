/*
 * Turns a privilege purchase result into a message on the activity's delayHandler. Result code 200
 * posts what 105 with the product id as obj; any other code posts an empty 106. The bundle and
 * error callbacks do nothing, so a failed request posts no message.
 */
package com.elvavan.cnmeach.module.throwball;

import android.os.Bundle;
import android.os.Message;

import net.dalrira.BuyPrivilegeResult;
import net.dalrira.HttpResultWrap;
import net.calnovan.HttpDataAsynHelper;

class BuyPrivilegeCallback implements HttpDataAsynHelper.ResultCallback {
    ThrowBallMapActivity activity;
    String productId;
    BuyPrivilegeCallback(ThrowBallMapActivity activity, String productId){
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onResult(HttpResultWrap results) {
        BuyPrivilegeResult bp = ((BuyPrivilegeResult) results);
        if (results.getResultCode() == 200) {

            Message message = activity.delayHandler.obtainMessage();
            message.obj = productId;
            message.what = 105;
            activity.delayHandler.sendMessage(message);

        } else {
            activity.delayHandler.sendEmptyMessage(106);
        }
    }

    @Override
    public void onBundle(Bundle bundle) {

    }

    @Override
    public void onError(Exception exception) {

    }
}
