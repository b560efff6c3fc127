/*
 * Turns the first click into a red-packet hit request: it registers the activity's
 * redPacketReceiver for the result event before broadcasting the request with the gift id.
 */
package com.elvavan.cnmeach.module.animation;

import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.elvavan.cnmeach.common.entity.Events;

class RedPacketClickListener implements View.OnClickListener {
   final NewAnimationActivity activity;
   RedPacketClickListener(NewAnimationActivity activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      if(this.activity.firstPlay) {
         // Cleared before the gift check, so a click with no gift or a show-only gift still uses
         // up the single attempt.
         this.activity.firstPlay = false;
         if(this.activity.gift != null && !this.activity.gift.isForShow) {
            IntentFilter intentFilter = new IntentFilter(Events.NOTIFY_HIT_RED_PACKAGE_RESULT);
            // Registered before the broadcast so a fast result reply cannot arrive unheard.
            this.activity.registerReceiver(this.activity.redPacketReceiver, intentFilter);
            Intent intent = new Intent(Events.ACTION_REQUEST_HIT_RED_PACKAGE);
            intent.putExtra("id", this.activity.gift.getId());
            this.activity.sendBroadcast(intent);
         }
      }

   }
}
