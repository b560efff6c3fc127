/*
 * Shows the points history a page of pageSize records at a time, through broadcasts.
 * requestPointsList sends the page start and size and shows progress. PointsListReceiver,
 * registered first in onCreate, gets both the list and the clear answers. pointsList backs
 * PointsAdapter, so whatever changes it must then notify pointsAdapter. The fields are
 * package-visible for the listener and receiver classes built with this activity.
 */
package com.elvavan.cnmeach.module.wallet;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;

import net.dalrira.ConsumptionRecords;

/**
 * The user's points history, a page at a time (Events.ACTION_REQUEST_MY_POINTS_HISTORY, answered
 * to PointsListReceiver); "more" asks for the next page, "clear" empties the history.
 */
public class MyPointsListActivity extends BaseActivity {

    /**
     * Final, because the adapter reads this same instance; it is filled and cleared in place,
     * never replaced.
     */
    final ArrayList<ConsumptionRecords> pointsList = new ArrayList<ConsumptionRecords>();
    BaseAdapter pointsAdapter;
    /**
     * Offset of the next page to ask for. It starts at 0, and clearPoints sets it back to 0.
     */
    int pageStart;
    final int pageSize = 20;
    boolean hasMore;
    View moreView;
    View pointsLayout;
    View actionLayout;
    private PointsListReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setContentRes(R.layout.my_points_list);
        pointsLayout = findViewById(R.id.points_layout);
        actionLayout = findViewById(R.id.points_action_layout);
        moreView = findViewById(R.id.points_more);
        PointsListClickListener clicks = new PointsListClickListener(this);
        findViewById(R.id.view_back).setOnClickListener(clicks);
        findViewById(R.id.btn_clear).setOnClickListener(clicks);
        moreView.setOnClickListener(new PointsRetryClickListener(this));
        pointsAdapter = new PointsAdapter();
        ListView list = (ListView) findViewById(R.id.points_list);
        list.setAdapter(pointsAdapter);
        list.setOnItemClickListener(new PointsItemClickListener(this));
        receiver = new PointsListReceiver(this);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_MY_POINTS_LIST);
        filter.addAction(Events.NOTIFY_UI_CLEAR_MY_POINTS_LIST_RESULT);
        // Registered before the first request, so its answer is not missed.
        registerReceiver(receiver, filter);
        requestPointsList();
    }

    /** Asks for the page from pageStart. */
    void requestPointsList() {
        Intent request = new Intent(Events.ACTION_REQUEST_MY_POINTS_HISTORY);
        // With pageStart 0 the first request carries start 0 and count 20.
        request.putExtra("start", pageStart);
        request.putExtra("count", pageSize);
        sendBroadcast(request);
        showLoadingProgress();
    }

    /**
     * Only asks for the clear; the rows stay until the clear answer is handled. Resetting
     * pageStart makes the next request start from the first page again.
     */
    void clearPoints() {
        sendBroadcast(new Intent(Events.ACTION_REQUEST_CLEAR_MY_POINTS_HISTORY));
        pageStart = 0;
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /** One row per record: its reason and points. */
    private class PointsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return pointsList.size();
        }

        @Override
        public Object getItem(int position) {
            return pointsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, since rows have no ids of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The root of simple_list_item_1 is a TextView, which the cast below relies on. A
                // recycled convertView is reused as it is.
                convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
            }
            ConsumptionRecords record = pointsList.get(position);
            ((TextView) convertView).setText(getString(R.string.shop_points_item, record.getConsumeReason(), record.getGold()));
            return convertView;
        }
    }
}
