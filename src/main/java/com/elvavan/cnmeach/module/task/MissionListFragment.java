/*
 * Shows one task list and claims its rewards. onCreateView reads the type argument, registers
 * awardReceiver and calls load(), which shows the activity's spinner and asks the task server for
 * listUrl(type). The server's callbacks store the missions (and, for growth tasks, the box) in
 * fields and post a message to handler, which runs the drawing. A reward claim shows the spinner
 * and broadcasts the request; awardReceiver hides the spinner, toasts the outcome and reloads
 * after a success. The receiver is registered in onCreateView and unregistered in onDestroyView,
 * so each registration is matched once.
 */
package com.elvavan.cnmeach.module.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.joanzapata.android.QuickAdapter;

import java.util.ArrayList;

import net.dalrira.GetMissionAwardResult;
import net.dalrira.HttpResultWrap;
import net.dalrira.Message;
import net.dalrira.MissionInfo;
import net.dalrira.PointsGood;
import net.dalrira.TaskMenuInfo;
import net.dalrira.VersionConfig;
import net.jalvovia.get.parser.base.BaseHttpManager;
import net.jalvovia.get.parser.base.ResultListener;

/**
 * One task list of the task home: the growth tasks of my level (type 0, with the level banner
 * and the level's treasure boxes), the daily tasks (type 1) or the special tasks (type 2). The list
 * comes from the task server (BaseHttpManager, parsed by the namespace of the reply); MissionListHandler
 * draws it; a row opens the task's detail page. A task's reward is claimed with
 * ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS; its answer (NOTIFY_UI_RECEIVE_MISSION_AWARD) is shown and
 * the list reloaded.
 */
public class MissionListFragment extends Fragment implements View.OnClickListener, ResultListener {
    QuickAdapter adapter;
    ListView listView;
    View headerView;
    View footerView;
    ImageView levelImage;
    ViewGroup boxLayout;
    NetworkedCacheableImageView boxImage1;
    NetworkedCacheableImageView boxImage2;
    NetworkedCacheableImageView boxImage3;
    TextView boxDescText;
    /**
     * The growth level's box from the last answer; it is null for daily and special lists or when
     * the answer had none, and onClick then does nothing.
     */
    MissionInfo.TaskBox boxInfo;
    /**
     * Each list answer replaces this list rather than appending to it; it starts empty so there is
     * something to read before the first answer.
     */
    ArrayList<MissionInfo> missionList = new ArrayList<MissionInfo>();
    /**
     * True only for the daily list (type 1), set in onCreateView.
     */
    boolean isRichang;
    boolean showHeaderAndFooter;
    MissionInfo selectedMission;
    /**
     * 0 for growth, 1 for daily, 2 for special; taken from the "type" argument, and 0 when the
     * fragment has no arguments.
     */
    int type;

    private final MissionListHandler handler = new MissionListHandler(this);

