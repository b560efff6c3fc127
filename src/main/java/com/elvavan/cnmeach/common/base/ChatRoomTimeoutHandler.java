/*
 * Handles a chat-room entry timeout. For any message, it notifies the activity's timeoutListener
 * if one is set, and then always shows a centered timeout toast.
 */
package com.elvavan.cnmeach.common.base;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;

class ChatRoomTimeoutHandler extends Handler
{
    final BaseActivity activity;

    ChatRoomTimeoutHandler(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void handleMessage(Message message)
    {
        if (activity.timeoutListener != null)
            activity.timeoutListener.onTimeout();
        ToastManager.getInstance().showCenterToast(activity.getString(R.string.home_enter_chatroom_timeout));
    }
}
