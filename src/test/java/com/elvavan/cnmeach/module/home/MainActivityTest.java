package com.elvavan.cnmeach.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;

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

    @Test
    public void plazaTabShowsTheFeedFavouritesTabItsListAndMenuOpensMyPage() {
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(MainActivity.plazaFragment.isAdded());
        assertFalse(MainActivity.plazaFragment.isHidden());

        main.switchTab(MainActivity.TAB_FAVORITE);
        assertTrue(MainActivity.plazaFragment.isHidden());
        assertEquals(View.VISIBLE, main.favoriteLayout.getVisibility());

        main.findViewById(R.id.btn_main_menu).performClick();
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.ll_main_menu);
        menu.getChildAt(menu.getChildCount() - 1).performClick();
        assertEquals(NewPersonInfo.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
