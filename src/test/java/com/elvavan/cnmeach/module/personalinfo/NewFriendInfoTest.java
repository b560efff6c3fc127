/*
 * Checks the friend profile screen NewFriendInfo over its whole life. On setup it stores itself in
 * the static instance and broadcasts a user-info request for the jid in its "user" extra. It takes
 * only the info broadcast that matches that jid, its menu toggles between shown and hidden, and
 * destroying it clears instance. lastBroadcast scans the shadow application's recorded broadcasts
 * from the newest one back.
 */
package com.elvavan.cnmeach.module.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewFriendInfoTest {

    /**
     * Walks backwards so the newest broadcast with the action wins; returns null when no recorded
     * broadcast has that action.
     */
    private static Intent lastBroadcast(String action) {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (action.equals(sent.get(i).getAction())) {
                return sent.get(i);
            }
        }
        return null;
    }

    @Test
    public void asksForTheVcardAndShowsTheAnsweredNick() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewFriendInfo.class);
        open.putExtra("user", new User("bob@example.org"));
        ActivityController<NewFriendInfo> controller = Robolectric.buildActivity(NewFriendInfo.class, open).setup();
        NewFriendInfo page = controller.get();
        assertEquals(page, NewFriendInfo.instance);
        assertEquals("bob@example.org", lastBroadcast(Events.ACTION_REQUEST_GET_USER_INFOMATION).getStringExtra("jid"));

        User other = new User("carol@example.org");
        other.setNick("Carol");
        User answered = new User("bob@example.org");
        answered.setNick("Bob");
        // The foreign answer goes first and the matching one last, with the looper idled after
        // each, so the receiver handles both in order.
        for (User u : new User[]{other, answered}) {
            page.sendBroadcast(new Intent(Events.NOTIFY_UI_GET_USER_INFOMATION).putExtra("user", u));
            // Broadcasts reach registered receivers through the main looper, so it is idled to let
            // the receiver run before the next send.
            ShadowLooper.idleMainLooper();
        }
        // Only the answer for the shown jid is taken.
        assertEquals("Bob", ((TextView) page.findViewById(R.id.tv_nick)).getText().toString());

        View menu = page.findViewById(R.id.menu_layout);
        // Called on the static instance, which the earlier assertion showed is this page, so it
        // toggles the menu found above.
        NewFriendInfo.instance.doMenuClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        NewFriendInfo.instance.doMenuClick();
        assertEquals(View.GONE, menu.getVisibility());

        // Taking the controller through pause, stop and destroy must leave instance null.
        controller.pause().stop().destroy();
        assertNull(NewFriendInfo.instance);
    }
}
