/*
 * One tick of RoseCdHandler's countdown. While remainingTime is 0 or more, it reschedules itself
 * one second later and reports the tick. Once the time drops below 0, it marks the countdown
 * stopped, reports finish and, if sending is enabled, sends a freeflower add request.
 */
package com.elvavan.cnmeach.module.show.activity;

import com.elvavan.cnmeach.App;

import net.calnovan.AliqUtil;

class CountdownTask implements Runnable {
    final RoseCdHandler roseCdHandler;

    CountdownTask(RoseCdHandler roseCdHandler) {
        this.roseCdHandler = roseCdHandler;
    }

    @Override
    public void run() {
        if (this.roseCdHandler.remainingTime >= 0) {
            this.roseCdHandler.handler.postDelayed(this, 1000);
            if (this.roseCdHandler.callback != null) {
                this.roseCdHandler.callback.onTick(this.roseCdHandler.remainingTime);
            }
        } else {
            this.roseCdHandler.isCountDownStart = false;
            if (this.roseCdHandler.callback != null) {
                this.roseCdHandler.callback.onFinish();
            }
            if (App.isSendDataEnable()) {
                AliqUtil.sendXml(AliqUtil.set(null, "showinfo", "jabber:moblove:showinfo:freeflower:add"));
            }
        }
        // The decrement runs after the check. Starting from 600, ticks report 600 down to 0, which
        // is 601 calls. Finish fires on the next run, at -1.
        this.roseCdHandler.remainingTime--;
    }
}
