/*
 * AsyncTask that saves scenes to the app database off the UI thread.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.image.AsyncTask;

import java.util.ArrayList;

import net.dalrira.BaseScene;

class SaveScenesTask extends AsyncTask<ArrayList<BaseScene>, Void, Void>
{
    final BaseActivity activity;

    SaveScenesTask(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    protected Void doInBackground(ArrayList<BaseScene>... arraylist)
    {
        // Only the first list passed to the task is read, with one saveDynamic call per scene.
        for (BaseScene basescene : arraylist[0])
            App.dbUtil.saveDynamic(basescene);

        return null;
    }
}
