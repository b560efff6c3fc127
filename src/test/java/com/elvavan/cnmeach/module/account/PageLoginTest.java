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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.calnovan.TalreraService;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.AppServerStandIn;

/** Log in from the login page through the IM service to the app-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PageLoginTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServerStandIn server;
    private File replies;
    private TalreraService service;
    private PageLogin page;

    @Before
    public void setUp() throws Exception {
        replies = folder.newFolder("replies");
        server = AppServerStandIn.start(0, replies, new File(folder.getRoot(), "server.log"));
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        service = Robolectric.setupService(TalreraService.class);
        page = Robolectric.buildActivity(PageLogin.class).setup().get();
    }

    @After
    public void tearDown() {
        service.onDestroy();
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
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
        Files.write(new File(replies, "jabber_iq_auth.set.xml").toPath(),
                "<error code='401' type='auth'/>".getBytes(StandardCharsets.UTF_8));
        login("alice", "wrong");
        long end = System.currentTimeMillis() + 10000;
        while (message().length() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(page.getString(R.string.login_failed), message());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
        assertTrue(!Events.NOTIFY_UI_LOGIN_SUCCESS.isEmpty());
    }
}
