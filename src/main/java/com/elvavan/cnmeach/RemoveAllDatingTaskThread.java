/*
 * Removes every record in App.myDatingTask through App.removeDatingTask, holding the list's lock
 * throughout.
 */
package com.elvavan.cnmeach;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalrira.DateRecords;

final  class RemoveAllDatingTaskThread extends Thread {
     public void run() {
        synchronized (App.myDatingTask)
        {
            ArrayList<DateRecords> rmvs = new ArrayList<DateRecords>();
            // Loops over a copy so the removals do not disturb the iteration.
            rmvs.addAll(App.myDatingTask);
            for (Iterator<DateRecords> iterator = rmvs.iterator(); iterator.hasNext(); App.removeDatingTask(iterator.next()));
        }
    }
}
