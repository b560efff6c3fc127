/*
 * Shows the phone number already bound to the current user, read from App.myVcard, under a title
 * bar with no slide menu and no right button. All view work happens in setupView, which onCreate
 * calls with a null root. The other overrides only defer to the superclass, except onDestroy,
 * which frees bitmap drawables before super.onDestroy.
 */
package com.elvavan.cnmeach.module.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;

public class BindPhoneAlreadyActivity extends TitleBarActivity {

    private final String TAG = BindPhoneAlreadyActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, TAG);
        setupView(null);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        destroyBitmapDrawable();
        super.onDestroy();
    }

    @Override
    public void onActivityFinished() {
        super.onActivityFinished();
    }

    @Override
    protected void setupView(View rootView) {
        super.setupView(rootView);
        setSligConfig(SligConfig.NON);
        leftUseImageButton(false);
        setCenterTextViewMessage(getString(R.string.string_phone_bind));

        hideRightButton(true);
        // The content layout is set here, after the title-bar settings, and the txt_phone lookup
        // below has to come after this line to find its view.
        setTitleBarContentView(R.layout.bind_phone_layout);

        TextView txt_phone = (TextView) findViewById(R.id.txt_phone);
        // App.myVcard must be set before this screen opens, because getPhone is called on it with
        // no null check.
        txt_phone.setText(App.myVcard.getPhone());
    }

    @Override
    protected void onTitleBarReady() {
        super.onTitleBarReady();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

}
