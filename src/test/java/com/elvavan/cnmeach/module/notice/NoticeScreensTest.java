/*
 * Seeds the app database through App.dbUtil with date records and their messages. It then opens
 * each notice screen under Robolectric and reads the first row of its list to check what the
 * screen shows and in what order. store writes one record per jid with the unread flag set, then
 * one message per body, so the last body given is the newest. open binds a bare intent to a screen
 * class and runs it through setup, and firstRow builds row zero straight from the adapter. The
 * first test walks a table of screen, create type and jid, and the second drives
 * OfflineMsgActivity's choice of kind through the from_activity extra.
 */
package com.elvavan.cnmeach.module.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.chat.EvaluateActivity;
import com.elvavan.cnmeach.module.chat.NoticeMsgActivity;
import com.elvavan.cnmeach.module.chat.SecretaryActivity;
import com.elvavan.cnmeach.module.marry.HallMsgActivity;
import com.elvavan.cnmeach.module.organization.OrgMessageActivity;
import com.elvavan.cnmeach.module.piazza.PlazaAtActivity;

import java.util.Date;

import net.dalrira.DateRecords;
import net.dalrira.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each notice screen of the chat list lists the stored messages of its kind, newest first. */
@RunWith(RobolectricTestRunner.class)
public class NoticeScreensTest {

    /**
     * Saves the record before its messages and stamps each message with the current time in body
     * order, so callers pass bodies oldest first and expect the last one on top. The unread flag
     * is set here so that the screens can be seen to clear it.
     */
    private static void store(String jid, int createType, String... bodies) {
        DateRecords record = new DateRecords();
        record.setJid(jid);
        record.setCreateType(createType);
        record.setIsExistUnreadMsg(true);
        App.dbUtil.saveDateRecord(record);
        for (String body : bodies) {
            Message message = new Message();
            message.setJid(jid);
            message.setBody(body);
            message.setDate(new Date());
            App.dbUtil.saveDateRecordMessage(message);
        }
    }

    /**
     * Builds the view for position zero from the adapter instead of reading a laid-out child of
     * the ListView, so no layout pass is needed; the list must hold at least one item.
     */
    private static String firstRow(NoticeListActivity page) {
        ListView list = (ListView) page.findViewById(R.id.notice_list);
        return ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.notice_body)).getText().toString();
    }

    /**
     * setClass replaces any component already on the intent, so callers pass a plain Intent
     * carrying only extras; setup runs create, start and resume before the screen is returned.
     */
    private static NoticeListActivity open(Class<? extends NoticeListActivity> screen, Intent intent) {
        intent.setClass(App.ctx, screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void eachScreenListsItsKindNewestFirstAndMarksItRead() {
        // Each row holds the screen class, the DateRecords create type that screen shows, and the
        // jid of its record; the jid also ends both bodies, e.g. "old praise" and "new praise".
        Object[][] screens = { { EvaluateActivity.class, DateRecords.CREATE_BY_PRAISE, "praise" },
                { NoticeMsgActivity.class, DateRecords.CREATE_BY_NOTICE, "tips" },
                { SecretaryActivity.class, DateRecords.CREATE_BY_SECETARY, "secretary@mk" },
                { VisitNoticeActivity.class, DateRecords.CREATE_BY_VISIT, "visit" },
                { HallMsgActivity.class, DateRecords.CREATE_BY_HALL, "hall" },
                { OrgMessageActivity.class, DateRecords.CREATE_BY_ORG, "org" },
                { PlazaAtActivity.class, DateRecords.CREATE_BY_AT, "at" },
                { OfflineMsgActivity.class, DateRecords.CREATE_BY_SYSTEM, "system" } };
        // Every kind is stored before any screen opens, so each screen must filter by create type
        // and show its own two messages out of all those saved.
        for (Object[] screen : screens) {
            store((String) screen[2], (Integer) screen[1], "old " + screen[2], "new " + screen[2]);
        }
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            NoticeListActivity page = open((Class<? extends NoticeListActivity>) screen[0], new Intent());
            // The class name is the failure message, so a failure names the screen in the table
            // that broke.
            assertEquals(screen[0].toString(), 2, ((ListView) page.findViewById(R.id.notice_list)).getCount());
            assertEquals("new " + screen[2], firstRow(page));
            // Opening the screen must clear the unread flag that store set on the record.
            assertFalse(App.dbUtil.getDateRecordByJid((String) screen[2]).isExistUnreadMsg());
        }
    }

    @Test
    public void offlineScreenShowsActivityOrReadingNoticesByCallerExtra() {
        store("system", DateRecords.CREATE_BY_SYSTEM, "system notice");
        store("activity", DateRecords.CREATE_BY_ACTIVITY, "activity notice");
        store("reading", DateRecords.CREATE_BY_READ_MSG, "reading notice");

        // All three kinds are stored, so the extra alone picks the list: 111 gives activity
        // notices, 222 reading notices, and no extra falls back to system notices.
        assertEquals("activity notice", firstRow(open(OfflineMsgActivity.class, new Intent().putExtra("from_activity", 111))));
        assertEquals("reading notice", firstRow(open(OfflineMsgActivity.class, new Intent().putExtra("from_activity", 222))));
        assertEquals("system notice", firstRow(open(OfflineMsgActivity.class, new Intent())));
    }
}
