/*
 * Wraps one MyApprenticesActivity in a final field; the activity's onCreate builds it for the
 * posted tab switch.
 */
package com.elvavan.cnmeach.module.apprentice;

/**
 * Holds the MyApprenticesActivity that a posted TabSwitchRunnable switches.
 */
class TabSwitchHost {
    final MyApprenticesActivity activity;

    TabSwitchHost(MyApprenticesActivity activity) {
        this.activity = activity;
    }
}
