/*
 * Claims the award for the activity's current mission whenever any message arrives.
 */
package com.elvavan.cnmeach.common.base;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;

import net.calnovan.HttpDataAsynHelper;

class MissionAwardHandler extends Handler
{
    final BaseActivity activity;

    MissionAwardHandler(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    public void handleMessage(Message message)
    {
        // Broadcasts the finished-task event first and then sends the award request. The request
        // uses the signed-in account's username and token, mMissionId, and an API path the
        // activity derives from missionExtra.
        Intent intent = new Intent(Events.ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS);
        intent.putExtra("type", "finishtask");
        intent.putExtra("id", activity.mMissionId);
        activity.sendBroadcast(intent);
        String s = activity.getAwardApiPath(activity.missionExtra);
        HttpDataAsynHelper.requestWithStringsAndOption(App.myAccount.getUsername(), App.myAccount.getToken(), activity.mMissionId, s, activity.requestOption);
    }
}
