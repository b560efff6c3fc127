/*
 * Draws the selection and the red points of the task tab row, whose children are the tabs in
 * order. select marks one child as selected. The IndicatorAdapter reads NewTaskHomeActivity's
 * static flags and shows or hides each tab's iv_red_point.
 */
package com.elvavan.cnmeach.module.task;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.R;

/**
 * The tab row of the task home: growth, daily and special tasks, each with a red point while a
 * task of it waits to be claimed (NewTaskHomeActivity's red-point flags). The screen redraws the
 * points through getIndicatorAdapter().notifyDataSetChanged().
 */
public class TaskTabView extends LinearLayout {

    /** Redraws the tabs' red points from the flags. */
    public class IndicatorAdapter {
        /**
         * Reads the flags only when called, so it must be called again after they change.
         */
        public void notifyDataSetChanged() {
            point(0, NewTaskHomeActivity.isChenzhangRedPoint);
            point(1, NewTaskHomeActivity.isRichangRedPoint);
            point(2, NewTaskHomeActivity.isTeshuRedPoint);
        }
    }

    private final IndicatorAdapter indicatorAdapter = new IndicatorAdapter();

    public TaskTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorAdapter getIndicatorAdapter() {
        return indicatorAdapter;
    }

    /** Marks the tab at index as the selected one. */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    private void point(int index, boolean show) {
        // Indexes past the last child are skipped. Each tab child must be a ViewGroup holding
        // iv_red_point.
        if (index < getChildCount()) {
            View dot = ((ViewGroup) getChildAt(index)).findViewById(R.id.iv_red_point);
            dot.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
