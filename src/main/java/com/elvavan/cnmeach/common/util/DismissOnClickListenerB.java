/*
 * Click listener that hides the shown tip via MyViewUtil.dismissTip, whichever view was clicked.
 */
package com.elvavan.cnmeach.common.util;

import android.view.View;

final class DismissOnClickListenerB implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        MyViewUtil.dismissTip();
    }
}
