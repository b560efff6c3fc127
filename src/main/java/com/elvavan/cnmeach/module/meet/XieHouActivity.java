/*
 * Shows the encounter page and keeps a static reference to itself while it lives, so other code
 * can call buyHeart to open the mall from here.
 */
package com.elvavan.cnmeach.module.meet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.module.mall.AllMallMainActivity;

/**
 * The encounter page: a stack of user cards. While it is open, instance points at it, so a card's
 * count-down can send the user to buy more hearts in the mall.
 */
public class XieHouActivity extends TitleBarActivity {

    public static XieHouActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setTitleBarContentView(R.layout.xiehou);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.screens_xiehou_title);
    }

    /** Opens the mall, where hearts are bought. */
    public void buyHeart(View v) {
        startMyActivity(new Intent(this, AllMallMainActivity.class));
    }

    @Override
    protected void onDestroy() {
        // Cleared only if the reference still points here, so a newer page opened first keeps its
        // own reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
