/*
 * Builds every adapter row up front and places them side by side in one horizontal LinearLayout
 * inside this scroll view, so the scrolling is HorizontalScrollView's and no rows are ever
 * recycled. setAdapter fills the row, and each row's click goes to whatever item click listener is
 * set at the moment of the tap.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list laid out left to right that scrolls sideways: every row of the adapter is made once and
 * put in a horizontal row; a tap on a row is reported to the item click listener.
 */
public class HorizontalListView2 extends HorizontalScrollView {

    private final LinearLayout row;
    private AdapterView.OnItemClickListener itemClickListener;

    public HorizontalListView2(Context context) {
        this(context, null);
    }

    public HorizontalListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the row grow wider than the view, which is what gives the scroll
        // view something to scroll.
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setAdapter(final ListAdapter adapter) {
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView means each row is built fresh; nothing is reused from an earlier
            // setAdapter call.
            final View child = adapter.getView(i, null, row);
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The AdapterView argument is always null here, so listeners must rely on
                        // the view, the position and the id.
                        itemClickListener.onItemClick(null, child, position, adapter.getItemId(position));
                    }
                }
            });
            row.addView(child);
        }
    }
}
