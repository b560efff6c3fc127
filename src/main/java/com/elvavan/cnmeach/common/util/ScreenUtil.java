/*
 * One shared holder whose titlebar_height is worked out again on every getInstance call from the
 * activity passed in, so the value always belongs to the last activity measured.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

/**
 * Screen measures of an activity: titlebar_height is how far its content starts below the top of
 * the screen (status bar and title bar), to turn screen positions into content positions.
 */
public class ScreenUtil {

    private static final ScreenUtil instance = new ScreenUtil();

    public int titlebar_height;

    /** Measures the given activity's window now and returns the shared holder. */
    public static ScreenUtil getInstance(Activity activity) {
        Rect frame = new Rect();
        // frame.top is where the visible area starts, which is below the status bar.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        View content = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
        // Adds the content view's offset inside the window: a frame top of 63 and a content top of
        // 112 give 175.
        instance.titlebar_height = frame.top + (content != null ? content.getTop() : 0);
        return instance;
    }
}
