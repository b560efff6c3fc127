package com.elvavan.cnmeach.module.chat.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.module.chat.ChatMain;
import com.elvavan.cnmeach.module.notice.VisitNoticeActivity;

import net.dalrira.DateRecords;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The chat list: the stored chats, newest first; a row opens its chat or its notice screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatListViewTest {

    private BaseActivity host;
    private ChatListView chats;
    private ListView rows;

    private static void store(String jid, int createType, String lastMsg, long time) {
        DateRecords record = new DateRecords();
        record.setJid(jid);
        record.setNick(jid);
        record.setCreateType(createType);
        record.setLastMsg(lastMsg);
        record.setLastMsgTime(time);
        App.dbUtil.saveDateRecord(record);
    }

    @Before
    public void setUp() {
        App.myVcard.setJid("u1@mk");
        store("u7@mk", DateRecords.CREATE_NORMAL, "see you", 2000);
        store(DateRecords.VISIT_CHAT_HISTORY_JID, DateRecords.CREATE_BY_VISIT, "u9 visited", 1000);
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        chats = new ChatListView(host);
        chats.mActivity = host;
        host.setContentView(chats);
        chats.initChatHistory();
        rows = (ListView) chats.findViewById(R.id.chat_list);
        long end = System.currentTimeMillis() + 5000;
        while (chats.loadingHistory && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    @Test
    public void rowsOpenTheirChatOrNoticeScreen() {
        assertEquals(2, rows.getAdapter().getCount() - rows.getFooterViewsCount());

        rows.performItemClick(null, 0, 0);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(ChatMain.class.getName(), chat.getComponent().getClassName());
        assertEquals("u7@mk", ((DateRecords) chat.getSerializableExtra("info")).getJid());

        rows.performItemClick(null, 1, 1);
        assertEquals(VisitNoticeActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshShowsAChatThatArrivedOnTop() {
        store("u8@mk", DateRecords.CREATE_NORMAL, "new here", 3000);

        chats.refreshAdapter(false);

        assertEquals(3, rows.getAdapter().getCount() - rows.getFooterViewsCount());
        assertEquals("u8@mk", ((DateRecords) rows.getAdapter().getItem(0)).getJid());
    }
}
