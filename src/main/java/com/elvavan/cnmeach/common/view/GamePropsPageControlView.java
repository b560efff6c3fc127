/*
 * Draws a row of page-indicator dots for a ViewPager and redraws it whenever a page is selected.
 * The dot images come from one of two drawable pairs, chosen by is_props.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvavan.cnmeach.R;

public class GamePropsPageControlView extends LinearLayout {
    /**
     * The context from the constructor, used to create each dot.
     */
    private Context context;
    private int pageCount;

    public GamePropsPageControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setContext(context);
    }

    public GamePropsPageControlView(Context context) {
        super(context);
        this.setContext(context);
    }

    private void setContext(Context context) {
        this.context = context;
    }

    /**
     * Draws the dots for the current page at once, then keeps them in step by installing a
     * listener. setOnPageChangeListener holds one listener, so it replaces any listener set
     * earlier on the pager.
     */
    public void setViewPager(ViewPager viewPager, int pageCount, final boolean is_props) {
        this.pageCount = pageCount;
        updateIndicators(viewPager.getCurrentItem(), is_props);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                updateIndicators(position, is_props);
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(final int state) {
            }
        });
    }

    /**
     * Rebuilds every dot on each call. With a pageCount of 0 or 1 the row is left empty. For
     * example, pageCount 3 and position 1 give dots of type 02, 01, 02.
     */
    final void updateIndicators(final int position, boolean is_props) {
        removeAllViews();
        if (pageCount > 1) {
            for (int i = 0; i < pageCount; i++) {
                ImageView pointView = new ImageView(context);
                // The padding is in raw pixels, not dp.
                pointView.setPadding(5, 5, 5, 5);
                if (position == i) {
                    if (is_props) {
                        pointView.setImageResource(R.drawable.game_props_point01);
                    } else {
                        pointView.setImageResource(R.drawable.game_allviewpager_point_01);
                    }
                } else {
                    if (is_props) {
                        pointView.setImageResource(R.drawable.game_props_point02);
                    } else {
                        pointView.setImageResource(R.drawable.game_allviewpager_point_02);
                    }
                }
                addView(pointView);
            }
        }
    }


}
