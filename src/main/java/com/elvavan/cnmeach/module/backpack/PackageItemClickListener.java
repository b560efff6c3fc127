/*
 * Turns a tap on a backpack icon into message 1000 carrying the tapped goods, posted to the
 * adapter's handler.
 */
package com.elvavan.cnmeach.module.backpack;

import android.os.Message;
import android.view.View;

import net.dalrira.Goods;

class PackageItemClickListener implements View.OnClickListener {

    final PackageAdapter adapter;

    PackageItemClickListener(PackageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the goods set by PackageAdapter; a view without one sends nothing.
        Goods tag = (Goods) v.getTag();
        if (tag != null) {
            Message msg = Message.obtain();
            // item click message for the package handler
            msg.what = 1000;
            msg.obj = tag;
            adapter.mHandler.sendMessage(msg);
        }
    }
}
