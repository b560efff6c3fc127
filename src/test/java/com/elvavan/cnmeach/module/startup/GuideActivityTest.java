/*
 * Follows the start route through the guide. With a saved account and the first flag not yet
 * written, the splash opens GuideActivity, which clears the flag, shows two pages and enters
 * MainActivity from the last one. A restart on the same store then skips the guide.
 * UpgradeDataActivityTest reuses the splashOpens and restart helpers.
 */
package com.elvavan.cnmeach.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.GuideItem;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The first start with a saved account opens the guide: its pages, the enter button on the last one,
 * then the main screen. A later start (a new App on the same store) goes to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /** The splash's next screen, 3 s after the launcher started it. */
    static Intent splashOpens() {
        // Three seconds of main-looper time let the splash's delayed route fire. The intent it
        // started is returned, or null if it started none.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return shadowOf(welcome).getNextStartedActivity();
    }

    /** A new start of the app on the same store. */
    static void restart() {
        // The database helper is closed before onCreate runs again on the same application object.
        // The restarted App therefore opens the store afresh and sees what the earlier run saved.
        App.dbUtil.close();
        ((App) RuntimeEnvironment.getApplication()).onCreate();
    }

    @Test
    public void firstStartShowsTheGuideThatEntersTheMainScreenAndALaterStartDoesNot() {
        // Without a saved account the splash routes to GetAccountActivity (see
        // WelcomeActivityTest), so an account with a username is stored first.
        App.myAccount.setUsername("alice");
        App.dbUtil.saveMyAccount(App.myAccount);
        Intent open = splashOpens();
        assertEquals(GuideActivity.class.getName(), open.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, open).setup().get();
        // Opening the guide writes first=false, and that is why the start after restart goes
        // straight to MainActivity.
        assertFalse(App.settings.getBoolean("first", true));
        ViewGroup pages = (ViewGroup) guide.findViewById(R.id.pageView);
        assertEquals(2, pages.getChildCount());
        // Of the two pages, only the last shows its enter button; clicking it starts MainActivity.
        assertEquals(View.GONE, ((GuideItem) pages.getChildAt(0)).btnEnter.getVisibility());
        GuideItem last = (GuideItem) pages.getChildAt(1);
        assertEquals(View.VISIBLE, last.btnEnter.getVisibility());
        last.btnEnter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        restart();
        assertEquals(MainActivity.class.getName(), splashOpens().getComponent().getClassName());
    }
}
