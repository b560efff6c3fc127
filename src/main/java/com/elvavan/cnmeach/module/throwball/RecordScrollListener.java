/*
 * Toggles a button on the ball record activity on every scroll callback, so its visibility tracks
 * the list position; scroll-state changes are ignored.
 */
package com.elvavan.cnmeach.module.throwball;

import android.view.View;
import android.widget.AbsListView;

/**
 * Shows the back-to-top button of the ball record once the list has scrolled past its first row.
 */
class RecordScrollListener implements AbsListView.OnScrollListener {
    final BallRecordActivity activity;

    RecordScrollListener(BallRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Shown only while the first row is off screen: firstVisibleItem 0 hides it, 3 shows it.
        activity.toBottomButton.setVisibility(firstVisibleItem > 0 ? View.VISIBLE : View.GONE);
    }
}
