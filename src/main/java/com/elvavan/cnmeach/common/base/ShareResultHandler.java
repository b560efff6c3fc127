/*
 * Maps a share outcome carried in a message's arg1 and arg2 to a type code and broadcasts that
 * code for the server. Nothing is sent when no code applies.
 */
package com.elvavan.cnmeach.common.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.StringUtil;

class ShareResultHandler extends Handler
{
    final BaseActivity activity;

    ShareResultHandler(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void handleMessage(Message message)
    {
        int i = message.arg1;
        int j = message.arg2;
        // s stays empty unless a case below sets it, and the empty check at the end then
        // suppresses the broadcast.
        String s = "";
        // For example, arg1 1 with arg2 2 sends "20042", and arg1 2 with arg2 3 sends "20005". Any
        // pair with arg2 1, arg1 1 with arg2 3, or another arg1 sends nothing.
        if (i == 1)
        {
            switch (j)
            {
            case 1:
            default:
                break;

            case 2:
                s = "20042";
                break;
            }
            
            
        } else if (i == 2)
        {
            switch (j)
            {
            case 1:
            default:
                break;

            case 2:
                s = "20042";
                break;

            case 3:
                s = "20005";
                break;
            }
        }
        if (!StringUtil.isEmpty(s))
        {
            Intent intent = new Intent(Events.ACTION_NOTIFY_SERVER_SHARE_RESULT);
            intent.putExtra("type", s);
            activity.sendBroadcast(intent);
        }
    }

}
