/*
 * Updates the points screen from two broadcasts. A loaded page is appended to the adapter's list
 * and drives the paging and empty-state views, and a clear result empties the list and shows the
 * empty view. The paging state hasMore and pageStart lives on the activity and is advanced here.
 */
package com.elvavan.cnmeach.module.wallet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

class PointsListReceiver extends BroadcastReceiver{
    final MyPointsListActivity activity;

    PointsListReceiver(MyPointsListActivity activity) {
        this.activity = activity;
    }


    @SuppressWarnings("unchecked")
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Events.NOTIFY_UI_GET_MY_POINTS_LIST)) {
            activity.dismissLoadingProgress();
            // Starts as an empty list, so a missing extra is handled as an empty page.
            ArrayList list = new ArrayList();
            if (intent.getSerializableExtra("list") != null) {
                list = (ArrayList) intent
                        .getSerializableExtra("list");
            }
            // A full page means more entries may follow
            if (list != null && list.size() == activity.pageSize) {
                // For example, with pageSize 20 and pageStart 0, a 20-item page sets hasMore and
                // moves pageStart to 20, while a 13-item page clears hasMore and leaves pageStart
                // alone.
                activity.hasMore = true;
                activity.pageStart += activity.pageSize;
            } else {
                activity.hasMore = false;
            }
            // Pages are appended rather than swapped, so earlier pages stay in the list.
            activity.pointsList.addAll(list);
            activity.pointsAdapter.notifyDataSetChanged();

            if (list.size() != 0) {
                activity.pointsLayout.setVisibility(View.VISIBLE);
                activity.actionLayout.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.no_points_list).setVisibility(View.GONE);
                if (activity.hasMore) {
                    activity.moreView.setVisibility(View.VISIBLE);
                } else {
                    activity.moreView.setVisibility(View.GONE);
                }
            } else {
                // On an empty page only the empty view is shown, and pointsLayout, actionLayout
                // and moreView keep their earlier visibility.
                activity.findViewById(R.id.no_points_list).setVisibility(View.VISIBLE);
            }
        } else if (action
                .equals(Events.NOTIFY_UI_CLEAR_MY_POINTS_LIST_RESULT)) {

            activity.pointsList.clear();
            activity.pointsAdapter.notifyDataSetChanged();
            // INVISIBLE keeps these layouts' space, unlike GONE.
            activity.pointsLayout.setVisibility(View.INVISIBLE);
            activity.actionLayout.setVisibility(View.INVISIBLE);
            activity.findViewById(R.id.no_points_list).setVisibility(View.VISIBLE);

        }
    }
}
