/*
 * Finishes the activity held by its RecreateActivityListener owner, once that listener posts it
 * after starting the replacement screen.
 */
package com.elvavan.cnmeach.module.throwball;

/**
 * 新界面启动后，延迟关闭当前界面
 */
class FinishActivityRunnable implements Runnable {

    RecreateActivityListener owner;

    FinishActivityRunnable(RecreateActivityListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
