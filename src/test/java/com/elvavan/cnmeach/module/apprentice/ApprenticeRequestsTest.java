package com.elvavan.cnmeach.module.apprentice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import net.calnovan.TalreraService;
import net.dalrira.MasterAndApprenticeInformation;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.AppServerStandIn;

/** The apprentice screens' requests go through the IM service to the app-server stand-in and back. */
@RunWith(RobolectricTestRunner.class)
public class ApprenticeRequestsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private AppServerStandIn server;
    private File replies;
    private File log;
    private TalreraService service;

    @Before
    public void setUp() throws Exception {
        replies = folder.newFolder("replies");
        log = new File(folder.getRoot(), "server.log");
        server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        service = Robolectric.setupService(TalreraService.class);
        service.doLogin(false, "u1@mk", "secret", "test", false);
    }

    @After
    public void tearDown() {
        service.onDestroy();
        server.stop();
        System.clearProperty("meach.im.host");
        System.clearProperty("meach.im.port");
    }

    private void reply(String name, String xml) throws Exception {
        Files.write(new File(replies, name).toPath(), xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer reached the screen", done.call());
    }

    private String sent() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    private static String noticeText() {
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView message = notice == null ? null : (TextView) notice.findViewById(R.id.dialog_message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void graduatingAnApprenticeAsksTheServerAndShowsItsAnswer() throws Exception {
        reply("jabber_moblove_master_apprentice_info.get.xml",
                "<query xmlns='jabber:moblove:master:apprentice:info'><jid>ann</jid><nick>Annie</nick></query>");
        MasterAndApprenticeInformation ann = new MasterAndApprenticeInformation();
        ann.setJid("ann@mk");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MasterAndApprenticeDetailsActivity.class);
        open.putExtra("view_type", 2).putExtra("apprentice", ann);
        final MasterAndApprenticeDetailsActivity page = Robolectric.buildActivity(MasterAndApprenticeDetailsActivity.class, open)
                .setup().get();
        final TextView name = (TextView) page.findViewById(R.id.tv_details_name);
        await(() -> "Annie".equals(name.getText().toString()));

        page.findViewById(R.id.button_apprentice_to_graduate).performClick();
        final String graduated = page.getString(R.string.string_apprentice_graduated);
        await(() -> graduated.equals(noticeText()));
        assertTrue(sent().contains("IQ set jabber:moblove:master:graduate") && sent().contains("<jid>ann@mk</jid>"));
    }

    @Test
    public void leavingAMasterThatTheServerRefusesShowsTheFailure() throws Exception {
        reply("jabber_moblove_master_status.get.xml", "<query xmlns='jabber:moblove:master:status'><status>1</status>"
                + "<master_jid>mo@mk</master_jid></query>");
        reply("jabber_moblove_master_leave.set.xml", "<query xmlns='jabber:moblove:master:leave'/><error code='102'/>");
        Robolectric.buildActivity(MasterAndApprenticeActivity.class).setup();
        await(() -> App.myMasterAndApprenticeStatus != null
                && App.myMasterAndApprenticeStatus.getMyApprenticeStatus().isApprentice());

        Intent open = new Intent(RuntimeEnvironment.getApplication(), MasterAndApprenticeDetailsActivity.class);
        MasterAndApprenticeDetailsActivity page = Robolectric.buildActivity(MasterAndApprenticeDetailsActivity.class, open)
                .setup().get();
        page.findViewById(R.id.button_fire_master).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        final String failed = page.getString(R.string.string_apprentice_failed);
        await(() -> failed.equals(noticeText()));
        assertTrue(sent().contains("IQ set jabber:moblove:master:leave"));
    }

    @Test
    public void acceptedRequestLeavesTheListOfRequests() throws Exception {
        reply("jabber_moblove_master_beglist.get.xml", "<query xmlns='jabber:moblove:master:beglist'>"
                + "<item jid='bob' nick='Bob'/><item jid='cy' nick='Cy'/></query>");
        TheApprenticeBegActivity page = Robolectric.buildActivity(TheApprenticeBegActivity.class).setup().get();
        final ListView rows = (ListView) page.findViewById(R.id.list_beg);
        await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);

        rows.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        await(() -> rows.getAdapter().getCount() == 1);
        assertTrue(sent().contains("IQ set jabber:moblove:master:beg:handle") && sent().contains("<jid>bob@mk</jid>")
                && sent().contains("<accept>true</accept>"));
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_beg_count)).getText().toString());
    }
}
