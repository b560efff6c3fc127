/*
 * Opens the task home on the special tab when isXmission is set, and on the growth tab otherwise.
 */
package com.elvavan.cnmeach.module.task;

/**
 * Mission 5 of a "new mission" jump (extra isXmission): the task lists on the special tasks.
 */
public class XmissionActivity extends MissionListActivity {

    @Override
    protected int firstTab() {
        return getIntent().getBooleanExtra("isXmission", false) ? 2 : 0;
    }
}
