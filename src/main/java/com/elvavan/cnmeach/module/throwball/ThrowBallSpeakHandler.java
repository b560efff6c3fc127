/*
 * Updates the voice recording controls from messages. Codes 0 and 1 switch the talk button label
 * at record start and stop, and 2 shows the elapsed seconds in arg1. Code 3 stores the finished
 * recording's length (arg1) and path (obj) and shows a loading progress, which 4 hides.
 */
package com.elvavan.cnmeach.module.throwball;

import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.UmengUtils;

class ThrowBallSpeakHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                //开始录音

                UmengUtils.buildArgMap(activity, "START_SPEAK", null, null);
                activity.pressTalkButton.setText(R.string.string_relax_add);
                break;
            case 1:
                //停止录音
                activity.pressTalkButton.setText(R.string.string_press_talk);
                break;
            case 2:
                //录音过程中
                activity.recordSecondsText.setText(msg.arg1 + "s");
                break;
            case 3:

                activity.pressTalkButton.setText(R.string.string_press_talk);

                activity.soundLength = msg.arg1;
                // Code 3 needs msg.obj to be a String; the length and path stay on the activity
                // for later use.
                activity.soundPath = (String) msg.obj;

                activity.showLoadingProgress();
                break;
            case 4: {

                activity.dismissLoadingProgress();

                break;
            }
        }
    }

    ThrowBallSpeakHandler(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    final NewThrowBallIndexActivity1 activity;
}
