/*
 * Periodic task that rotates the trends list and shows a random trend in the scrolling text at the
 * top. Each run moves trendIndex forward and moves the first item to the end. When the index
 * reaches the list size, it resets and merges pendingTrendItems, keeping the newest 50. It reposts
 * itself every 10 s on trendsHandler and stops only when trendsStopped is set or the tab is not
 * 50, since it then returns without reposting.
 */
package com.elvavan.cnmeach.module.throwball;

import android.graphics.Color;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import java.util.Random;

import net.dalrira.FlowerballTrendsGetItem;

class ThrowBallRefreshRunnable implements Runnable {
    @Override
    public void run() {

        if (activity.trendsStopped || activity.currentTab != 50) {
            return;
        }

        try {

            if (activity.trendItems.size() > 0) {

                // A full cycle has passed. For example, 48 items plus 5 pending make 53, and the
                // loop below drops the 3 oldest from the front.
                if (activity.trendIndex == activity.trendItems.size()) {
                    activity.trendIndex = 0;
                    if (activity.pendingTrendItems.size() > 0) {
                        activity.trendItems.addAll(activity.pendingTrendItems);
                        if (activity.trendItems.size() > 50) {
                            // 只保留最新的 50 条
                            for (int i = activity.trendItems.size() - 50; i > 0; i--) {
                                activity.trendItems.remove(0);
                            }
                        }
                        activity.trendsAdapter.setItems(activity.trendItems);
                        activity.trendsListView.setSelection(activity.trendItems.size());
                        activity.pendingTrendItems.clear();
                    }
                } else {
                    activity.trendIndex++;
                    // Rotation: the head is appended, then removed from the front, so the size is
                    // unchanged and the order shifts by one.
                    FlowerballTrendsGetItem item = activity.trendItems.get(0);
                    activity.trendItems.add(item);
                    Thread.sleep(200);
                    activity.trendItems.remove(0);

                    activity.trendsAdapter.setItems(activity.trendItems);
                    activity.trendsListView.setSelection(activity.trendItems.size());
                }

                Random random = new Random();
                // The guard above keeps the list non-empty, so nextInt gets a positive bound.
                int index = random.nextInt(activity.trendItems.size());

                activity.scrollTextView.setText(activity.trendItems.get(index).getDesc());

                activity.scrollTextView.setTextColor(Color.WHITE);

                // 最上面滚动条

                activity.scrollTextView.setText(Html.fromHtml(activity.trendItems.get(index)
                        .getDesc(), null, null));
                // The desc is shown as HTML with LinkMovementMethod so its links can be tapped,
                // and stripUnderlines then restyles them.
                activity.scrollTextView.setMovementMethod(LinkMovementMethod.getInstance());

                activity.trendsAdapter.stripUnderlines(activity.scrollTextView);

            }

        } catch (Exception e) {
            // Any exception is only printed and the task still reposts below, so one bad item does
            // not end the cycle.
            e.printStackTrace();
        }

        activity.trendsHandler.postDelayed(this, 10000);
    }

    ThrowBallRefreshRunnable(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    final NewThrowBallIndexActivity1 activity;
}
