/*
 * Handles the claim button on a daily or special task row. It marks the mission as selected, then
 * hands it to the fragment's receiveTaskAward.
 */
package com.elvavan.cnmeach.module.task;

import android.view.View;

import net.dalrira.MissionInfo;

class TaskReceiveClickListener implements View.OnClickListener {
    final MissionInfo info;
    final TaskItemAdapter adapter;

    TaskReceiveClickListener(TaskItemAdapter adapter, MissionInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.handler.fragment.selectedMission = info;
        adapter.handler.fragment.receiveTaskAward(info);
    }
}
