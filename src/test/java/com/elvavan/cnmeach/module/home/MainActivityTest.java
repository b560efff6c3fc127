package com.elvavan.cnmeach.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.discover.MainGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstVisitOpensMainGuideAndLaterVisitsDoNot() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guide = shadowOf(first).getNextStartedActivity();
        assertEquals(MainGuideActivity.class.getName(), guide.getComponent().getClassName());

        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
