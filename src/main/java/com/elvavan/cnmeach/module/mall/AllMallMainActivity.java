/*
 * Shows the mall with two entries. The VIP entry calls PropLauncher.startVipProp with "1", and the
 * subscription entry calls startSubscribeProp. fromThrowBallMap is read from the intent and is
 * false when the extra is absent.
 */
package com.elvavan.cnmeach.module.mall;

import android.os.Bundle;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.util.PropLauncher;

/**
 * The mall. "from_throwballmap" tells that the throw-ball map opened it. Its entries open the
 * buying pages of the VIP and subscription props the local store holds.
 */
public class AllMallMainActivity extends TitleBarActivity {

    boolean fromThrowBallMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarContentView(R.layout.all_mall_main);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_mall_title);
        fromThrowBallMap = getIntent().getBooleanExtra("from_throwballmap", false);
        findViewById(R.id.mall_vip).setOnClickListener(this);
        findViewById(R.id.mall_subscribe).setOnClickListener(this);
    }

    @Override
    public void onClick(android.view.View v) {
        if (v.getId() == R.id.mall_vip) {
            PropLauncher.startVipProp(this, "1");
        } else if (v.getId() == R.id.mall_subscribe) {
            PropLauncher.startSubscribeProp(this);
        } else {
            // Clicks on any other view are passed on to TitleBarActivity.onClick.
            super.onClick(v);
        }
    }
}
