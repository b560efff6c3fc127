/*
 * Fetches one task's details over HTTP and fills three text views from them, and offers a share
 * popup. onCreate reads the task and isNormal from the intent and starts the first request. The
 * HTTP callbacks store the answer in detail and post to detailHandler, which hides the loading
 * progress and writes the texts on the main thread. The popup's five listener classes are each
 * given this activity and the popup window. isCapturing lets only one screenshot run at a time.
 */
package com.elvavan.cnmeach.module.task;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;

import java.io.File;
import java.util.ArrayList;

import net.dalrira.MissionInfo;
import net.dalrira.PointsGood;
import net.dalrira.TaskMenuInfo;
import net.jalvovia.get.parser.base.BaseHttpManager;
import net.jalvovia.get.parser.base.ResultListener;

/**
 * One task's details (extra "info", the task; "isNormal" for a daily or special task, else a growth
 * step) from the task server, and its share menu: a screenshot of the page is saved
 * (ScreenshotShareRunnable) and shared (shareImage), friends are invited, or the page is reloaded.
 */
public class NewMissionDetailActivity extends TitleBarActivity implements ResultListener {
    /**
     * Set by captureAndShare. While it is true, further capture requests return at once.
     */
    boolean isCapturing;
    int shareType;
    final Handler saveHandler = new MissionDetailHandler(this);
    private MissionInfo info;
    private boolean isNormal;
    /**
     * A failed connection leaves this unchanged, so the handler then shows the previous details,
     * or nothing before the first success.
     */
    private MissionInfo detail;

    private final Handler detailHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissLoadingProgress();
            if (detail != null) {
                // isNormal picks the task fields for a daily or special task and the step fields
                // for a growth step.
                setViewText(R.id.tv_mission_title, isNormal ? detail.getTask_name() : detail.getStep_title());
                setViewText(R.id.tv_mission_detail, isNormal ? detail.getTask_require() : detail.getStep_task_detail());
                setViewText(R.id.tv_mission_award, isNormal ? detail.getTask_award_desc() : detail.getStep_award_desc());
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_new_mission_detail);
        setCenterTextViewMessage(R.string.task_detail_title);
        leftUseImageButton(false);
        hideRightButton(true);
        setLeftButtonClickListener(this);
        info = (MissionInfo) getIntent().getSerializableExtra("info");
        // Defaults to true, so a missing extra treats the task as daily or special.
        isNormal = getIntent().getBooleanExtra("isNormal", true);
        findViewById(R.id.btn_mission_share).setOnClickListener(this);
        refresh();
    }

    /** The task server's address of the details. */
    static String detailUrl(boolean normal) {
        // Swaps the list name in the growth list's address. For example, a/b/level_list becomes
        // a/b/daily_info for a normal task and a/b/level_info for a growth step. Daily and special
        // tasks share daily_info.
        return MissionListFragment.listUrl(0).replace("level_list", normal ? "daily_info" : "level_info");
    }

    void refresh() {
        showLoadingProgress();
        // With no task, the id is empty. A growth step is looked up by its step id and the others
        // by task id. Uri.encode escapes characters such as & or spaces so they cannot break the
        // query.
        String id = info == null ? "" : isNormal ? info.getTask_id() : info.getTask_step_id();
        new BaseHttpManager(this).requestMainTask(detailUrl(isNormal) + "?id=" + Uri.encode(id));
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own buttons first, including the left one set in onCreate.
        super.onClick(v);
        if (v.getId() == R.id.btn_mission_share) {
            View menu = View.inflate(this, R.layout.mission_share_popup, null);
            // The last argument makes the popup focusable, so it takes key input such as back.
            PopupWindow window = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            menu.findViewById(R.id.btn_share_circle).setOnClickListener(new PopupSelectClickListener(this, window));
            menu.findViewById(R.id.btn_share_other).setOnClickListener(new PopupSelectOtherClickListener(this, window));
            menu.findViewById(R.id.btn_share_invite).setOnClickListener(new PopupInviteClickListener(this, window));
            menu.findViewById(R.id.btn_share_refresh).setOnClickListener(new PopupDismissRefreshClickListener(this, window));
            menu.findViewById(R.id.btn_share_cancel).setOnClickListener(new PopupCancelClickListener(this, window));
            window.showAtLocation((View) findViewById(R.id.main_layout), android.view.Gravity.BOTTOM, 0, 0);
        }
    }

    /** Saves a screenshot of the page for a share of type; one at a time. */
    void captureAndShare(int type) {
        if (isCapturing) {
            return;
        }
        isCapturing = true;
        showLoadingProgress();
        // post runs the capture on the UI thread after the work already queued there, such as
        // pending layout and drawing.
        findViewById(R.id.main_layout).post(new ScreenshotShareRunnable(this, type));
    }

    /** Shares the saved screenshot. */
    void shareImage(int type) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/jpeg");
        // Always the single file at App.SHARE_IMAGE_SAVE_PATH. The type only travels as the
        // shareType extra.
        send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(App.SHARE_IMAGE_SAVE_PATH)));
        send.putExtra("shareType", type);
        startActivity(Intent.createChooser(send, getString(R.string.task_share)));
    }

    // ---- the task server's answer (on the request's thread) ----

    @Override
    public void onGetNormalTaskDetail(MissionInfo taskDetail, int statusCode) {
        detail = taskDetail;
        detailHandler.sendEmptyMessage(0);
    }

    @Override
    public void onGetTaskLevelDetail(MissionInfo taskLevelDetail, int statusCode) {
        detail = taskLevelDetail;
        detailHandler.sendEmptyMessage(0);
    }

    @Override
    public void onConnectFail() {
        // Posts without touching detail, so the handler only ends the loading progress or redraws
        // the last answer.
        detailHandler.sendEmptyMessage(0);
    }

    @Override
    public void onGetTaskMenu(TaskMenuInfo item1, TaskMenuInfo item2, TaskMenuInfo item3, TaskMenuInfo item4, int statusCode) {
    }

    @Override
    public void onGetTaskList(ArrayList<MissionInfo> missions, int statusCode, int dailyComplete) {
    }

    @Override
    public void onGetTaskLevelListFormNew(ArrayList<MissionInfo> missions, MissionInfo.TaskBox box, int statusCode) {
    }

    @Override
    public void onGetNormalTaskList(ArrayList<MissionInfo> taskList, int statusCode) {
    }

    @Override
    public void onGetPushMsgList(ArrayList<net.dalrira.Message> msgList, int statusCode) {
    }

    @Override
    public void onGetHotGoodsList(ArrayList<PointsGood> goodsList, int statusCode) {
    }

    @Override
    public void onGetNewGoodsList(ArrayList<PointsGood> goodsList, int statusCode) {
    }
}
