/*
 * Applies the flag to every record in App.myDatingTask through setEvenShowPhotoType, holding the
 * list's lock so other dating-task threads wait.
 */
package com.elvavan.cnmeach;

import java.util.Iterator;

import net.dalrira.DateRecords;

final  class UpdateDatingPhotoTypeThread extends Thread {
    final boolean evenShowPhoto;

     UpdateDatingPhotoTypeThread(boolean flag) {
        evenShowPhoto = flag;
    }

     public void run() {
        synchronized (App.myDatingTask)
        {
            for (Iterator<DateRecords> iterator = App.myDatingTask.iterator(); iterator.hasNext(); iterator.next().setEvenShowPhotoType(evenShowPhoto));
        }
    }
}
