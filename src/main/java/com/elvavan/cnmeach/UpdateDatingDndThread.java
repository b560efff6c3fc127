/*
 * Sets the given dnd state on every record in App.myDatingTask while holding that list's lock, so
 * other threads locking it wait.
 */
package com.elvavan.cnmeach;

import java.util.Iterator;

import net.dalrira.DateRecords;

final class UpdateDatingDndThread extends Thread {
    final String dndState;

     UpdateDatingDndThread(String s) {
        dndState = s;
    }

     public void run() {
        synchronized (App.myDatingTask)
        {
            for (Iterator<DateRecords> iterator = App.myDatingTask.iterator(); iterator.hasNext(); iterator.next().setMyDndState(dndState));
        }
    }
}
