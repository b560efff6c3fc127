package com.elvavan.cnmeach.module.home;

import android.os.Bundle;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

/**
 * The main screen that hosts the app's tabs.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "MainActivity");
        setContentRes(R.layout.main_activity);
    }
}
