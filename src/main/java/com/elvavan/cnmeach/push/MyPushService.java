/*
 * Each start of this service spawns a PushThread that builds a signed URL and posts the push
 * request. The answer comes back through the ResultListener callbacks, where only onGetPushMsgList
 * acts. That callback stores the list in pushMessages, which PushMessageHandler then reads.
 * App.isOffMyPush, set by ALPushReceiver or stopMyPush, decides whether onDestroy restarts the
 * service. stopMyPush is called by StopPushReceiver on unbind.
 */
package com.elvavan.cnmeach.push;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ArrayIndexUtil;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.view.cacheimage.Md5Util;
import com.talrera.TalreraLibManager;

import java.util.ArrayList;

import net.jalvovia.get.parser.base.BaseHttpManager;
import net.jalvovia.get.parser.base.ResultListener;
import net.dalrira.Message;
import net.dalrira.MissionInfo;
import net.dalrira.PointsGood;
import net.dalrira.TaskMenuInfo;
import net.dalrira.VersionConfig;

/**
 * Sticky service that asks the server for push messages and hands successful results to
 * TalreraService through messageHandler.
 */
public class MyPushService extends Service implements ResultListener {
	/**
	 * Milliseconds, used by ALPushReceiver as the repeating alarm interval.
	 */
	public static final int DELAY_TIME=30 * 1000;
	public static final String ACTION = "com.elvavan.cnmeach.push.MyPushService";
	
	private BaseHttpManager pushRequester; 
	
	
	ArrayList<Message> pushMessages = new ArrayList<Message>();
	
	/**
	 * The message code that PushMessageHandler switches on.
	 */
	public final static int MESSAGE_CODE_GET_PUSH_SUCCESS = 19084357;
	
	/**
	 * Registered in onCreate and unregistered only in stopMyPush.
	 */
	BroadcastReceiver unbindReceiver = new StopPushReceiver(this);
	
	Handler handler = new PushHandler(this);
	Runnable pollTask=new PushRunnable(this);
	
	@Override
	public void onCreate() {
		registerUnbindReceiver();
		// The service passes itself as listener, so request results arrive at the callbacks below.
		pushRequester =new BaseHttpManager(this);
	}

	private void registerUnbindReceiver() {
		IntentFilter unbindAccountFilter = new IntentFilter();
		unbindAccountFilter
				.addAction(Events.ACTION_REQUEST_UNBIND_CUSTOM_ACCOUNT);
		registerReceiver(unbindReceiver, unbindAccountFilter);
	}

	@Override
	@Deprecated
	public void onStart(Intent intent, int startid) {
		super.onStart(intent, startid);
		// The default onStartCommand calls onStart, so each alarm or start command spawns a new
		// thread and a new request.
		new PushThread().start();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	@Override
	public void onDestroy() {
		// When push is off, pending callbacks are removed; otherwise the service immediately
		// starts itself again.
		if (App.isOffMyPush) {
			if(handler!=null){
			    handler.removeCallbacks(pollTask);
				handler=null;
			}
		}else{
			Context context = this.getApplicationContext();
			Intent localIntent = new Intent();
			localIntent.setClass(context, MyPushService.class); // 销毁时重新启动Service
			context.startService(localIntent);
			this.stopForeground(true);
		}
	}
	
	
	public void stopMyPush(){
		if(handler!=null){
    	    handler.removeCallbacks(pollTask);
    		handler=null;
    	}
		App.isOffMyPush = true;
		this.unregisterReceiver(unbindReceiver);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	private class PushThread extends Thread {
		@Override
		public void run() {
			super.run();
			sendPushRequest();
		}
	}
	
	final void sendPushRequest(){
		DebugLog.debug("发起推送");
		
		// The MD5 key covers username, sign key and rule, and the same rule is also sent in the
		// query.
		String rule = ""+ArrayIndexUtil.getRule();
		String key = App.myAccount.getUsername()+TalreraLibManager.getInstance().getSignKey()+rule;
		key =  Md5Util.md5(key);
		
		// Parameters are appended directly after REQUEST_PUSH_URL, so that constant must already
		// end where a query can continue.
		String url = VersionConfig.REQUEST_PUSH_URL+
		  "type=andriodMsgPush&user_name="+App.myAccount.getUsername()+
		  "&key="+key+"&rule="+rule;
		
		// No form body; the outcome is delivered asynchronously to the listener methods.
		pushRequester.postForm(url, null);
	}

	@Override
	public void onGetTaskMenu(TaskMenuInfo taskMenuInfo,
			TaskMenuInfo taskMenuInfo1, TaskMenuInfo taskMenuInfo2,
			TaskMenuInfo taskMenuInfo3, int code) {
		
	}

	@Override
	public void onConnectFail() {
		
	}

	@Override
	public void onGetTaskList(ArrayList<MissionInfo> missionInfoArrayList,
			int taskMenu, int taskId) {
		
	}

	public void onGetTaskLevelList(
			ArrayList<MissionInfo> missionInfoArrayList, int code) {
		
	}

	@Override
	public void onGetTaskLevelListFormNew(
			ArrayList<MissionInfo> missionInfoArrayList, MissionInfo.TaskBox arg1, int code) {
		
	}

	@Override
	public void onGetTaskLevelDetail(MissionInfo missionInfo, int code) {
		
	}

	@Override
	public void onGetNormalTaskList(
			ArrayList<MissionInfo> missionInfoArrayList, int code) {
		
	}

	@Override
	public void onGetNormalTaskDetail(MissionInfo missionInfo, int code) {
		
	}

	@Override
	public void onGetNewGoodsList(ArrayList<PointsGood> pointsGoodArrayList,
			int code) {
		
	}

	@Override
	public void onGetHotGoodsList(ArrayList<PointsGood> pointsGoodArrayList,
			int code) {
		
	}

	@Override
	public void onGetPushMsgList(ArrayList<Message> messages, int code) {
		if(code == 0){
			pushMessages = messages;
			// Posting moves delivery to the thread that owns messageHandler instead of the
			// callback's thread.
			android.os.Message message = messageHandler.obtainMessage();
			message.what = MESSAGE_CODE_GET_PUSH_SUCCESS;
			messageHandler.sendMessage(message);
		}else{
			// 错误信息
			DebugLog.debug("错误码--"+code);
		}
	}
	
	private Handler messageHandler = new PushMessageHandler(this);

}
