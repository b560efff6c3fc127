/*
 * Shows download progress in one system notification, using the context from UpdateConfig, so
 * UpdateConfig.install must have been called first. onUpdateStart builds the notification and
 * stores the builder and manager in fields. The progress and completion handlers reuse those
 * fields, so they depend on onUpdateStart having run first. Every update posts under
 * NOTIFICATION_ID, replacing the same entry instead of adding new ones.
 */
package com.talrera.lib.appupdate.callback;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.talrera.lib.appupdate.UpdateConfig;

import java.io.File;

/**
 * 使用notification处理app下载
 */
public class NotifycationUpdatedownloadCB extends NoOpUpdateCallback{

    public static final int NOTIFICATION_ID = 10;

    NotificationCompat.Builder builder;
    NotificationManager notificationManager;

    int iconResId;

    public NotifycationUpdatedownloadCB(int iconResId){
        this.iconResId = iconResId;
    }

    public NotifycationUpdatedownloadCB(){
    }

    private void showNotification(){
        // An icon id of 0, as left by the no-argument constructor, falls back to a resource named
        // ic_launcher. It looks among drawables first, then mipmaps. If both lookups return 0, the
        // id stays 0.
        if(iconResId == 0) {
            iconResId = UpdateConfig.getInstance().getContext().getResources().getIdentifier("ic_launcher", "drawable", UpdateConfig.getInstance().getContext().getPackageName());
            if(iconResId == 0) {
                iconResId = UpdateConfig.getInstance().getContext().getResources().getIdentifier("ic_launcher", "mipmap", UpdateConfig.getInstance().getContext().getPackageName());
            }
        }
        notificationManager = (NotificationManager) UpdateConfig.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(UpdateConfig.getInstance().getContext());
        Notification notification = builder.setContentTitle("新版下载")
                .setTicker("新版下载")
                .setContentText("下载中")
                .setSmallIcon(iconResId)
                .build();

        // Sound is the only default. FLAG_ONLY_ALERT_ONCE keeps later updates to the same id from
        // sounding again.
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    @Override
    public void onUpdateStart() {
        super.onUpdateStart();
        showNotification();
    }

    @Override
    public void onUpdateComplete(File file) {
        super.onUpdateComplete(file);
        builder.setContentText("下载完成")
        .setProgress(0, 0, false);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
        // The finished state is posted and then cancelled straight away, so the entry disappears
        // once the download completes.
        notificationManager.cancel(NOTIFICATION_ID);
    }

    @Override
    public void onUpdateProgress(long progress, long total) {
        super.onUpdateProgress(progress, total);
        // Both counts are narrowed to int, with total as the bar's maximum and progress as its
        // position. For example, 512 of 2048 shows a quarter-filled bar.
        builder.setProgress((int)total, (int)progress, false);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onUpdateError(int code, String message) {
        super.onUpdateError(code, message);
    }
}
