/*
 * Applies throw-ball service broadcasts to the host NewThrowBallIndexActivity1 by switching on the
 * intent action and writing straight into the activity's fields and views. It covers voice upload
 * results, throwing, picking up, receiving and answering balls, audio playback, message and trend
 * list updates, and recharge data. Several branches read or set state that the dialog listeners
 * also use, such as isSettingLoveBall, pendingBall and App.ball.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.GoldBalanceUtil;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.ToastManager;

import net.dalrira.Ball;
import net.dalrira.FlowerballTrendsGetItem;
import net.calnovan.TalreraService;

class ThrowBallEventReceiver extends BroadcastReceiver {
    /**
     * Host screen whose package-private fields and methods every branch reads or updates.
     */
    final NewThrowBallIndexActivity1 activity;

    ThrowBallEventReceiver(NewThrowBallIndexActivity1 hostActivity) {
        super();
        this.activity = hostActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored; the else-if chain runs at most one branch per action, and
        // unknown actions do nothing.
        if (intent != null) {
            String action = intent.getAction();
            if (action.equals(Events.NOTIFY_UI_THE_UPLOAD_VOICE_FILE_RESULT)) {
                // The URL is stored even when the upload does not match this screen or recording
                // was canceled.
                activity.voiceFileUrl = intent.getStringExtra("fileUrl");
                String viewId = intent.getStringExtra("viewId");
                // The upload is matched to this screen by the record view's hash plus a fixed suffix
                if (!activity.isRecordCanceled && viewId != null && viewId.equals((new StringBuilder()).append(Math.abs(activity.recordView.hashCode())).append("54321").toString())) {
                    // A matching, non-canceled upload marks the voice as attached: icon, label,
                    // indicator and button box change and hasVoice is set before
                    // refreshThrowButton re-evaluates the throw button.
                    activity.resetVoiceRecording();
                    activity.voiceIcon.setImageResource(R.drawable.hydrangea_icon2_sound_on);
                    activity.chatLabel.setText(R.string.string_chat1);
                    activity.chatLabel.setTextColor(activity.getResources().getColor(R.color.new_tab_checked));
                    activity.voiceIndicator.setVisibility(View.VISIBLE);
                    activity.setBackgroundRes(R.id.btn_chat, R.drawable.hydrangea_square_box_ok);
                    activity.hasVoice = true;
                    activity.refreshThrowButton();
                }
                // The progress indicator closes for every upload result, matched or not.
                activity.dismissLoadingProgress();
            } else if (action.equals(Events.NOTIFY_UI_THE_SAVE_VOICE_FILE_RESULT)) {
                activity.dismissLoadingProgress();
            } else if (action.equals(Events.NOTIFY_UI_THROW_HYDRANGEA_BALL_RESULT)) {
                Ball thrownBall = (Ball) intent.getSerializableExtra("ball");
                String code = intent.getStringExtra("code");
                // Re-enabled on any throw result, success or failure.
                activity.throwButton.setEnabled(true);
                // A non-null code is the failure path; a null code falls to the success branch
                // below.
                if (code != null) {
                    if (code.equals("405")) {
                        // The gold shortfall is cost minus current gold, e.g. cost "120" with 50
                        // gold shows "70"; a missing ball or non-digit cost shows no dialog.
                        if (null != activity.pendingBall && !StringUtil.isEmpty(activity.pendingBall.getCost()) && activity.pendingBall.getCost().matches("\\d*")) {
                            activity.showRechargeDialog(false, (new StringBuilder()).append(Integer.parseInt(activity.pendingBall.getCost()) - GoldBalanceUtil.getGold()).toString());
                        }
                    } else if (code.equals("821")) {
                        if (activity.pendingBall != null) {
                            // Yuanbao shortfall, e.g. price 30 with 10 held shows "20"; the true
                            // flag pairs with yuanbao amounts and false with gold.
                            activity.showRechargeDialog(true, (new StringBuilder()).append(activity.pendingBall.getYuanbao() - GoldBalanceUtil.getYuanbao()).toString());
                        }
                    } else {
                        ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_throw_ball_fail));
                    }
                    // After any failure the ball view is restored and the settings panel hidden.
                    activity.refreshBallView();
                    if (null != activity.ballView) {
                        activity.ballView.setVisibility(View.VISIBLE);
                    }
                    activity.throwSettingLayout.setVisibility(View.GONE);
                } else {
                    activity.onThrowSuccess();
                    activity.throwSettingLayout.setVisibility(View.GONE);
                    if (null != activity.ballView) {
                        activity.startHideAnimation(activity.ballView, activity.getHideOffset(activity.ballView));
                    }
                    // The success path reads thrownBall without a null check, so a success
                    // broadcast must carry a "ball" extra.
                    activity.orgPlazaFree = thrownBall.getOrgplazafree();
                    activity.sendBroadcast(new Intent(Events.ACTION_REQUEST_RECHARGE_PACKAGE_LIST));
                }
                // Setting mode ends after every throw result, success or failure.
                activity.isSettingLoveBall = false;
            } else if (action.equals(Events.NOTIFY_UI_PICK_UP_HYDRANGEA_BALL_RESULT)) {
                // pickedBall is what the audio download branch later compares against to decide
                // playback.
                activity.pickedBall = (Ball) intent.getSerializableExtra("ball");
                activity.lastPickedBall = (Ball) intent.getSerializableExtra("ball");
                String code = intent.getStringExtra("code");
                activity.initRefreshNewNum(activity.newNumLayout, activity.newNumText);
                if (null != activity.ballView) {
                    activity.ballView.setVisibility(View.GONE);
                }
                // Code "600" shows tip dialog 23 instead of the ball; otherwise a non-null ball is
                // shown and the pick timer is stopped.
                if (code != null && code.equals("600")) {
                    activity.showTipDialog(23);
                } else if (null != activity.pickedBall) {
                    activity.showPickedBall();
                    activity.pickTimer.cancel();
                }
                // The main layout and ball view return only when the settings panel is closed,
                // leaving an open throw setup untouched.
                if (activity.throwSettingLayout.getVisibility() == View.GONE) {
                    activity.mainLayout.setVisibility(View.VISIBLE);
                    activity.refreshBallView();
                }
            } else if (action.equals(Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL)) {
                // Incoming balls are held back while a throw is being set up; the refresh
                // listeners show them once setting mode ends.
                if (!activity.isSettingLoveBall) {
                    activity.showReceivedBall();
                }
            } else if (action.equals(Events.NOTIFY_UI_RESPONSE_HYDRANGEA_BALL_RESULT)) {
                Ball respondedBall = (Ball) intent.getSerializableExtra("ball");
                String code = intent.getStringExtra("code");
                // The shared pending ball is cleared before showReceivedBall redraws, so that call
                // sees no waiting ball.
                App.ball = null;
                activity.showReceivedBall();
                if (code != null && code.equals("600")) {
                    activity.showTipDialog(22);
                }
                // A missing ball or one without a time starts the hint animation.
                if (null == respondedBall || respondedBall.getTime() == null) {
                    activity.ballHintView.setVisibility(View.VISIBLE);
                    activity.ballHintView.startAnimation(activity.hintAnimation);
                }
            } else if (action.equals(Events.NOTIFY_UI_DOWNLOAD_AUDIO_FILE_SUCCESS)) {
                intent.getStringExtra("path");
                String viewId = intent.getStringExtra("viewId");
                String fileId = intent.getStringExtra("fileid");
                // Playback starts only when the download's viewId equals the current picked ball's
                // id.
                if (viewId != null && activity.pickedBall != null && viewId.equals(activity.pickedBall.getBallid())) {
                    activity.playBallVoice(fileId, activity.pickedBall.getBallid());
                }
            } else if (action.equals(Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG)) {
                // This and the next action both lead to the same message refresh.
                activity.refreshBallMessages();
            } else if (action.equals(Events.NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG)) {
                activity.refreshBallMessages();
            } else if (action.equals(Events.NOTIFY_UI_GET_RECHARGE_PACKAGE_LIST)) {
                // Stored as the raw string extra, null if absent.
                activity.rechargeGold = intent.getStringExtra("gold");
            } else if (action.equals(Events.NOTIFY_UI_QUERY_HYDRANGEA_BALL_RESULT)) {
                Ball queriedBall = (Ball) intent.getSerializableExtra("ball");
                activity.handleQueryBallResult(queriedBall);
                // The throw button is re-enabled once a query result arrives, whatever the ball.
                activity.throwButton.setEnabled(true);
            } else if (action.equals(Events.ACTION_PAGE_OPENED)) {
                activity.onPageOpened();
            } else if (action.equals(Events.NOTIFY_UI_THE_GET_VOICE_SCORE_FAILURE)) {
                activity.dismissLoadingProgress();
                activity.resetVoiceRecording();
                ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_upload_fail));
            } else if (action.equals(Events.NOTIFY_UI_FLOWERBALL_TRENDS_ADD)) {
                FlowerballTrendsGetItem trendsItem = (FlowerballTrendsGetItem) intent.getSerializableExtra("item");
                // New trend items are only queued in pendingTrendItems here, not shown yet.
                if (null != trendsItem)
                    activity.pendingTrendItems.add(trendsItem);
            } else if (action.equals(Events.NOTIFY_UI_FLOWERBALL_TRENDS_GET)) {
                // The static TalreraService.mFlowerballTrendsGetItems list is appended to
                // trendItems, pushed to the adapter, and the list is scrolled to its end.
                if (null != TalreraService.mFlowerballTrendsGetItems && null != activity.trendItems) {
                    activity.trendItems.addAll(TalreraService.mFlowerballTrendsGetItems);
                    activity.trendsAdapter.setItems(activity.trendItems);
                    activity.trendsListView.setSelection(activity.trendItems.size());
                    activity.refreshTrendsView();
                }
            } else if (action.equals(Events.NOTIFY_UI_GET_LOCK_LOVE_BALL_RESULT)) {
                activity.handleLockLoveBallResult(intent);
            }
        }
    }
}
