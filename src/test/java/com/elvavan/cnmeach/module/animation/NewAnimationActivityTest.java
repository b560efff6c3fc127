package com.elvavan.cnmeach.module.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import net.calnovan.TalreraService;
import net.dalrira.GoldEgg;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.AppServerStandIn;

/**
 * The full-screen effects: the gold egg and the red packet ask the app-server stand-in for their
 * prize through the service; the rain of gifts ends in the red packet; each magic closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAnimationActivityTest {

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

    private String sent() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    private static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.call());
    }

    static NewAnimationActivity start(NewAnimationActivity.PalazaAnimationType type) {
        GoldEgg egg = new GoldEgg();
        egg.setId("egg7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAnimationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gift", egg);
        return Robolectric.buildActivity(NewAnimationActivity.class, intent).setup().get();
    }

    @Test
    public void smashedEggShowsThePrizeOfTheServer() throws Exception {
        reply("jabber_moblove_goldegg.set.xml",
                "<query xmlns='jabber:moblove:goldegg'><gold>30</gold><type>GOLDEGG_GOLD</type></query>");
        final NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_GOLD_EGG);
        activity.eggView.performClick();
        assertEquals(View.VISIBLE, activity.hammerView.getVisibility());
        assertTrue(activity.hammerView.getAnimation() != null);

        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tipView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.eggView.getVisibility());
        assertTrue(activity.tipView.getText().toString().contains("30"));
        assertTrue(sent().contains("jabber:moblove:goldegg") && sent().contains("<id>egg7</id>"));
        activity.tipView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eggWithoutPrizeTellsTheTimeout() throws Exception {
        reply("jabber_moblove_goldegg.set.xml", "<query xmlns='jabber:moblove:goldegg'/><error code='500'/>");
        final NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_GOLD_EGG);
        activity.eggView.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tipView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(activity.getString(com.elvavan.cnmeach.R.string.string_hit_egg_timeout),
                activity.tipView.getText().toString());
        assertEquals(View.GONE, activity.eggView.getVisibility());
    }

    @Test
    public void rainOfGiftsEndsInTheRedPacketWhichIsHitOnce() throws Exception {
        reply("jabber_moblove_redpackage_hit.set.xml",
                "<query xmlns='jabber:moblove:redpackage:hit'><gold>12</gold><yinbi>5</yinbi></query>");
        final NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_GIFT_OF_RAIN);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(220, activity.animationEndCount);
        activity.rootLayout.performClick();
        assertTrue("the rain's screen is not closed by a tap", !activity.isFinishing());
        assertEquals(View.VISIBLE, activity.redPackageView.getVisibility());

        activity.redPackageView.performClick();
        activity.redPackageView.performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tipView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.redPackageView.getVisibility());
        assertTrue(activity.tipView.getText().toString().contains("12"));
        assertTrue(activity.tipView.getText().toString().contains("5"));
        String log = sent();
        assertEquals(log.indexOf("IQ set jabber:moblove:redpackage:hit"),
                log.lastIndexOf("IQ set jabber:moblove:redpackage:hit"));
    }

    @Test
    public void eachMagicPlaysAndClosesItself() {
        NewAnimationActivity.PalazaAnimationType[] magics = {
                NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY,
                NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_LIKE,
                NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_YOUR_BITCH,
                NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_DROP_SHIT,
                NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_I_LOVE_YOU,
                NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL};
        for (NewAnimationActivity.PalazaAnimationType type : magics) {
            NewAnimationActivity activity = start(type);
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertTrue(type + " shows its pictures", activity.effectLayout.getChildCount() > 0);
            assertTrue(type + " closed itself", activity.isFinishing());
        }
        assertEquals(98, start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY).endedCount);
        assertEquals(10, start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_I_LOVE_YOU).animationEndCount);
        assertEquals(44, start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL).animCount);
    }
}
