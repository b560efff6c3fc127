/*
 * Checks the ad cover at two points. First, the splash loads an ad and its photo through the
 * StandIn rule and starts AdvertisementCoverActivity, which shows the decoded bitmap. Second, the
 * cover counts left_time down once a second and then routes on to GetAccountActivity. The rule
 * answers the ad index request with JSON and the photo request with a file stored under its
 * replies directory.
 */
package com.elvavan.cnmeach.module.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.account.GetAccountActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import net.dalrira.VersionConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class AdvertisementCoverActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theSplashHandsTheLoadedAdPhotoToTheCover() throws Exception {
        // The ad index reply has left_time 3 and one photos URL; every other field is empty.
        standIn.replyHttp(VersionConfig.ADVERTISEMENT_COVER_URL + "index", "{\"id\":\"1\",\"os\":\"android\",\"version\":\"5.6.0\","
                + "\"users\":\"\",\"link\":\"\",\"start_time\":\"\",\"end_time\":\"\",\"left_time\":\"3\",\"shows\":\"1\","
                + "\"photos\":\"http://ad.example/ad.png\"}");
        // An 8x8 RGB PNG is encoded with the desktop ImageIO so the app has real image bytes to
        // decode. It is stored under replies/http/ at the photo URL's host and path, where StandIn
        // looks for HTTP answers.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        File photo = new File(standIn.replies, "http/ad.example/ad.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), png.toByteArray());

        final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns from the queue, so the assignment
        // inside the condition keeps the first intent found, and the check stays true on later
        // rounds.
        standIn.await(() -> next[0] != null || (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(AdvertisementCoverActivity.class.getName(), next[0].getComponent().getClassName());
        // assertSame requires the cover to show the very bitmap object held in App.adBitmap, not
        // one decoded again.
        assertNotNull(App.adBitmap);
        AdvertisementCoverActivity cover = Robolectric.buildActivity(AdvertisementCoverActivity.class, next[0]).setup().get();
        assertSame(App.adBitmap, ((BitmapDrawable) cover.findViewById(R.id.cover).getBackground()).getBitmap());
    }

    @Test
    public void countsLeftTimeDownThenRoutesOn() {
        // The cover is built directly, without the splash: left_time "3" and an empty link, after
        // which the test expects GetAccountActivity.
        Intent intent = new Intent().putExtra("left_time", "3").putExtra("link", "");
        AdvertisementCoverActivity activity = Robolectric.buildActivity(AdvertisementCoverActivity.class, intent)
                .setup().get();
        // Each 1 s idle fires one tick. After the first tick "3" has become "2s"; after the third
        // the label reads "0s" and the activity is finishing.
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
