/*
 * Steps MainGuideActivity through its two overlays. At first the left-menu overlay shows and the
 * discover overlay is hidden; the next button swaps them. The start button finishes the activity
 * and stores is_first_main_guide as false, so the guide does not show again.
 */
package com.elvavan.cnmeach.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainGuideActivityTest {

    @Test
    public void twoStepsThenClosedForGood() {
        MainGuideActivity guide = Robolectric.buildActivity(MainGuideActivity.class).setup().get();
        View leftMenu = guide.findViewById(R.id.rl_guide_left_menu);
        View faxian = guide.findViewById(R.id.rl_guide_faxian);
        assertEquals(View.VISIBLE, leftMenu.getVisibility());
        assertEquals(View.GONE, faxian.getVisibility());
        // The overlay swallows touches; only the buttons move the guide on.
        assertTrue(leftMenu.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1, 1, 0)));

        // After the first step the overlays swap, but the activity stays open.
        guide.findViewById(R.id.btn_guide_left_menu_next).performClick();
        assertEquals(View.GONE, leftMenu.getVisibility());
        assertEquals(View.VISIBLE, faxian.getVisibility());
        assertFalse(guide.isFinishing());

        guide.findViewById(R.id.btn_guide_faxian_start).performClick();
        assertTrue(guide.isFinishing());
        // The default passed to getBoolean is true, so a false result shows that the guide wrote
        // the flag.
        assertFalse(App.settings.getBoolean("is_first_main_guide", true));
    }
}
