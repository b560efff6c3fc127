/*
 * Tests App.dbUtil on Robolectric's SQLite store. The tests cover history that survives
 * App.onCreate, paging newest first in pages of 20, the unread flag and deletion by jid, prop and
 * gift lookups by column, re-saving a message by id, and marking messages read. The helpers
 * message and record build only the fields each test relies on.
 */
package net.calnovan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.App;

import java.util.ArrayList;

import net.dalrira.DateRecords;
import net.dalrira.Gifts;
import net.dalrira.Message;
import net.dalrira.Prop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBUtilTest {

    @Test
    public void chatHistorySurvivesANewStartOfTheApp() {
        App.dbUtil.saveDateRecord(record("alice@mk", "Alice", 5));
        // Closing the helper and rerunning App.onCreate reopens the database, so the record must
        // come back from storage rather than from memory.
        App.dbUtil.close();

        ((App) RuntimeEnvironment.getApplication()).onCreate();

        ArrayList<DateRecords> history = App.dbUtil.loadAllChatHistory();
        assertEquals(1, history.size());
        assertEquals("Alice", history.get(0).getNick());
        assertEquals("Alice", App.dbUtil.getDateRecordByJid("alice@mk").getNick());
    }

    @Test
    public void historyPagesAreNewestFirstAndRecordsAreUpdatedAndDeletedByJid() {
        // Record i gets last-message time i, so u24 is the newest. With 20 per page, offset 0
        // returns 20 records starting at u24 and offset 20 returns the remaining 5.
        for (int i = 0; i < 25; i++) {
            App.dbUtil.saveDateRecord(record("u" + i + "@mk", "n" + i, i));
        }
        assertEquals(25, App.dbUtil.getChatHistoryCount());
        ArrayList<DateRecords> first = App.dbUtil.loadAllChatHistoryByOffset(0);
        assertEquals(20, first.size());
        assertEquals("u24@mk", first.get(0).getJid());
        assertEquals(5, App.dbUtil.loadAllChatHistoryByOffset(20).size());

        App.dbUtil.setDateRecordMsgStatus("u3@mk", true);
        assertTrue(App.dbUtil.getDateRecordByJid("u3@mk").isExistUnreadMsg());

        App.dbUtil.deleteDelHisRecordByJid("u3@mk");
        assertNull(App.dbUtil.getDateRecordByJid("u3@mk"));
    }

    @Test
    public void propsAndGiftsAreFoundByTheColumnsTheirCallersAskFor() {
        Prop vip = new Prop();
        vip.setId("1");
        vip.setProp("vip_3");
        vip.setPropType("VIP");
        vip.setPropLevel(3);
        ArrayList<Prop> props = new ArrayList<Prop>();
        props.add(vip);
        App.dbUtil.savePropsMallList(props);
        // The level is passed as the string "3" although it was stored with setPropLevel(3). Level
        // "2" must match nothing.
        assertNotNull(App.dbUtil.getPropByPropTypeAndPropLevel("VIP", "3"));
        assertNull(App.dbUtil.getPropByPropTypeAndPropLevel("VIP", "2"));
        assertNotNull(App.dbUtil.getPropByProp("vip_3"));

        Gifts rose = new Gifts();
        rose.setId("482");
        rose.setCategoryId("1");
        ArrayList<Gifts> gifts = new ArrayList<Gifts>();
        gifts.add(rose);
        App.dbUtil.saveCurGiftsList(gifts);
        // The check is false while the saved gift has a category id and turns true once it is
        // saved again with a null category.
        assertFalse(App.dbUtil.checkGiftListNullColumn());
        assertEquals("482", App.dbUtil.loadCurGiftById("482").getId());
        rose.setCategoryId(null);
        App.dbUtil.saveCurGiftsList(gifts);
        assertTrue(App.dbUtil.checkGiftListNullColumn());
    }

    @Test
    public void aMessageSavedAgainKeepsItsPlaceInTheChat() {
        // Saving m1 again with displayed set must neither add a row nor move it after m2.
        App.dbUtil.saveDateRecordMessage(message("m1"));
        App.dbUtil.saveDateRecordMessage(message("m2"));
        Message first = message("m1");
        first.setDisplayed(true);
        App.dbUtil.saveDateRecordMessage(first);

        ArrayList<Message> chat = App.dbUtil.loadDateRecordMessages("alice@mk");
        assertEquals(2, chat.size());
        assertEquals("m1", chat.get(0).getMsgId());
        assertEquals("m2", chat.get(1).getMsgId());
    }

    @Test
    public void messagesMarkedReadLoadAsRead() {
        App.dbUtil.saveDateRecordMessage(message("m1"));
        Message notice = message("m2");
        notice.setJid(DateRecords.SYSTEM_CHAT_HISTORY_JID);
        App.dbUtil.saveDateRecordMessage(notice);

        // updateSystemMessageByType marks only the system-jid messages as displayed.
        // updateAllRecordMessageReaded then marks the remaining ones.
        App.dbUtil.updateSystemMessageByType();
        assertTrue(App.dbUtil.loadDateRecordMessages(DateRecords.SYSTEM_CHAT_HISTORY_JID).get(0).getDisplayed());
        assertFalse(App.dbUtil.loadDateRecordMessages("alice@mk").get(0).getDisplayed());
        App.dbUtil.updateAllRecordMessageReaded();
        assertTrue(App.dbUtil.loadDateRecordMessages("alice@mk").get(0).getDisplayed());
    }

    private static Message message(String id) {
        Message m = new Message();
        m.setMsgId(id);
        m.setJid("alice@mk");
        return m;
    }

    /**
     * lastMsgTime sets the newest-first order of the history pages.
     */
    private static DateRecords record(String jid, String nick, long time) {
        DateRecords r = new DateRecords();
        r.setJid(jid);
        r.setNick(nick);
        r.setLastMsgTime(time);
        return r;
    }
}
