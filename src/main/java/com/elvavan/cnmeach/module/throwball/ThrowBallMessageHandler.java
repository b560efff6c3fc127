/*
 * Runs the throw-ball screen's deferred actions keyed by msg.what. Code 1 shows regard options, 2
 * reopens recorded or typed content, 3 opens a receiver-count picker, 4 broadcasts the throw
 * request, 21 runs a one-second countdown and 22 refreshes the throw button. Codes 1 to 4 come
 * from ThrowBallClickListener. Code 21 reposts itself through activity.messageHandler, which is
 * how the click listener stops it with removeMessages(21).
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.PopUtil;
import com.elvavan.cnmeach.common.util.StringUtil;

import net.dalrira.Ball;

class ThrowBallMessageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.showRegardOptions();
                break;
            case 2:
                // Voice content takes precedence over text. With neither, the seconds counter
                // resets to "0s" and the push layout opens with nothing filled in.
                if (activity.hasVoiceContent) {
                    activity.showVoiceContent();
                } else {

                    if (activity.isTextContent) {//如果是文字

                        activity.pushSuccessLayout.setVisibility(View.VISIBLE);
                        activity.throwBallLayout.setVisibility(View.GONE);
                        // Mode 18 is text input, and the saved contentText is put back into the
                        // edit box.
                        activity.switchInputMode(18);//文字
                        activity.contentEdit.setText(activity.contentText);

                    } else {
                        activity.recordSecondsText.setText("0s");
                        activity.pushSuccessLayout.setVisibility(View.VISIBLE);
                        activity.throwBallLayout.setVisibility(View.GONE);
                    }

                }
                break;
            case 3:

                // The cap is reset to 20 each time the picker opens, and the back button is hidden
                // while it shows.
                activity.maxReceiverCount = 20;
                activity.countPopupWindow = PopUtil.wheelPopupWindow(
                        activity.animHandler, activity, activity.maxReceiverCount);
                activity.countPopupWindow.showAtLocation(activity.throwBallLayout, Gravity.BOTTOM, 0, 0);
                if (activity.backButton != null) {
                    activity.backButton.setVisibility(View.GONE);
                }

                break;
            case 4:
                // When sending is not enabled nothing is broadcast and the throw button stays
                // enabled.
                if (App.isSendDataEnable()) {
                    activity.throwButton.setEnabled(false);

                    Intent intent = new Intent(Events.ACTION_REQUEST_QUERY_HYDRANGEA_BALL);
                    Ball ball = new Ball();
                    // The count is set only for all-digit text, and the empty check rules out the
                    // "" that \d* would also match. For example, "12" sets 12, while "12a" leaves
                    // the number unset.
                    if (!StringUtil.isEmpty(activity.receiverCountText) && activity.receiverCountText.matches("\\d*")) {
                        ball.setNumber(Integer.parseInt(activity.receiverCountText));
                    }
                    if (activity.selectedGift != null) {
                        ball.setGiftid(activity.selectedGift.getId());
                    }
                    // Gift and gold come from the activity's current selections; the gift is added
                    // only when one is chosen.
                    ball.setGold(activity.goldAmount);
                    intent.putExtra("ball", ball);
                    activity.sendBroadcast(intent);
                }
                break;
            case 21: {

                // Each tick shows arg1 and reposts arg1 - 1 after 1000 ms; e.g. arg1 = 3 shows 3,
                // 2, 1, 0, and the message carrying -1 ends the loop.
                if (msg.arg1 >= 0) {

                    activity.countdownText.setText(msg.arg1 + activity.getString(R.string.string_seconds));
                    Message message = activity.messageHandler.obtainMessage();
                    message.what = 21;
                    message.arg1 = msg.arg1 - 1;
                    activity.messageHandler.sendMessageDelayed(message, 1000);
                } else {
                    //倒计时结束
                    if (!activity.isSettingLoveBall) {
                        // Dialog 23 is skipped while a ball is being set up, so the countdown's
                        // end does not interrupt it.
                        activity.showBallDialog(23);
                    }
                }
                break;
            }
            case 22:
                // Lets code elsewhere refresh the throw button through the handler's queue.
                activity.updateThrowButton();
                break;
        }
    }

    ThrowBallMessageHandler(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    final NewThrowBallIndexActivity1 activity;
}
