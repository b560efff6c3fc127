/*
 * Empties App.myDatingTask while holding its lock, but only when built with true; false makes run
 * do nothing.
 */
package com.elvavan.cnmeach;

final  class ClearDatingTaskThread extends Thread {
    final boolean clearAll;

     ClearDatingTaskThread(boolean flag) {
        clearAll = flag;
    }

     public void run() {
        synchronized (App.myDatingTask)
        {
            if (clearAll) {
                App.myDatingTask.clear();
            }
        }
    }
}
