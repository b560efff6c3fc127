/*
 * A PopupWindow subclass, extending PopupWindow directly rather than ProgressBarPopupWindow, whose
 * constructors mirror PopupWindow's own. It adds only a public TextView field that callers fill in
 * and read.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ChatServicePopupwindow extends PopupWindow {
    /**
     * Not set by any constructor, so it is null until a caller assigns it.
     */
    public TextView chatservicestextview;

    public ChatServicePopupwindow() {
        super();
    }

    public ChatServicePopupwindow(int width, int height) {
        super(width, height);
    }

    public ChatServicePopupwindow(View contentView) {
        super(contentView);
    }

    public ChatServicePopupwindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public ChatServicePopupwindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public ChatServicePopupwindow(Context context) {
        super(context);
    }

    public ChatServicePopupwindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatServicePopupwindow(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
    }
}
