/*
 * One click handler for the throw-ball screen that dispatches on the clicked view's id. It drives
 * NewThrowBallIndexActivity1 by toggling its layouts and flags, broadcasting request intents, or
 * posting codes 1 to 4 to its messageHandler, where ThrowBallMessageHandler does the heavier work.
 * Panels that open over the scroll area hide scrollLayout, the scroll text row and the back
 * button. Closing cases restore them through refreshScrollLayout only when throwBallLayout is
 * GONE. The flags isSettingLoveBall, isVoiceInput, isScrollExpanded, isTextContent and currentTab
 * are shared with the other handlers in this package.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.WebViewManager;
import com.elvavan.cnmeach.common.util.animation.AnimationUtils;
import com.elvavan.cnmeach.common.util.StringUtil;

import net.dalrira.Ball;

class ThrowBallClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // One Intent per click; only the pick-up and throw-back cases fill and broadcast it, and
        // every other case ignores it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.view_back:
                activity.finish();
                break;
            case R.id.square_button:
                //按广场切换
                WebViewManager.getInstance().gotoPlayMeachActivity(activity, "a7");
                // The "a7" argument is passed to WebViewManager as it stands.
                break;
            case R.id.img_button_left:
                activity.finish();
                break;
            // Opening ball info hides the scroll area, its text row and the back button; a click
            // on throw_ball_info_layout undoes this.
            case R.id.info_ball://球属性
                UmengUtils.buildArgMap(activity, "BALL_INFO", null, null);
                activity.ballInfoLayout.setVisibility(View.VISIBLE);
                activity.scrollLayout.setVisibility(View.GONE);
                activity.hideViewById(R.id.scroll_txt_layout);
                if (activity.backButton != null) {
                    activity.backButton.setVisibility(View.GONE);
                }
                break;
            case R.id.throwBall://扔球
                UmengUtils.buildArgMap(activity, "THROWBALL", null, null);
                activity.throwBallLayout.setVisibility(View.VISIBLE);
                activity.throwEntryLayout.setVisibility(View.GONE);

                // With isSettingLoveBall true, the end of the message-21 countdown skips dialog
                // 23. The leave, confirm and close handlers set it back to false.
                activity.isSettingLoveBall = true;
                // The throw button stays disabled here; in this package updateThrowButton is
                // called after text is confirmed and on message 22.
                activity.throwButton.setEnabled(false);
                break;
            case R.id.flowerBallRanking://花球排行榜
                //进入排行榜页面

                UmengUtils.buildArgMap(activity, "CLICK_HOT_LIST_BALL", null, null);

                Intent mIntent2 = new Intent(activity, FlowerBallRankingActivity.class);
                activity.startMyActivity(mIntent2);
                break;
            case R.id.throw_ball_info_layout:
                activity.ballInfoLayout.setVisibility(View.GONE);
                // The scroll area and back button come back only when no throw panel is open, so
                // closing info over an open throw panel leaves that panel showing.
                if (activity.throwBallLayout.getVisibility() == View.GONE) {
                    activity.refreshScrollLayout();
                    if (activity.backButton != null) {
                        activity.backButton.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.throw_ball_layout:
                // The panel is set GONE before the check below, so when no ball is pending the
                // scroll area and back button are restored.
                activity.closeThrowPanel();
                activity.throwBallLayout.setVisibility(View.GONE);
                activity.isSettingLoveBall = false;

                // A pending App.ball takes priority, and the received ball is shown instead of the
                // scroll area.
                if (App.ball != null) {
                    activity.showReceivedBall();
                } else {
                    //关闭扔球页面
                    if (activity.throwBallLayout.getVisibility() == View.GONE) {
                        activity.refreshScrollLayout();
                        if (activity.backButton != null) {
                            activity.backButton.setVisibility(View.VISIBLE);
                        }
                    }
                }

                break;
            case R.id.receive_ball_click_area:
                UmengUtils.buildArgMap(activity, "RECV_BALL", null, null);
                // Pick-up is requested only with network and a pending ball. Removing message 21
                // halts the one-second countdown loop, and disabling the button stops repeat taps
                // from sending a second request.
                if (App.isNetAviable() && App.ball != null) {
                    intent.setAction(Events.ACTION_REQUEST_PICK_UP_HYDRANGEA_BALL);
                    intent.putExtra("ballid", App.ball.getBallid());
                    activity.sendBroadcast(intent);
                    activity.messageHandler.removeMessages(21);
                    activity.receiveBallButton.setEnabled(false);
                }
                //接球
                break;
            case R.id.push_btn:
                UmengUtils.buildArgMap(activity, "THROWBALL", null, null);
                //扔球
                activity.throwBallLayout.setVisibility(View.VISIBLE);
                // Opens the throw panel like throwBall, but leaves isSettingLoveBall and
                // throwButton unchanged.
                activity.scrollLayout.setVisibility(View.GONE);
                activity.hideViewById(R.id.scroll_txt_layout);
                if (activity.backButton != null) {
                    activity.backButton.setVisibility(View.GONE);
                }
                break;
            case R.id.layout_close_or_open:
            case R.id.image_close_or_open:
            case R.id.sroll_img_layout:
                //关闭或者展开
                activity.isScrollExpanded = !activity.isScrollExpanded;
                // Three views share one toggle, and each click flips isScrollExpanded before the
                // layout is refreshed.
                activity.refreshScrollLayout();
                break;
            case R.id.xiuqiu_title:
                //绣球
                if (activity.currentTab != 50) {

                    // Runs only when switching from another tab. It starts the animations and
                    // posts trendsRunnable after 2000 ms; ThrowBallRefreshRunnable then reposts
                    // itself every 10 s while currentTab stays 50.
                    AnimationUtils.startAnimation(activity, AnimationUtils.AnimationType.TYPE_THROW_BALL_ZHI);

                    activity.showView(activity.avatarView);
                    activity.startTabAnimations();
                    activity.trendsHandler.postDelayed(activity.trendsRunnable, 2000);
                    activity.currentTab = 50;
                    activity.switchTab(activity.currentTab);

                }
                break;
            case R.id.rank_title:
                //排行榜
                if (activity.currentTab != 51) {
                    // Leaving for tab 51 removes the pending trends callback and the horn runnable
                    // and stops the animations; the trends runnable also returns early once
                    // currentTab is not 50.
                    activity.trendsHandler.removeCallbacks(activity.trendsRunnable);
                    AnimationUtils.stopAnimation();
                    activity.stopViewAnimation(activity.avatarView);
                    activity.animHandler.removeCallbacks(activity.hornRunnable);
                    activity.currentTab = 51;
                    activity.switchTab(activity.currentTab);

                }
                break;
            case R.id.tab_paochu_num:
                // The four ranking sub-tabs map to indices 0 to 3.
                activity.selectRankingTab(0);
                break;
            case R.id.tab_paochu_e:
                activity.selectRankingTab(1);
                break;
            case R.id.tab_jieqiu_num:
                activity.selectRankingTab(2);
                break;
            case R.id.tab_jieqiu_e:
                activity.selectRankingTab(3);
                break;
            case R.id.btn_edit:
                // The flag is read before it is flipped: in voice mode a click switches to input
                // mode 18 (text), otherwise to 17, and then isVoiceInput is inverted.
                if (activity.isVoiceInput) {

                    UmengUtils.buildArgMap(activity, "START_WRITE", null, null);

                    activity.switchInputMode(18);
                } else {
                    activity.switchInputMode(17);
                }
                activity.isVoiceInput = !activity.isVoiceInput;

                activity.dismissLoadingProgress();
                break;
            case R.id.btn_throw_back:
                UmengUtils.buildArgMap(activity, "THROW_RECVED_BALL", null, null);
                intent.setAction(Events.ACTION_REQUEST_RESPONSE_HYDRANGEA_BALL);
                // The throw-back request carries a fresh Ball holding only the received ball's id
                // and type "throwback", so receivedBall must be set.
                Ball ball1 = new Ball();
                ball1.setBallid(activity.receivedBall.getBallid());
                ball1.setType("throwback");

                intent.putExtra("ball", ball1);
                activity.sendBroadcast(intent);
                break;
            case R.id.btn_reponse: //回复
                UmengUtils.buildArgMap(activity, "ANSWER", null, null);
                if (App.ball != null) {

                    // A reply is allowed while the elapsed seconds are within getSeconds(); e.g.
                    // 30 allowed, 12 elapsed replies, 31 elapsed shows dialog 22. The id is copied
                    // out before App.ball is cleared because response needs it.
                    long time = activity.getRunSeconds(App.ball.getTime().getTime());

                    if (time <= App.ball.getSeconds()) {
                        String mId = App.ball.getBallid();
                        App.ball = null;
                        activity.response(mId);
                    } else {
                        activity.showBallDialog(22);
                    }
                }
                break;
            case R.id.btn_choose_counts://选择数量
                UmengUtils.buildArgMap(activity, "SELECT_RECVER_NUM", null, null);
                activity.messageHandler.sendEmptyMessage(3);
                break;
            case R.id.btn_cancel://取消
                activity.hideInputPanel();
                activity.dismissLoadingProgress();
                break;
            case R.id.btn_text_press://文字按钮
                UmengUtils.buildArgMap(activity, "CLICK_ADD_TEXT", null, null);
                // Empty text only shows a toast. Non-empty text marks the chat button as done and
                // sets isTextContent, which message 2 later uses to reopen the typed text.
                activity.contentText = activity.contentEdit.getText().toString();
                if (StringUtil.isEmpty(activity.contentText)) {
                    ToastManager.getInstance().showCenterToast(activity.getString(R.string.string_no_text));
                } else {
                    activity.hideInputPanel();
                    activity.chatIcon.setImageResource(R.drawable.hydrangea_icon2_edit_on);
                    activity.chatLabel.setText(R.string.string_chat2);
                    activity.chatLabel.setTextColor(activity.getResources().getColor(R.color.new_tab_checked));
                    activity.chatCheckMark.setVisibility(View.VISIBLE);

                    activity.setBackgroundRes(R.id.btn_chat, R.drawable.hydrangea_square_box_ok);
                    activity.isTextContent = true;
                    activity.updateThrowButton();
                }
                break;
            case R.id.btn_throw: //扔球按钮
                UmengUtils.buildArgMap(activity, "THROW", null, null);

                // Code 4 makes ThrowBallMessageHandler build and broadcast the throw request.
                activity.messageHandler.sendEmptyMessage(4);
                break;
            case R.id.btn_will:
                UmengUtils.buildArgMap(activity, "ADD_REGARD", null, null);
                activity.messageHandler.sendEmptyMessage(1);
                break;
            case R.id.btn_chat:
                UmengUtils.buildArgMap(activity, "SAY_SOMETHING", null, null);
                activity.messageHandler.sendEmptyMessage(2);
                break;
        }
    }

    ThrowBallClickListener(NewThrowBallIndexActivity1 activity) {
        this.activity = activity;
    }

    /**
     * Screen whose views, flags and handlers every case reads or changes.
     */
    final NewThrowBallIndexActivity1 activity;
}
