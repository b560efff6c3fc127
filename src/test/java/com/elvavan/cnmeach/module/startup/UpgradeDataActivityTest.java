package com.elvavan.cnmeach.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The splash sends a pending local data upgrade to UpgradeDataActivity, which shows progress and routes on. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDataActivityTest {

    @After
    public void tearDown() {
        App.isDatabaseUpdate = false;
        App.myAccount.setUsername(null);
    }

    @Test
    public void upgradeShowsProgressThenOpensTheMainScreen() throws Exception {
        App.isDatabaseUpdate = true;
        App.isFirstUse = false;
        App.myAccount.setUsername("alice");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent open = shadowOf(welcome).getNextStartedActivity();
        assertEquals(UpgradeDataActivity.class.getName(), open.getComponent().getClassName());

        UpgradeDataActivity page = Robolectric.buildActivity(UpgradeDataActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper(5050, TimeUnit.MILLISECONDS);
        assertEquals("50%", ((TextView) page.findViewById(R.id.progress)).getText().toString());
        assertEquals(50, ((ProgressBar) page.findViewById(R.id.progressBar1)).getProgress());

        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the upgrade did not route on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100%", ((TextView) page.findViewById(R.id.progress)).getText().toString());
        assertFalse(App.isDatabaseUpdate);
    }
}
