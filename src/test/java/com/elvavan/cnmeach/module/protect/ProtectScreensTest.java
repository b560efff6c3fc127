package com.elvavan.cnmeach.module.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import net.calnovan.TalreraService;
import net.dalrira.Stone;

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
import org.robolectric.shadows.ShadowToast;

import server.AppServerStandIn;

/** The guard screens ask the IM server (the stand-in) through the service and show its answers. */
@RunWith(RobolectricTestRunner.class)
public class ProtectScreensTest {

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
        App.myVcard.setJid("u1@mk");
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

    private String sent() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no answer reached the screen", done.call());
    }

    @Test
    public void myGuardPageListsBothSidesAndOpensAGuard() throws Exception {
        reply("jabber_moblove_protect_mine.get.xml", "<query xmlns='jabber:moblove:protect:mine'><days>12</days><rank>3</rank>"
                + "<gap>4</gap><item jid='ann' nick='Ann'/></query>");
        reply("jabber_moblove_protect_protectors.get.xml", "<query xmlns='jabber:moblove:protect:protectors'/>");
        final MyProtectActivity page = Robolectric.buildActivity(MyProtectActivity.class).setup().get();
        final ListView guarded = (ListView) page.findViewById(R.id.lv_my_protect);
        await(() -> guarded.getAdapter().getCount() == 1 && page.findViewById(R.id.protector_empty).getVisibility() == View.VISIBLE);
        assertEquals("12" + page.getString(R.string.day), ((TextView) page.findViewById(R.id.tv_my_protect_days)).getText().toString());

        guarded.getAdapter().getView(0, null, guarded).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProtectInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ann@mk", next.getStringExtra("jid"));
        assertEquals("u1@mk", next.getStringExtra("protector"));
    }

    @Test
    public void guardianCancellingAGuardTheServerDoesNotKnowIsTold() throws Exception {
        reply("jabber_moblove_protect_info.get.xml", "<query xmlns='jabber:moblove:protect:info'><jid>ann@mk</jid>"
                + "<protector>u1@mk</protector><level>2</level><days>5</days><rank>7</rank><desc>Guards every day</desc>"
                + "<stone id='0'/></query>");
        reply("jabber_moblove_protect_remove.set.xml", "<query xmlns='jabber:moblove:protect:remove'/><error code='101'/>");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProtectInfoActivity.class);
        open.putExtra("jid", "ann@mk").putExtra("protector", "u1@mk").putExtra("nick", "Ann");
        final ProtectInfoActivity page = Robolectric.buildActivity(ProtectInfoActivity.class, open).setup().get();
        await(() -> page.findViewById(R.id.btn_cancel_protect).getVisibility() == View.VISIBLE);
        assertEquals(String.format(page.getString(R.string.string_protect_current_rank), page.getString(R.string.string_protect_angel), "7"),
                ((TextView) page.findViewById(R.id.tv_protect_rank)).getText().toString());
        assertEquals("Guards every day", ((TextView) page.findViewById(R.id.tv_protect_desc_1)).getText().toString());
        assertEquals(page.getString(R.string.string_made_sincerity_stone),
                ((TextView) page.findViewById(R.id.tv_stone_button)).getText().toString());

        page.findViewById(R.id.btn_cancel_protect).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        final String unknown = page.getString(R.string.string_not_exist_this_person_protect);
        await(() -> unknown.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent().contains("IQ set jabber:moblove:protect:remove") && sent().contains("<protector>u1@mk</protector>"));
    }

    @Test
    public void stonePageShowsTheStoneAndRefusesASecondHugToday() throws Exception {
        reply("jabber_moblove_stone_look.get.xml", "<query xmlns='jabber:moblove:stone:look'>"
                + "<stone id='s9' jid='ann@mk' nick='Ann' total='120' today='8'/></query>");
        reply("jabber_moblove_stone_hug.set.xml", "<query xmlns='jabber:moblove:stone:hug'/><error code='102'/>");
        Stone stone = new Stone();
        stone.setId("s9");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MadeSincerityStoneActivity.class);
        open.putExtra("stone", stone).putExtra("jid", "ann@mk");
        final MadeSincerityStoneActivity page = Robolectric.buildActivity(MadeSincerityStoneActivity.class, open).setup().get();
        final TextView total = (TextView) page.findViewById(R.id.tv_stone_total);
        await(() -> "120".equals(total.getText().toString()));

        page.findViewById(R.id.btn_hug_neck).performClick();
        final String used = page.getString(R.string.string_today_has_used_method_add_intimate);
        await(() -> used.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent().contains("<type>neck</type>") && sent().contains("<anim>stone</anim>"));
    }

    @Test
    public void makingAStoneFromTheGuardPageOpensTheNewStone() throws Exception {
        reply("jabber_moblove_protect_info.get.xml", "<query xmlns='jabber:moblove:protect:info'><jid>ann@mk</jid>"
                + "<protector>u1@mk</protector><level>2</level><stone id='0'/></query>");
        reply("jabber_moblove_stone_made.set.xml", "<query xmlns='jabber:moblove:stone:made'><stone id='s5' jid='ann@mk'/></query>");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProtectInfoActivity.class);
        open.putExtra("jid", "ann@mk").putExtra("protector", "u1@mk").putExtra("nick", "Ann");
        final ProtectInfoActivity page = Robolectric.buildActivity(ProtectInfoActivity.class, open).setup().get();
        await(() -> page.findViewById(R.id.btn_cancel_protect).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.stone_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MadeSincerityStoneActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s5", ((Stone) next.getSerializableExtra("stone")).getId());
        assertTrue(sent().contains("IQ set jabber:moblove:stone:made"));
    }
}
