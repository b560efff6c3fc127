/*
 * Drives NewAnimationActivity under Robolectric for each effect type, with the StandIn rule
 * answering the service's requests. Every test opens the screen through start, which puts the
 * effect type and a GoldEgg with id egg7 in the launching intent and runs the activity through
 * setup. The egg and red-packet tests register a canned reply first and tap a view. They then wait
 * on the StandIn until the tip view appears and inspect the sent log. The rain and magic tests
 * instead idle the main looper for ten simulated seconds, so every posted animation step runs
 * before the assertions.
 */
package com.elvavan.cnmeach.module.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import net.dalrira.GoldEgg;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import server.StandIn;

/**
 * The full-screen effects: the gold egg and the red packet ask the app-server stand-in for their
 * prize through the service; the rain of gifts ends in the red packet; each magic closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class NewAnimationActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // Every test sends through the service, so it is logged in on the StandIn before any
        // activity is built.
        standIn.loggedInService();
    }

    /**
     * Every effect type gets the same extras; the egg always carries id egg7, which the smash test
     * later looks for in the sent log as <id>egg7</id>.
     */
    static NewAnimationActivity start(NewAnimationActivity.PalazaAnimationType type) {
        GoldEgg egg = new GoldEgg();
        egg.setId("egg7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAnimationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gift", egg);
        // setup() takes the activity through create, start and resume, so its views and first
        // animations exist when this returns.
        return Robolectric.buildActivity(NewAnimationActivity.class, intent).setup().get();
    }

    @Test
    public void smashedEggShowsThePrizeOfTheServer() throws Exception {
        standIn.reply("jabber_moblove_goldegg.set.xml",
                "<query xmlns='jabber:moblove:goldegg'><gold>30</gold><type>GOLDEGG_GOLD</type></query>");
        final NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_GOLD_EGG);
        // The hammer must start at once: it is visible and has an animation set before any reply
        // is awaited.
        activity.eggView.performClick();
        assertEquals(View.VISIBLE, activity.hammerView.getVisibility());
        assertTrue(activity.hammerView.getAnimation() != null);

        // The tip appears only after the reply has been handled, so the test polls for it instead
        // of asserting straight away.
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tipView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.eggView.getVisibility());
        assertTrue(activity.tipView.getText().toString().contains("30"));
        // Both parts must appear in the log: the request used the gold-egg namespace and named the
        // egg from the intent.
        assertTrue(standIn.sent().contains("jabber:moblove:goldegg") && standIn.sent().contains("<id>egg7</id>"));
        activity.tipView.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eggWithoutPrizeTellsTheTimeout() throws Exception {
        // An empty query followed by an error with code 500 gives no gold, so the screen must fall
        // back to the timeout text shown below.
        standIn.reply("jabber_moblove_goldegg.set.xml", "<query xmlns='jabber:moblove:goldegg'/><error code='500'/>");
        final NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_GOLD_EGG);
        activity.eggView.performClick();
        standIn.await(new Callable<Boolean>() {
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
        standIn.reply("jabber_moblove_redpackage_hit.set.xml",
                "<query xmlns='jabber:moblove:redpackage:hit'><gold>12</gold><yinbi>5</yinbi></query>");
        final NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_GIFT_OF_RAIN);
        // Advances the simulated clock by ten seconds and runs every task posted within that span,
        // which plays the whole rain.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        // Pins animationEndCount at exactly 220 once those ten seconds have run.
        assertEquals(220, activity.animationEndCount);
        activity.rootLayout.performClick();
        assertTrue("the rain's screen is not closed by a tap", !activity.isFinishing());
        assertEquals(View.VISIBLE, activity.redPackageView.getVisibility());

        // Two clicks in a row on the packet must still lead to a single hit request, checked on
        // the log below.
        activity.redPackageView.performClick();
        activity.redPackageView.performClick();
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.tipView.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(View.GONE, activity.redPackageView.getVisibility());
        assertTrue(activity.tipView.getText().toString().contains("12"));
        assertTrue(activity.tipView.getText().toString().contains("5"));
        String log = standIn.sent();
        // indexOf equals lastIndexOf only when the text occurs at most once, for example 40 and 40
        // for one send but 40 and 310 for two, so a second hit request fails here.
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
        // Each type gets a fresh activity and its own ten simulated seconds, after which it must
        // have added pictures to effectLayout and be finishing.
        for (NewAnimationActivity.PalazaAnimationType type : magics) {
            NewAnimationActivity activity = start(type);
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
            assertTrue(type + " shows its pictures", activity.effectLayout.getChildCount() > 0);
            assertTrue(type + " closed itself", activity.isFinishing());
        }
        // These three activities are only set up, never idled, so the counters are read as they
        // stand right after setup.
        assertEquals(98, start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_HAPPY_BIRTHDAY).endedCount);
        assertEquals(10, start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_I_LOVE_YOU).animationEndCount);
        assertEquals(44, start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_HAPPY_FESTIVAL).animCount);
    }
}
