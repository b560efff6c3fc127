/*
 * A ProgressBarPopupWindow whose constructors all forward unchanged to the superclass. The only
 * addition is one public TextView field for callers to fill in.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ChatSendGiftPopupWindow extends ProgressBarPopupWindow {
    public ChatSendGiftPopupWindow() {
        super();
    }

    /**
     * Never assigned here; it is null until a caller stores a view in it.
     */
    public TextView view_balance;

    public ChatSendGiftPopupWindow(Context context) {
        super(context);
    }

    public ChatSendGiftPopupWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ChatSendGiftPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatSendGiftPopupWindow(int width, int height) {
        super(width, height);
    }

    public ChatSendGiftPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public ChatSendGiftPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public ChatSendGiftPopupWindow(View contentView) {
        super(contentView);
    }

}
