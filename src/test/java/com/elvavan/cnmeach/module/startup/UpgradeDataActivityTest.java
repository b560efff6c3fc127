/*
 * Drives the upgrade screen through the shared App objects. The first test drops the chat_history
 * table so that the splash routes to UpgradeDataActivity. It then reads the screen's progress text
 * and bar, waits for the start of MainActivity, and restarts to check that nothing is left to
 * upgrade. The second test holds the App.myDatingTask monitor so that loading cannot finish before
 * the bar reads 100%, then checks that a late finish starts MainActivity exactly once. Both tests
 * replay app start with GuideActivityTest.restart and splashOpens.
 */
package com.elvavan.cnmeach.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A store from before the chat history tables sends the splash to UpgradeDataActivity, which makes
 * them, shows progress and routes on; the next start has nothing to upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDataActivityTest {

    @Test
    public void storeWithoutChatHistoryIsUpgradedOnceThenOpensTheMainScreen() throws Exception {
        // The flag and the saved account are written before the restart, because restart replays
        // start-up from this stored state.
        App.settings.edit().putBoolean("first", false).commit();
        App.myAccount.setUsername("alice");
        App.dbUtil.saveMyAccount(App.myAccount);
        App.dbUtil.getWritableDatabase().execSQL("DROP TABLE chat_history");
        GuideActivityTest.restart();
        Intent open = GuideActivityTest.splashOpens();
        assertEquals(UpgradeDataActivity.class.getName(), open.getComponent().getClassName());

        UpgradeDataActivity page = Robolectric.buildActivity(UpgradeDataActivity.class, open).setup().get();
        // After 5050 ms of simulated main-looper time the screen is expected to sit at exactly
        // half, in both the text and the bar.
        ShadowLooper.idleMainLooper(5050, TimeUnit.MILLISECONDS);
        assertEquals("50%", ((TextView) page.findViewById(R.id.progress)).getText().toString());
        assertEquals(50, ((ProgressBar) page.findViewById(R.id.progressBar1)).getProgress());

        Intent next = null;
        // Real sleeps let work on other threads move forward, and each 200 ms looper step runs
        // what that work posted back. The loop polls up to 100 rounds until some activity has been
        // started.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the upgrade did not route on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100%", ((TextView) page.findViewById(R.id.progress)).getText().toString());

        // A second restart on the upgraded store must leave App.isDatabaseUpdate false and route
        // straight to MainActivity.
        GuideActivityTest.restart();
        assertFalse(App.isDatabaseUpdate);
        assertEquals(MainActivity.class.getName(), GuideActivityTest.splashOpens().getComponent().getClassName());
    }

    @Test
    public void loadingThatEndsJustAfterTheBarIsFullRoutesOnOnce() throws Exception {
        App.myAccount.setUsername("alice");
        App.isFirstUse = false;
        UpgradeDataActivity page;
        synchronized (App.myDatingTask) { // the load waits for this lock until the bar is full
            page = Robolectric.buildActivity(UpgradeDataActivity.class).setup().get();
            // Ten seconds of looper time fill the bar while the lock is still held, so loading can
            // only end after 100% is shown.
            ShadowLooper.idleMainLooper(10000, TimeUnit.MILLISECONDS);
        }
        assertEquals("100%", ((TextView) page.findViewById(R.id.progress)).getText().toString());
        // After the lock is released, this polls up to 500 times for page.loaded and then idles
        // one more second so that any pending route runs. The second getNextStartedActivity
        // returning null proves there was only one route.
        for (int i = 0; i < 500 && !page.loaded; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
