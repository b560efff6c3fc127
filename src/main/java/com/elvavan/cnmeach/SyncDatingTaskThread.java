/*
 * Makes App.myDatingTask match a new list of records while holding its lock. First it removes
 * stored tasks that are absent from the new list. Then, for each new record, it updates the
 * matching database row and adds the record to the shared list if it is missing.
 */
package com.elvavan.cnmeach;

import java.util.ArrayList;
import java.util.Iterator;

import net.dalrira.DateRecords;

final class SyncDatingTaskThread extends Thread {
    final ArrayList newRecords;

     SyncDatingTaskThread(ArrayList arraylist) {
        newRecords = arraylist;
    }

     public void run() {
        synchronized (App.myDatingTask)
        {
            ArrayList<DateRecords> rmvs = new ArrayList<DateRecords>();
            rmvs.addAll(App.myDatingTask);
            for (Iterator<DateRecords> iterator = rmvs.iterator(); iterator.hasNext();)
            {
                DateRecords daterecords = iterator.next();
                if (!newRecords.contains(daterecords))
                    App.removeDatingTask(App.dbUtil.getDateRecordByJid(daterecords.getJid()));
            }

            rmvs.clear();
            long l = System.currentTimeMillis() / 1000L;
            Iterator<DateRecords> iterator1 = newRecords.iterator();
            DateRecords daterecords1;
            for (; iterator1.hasNext();) {
                daterecords1 = iterator1.next();
                DateRecords daterecords2 = App.dbUtil.getDateRecordByJid(daterecords1.getJid());
                if (daterecords2 != null) {

                    // Only a row that is not already appointing gets a new time, capped at now in
                    // seconds; e.g. with now 1000, an incoming 1200 stores 1000 and an incoming
                    // 900 stores 900.
                    if (!daterecords2.isAppointting()) {
                        if (l < daterecords1.getDateTime())
                            daterecords1.setDateTime(l);
                        daterecords2.setDateTime(daterecords1.getDateTime());
                    }
                    daterecords2.setAppointtingState(true);
                    App.dbUtil.saveDateRecord(daterecords2);
                }

                if (!App.myDatingTask.contains(daterecords1))
                    App.addNewDatingTask(daterecords1);
            }

        }
    }
}
