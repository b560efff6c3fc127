/*
 * Wraps a NotificationCompat.Builder: each setter forwards to the builder, and the setters for
 * title, text and progress also keep their own copies. build() produces the Notification, and for
 * the progress type on platforms before Jelly Bean it replaces the content view with a custom
 * layout filled from those copies. The id is only stored here, for NotificationUtil to cancel by;
 * nothing assigns it automatically.
 */
package com.elvavan.cnmeach.common.util.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.SdkVersionUtil;

import net.calnovan.TalreraService;

public class ALNotification {
    
    public enum ALNotificationType{
        AL_NOTIFICATION_TYPE_NORMAL,
        AL_NOTIFICATION_TYPE_PROGRESS
    }

    /**
     * Stays 0 until setId is called; cancelNotification cancels by this value.
     */
    private int id;
    
    private Context context;  
    private ALNotificationType type;
    private Notification notification;
    /**
     * Kept because the pre-Jelly Bean custom view in build() fills its text views from these
     * fields rather than from the builder.
     */
    private CharSequence title;
    private CharSequence text;
    private NotificationCompat.Builder builder;
    
    private int progress;
    private int max;
    
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(ALNotificationType type) {
        this.type = type;
    }

    public ALNotification(Context cx, ALNotificationType type, CharSequence ticker){
        super();
        this.context = cx;
        this.type = type;  
        builder = new NotificationCompat.Builder(context);
        setTicker(ticker);
    }
    
    /**
     * Each call creates a new Notification from the builder's current state, so call it again
     * after changing progress or text.
     */
    public Notification build(){
        notification = builder.build();
        
        if (type == ALNotificationType.AL_NOTIFICATION_TYPE_PROGRESS){
            if (!SdkVersionUtil.isJellyBeanOrLater()){
                RemoteViews contentView = new RemoteViews(context.getPackageName(), R.layout.progress_notification_layout);
                notification.contentView = contentView;         
                // The custom bar is always drawn as determinate, whatever indeterminate flag was
                // passed to setProgress.
                notification.contentView.setProgressBar(R.id.progressBar1, max, progress, false);
                notification.contentView.setTextViewText(R.id.content_text, text);
                notification.contentView.setTextViewText(R.id.content_title, title);
            }
        }
        
        return notification;
    }
    
    public void setSmallIcon(int resId){
        builder.setSmallIcon(resId);
    }
    
    public void setTitle(CharSequence title){
        builder.setContentTitle(title);  
        
        this.title = title;
    }
    
    public void setText(CharSequence text){
        builder.setContentText(text);
        
        this.text = text;
    }
    
    /**
     * Only max and progress are stored; the indeterminate flag reaches the builder alone.
     */
    public void setProgress(int max, int progress, boolean indeterminate){
        this.progress = progress;
        this.max = max;
        builder.setProgress(max, progress, indeterminate);
    }
    
    public void setTicker(CharSequence ticker){
        builder.setTicker(ticker);
    }
    
    public void setContentIntent(PendingIntent contentIntent){
        builder.setContentIntent(contentIntent);
    }
    
    public static PendingIntent createLauncherIntent(Context cx){
        Intent launcherIntent = new Intent(cx, cx.getClass());
        launcherIntent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The intent shown to the system is the one from TalreraService.getLastActivity;
        // launcherIntent is built but not used.
        PendingIntent pendingIntent = PendingIntent.getActivity(cx, 0, TalreraService.getLastActivity(), PendingIntent.FLAG_UPDATE_CURRENT); 
        return pendingIntent;
    }
}
