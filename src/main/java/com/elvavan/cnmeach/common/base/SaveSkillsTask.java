/*
 * AsyncTask that saves skills to the app database off the UI thread.
 */
package com.elvavan.cnmeach.common.base;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.image.AsyncTask;

import java.util.ArrayList;

import net.dalrira.Skill;

class SaveSkillsTask extends AsyncTask<ArrayList<Skill>, Void, Void>
{
    final BaseActivity activity;

    SaveSkillsTask(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    protected Void doInBackground(ArrayList<Skill>... arraylist)
    {
        // Only the first list passed to the task is read, with one saveSkill call per skill.
        for (Skill skill : arraylist[0])
            App.dbUtil.saveSkill(skill);

        return null;
    }
}
