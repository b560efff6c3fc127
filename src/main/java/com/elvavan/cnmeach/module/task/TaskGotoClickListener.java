/*
 * Handles the go button on a daily or special task row. It marks that row's mission as selected in
 * the fragment and navigates using the mission's redirect and task id.
 */
package com.elvavan.cnmeach.module.task;

import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;

import net.dalrira.MissionInfo;

class TaskGotoClickListener implements View.OnClickListener {
    final MissionInfo info;
    final TaskItemAdapter adapter;

    TaskGotoClickListener(TaskItemAdapter adapter, MissionInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.handler.fragment.selectedMission = info;
        // Passes the task id, where GotoTaskClickListener passes the step id.
        DoTaskGotoUtil.gotoTask((BaseActivity) adapter.handler.fragment.getActivity(), info.getRedirect(), info.getTask_id());
    }
}
