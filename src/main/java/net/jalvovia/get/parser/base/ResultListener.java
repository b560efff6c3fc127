/*
 * Receives parsed task, menu, goods and push-message results, as well as connection failures. For
 * requests started through the worker threads, every method is called on that worker thread rather
 * than on the caller's thread. Menu items passed to onGetTaskMenu are null when their item tag was
 * never seen.
 */
package net.jalvovia.get.parser.base;

import java.util.ArrayList;

import net.dalrira.Message;
import net.dalrira.MissionInfo;
import net.dalrira.PointsGood;
import net.dalrira.TaskMenuInfo;

public interface ResultListener {

    public void onConnectFail();

    public void onGetTaskMenu(TaskMenuInfo item1, TaskMenuInfo item2, TaskMenuInfo item3, TaskMenuInfo item4, int statusCode);

    public void onGetTaskList(ArrayList<MissionInfo> missions , int statusCode, int dailyComplete);

    public void onGetTaskLevelListFormNew(ArrayList<MissionInfo> missions, MissionInfo.TaskBox box, int statusCode);

    public void onGetNormalTaskDetail(MissionInfo taskDetail, int statusCode);

    public void onGetNormalTaskList(ArrayList<MissionInfo> taskList, int statusCode);

    public void onGetTaskLevelDetail(MissionInfo taskLevelDetail, int statusCode);

    public void onGetPushMsgList(ArrayList<Message> msgList, int statusCode);

    public void onGetHotGoodsList(ArrayList<PointsGood> goodsList, int statusCode);

    public void onGetNewGoodsList(ArrayList<PointsGood> goodsList, int statusCode);

}
