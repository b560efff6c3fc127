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

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.AppServerStandIn;

/** Forgot password from the login page: an empty address is refused, an address the server knows gets its mail. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPassActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AppServerStandIn server;
    private File replies, log;

    @Before
    public void setUp() throws Exception {
        replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
    }

    @Test
    public void mailOfTheAccountIsSentFromTheLoginPage() throws Exception {
        File reply = new File(replies, "http/" + new URL(VersionConfig.MISSION_API).getHost() + "/user/main/forgotpassword");
        reply.getParentFile().mkdirs();
        Files.write(reply.toPath(), "{\"resultCode\":200}".getBytes(StandardCharsets.UTF_8));
        PageLogin login = Robolectric.buildActivity(PageLogin.class).setup().get();
        login.findViewById(R.id.login_forgot).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassActivity.class.getName(), opened.getComponent().getClassName());

        ForgotPassActivity page = Robolectric.buildActivity(ForgotPassActivity.class, opened).setup().get();
        TextView message = (TextView) page.findViewById(R.id.forgot_message);
        page.findViewById(R.id.forgot_send).performClick();
        assertEquals(page.getString(R.string.forgot_mail_empty), message.getText().toString());

        ((EditText) page.findViewById(R.id.forgot_mail)).setText("me@mail.example");
        page.findViewById(R.id.forgot_send).performClick();
        String sent = page.getString(R.string.forgot_sent);
        long end = System.currentTimeMillis() + 10000;
        while (!sent.contentEquals(message.getText()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(sent, message.getText().toString());
        String requests = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        assertTrue(requests, requests.contains("/user/main/forgotpassword") && requests.contains("me%40mail.example"));
    }
}
