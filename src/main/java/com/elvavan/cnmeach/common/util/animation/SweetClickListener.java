/*
 * On click, and only when App.isSendDataEnable() is true, broadcasts a take-red-packet-and-sugar
 * request carrying giftName sweet, the recipient id and the wedding's marry id.
 */
package com.elvavan.cnmeach.common.util.animation;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.JoinWeddingInfo;

// sugar
final class SweetClickListener implements View.OnClickListener {
    /**
     * Sent under the extra key rianId.
     */
    final String recipientId;
    final JoinWeddingInfo info;
    final BaseActivity activity;

    SweetClickListener(String recipientId, JoinWeddingInfo info, BaseActivity activity) {
        this.recipientId = recipientId;
        this.info = info;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (App.isSendDataEnable()) {
            Intent intent = new Intent();
            // Red packet requests use the same action, and the giftName extra is what tells the
            // two kinds apart.
            intent.setAction(Events.ACTION_REQUEST_WEDDING_TAKE_RED_PACKET_AND_SUGAR);
            intent.putExtra("giftName", "sweet");
            intent.putExtra("rianId", recipientId);
            intent.putExtra("marryId", info.getMarryId());
            activity.sendBroadcast(intent);
        }
    }
}
