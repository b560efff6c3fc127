/*
 * Waits for one view-id broadcast: it unregisters the activity's viewIdReceiver straight away,
 * then starts a ViewIdTask for viewId only when the viewid extra matches it.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ViewIdReceiver extends BroadcastReceiver {
   final NewAnimationActivity activity;
   ViewIdReceiver(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void onReceive(Context context, Intent intent) {
      this.activity.unregisterReceiver(this.activity.viewIdReceiver);
      if(intent != null) {
         String viewIdJson = intent.getStringExtra("viewid");
         // A missing or empty extra fails the TextUtils check, so no task runs.
         if(!TextUtils.isEmpty(viewIdJson) && viewIdJson.equals(this.activity.viewId)) {
            (activity.new ViewIdTask()).execute(new String[]{activity.viewId});
         }
      }

   }
}
