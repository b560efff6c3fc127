/*
 * Exercises ChanagePwd as a password page and as an account-binding page. setUp logs the service
 * in, sends message 325 to the jump handler of an ALIapJumpUtils built on a GetAccountActivity,
 * and builds the page from the intent the host started. submit fills both password fields and
 * clicks done. sent scans the application's recorded broadcasts for an action, which shows whether
 * the page asked the service to change the password. The tests cover the local refusal of a short
 * password, the success toast and finish after the server answers, and the bind request with its
 * username and password.
 */
package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.alutils.iapjumper.ALIapJumpUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/**
 * Setting a password on ChanagePwd, opened by the in-app jump 325 as JumpMessageHandler opens it; binding an
 * account name on it (isBind, which no entry of the app opens).
 */
@RunWith(RobolectricTestRunner.class)
public class ChanagePwdTest {

    @Rule
    public StandIn standIn = new StandIn();
    private ChanagePwd page;

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        GetAccountActivity host = Robolectric.buildActivity(GetAccountActivity.class).setup().get();
        // The message is only handled once the main looper runs, which is why the next line idles
        // it before the host's started intent is read.
        new ALIapJumpUtils(host).getJumpHandler().obtainMessage(325, new Intent()).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(host).getNextStartedActivity();
        // Checking the class name makes setUp fail at once if the jump opens some other page.
        assertEquals(ChanagePwd.class.getName(), open.getComponent().getClassName());
        page = Robolectric.buildActivity(ChanagePwd.class, open).setup().get();
    }

    private void submit(String password) {
        ((EditText) page.findViewById(R.id.et_newpwd1)).setText(password);
        ((EditText) page.findViewById(R.id.btn_dating_record)).setText(password);
        page.findViewById(R.id.bt_done).performClick();
    }

    private boolean sent(String action) {
        // Every recorded broadcast is checked, not only the latest, so later broadcasts cannot
        // hide the password request.
        for (Intent i : shadowOf(page.getApplication()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void boundAccountNameIsSentAndTheServersAnswerShown() throws Exception {
        // The flag is cleared in finally, so a failing assertion does not leave it set for later
        // tests.
        App.isThreeLoginSet = true;
        try {
            // The bind page is a second ChanagePwd built from its own intent carrying isBind; page
            // serves only as the context for that intent.
            Intent open = new Intent(page, ChanagePwd.class).putExtra("isBind", true);
            final ChanagePwd bind = Robolectric.buildActivity(ChanagePwd.class, open).setup().get();
            ((EditText) bind.findViewById(R.id.btn_super_function)).setText("alice77");
            ((EditText) bind.findViewById(R.id.btn_dating_record)).setText("secret77");
            bind.findViewById(R.id.bt_done).performClick();
            final String bound = bind.getString(R.string.string_pws_update_customer_success_msg);
            // The bind counts as done once the latest toast equals the customer-name success
            // message.
            standIn.await(() -> bound.equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(bind.isFinishing());
            assertEquals("alice77", App.myCustomName);
            String requests = standIn.sent();
            // The full request log is the assertion message, so a failure prints everything that
            // was sent.
            assertTrue(requests, requests.contains("IQ set jabber:iq:moblove:bind")
                    && requests.contains("<username>alice77</username>") && requests.contains("<password>secret77</password>"));
        } finally {
            App.isThreeLoginSet = false;
        }
    }

    @Test
    public void tooShortPasswordIsRefused() {
        // "abc12" is five characters, shorter than the seven-character "abc1234" accepted below;
        // the refusal comes with a toast and no password broadcast.
        submit("abc12");
        assertEquals(page.getString(R.string.string_change_pwd_new_pwd_error), ShadowToast.getTextOfLatestToast());
        assertFalse(sent(Events.ACTION_REQUEST_CHANGE_PASSWORD));
    }

    @Test
    public void validPasswordIsSentAndTheServersAnswerShown() throws Exception {
        submit("abc1234");
        assertTrue(sent(Events.ACTION_REQUEST_CHANGE_PASSWORD));
        String success = page.getString(R.string.string_change_pwd_success);
        long end = System.currentTimeMillis() + 10000;
        // Sleeps and then idles the main looper every 20 ms until the success toast appears or ten
        // seconds pass.
        while (!success.equals(ShadowToast.getTextOfLatestToast()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(success, ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        String requests = standIn.sent();
        // Both the password namespace and the new password itself must appear in what was sent.
        assertTrue(requests, requests.contains("jabber:iq:moblove:password") && requests.contains("abc1234"));
    }
}
