package com.elvavan.cnmeach.module.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;


import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.GoldEgg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewAnimationActivityTest {

    private NewAnimationActivity start(NewAnimationActivity.PalazaAnimationType type) {
        GoldEgg egg = new GoldEgg();
        egg.setId("egg7");
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewAnimationActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("gift", egg);
        return Robolectric.buildActivity(NewAnimationActivity.class, intent).setup().get();
    }

    private Intent lastBroadcast(String action) {
        List<Intent> sent = Shadows.shadowOf((Application) org.robolectric.RuntimeEnvironment.getApplication())
                .getBroadcastIntents();
        Intent found = null;
        for (Intent i : sent) {
            if (action.equals(i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void smashingTheEggRequestsItAndShowsThePrize() {
        NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_GOLD_EGG);
        assertTrue(activity.eggView.performClick());
        Intent request = lastBroadcast(Events.ACTION_REQUEST_GOLDEGG);
        assertNotNull(request);
        assertEquals("egg7", request.getStringExtra(""));
        assertEquals(View.VISIBLE, activity.hammerView.getVisibility());
        assertNotNull(activity.hammerView.getAnimation());

        GoldEgg prize = new GoldEgg();
        prize.setId("egg7");
        prize.setGold(30);
        activity.sendBroadcast(new Intent(Events.ACTION_GOLDEGG).putExtra("mGoldEgg", prize));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.eggView.getVisibility());
        assertEquals(View.VISIBLE, activity.tipView.getVisibility());
        assertTrue(activity.tipView.getText().toString().contains("30"));
    }

    @Test
    public void hittingTheRedPacketRequestsItOnceAndShowsTheResult() {
        NewAnimationActivity activity = start(NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_RED_PACKAGE);
        activity.redPackageView.performClick();
        activity.redPackageView.performClick();
        Intent request = lastBroadcast(Events.ACTION_REQUEST_HIT_RED_PACKAGE);
        assertEquals("egg7", request.getStringExtra("id"));
        int requests = 0;
        for (Intent i : Shadows.shadowOf((Application) org.robolectric.RuntimeEnvironment.getApplication())
                .getBroadcastIntents()) {
            if (Events.ACTION_REQUEST_HIT_RED_PACKAGE.equals(i.getAction())) {
                requests++;
            }
        }
        assertEquals(1, requests);

        activity.sendBroadcast(new Intent(Events.NOTIFY_HIT_RED_PACKAGE_RESULT)
                .putExtra("gold", 12).putExtra("yinbi", 5));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(View.GONE, activity.redPackageView.getVisibility());
        assertEquals(12, activity.gold);
        assertTrue(activity.tipView.getText().toString().contains("12"));
        assertTrue(activity.tipView.getText().toString().contains("5"));
    }
}
