/*
 * Shows the first_enter_tip layout through setContentRes and passes touches on its parent layout
 * to a FirstEnterTouchListener bound to this activity.
 */
package com.elvavan.cnmeach.notused;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

public class FirstEnterTipActivity extends BaseActivity {

    private RelativeLayout parentLayout;
    private View.OnTouchListener touchListener = new FirstEnterTouchListener(this);

    /**
     * Key under which onCreate registers this activity with App.
     */
    private String registrationKey = "SendMsgOrInvite";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, registrationKey);
        setContentRes(R.layout.first_enter_tip);
        initViews();
    }

    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        parentLayout = (RelativeLayout) findViewById(R.id.parent_layout);
        parentLayout.setOnTouchListener(touchListener);
    }

    /**
     * Calls finish explicitly after the default back handling.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void finish() {
        super.finish();
    }

    protected void onDestroy() {
        super.onDestroy();
    }



}
