/*
 * Item-click callback for a points list that keeps a reference to the MyPointsListActivity it was
 * constructed with.
 */
package com.elvavan.cnmeach.module.wallet;

import android.view.View;
import android.widget.AdapterView;

class PointsItemClickListener implements AdapterView.OnItemClickListener {
    final MyPointsListActivity activity;

    PointsItemClickListener(MyPointsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
