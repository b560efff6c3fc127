/*
 * Seeds two chat records in the store before MainActivity is built, opens the chats tab and waits
 * until both rows are listed. Every test therefore starts with u7@mk (time 2000) above the
 * visit-notice row (time 1000). The helpers read the ListView adapter directly: count leaves out
 * footer views, jid reads the DateRecords at a position, and push registers an incoming chat
 * message with the StandIn rule. Tests then click, long-press or push, and use standIn.await until
 * the list settles.
 */
package com.elvavan.cnmeach.module.chat.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.chat.ChatMain;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.notice.VisitNoticeActivity;

import net.dalrira.DateRecords;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/**
 * The chats tab of the main screen: the stored chats, newest first; a row opens its chat or its
 * notice screen, a message from the stand-in puts its sender's row on top, a deleted row leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListViewTest {

    @Rule
    public StandIn standIn = new StandIn();
    private MainActivity main;
    private ListView rows;

    /**
     * The nick is set to the jid, so every stored row has a display name without extra fields.
     */
    private static void store(String jid, int createType, String lastMsg, long time) {
        DateRecords record = new DateRecords();
        record.setJid(jid);
        record.setNick(jid);
        record.setCreateType(createType);
        record.setLastMsg(lastMsg);
        record.setLastMsgTime(time);
        App.dbUtil.saveDateRecord(record);
    }

    private int count() {
        // The adapter also counts footer views, so they are subtracted; otherwise every expected
        // row count would be off by the number of footers.
        return rows.getAdapter().getCount() - rows.getFooterViewsCount();
    }

    private String jid(int row) {
        return ((DateRecords) rows.getAdapter().getItem(row)).getJid();
    }

    private void push(String from, String body) throws Exception {
        // The reply path is keyed by sender. The message goes to u1@mk, the jid set on App.myVcard
        // in setUp, and comes from the sender with a resource suffix.
        standIn.reply("push/" + from + ".xml", "<message from='" + from + "/android' to='u1@mk' id='m" + from
                + "' type='chat'><body>" + body + "</body></message>");
    }

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        // The own jid must be set, and the first-guide flag cleared, before the build, so that the
        // main screen opens on its tabs.
        App.myVcard.setJid("u1@mk");
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        store("u7@mk", DateRecords.CREATE_NORMAL, "see you", 2000);
        // The times fix the order: newest first puts u7@mk at position 0 and the visit record at
        // position 1.
        store(DateRecords.VISIT_CHAT_HISTORY_JID, DateRecords.CREATE_BY_VISIT, "u9 visited", 1000);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_tabs).findViewWithTag(MainActivity.TAB_CHAT).performClick();
        rows = (ListView) main.findViewById(R.id.chat_list);
        // The list may fill after setup returns, hence the wait rather than a direct assert.
        standIn.await(() -> count() == 2);
    }

    @Test
    public void rowsOpenTheirChatOrNoticeScreen() {
        // Position 0 is the normal chat u7@mk, so ChatMain starts with that record as its "info"
        // extra.
        rows.performItemClick(null, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMain.class.getName(), chat.getComponent().getClassName());
        assertEquals("u7@mk", ((DateRecords) chat.getSerializableExtra("info")).getJid());

        rows.performItemClick(null, 1, 1);
        assertEquals(VisitNoticeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewSendersRowIsAddedOnTopAndAKnownSendersRowMovesUp() throws Exception {
        // A new sender adds a third row at position 0.
        push("u8@mk", "new here");
        standIn.await(() -> count() == 3 && jid(0).equals("u8@mk"));

        // A known sender moves back to position 0 without adding a row, and its last message is
        // replaced.
        push("u7@mk", "back again");
        standIn.await(() -> jid(0).equals("u7@mk"));
        assertEquals(3, count());
        assertEquals("back again", ((DateRecords) rows.getAdapter().getItem(0)).getLastMsg());
    }

    @Test
    public void aDeletedNoticeRowLeavesTheList() throws Exception {
        // Position 1 is the visit-notice record; the listener is called directly with a null view.
        rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 0, 0);

        standIn.await(() -> count() == 1);
        assertEquals("u7@mk", jid(0));
    }
}
