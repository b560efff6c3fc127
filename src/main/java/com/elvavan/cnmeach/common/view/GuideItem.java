/*
 * An intro-page view that inflates guide_item into itself, exposes its enter button, music
 * checkbox and function panel as public fields, and starts with the panel hidden.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

public class GuideItem extends RelativeLayout {
    public Button btnEnter;
    public CheckBox musicSwitcher;
    public RelativeLayout funcLayout;

    public GuideItem(Context context) {
        super(context);

        App.layoutinflater.inflate(R.layout.guide_item, this);

        btnEnter = (Button) findViewById(R.id.btn_enter);
        musicSwitcher = (CheckBox) findViewById(R.id.music_switcher);
        funcLayout = (RelativeLayout) findViewById(R.id.func_layout);
        // Hidden at construction; it shows only if a caller makes it visible.
        funcLayout.setVisibility(View.GONE);
    }
}
