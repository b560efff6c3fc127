/*
 * Runnable that closes the options menu and clicks the host activity's tab for index 0
 * (ungraduated) or 1 (graduated). It then reports the index to onTabSelected.
 */
package com.elvavan.cnmeach.module.apprentice;

class TabSwitchRunnable implements Runnable {
    private final TabSwitchHost host;
    private final int tabIndex;

    TabSwitchRunnable(TabSwitchHost host, int i) {
        this.host = host;
        this.tabIndex = i;
    }

    @Override
    public void run() {
        host.activity.closeOptionsMenu();
        if (tabIndex == 0) {
            host.activity.ungraduatedTab.performClick();
        } else if (tabIndex == 1) {
            host.activity.graduatedTab.performClick();
        }
        // onTabSelected runs for any index, even one that clicked no tab.
        host.activity.onTabSelected(tabIndex);
    }
}
