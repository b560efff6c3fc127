/*
 * Routes clicks on MyApprenticesActivity's header and tabs. Both back buttons finish the activity,
 * and the ungraduated and graduated tabs call switchTab with 0 and 1.
 */
package com.elvavan.cnmeach.module.apprentice;

import android.view.View;

import com.elvavan.cnmeach.R;

class MyApprenticesTabClickListener implements View.OnClickListener {
    private final MyApprenticesActivity activity;

    MyApprenticesTabClickListener(MyApprenticesActivity myApprenticesActivity) {
        this.activity = myApprenticesActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_left:
            case R.id.img_button_left:
                activity.finish();
                break;

            // These indices, 0 for ungraduated and 1 for graduated, are the same two values
            // TabSwitchRunnable tests.
            case R.id.tab_ungraduate:
                activity.switchTab(0);
                break;
            case R.id.tab_graduate:
                activity.switchTab(1);
                break;
            default:
                break;
        }
    }
}
