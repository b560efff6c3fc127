/*
 * Checks that RemoveDatingTaskThread, run on the calling thread, removes from App.myDatingTask
 * each given record that is present and passes over one that is absent.
 */
package com.elvavan.cnmeach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import net.dalrira.DateRecords;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveDatingTaskThreadTest {

    @After
    public void clearTasks() {
        // myDatingTask is static, so it is emptied after each test to keep tests independent.
        App.myDatingTask.clear();
    }

    @Test
    public void theGivenRecordsLeaveTheDatingTaskList() {
        DateRecords kept = record("1@server");
        DateRecords removed = record("2@server");
        App.myDatingTask.add(kept);
        App.myDatingTask.add(removed);
        ArrayList<DateRecords> toRemove = new ArrayList<DateRecords>();
        toRemove.add(removed);
        // 3@server was never added, so asking to remove it must neither change the list nor throw.
        toRemove.add(record("3@server"));

        // run() is called directly rather than through start(), so the removal is finished before
        // the asserts with no waiting.
        new RemoveDatingTaskThread(toRemove).run();

        assertEquals(1, App.myDatingTask.size());
        assertSame(kept, App.myDatingTask.get(0));
    }

    private static DateRecords record(String jid) {
        DateRecords r = new DateRecords();
        r.setJid(jid);
        return r;
    }
}
