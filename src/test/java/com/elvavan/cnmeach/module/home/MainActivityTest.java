/*
 * Builds MainActivity under Robolectric with the first-visit guide flag either left at its default
 * or cleared. The tests check the one-time guide launch, tab switching across the static plaza
 * fragment, and the main menu. The discover grid is filled from serialized LookUser rows in
 * look_users, and the chat list from saved DateRecords. Rows are written straight into the app
 * database before the activity is built, so they are present when the lists load.
 */
package com.elvavan.cnmeach.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.chat.ChatMain;
import com.elvavan.cnmeach.module.discover.FaXianFragment2;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.discover.MainGuideActivity;

import net.dalrira.DateRecords;
import net.dalrira.LookUser;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstVisitOpensMainGuideAndLaterVisitsDoNot() {
        // With fresh settings the first-visit flag is unset, and building MainActivity immediately
        // starts MainGuideActivity.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(MainGuideActivity.class.getName(), guide.getComponent().getClassName());

        // commit() writes the flag synchronously, so the second MainActivity already sees it and
        // starts nothing, which the null check below expects.
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void tabsShowTheirContentAndMenuOpensMyPage() {
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(home.fragments.get(MainActivity.TAB_HOME) instanceof FaXianFragment2);
        assertFalse(home.fragments.get(MainActivity.TAB_HOME).isHidden());
        // gotoPlaza starts a fresh MainActivity instead of switching in place, so the test builds
        // that activity from the captured intent before checking the plaza fragment.
        home.gotoPlaza();
        Intent jump = shadowOf(home).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, jump).setup().get();
        // plazaFragment is a static field, so these checks describe whichever MainActivity last
        // attached it, here the one built from the jump intent.
        assertTrue(MainActivity.plazaFragment.isAdded());
        assertFalse(MainActivity.plazaFragment.isHidden());

        // Switching to the favorite tab hides the plaza fragment and shows favoriteLayout; both
        // states are checked.
        main.switchTab(MainActivity.TAB_FAVORITE);
        assertTrue(MainActivity.plazaFragment.isHidden());
        assertEquals(View.VISIBLE, main.favoriteLayout.getVisibility());

        main.findViewById(R.id.btn_main_menu).performClick();
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.ll_main_menu);
        // The first child of the menu layout is expected to open NewPersonInfo, so reordering the
        // menu children breaks this test.
        menu.getChildAt(0).performClick();
        assertEquals(NewPersonInfo.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void discoverTabShowsStoredLookUsersInRowsOfThreeAndAHeadOpensTheProfile() throws Exception {
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        // Stores look1@mk to look4@mk; odd i gives "male" and even i "female", and ages are "21"
        // to "24". Each LookUser is Java-serialized into the data column of look_users, keyed by
        // its jid.
        for (int i = 1; i <= 4; i++) {
            LookUser look = new LookUser();
            look.setJid("look" + i + "@mk");
            look.setSex(i % 2 == 0 ? "female" : "male");
            look.setAge("2" + i);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(look);
            out.close();
            ContentValues row = new ContentValues();
            row.put("jid", look.getJid());
            row.put("data", bytes.toByteArray());
            App.dbUtil.getWritableDatabase().insert("look_users", null, row);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(MainActivity.TAB_FAXIAN);
        // Idling lets the discover data that was loaded and posted to the main thread reach the
        // adapter.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        ListView grid = (ListView) main.findViewById(R.id.lv_faxian);
        // Four users in rows of three give two rows, look1 to look3 and then look4 alone, plus one
        // extra row ahead of them, for a count of 3; the row at index 2 is therefore the one
        // holding only look4.
        assertEquals(1 + 2, grid.getAdapter().getCount());
        View secondRow = grid.getAdapter().getView(2, null, grid);
        assertEquals(View.VISIBLE, secondRow.findViewById(R.id.fl_info1).getVisibility());
        // The second slot is INVISIBLE rather than GONE, so the partial row keeps its grid layout.
        assertEquals(View.INVISIBLE, secondRow.findViewById(R.id.fl_info2).getVisibility());

        secondRow.findViewById(R.id.iv_head1).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries a User built from the LookUser in the first slot of that row,
        // here look4@mk.
        assertEquals("look4@mk", ((User) profile.getSerializableExtra("user")).getJid());
    }

    @Test
    public void chatTabListsTheSavedSessionsAndASessionOpensItsChat() throws Exception {
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        // Saves two chat sessions, friend1 and friend2, with last-message times of 1000 and 2000
        // ms.
        for (int i = 1; i <= 2; i++) {
            DateRecords record = new DateRecords();
            record.setJid("friend" + i + "@mk");
            record.setNick("Friend " + i);
            record.setLastMsgTime(1000L * i);
            App.dbUtil.saveDateRecord(record);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(MainActivity.TAB_CHAT);
        ListView chats = (ListView) main.chatListView.findViewById(R.id.chat_list);
        // The chat list loads asynchronously, so the loop pumps the main looper for up to ten
        // seconds until the adapter holds at least three rows.
        long end = System.currentTimeMillis() + 10000;
        while (chats.getAdapter().getCount() < 3 && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The two saved sessions plus one extra row give a count of 3.
        assertEquals(2 + 1, chats.getAdapter().getCount());

        chats.performItemClick(null, 0, 0);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatMain.class.getName(), chat.getComponent().getClassName());
        // Only the "friend" prefix is checked, so the test does not depend on which of the two
        // sessions sorts to row 0.
        assertTrue(((DateRecords) chat.getSerializableExtra("info")).getJid().startsWith("friend"));
    }
}
