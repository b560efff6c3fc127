/*
 * Runs the forgot-password flow from the login page. A JSON reply with resultCode 200 is
 * registered for the forgotpassword path on the host of VersionConfig.MISSION_API, and the login
 * page's forgot link opens ForgotPassActivity. The message view is checked first after sending
 * with no address. It is checked again after polling the looper for the sent confirmation, once an
 * address has been entered.
 */
package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import net.dalrira.VersionConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;

import server.StandIn;

/** Forgot password from the login page: an empty address is refused, an address the server knows gets its mail. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void mailOfTheAccountIsSentFromTheLoginPage() throws Exception {
        // The reply key is built from the API URL's host, so the canned answer follows whatever
        // host MISSION_API names.
        standIn.reply("http/" + new URL(VersionConfig.MISSION_API).getHost() + "/user/main/forgotpassword", "{\"resultCode\":200}");
        PageLogin login = Robolectric.buildActivity(PageLogin.class).setup().get();
        login.findViewById(R.id.login_forgot).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassActivity.class.getName(), opened.getComponent().getClassName());

        ForgotPassActivity page = Robolectric.buildActivity(ForgotPassActivity.class, opened).setup().get();
        TextView message = (TextView) page.findViewById(R.id.forgot_message);
        page.findViewById(R.id.forgot_send).performClick();
        // The empty-address message is read right after the click, with no looper idling in
        // between.
        assertEquals(page.getString(R.string.forgot_mail_empty), message.getText().toString());

        ((EditText) page.findViewById(R.id.forgot_mail)).setText("me@mail.example");
        page.findViewById(R.id.forgot_send).performClick();
        String sent = page.getString(R.string.forgot_sent);
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper every 20 ms until the message shows the sent text or ten seconds
        // pass.
        while (!sent.contentEquals(message.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(sent, message.getText().toString());
        String requests = standIn.sent();
        // The address appears URL-encoded in the request, with "@" as "%40", so the check looks
        // for the encoded form.
        assertTrue(requests, requests.contains("/user/main/forgotpassword") && requests.contains("me%40mail.example"));
    }
}
