/*
 * Each constructor only hands its arguments to the matching PopupWindow constructor, so all
 * behaviour is PopupWindow's and subclasses pick the form they need.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

/** Base of the chat popups (ChatSendGiftPopupWindow, ChatMessagesRecordPopupWindow): a PopupWindow with its constructors. */
public class ProgressBarPopupWindow extends PopupWindow {
    /**
     * No content view and a size of 0 by 0 until both are set.
     */
    public ProgressBarPopupWindow() {
        super();
    }

    public ProgressBarPopupWindow(Context context) {
        super(context);
    }

    public ProgressBarPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressBarPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ProgressBarPopupWindow(int width, int height) {
        super(width, height);
    }

    public ProgressBarPopupWindow(View contentView) {
        super(contentView);
    }

    public ProgressBarPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public ProgressBarPopupWindow(View contentView, int width, int height, boolean focusable) {
        // focusable lets the popup take key input, the back key included.
        super(contentView, width, height, focusable);
    }
}
