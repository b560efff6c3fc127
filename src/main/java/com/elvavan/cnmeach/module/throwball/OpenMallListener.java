/*
 * Dismisses its dialog before opening the mall screen, so the dialog does not remain behind the
 * new activity. The mall intent carries a from_throwballmap extra set to true, and it is started
 * from the map activity.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.mall.AllMallMainActivity;

/**
 * 点击之后关闭弹窗，跳转到商城界面
 */
class OpenMallListener implements View.OnClickListener {

    ThrowBallMapActivity activity;
    AlertDialogUtil dialog;

    OpenMallListener(ThrowBallMapActivity activity, AlertDialogUtil dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissDialog();
        // 标记商城界面是从抛球地图界面启动的
        Intent i = new Intent();
        i.setClass(activity, AllMallMainActivity.class);
        i.putExtra("from_throwballmap", true);
        activity.startActivity(i);
    }
}
