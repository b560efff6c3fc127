/*
 * Wraps a map view it creates itself and, on every touch it dispatches, asks the parent not to
 * intercept until the finger lifts or the gesture is cancelled.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.mapapi.map.MapView;

/**
 * Holds a map inside a scrolling parent. While the map is touched the parent is kept from
 * scrolling, so a drag moves the map and not the list around it.
 */
public class ScrollDisableMapView extends FrameLayout {
    private final MapView mapView;

    public ScrollDisableMapView(Context context) {
        this(context, null);
    }

    public ScrollDisableMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapView = new MapView(context);
        addView(mapView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public MapView getMapView() {
        return mapView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            // Any action but up or cancel blocks interception; up and cancel release it so the
            // parent can scroll again.
            getParent().requestDisallowInterceptTouchEvent(ev.getAction() != MotionEvent.ACTION_UP
                    && ev.getAction() != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
