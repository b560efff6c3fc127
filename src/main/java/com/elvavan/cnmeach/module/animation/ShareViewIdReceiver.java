/*
 * Handles one view-id broadcast: it unregisters the activity's receiver first, then starts an
 * IconLoadTask for fileId only when the viewid extra equals fileId.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class ShareViewIdReceiver extends BroadcastReceiver {
   final NewShareCropMagicViewActivity activity;
   ShareViewIdReceiver(NewShareCropMagicViewActivity activity) {
      this.activity = activity;
   }
   public void onReceive(Context context, Intent intent) {
      // Unregistered before any check, so a null or mismatched intent still ends listening.
      this.activity.unregisterReceiver(this.activity.receiver);
      if(intent != null) {
         String viewIdJson = intent.getStringExtra("viewid");
         if(!TextUtils.isEmpty(viewIdJson) && viewIdJson.equals(this.activity.fileId)) {
            (this.activity.new IconLoadTask()).execute(new String[]{this.activity.fileId});
         }
      }

   }
}