    /**
     * Gets the award answer that MissionAwardRequest's service sends back; a missing "result"
     * extra counts as a failure, the same as a non-OK code.
     */
    private final BroadcastReceiver awardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoading();
            GetMissionAwardResult result = (GetMissionAwardResult) intent.getSerializableExtra("result");
            // Success needs both a result object and RESULT_OK, because a failed HTTP call comes
            // back with a null extra.
            boolean done = result != null && result.getResultCode() == HttpResultWrap.RESULT_OK;
            ToastManager.getInstance().showCenterToast(getString(done ? R.string.task_award_received : R.string.task_award_failed));
            if (done) {
                // Reloads so the claimed task or box shows its new state; nothing is reloaded
                // after a failure.
                load();
            }
        }
    };

    /**
     * The type goes in the arguments Bundle rather than a constructor, so onCreateView can read it
     * back with getArguments.
     */
    static MissionListFragment newInstance(int type) {
        MissionListFragment fragment = new MissionListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /** The task server's address of a list type. */
    static String listUrl(int type) {
        // Keeps TASK_URL up to and including its last '/', then adds the list's name; for example
        // a TASK_URL of "a/b/menu" gives "a/b/daily_list" for type 1. With no '/', lastIndexOf
        // gives -1 and the base is empty.
        String base = VersionConfig.TASK_URL.substring(0, VersionConfig.TASK_URL.lastIndexOf('/') + 1);
        // Any type other than 0 or 1 gets the special list.
        return base + (type == 0 ? "level_list" : type == 1 ? "daily_list" : "special_list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        isRichang = type == 1;
        View view = inflater.inflate(R.layout.fragment_mission_list, container, false);
        listView = (ListView) view.findViewById(R.id.lv_task);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // getItemAtPosition also counts header and footer views, so the instanceof test
                // ignores taps on them.
                Object item = parent.getItemAtPosition(position);
                if (item instanceof MissionInfo) {
                    Intent intent = new Intent(getActivity(), NewMissionDetailActivity.class);
                    intent.putExtra("info", (MissionInfo) item);
                    // isNormal is false only for growth tasks, which matches how
                    // MissionAwardRequest chooses "level" over "task".
                    intent.putExtra("isNormal", type != 0);
                    ((BaseActivity) getActivity()).startMyActivity(intent);
                }
            }
        });
        // Paired with the unregister in onDestroyView, so a view created again after being
        // destroyed registers the receiver again.
        getActivity().registerReceiver(awardReceiver, new IntentFilter(Events.NOTIFY_UI_RECEIVE_MISSION_AWARD));
        load();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so this
        // relies on onCreateView having registered it.
        getActivity().unregisterReceiver(awardReceiver);
        super.onDestroyView();
    }

    void load() {
        ((BaseActivity) getActivity()).showLoadingProgress();
        // A new BaseHttpManager is made for each load, with this fragment as its listener; the
        // answer arrives through one of the ResultListener callbacks below.
        new BaseHttpManager(this).requestMainTask(listUrl(type));
    }

    void dismissLoading() {
        // Does nothing when the fragment has no activity.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).dismissLoadingProgress();
        }
    }

    /** Claims the reward of a daily or special task. */
    void receiveTaskAward(MissionInfo info) {
        Intent intent = new Intent(Events.ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS);
        // There is no "type" extra, so the request side sends "task" because isNormal is true;
        // isNew selects the new award call.
        intent.putExtra("id", info.getTask_id());
        intent.putExtra("isNew", true);
        intent.putExtra("isNormal", true);
        intent.putExtra("isXmission", false);
        sendRequest(intent);
    }

    void sendRequest(Intent intent) {
        ((BaseActivity) getActivity()).showLoadingProgress();
        // The spinner stays until awardReceiver calls dismissLoading; the request side answers
        // even on an HTTP error, with a null result.
        getActivity().sendBroadcast(intent);
    }

    /** A treasure box of my level: claimed when it can be opened (state "1"). */
    @Override
    public void onClick(View v) {
        // Any other box state, or no box at all, ignores the tap, so no spinner is shown without a
        // request behind it.
        if (boxInfo != null && "1".equals(boxInfo.state)) {
            Intent intent = new Intent(Events.ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS);
            // The box is named by its level; on the request side the "type" extra "box" takes
            // precedence over isNormal.
            intent.putExtra("id", boxInfo.level);
            intent.putExtra("type", "box");
            intent.putExtra("isNew", true);
            intent.putExtra("isNormal", false);
            intent.putExtra("isXmission", false);
            sendRequest(intent);
        }
    }

    // ---- the task server's answers (on the request's thread) ----

    @Override
    public void onGetTaskLevelListFormNew(ArrayList<MissionInfo> missions, MissionInfo.TaskBox box, int statusCode) {
        // These fields are written here and read when handler's message is handled; the message is
        // sent only after the writes.
        missionList = missions;
        boxInfo = box;
        // The header and footer (the level banner and boxes) appear only when the answer carries a
        // box.
        showHeaderAndFooter = box != null;
        // Message code 0 marks a growth list, 2 a daily or special list, and -1 a failed
        // connection.
        handler.sendEmptyMessage(0);
    }

    @Override
    public void onGetNormalTaskList(ArrayList<MissionInfo> taskList, int statusCode) {
        missionList = taskList;
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onConnectFail() {
        handler.sendEmptyMessage(-1);
    }

    /**
     * The remaining ResultListener callbacks are left empty: this fragment acts only on the list
     * answers above.
     */
    @Override
    public void onGetTaskMenu(TaskMenuInfo item1, TaskMenuInfo item2, TaskMenuInfo item3, TaskMenuInfo item4, int statusCode) {
    }

    @Override
    public void onGetTaskList(ArrayList<MissionInfo> missions, int statusCode, int dailyComplete) {
    }

    @Override
    public void onGetNormalTaskDetail(MissionInfo taskDetail, int statusCode) {
    }

    @Override
    public void onGetTaskLevelDetail(MissionInfo taskLevelDetail, int statusCode) {
    }

    @Override
    public void onGetPushMsgList(ArrayList<Message> msgList, int statusCode) {
    }

    @Override
    public void onGetHotGoodsList(ArrayList<PointsGood> goodsList, int statusCode) {
    }

    @Override
    public void onGetNewGoodsList(ArrayList<PointsGood> goodsList, int statusCode) {
    }
}
