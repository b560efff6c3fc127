/*
 * A pair of calls around one scroll of a wheel. Each passes the wheel, so one listener can serve
 * several wheels.
 */
package com.elvavan.cnmeach.common.util.callback;

import com.elvavan.cnmeach.common.view.WheelView;

/**
 * Hears a WheelView start and stop scrolling.
 */
public interface WheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
