/*
 * Handles the go button on a level-task row. It marks that row's mission as selected in the
 * fragment, then starts navigation from the mission's redirect.
 */
package com.elvavan.cnmeach.module.task;

import android.view.View;

import com.elvavan.cnmeach.common.base.BaseActivity;

import net.dalrira.MissionInfo;

class GotoTaskClickListener implements View.OnClickListener {
    final MissionInfo info;
    final TaskLevelAdapter adapter;

    GotoTaskClickListener(TaskLevelAdapter adapter, MissionInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.handler.fragment.selectedMission = info;
        // Passes the step id, not the task id. The host activity must be a BaseActivity or the
        // cast throws.
        DoTaskGotoUtil.gotoTask((BaseActivity) adapter.handler.fragment.getActivity(), info.getRedirect(), info.getTask_step_id());
    }
}
