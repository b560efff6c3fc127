/*
 * Shows one ImageView per page, centred in a row; setDotCount rebuilds the dots and setActiveDot
 * marks one as selected so the drawable can show its selected look. Each dot gets its own copy of
 * the dot drawable so their states stay apart.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots, one per page, with the active page's dot in the selected state of the dot
 * drawable (a selector).
 */
public class PageIndicator extends LinearLayout {

    private Drawable dotDrawable;
    private int activeDot;

    public PageIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setDotDrawable(Drawable drawable) {
        dotDrawable = drawable;
        // Swaps the drawable on dots that already exist; dots made later get it through
        // setDotCount.
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(newDot());
        }
    }

    public void setDotCount(int count) {
        removeAllViews();
        // 3 dp on each side, converted to pixels.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageDrawable(newDot());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            addView(dot, lp);
        }
        // Keeps the active index if it still fits, else falls back to 0; with a count of 0 no dot
        // is selected.
        setActiveDot(activeDot < count ? activeDot : 0);
    }

    public int getDotCount() {
        return getChildCount();
    }

    public void setActiveDot(int index) {
        activeDot = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public void setSelectedDot(int index) {
        setActiveDot(index);
    }

    private Drawable newDot() {
        if (dotDrawable == null) {
            return null;
        }
        Drawable.ConstantState state = dotDrawable.getConstantState();
        // mutate() gives each copy its own state; without a constant state the one drawable is
        // shared by every dot.
        return state == null ? dotDrawable : state.newDrawable(getResources()).mutate();
    }
}
