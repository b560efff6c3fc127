package com.elvavan.cnmeach.module.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.medal.MedalActivityTest;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.LookUser;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NewLookActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Writes a LookUser holding only a jid, Java-serialized into the data blob; a jid that is
     * already stored adds a second row or fails, depending on the table's constraints.
     */
    private static void store(String jid) throws Exception {
        LookUser look = new LookUser();
        look.setJid(jid);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(look);
        out.close();
        ContentValues row = new ContentValues();
        row.put("jid", jid);
        row.put("data", bytes.toByteArray());
        App.dbUtil.getWritableDatabase().insert("look_users", null, row);
    }

    @Test
    public void listsTheStoredLookUsersAndOnlyAnotherUsersRowOpensTheProfile() throws Exception {
        // With the own jid set to me@mk, the first stored row belongs to the viewer.
        App.myVcard.setJid("me@mk");
        store("me@mk");
        store("u2@mk");
        NewLookActivity look = Robolectric.buildActivity(NewLookActivity.class, new Intent()).setup().get();
        ListView list = (ListView) look.findViewById(R.id.discover_list);
        // The own row is counted too, so two stored users give two rows.
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        // Tapping the viewer's own row starts nothing, so getNextStartedActivity returns null.
        assertNull(shadowOf(look).getNextStartedActivity());
        list.performItemClick(null, 1, 1);
        Intent profile = shadowOf(look).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        assertEquals("u2@mk", ((User) profile.getSerializableExtra("user")).getJid());
    }

    @Test
    public void lookLinkShowsTheAnswerOnTheOpenScreenOrItsError() throws Exception {
        // The items carry bare jids l1 and l2, and the assertion below expects "l2@mk", so the
        // screen adds the "@mk" domain when it parses the reply.
        standIn.reply("jabber_moblove_look.get.xml", "<query xmlns='jabber:moblove:look'>"
                + "<item jid='l1' nick='Lia' age='21'/><item jid='l2' nick='Leo' age='22'/></query>");
        standIn.loggedInService();
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Uses tapLink from MedalActivityTest to resolve the link through ALIapJumpUtils from the
        // main screen.
        Intent open = MedalActivityTest.tapLink(main, "meach://looklook");
        NewLookActivity look = Robolectric.buildActivity(NewLookActivity.class, open).setup().get();
        final ListView list = (ListView) look.findViewById(R.id.discover_list);
        standIn.await(() -> list.getAdapter().getCount() == 2);
        assertEquals("l2@mk", ((LookUser) list.getAdapter().getItem(1)).getJid());
        assertTrue(standIn.sent(), standIn.sent().contains("IQ get jabber:moblove:look"));

        // Replaces the reply with error code 500; the second screen is built from the same intent
        // and shows discover_list_failed formatted with that code.
        standIn.reply("jabber_moblove_look.get.xml", "<query xmlns='jabber:moblove:look'/><error code='500'/>");
        NewLookActivity failed = Robolectric.buildActivity(NewLookActivity.class, open).setup().get();
        final TextView empty = (TextView) failed.findViewById(R.id.discover_list_empty);
        standIn.await(() -> empty.getText().toString().equals(failed.getString(R.string.discover_list_failed, 500)));
    }
}
