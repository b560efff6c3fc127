/*
 * Collects ViewItems in a list and, on commit, rebuilds its vertical children from the visible
 * ones. Each view is tagged with its index in that list, and only enabled rows get a
 * TableViewItemClickListener.
 */
package com.caltenor.view.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A grouped table of rows: the screen adds its row views as ViewItems and commits them; a tap on
 * an enabled row tells the click listener the row's index, counted in the order the rows were
 * added.
 */
public class ALTableView extends LinearLayout {

    public interface ItemClickListener {
        void onItemClick(int index, View view);
    }

    ItemClickListener onItemClickListener;
    private final List<ViewItem> items = new ArrayList<ViewItem>();

    public ALTableView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ALTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setClickListener(ItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * The row appears only after commit; adding the same item twice lists it twice.
     */
    public void addViewItem(ViewItem item) {
        items.add(item);
    }

    /** Puts the added rows on screen, in order; repeated taps within half a second count once. */
    public void commit() {
        // Clearing first lets commit be called again after items change without duplicating rows.
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            ViewItem item = items.get(i);
            if (!item.isVisible()) {
                continue;
            }
            View view = item.getView();
            // The tag is the index among all added items, hidden ones included. If item 1 is
            // hidden, the visible rows carry tags 0 and 2.
            view.setTag(i);
            if (item.isEnabled()) {
                view.setOnClickListener(new TableViewItemClickListener(this));
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
