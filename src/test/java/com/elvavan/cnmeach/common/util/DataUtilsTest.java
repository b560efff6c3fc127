/*
 * Checks how DataUtils drives one shared ImageView. setVip picks a badge drawable by level and
 * hides the view at level zero, while setVauthed shows the view only for a text holding a positive
 * number.
 */
package com.elvavan.cnmeach.common.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.elvavan.cnmeach.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataUtilsTest {

    private final ImageView icon = new ImageView(RuntimeEnvironment.getApplication());

    @Test
    public void vipBadgeFollowsTheLevelAndHighLevelsKeepTheTopBadge() {
        DataUtils.setVip(2, icon, false);
        assertEquals(View.VISIBLE, icon.getVisibility());
        assertEquals(R.drawable.vip_icon_2, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Level 7 is above the highest badge drawn, so the top badge, vip_icon_3, is reused.
        DataUtils.setVip(7, icon, false);
        assertEquals(R.drawable.vip_icon_3, shadowOf(icon.getDrawable()).getCreatedFromResId());

        DataUtils.setVip(0, icon, false);
        assertEquals(View.GONE, icon.getVisibility());
        // The boolean chooses INVISIBLE over GONE, so a hidden badge can keep its space in the
        // layout.
        DataUtils.setVip(0, icon, true);
        assertEquals(View.INVISIBLE, icon.getVisibility());
    }

    @Test
    public void verificationAsTextCountsOnlyAPositiveNumber() {
        DataUtils.setVauthed("1", icon);
        assertEquals(View.VISIBLE, icon.getVisibility());
        DataUtils.setVauthed("x", icon);
        assertEquals(View.GONE, icon.getVisibility());
    }
}
