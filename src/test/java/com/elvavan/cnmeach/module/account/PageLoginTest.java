/*
 * Tests the login page against the service started in setUp. login fills the name and password
 * fields and presses the button, and message reads the login_message view. An empty password is
 * refused locally, leaving the count of application broadcasts unchanged. An accepted login polls
 * the looper until the page starts MainActivity, then checks the account saved through App.dbUtil.
 * A 401 reply to the auth query leaves the failure message and starts nothing.
 */
package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.home.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** Log in from the login page through the IM service to the app-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PageLoginTest {

    @Rule
    public StandIn standIn = new StandIn();
    private PageLogin page;

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started service and a new login page.
        standIn.service();
        page = Robolectric.buildActivity(PageLogin.class).setup().get();
    }

    private void login(String name, String password) {
        ((EditText) page.findViewById(R.id.login_name)).setText(name);
        ((EditText) page.findViewById(R.id.login_password)).setText(password);
        page.findViewById(R.id.login_button).performClick();
    }

    private String message() {
        return ((TextView) page.findViewById(R.id.login_message)).getText().toString();
    }

    @Test
    public void emptyPasswordIsRefusedWithoutARequest() {
        // The broadcast count before the click is the baseline; an unchanged count afterwards
        // shows that the click sent nothing to the service.
        int before = shadowOf(page.getApplication()).getBroadcastIntents().size();
        login("alice", "");
        assertEquals(page.getString(R.string.login_password_empty), message());
        assertEquals(before, shadowOf(page.getApplication()).getBroadcastIntents().size());
    }

    @Test
    public void acceptedLoginOpensMainScreenAndSavesTheAccount() throws Exception {
        login("alice", "secret1");
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        // Each pass idles the looper, reads any started intent and sleeps 20 ms; the loop ends on
        // the first started activity or after ten seconds.
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(page).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("the login answer did not reach the page", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals("alice", App.dbUtil.loadMyAccount().getUsername());
    }

    @Test
    public void passwordRefusedByTheServerShowsTheFailure() throws Exception {
        // The auth query is answered with an error of code 401 and type auth instead of a result.
        standIn.reply("jabber_iq_auth.set.xml", "<error code='401' type='auth'/>");
        login("alice", "wrong");
        long end = System.currentTimeMillis() + 10000;
        // The wait ends on any non-empty message, so the assertion that follows is what decides
        // whether it is the failure text.
        while (message().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(page.getString(R.string.login_failed), message());
        // A null next intent shows that the refused login started no screen.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertTrue(!Events.NOTIFY_UI_LOGIN_SUCCESS.isEmpty());
    }
}
