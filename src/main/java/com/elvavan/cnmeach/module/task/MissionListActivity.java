/*
 * Shows the jumped-to mission's title in the title bar, after the parent task home has built its
 * tabs and set its own title.
 */
package com.elvavan.cnmeach.module.task;

import android.os.Bundle;
import android.text.TextUtils;

import net.dalrira.MissionInfo;

/**
 * The task lists opened by a "new mission" jump (JumpMessageHandler, extra "info" with the mission
 * id and title): the task home, on the growth tasks, under the mission's title.
 */
public class MissionListActivity extends NewTaskHomeActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MissionInfo info = (MissionInfo) getIntent().getSerializableExtra("info");
        // A missing extra or an empty title keeps the parent's title.
        if (info != null && !TextUtils.isEmpty(info.getTitle())) {
            setCenterTextViewMessage(info.getTitle());
        }
    }
}
