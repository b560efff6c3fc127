/*
 * Removes from App.myDatingTask each given record that it currently contains, under the list's
 * lock, matching by the list's equality checks.
 */
package com.elvavan.cnmeach;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalrira.DateRecords;

final class RemoveDatingTaskThread extends Thread {
    final ArrayList recordsToRemove;

     RemoveDatingTaskThread(ArrayList arraylist) {
        recordsToRemove = arraylist;
    }

     public void run() {
        synchronized (App.myDatingTask)
        {
            boolean flag = false;
            Iterator<DateRecords> iterator = recordsToRemove.iterator();
            do
            {
                if (!iterator.hasNext())
                    break;
                DateRecords daterecords = iterator.next();
                // Each remove drops only the first matching entry, so a duplicate in the shared
                // list is removed only if the input repeats it too.
                if (App.myDatingTask.contains(daterecords))
                {
                    flag = true;
                    App.myDatingTask.remove(daterecords);
                }
            } while (true);

        }
    }
}
