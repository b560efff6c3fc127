/*
 * Checks that the phone number held in App.myVcard reaches the bound-phone page. The settings
 * menu's phone row starts BindPhoneAlreadyActivity, and the test builds that activity from the
 * recorded intent and reads its phone text view.
 */
package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.setting.SystemSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneAlreadyActivityTest {

    @Test
    public void settingsShowTheBoundPhone() {
        // The number is stored before any page is built, so it is already there when the pages are
        // created.
        App.myVcard.setPhone("13800000000");
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_phone).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        BindPhoneAlreadyActivity activity = Robolectric.buildActivity(BindPhoneAlreadyActivity.class, open).setup().get();
        assertEquals("13800000000", ((TextView) activity.findViewById(R.id.txt_phone)).getText().toString());
    }
}
