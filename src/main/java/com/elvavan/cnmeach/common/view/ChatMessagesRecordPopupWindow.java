/*
 * A ProgressBarPopupWindow that adds no behaviour: each constructor forwards to the matching
 * superclass constructor. It only carries three public view fields, which callers assign and then
 * read.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

public class ChatMessagesRecordPopupWindow extends ProgressBarPopupWindow {
    /**
     * None of these fields is set in this class; they stay null until a caller assigns them.
     */
    public LinearLayout tips_view;
    public ListView chat_record_listview;
    public ImageButton chat_record_back;

    public ChatMessagesRecordPopupWindow() {
        super();
    }

    public ChatMessagesRecordPopupWindow(int width, int height) {
        super(width, height);
    }

    public ChatMessagesRecordPopupWindow(View contentView) {
        super(contentView);
    }

    public ChatMessagesRecordPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public ChatMessagesRecordPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    public ChatMessagesRecordPopupWindow(Context context) {
        super(context);
    }

    public ChatMessagesRecordPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatMessagesRecordPopupWindow(Context context, AttributeSet attrs,
                                         int defStyle) {
        super(context, attrs, defStyle);
    }
}
