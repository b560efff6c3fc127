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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** On first use the splash opens the guide: its pages, the enter button on the last one, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @After
    public void tearDown() {
        App.isShowGuideActivity = false;
        App.isFirstUse = false;
        App.myAccount.setUsername(null);
    }

    @Test
    public void firstUseGuideEntersTheMainScreenFromItsLastPageAndClearsFirstUse() {
        App.isFirstUse = true;
        App.isShowGuideActivity = true;
        App.myAccount.setUsername("alice");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent open = shadowOf(welcome).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), open.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, open).setup().get();
        assertFalse(App.isFirstUse);
        assertFalse(App.settings.getBoolean("first", true));
        ViewGroup pages = (ViewGroup) guide.findViewById(R.id.pageView);
        assertEquals(2, pages.getChildCount());
        assertEquals(View.GONE, ((GuideItem) pages.getChildAt(0)).btnEnter.getVisibility());
        GuideItem last = (GuideItem) pages.getChildAt(1);
        assertEquals(View.VISIBLE, last.btnEnter.getVisibility());

        last.btnEnter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
