/*
 * Checks that the profile music switch in BgmSettingActivity writes to BgmSettings at once, and
 * that a new instance reads the saved state.
 */
package com.elvavan.cnmeach.module.setting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.BgmSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BgmSettingActivityTest {

    @Test
    public void profileMusicSwitchIsSavedAndStaysOffWhenReopened() {
        // The switch is on before any screen has touched it.
        assertTrue(BgmSettings.isPersonaInfoBgmEnabled());
        BgmSettingActivity activity = Robolectric.buildActivity(BgmSettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_personal_info_music_button).performClick();
        assertFalse(BgmSettings.isPersonaInfoBgmEnabled());
        activity.finish();

        ActivityController<BgmSettingActivity> again = Robolectric.buildActivity(BgmSettingActivity.class).setup();
        again.get().findViewById(R.id.btn_personal_info_music_button).performClick();
        // Flipping back to on shows that the second instance started from the saved off state.
        assertTrue(BgmSettings.isPersonaInfoBgmEnabled());
    }
}
