/*
 * Creates and cancels a repeating wakeup alarm that starts a service. Both methods build the same
 * service PendingIntent from the class, the action and request code 0. Because they match,
 * cancelPush removes exactly the alarm that scheduleRepeatingPush set. Calling schedule again
 * replaces the earlier alarm for that PendingIntent.
 */
package com.elvavan.cnmeach.push;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class PushAlarmScheduler {
	
	/**
	 * The first fire is at the current elapsed realtime, so immediately, and then every delayTime
	 * ms. Elapsed time ignores wall-clock changes, and the wakeup type fires even while the device
	 * sleeps.
	 */
	public static void scheduleRepeatingPush(Context context, int delayTime, Class<?> clz, String action) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
		
        // 准备好pendingIntent，待会用来添加到alarm当中
        Intent intent = new Intent(context, clz);         
        intent.setAction(action);        
        PendingIntent pendingIntent =  
                                        PendingIntent.getService(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); 
        // 设置重复性的alarm
        // ELAPSED_REALTIME_WAKEUP参数表示 闹钟在睡眠状态下会唤醒系统
        alarmManager.setRepeating(
                        AlarmManager.ELAPSED_REALTIME_WAKEUP,
                        SystemClock.elapsedRealtime(),  // 开机后经过的时间
                        delayTime,  // 重复间隔
                        pendingIntent
                        );
	}

	
  public static void cancelPush(Context context, Class<?> clz, String action) {
		
		 AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");                         
		 Intent intent = new Intent(context, clz);         
		 intent.setAction(action);        
		 PendingIntent pendingIntent =  
		                                 PendingIntent.getService(context, 0, intent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE); 
		 alarmManager.cancel(pendingIntent);  
	}
}
