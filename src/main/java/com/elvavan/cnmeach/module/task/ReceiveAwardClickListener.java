/*
 * Requests the award for a level-task row. It marks the mission as selected in the fragment and,
 * when App allows sending data, sends a receive-awards request keyed by the mission's step id.
 */
package com.elvavan.cnmeach.module.task;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.MissionInfo;

class ReceiveAwardClickListener implements View.OnClickListener {
    final MissionInfo info;
    final TaskLevelAdapter adapter;

    ReceiveAwardClickListener(TaskLevelAdapter adapter, MissionInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        adapter.handler.fragment.selectedMission = info;
        // When sending is disabled the tap only updates the selection and sends no request.
        if (App.isSendDataEnable()) {
            Intent intent = new Intent(Events.ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS);
            intent.putExtra("id", info.getTask_step_id());
            intent.putExtra("isNew", true);
            intent.putExtra("isNormal", false);
            intent.putExtra("isXmission", false);
            adapter.handler.fragment.sendRequest(intent);
        }
    }
}
