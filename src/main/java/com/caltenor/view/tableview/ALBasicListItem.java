/*
 * Builds a horizontal table row in code: an icon, a title that fills the remaining width, and an
 * orange "recommended" label that stays hidden until setRecommendTips shows it.
 */
package com.caltenor.view.tableview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

/**
 * A table row: an icon, the title and an optional "recommended" mark.
 */
public class ALBasicListItem extends LinearLayout {

    /**
     * Public so that the owner sets the title's text and style directly.
     */
    public TextView title;
    private final ImageView icon;
    private final TextView recommendTips;

    public ALBasicListItem(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, truncated; at density 2 this is 24 px. It pads the row and both sides
        // of the title.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(padding, 0, padding, 0);
        // Width 0 with weight 1 makes the title take all the space left between the icon and the
        // label, which pushes the label to the right edge.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        recommendTips = new TextView(context);
        recommendTips.setText(R.string.table_item_recommend);
        // An opaque ARGB color.
        recommendTips.setTextColor(0xFFE65100);
        // GONE rather than INVISIBLE, so the hidden label takes no room and the title keeps the
        // full width.
        recommendTips.setVisibility(View.GONE);
        addView(recommendTips, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDrawable(int resId) {
        icon.setImageResource(resId);
    }

    public void setRecommendTips(boolean show) {
        recommendTips.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
