package com.elvavan.cnmeach.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.account.GetAccountActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementCoverActivityTest {

    @Test
    public void countsLeftTimeDownThenRoutesOn() {
        Intent intent = new Intent().putExtra("left_time", "3").putExtra("link", "");
        AdvertisementCoverActivity activity = Robolectric.buildActivity(AdvertisementCoverActivity.class, intent)
                .setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(activity.isFinishing());
        assertEquals("2s", ((TextView) activity.findViewById(R.id.time)).getText().toString());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("0s", ((TextView) activity.findViewById(R.id.time)).getText().toString());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GetAccountActivity.class.getName(), next.getComponent().getClassName());
    }
}
