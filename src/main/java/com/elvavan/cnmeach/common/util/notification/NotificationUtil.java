/*
 * Gets the system NotificationManager from a Context and cancels an ALNotification by the id
 * returned from its getId.
 */
package com.elvavan.cnmeach.common.util.notification;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtil {

    public static NotificationManager getNotificationManager(Context cx) {
        return (NotificationManager) cx.getSystemService(Context.NOTIFICATION_SERVICE);
    }
    
    public static void cancelNotification(Context cx, ALNotification notification){
        getNotificationManager(cx).cancel(notification.getId());
    }
}
