/*
 * Covers two animation flows. A gift broadcast through a set-up TalreraService starts
 * AnimationActivity, which after five seconds of looper time has risen, finished and opened
 * DialogOperationActivity in receive-gift style naming sender and gift. For the share card, a 40 x
 * 40 PNG is written under StandIn's replies folder and its cached copy deleted.
 * NewShareCropMagicViewActivity must then fetch it over HTTP and show it. The card's crop button
 * restarts NewAnimationActivity, whose save-frame button writes NewAnimationActivity.imagePath.
 */
package com.elvavan.cnmeach.module.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.DialogOperationActivity;
import com.elvavan.cnmeach.module.home.MainActivity;

import net.calnovan.TalreraService;
import net.dalrira.DialogParam;
import net.dalrira.Gifts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import server.StandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

/**
 * The gift box of a received gift (the service's gift-receive broadcast opens it) ends in the dialog that names it; the magic's share card asks
 * the stand-in for the icon that it does not hold and loads it once the download is announced, and its crop button plays the magic again.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBoxAndShareCardTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void receivedGiftRisesFromTheBoxAndIsNamedInTheDialog() {
        Gifts rose = new Gifts();
        rose.setName("Rose");
        rose.setSendNick("Ann");
        rose.setFileId("");
        // setupService creates the service, and the broadcast below is sent with it as the
        // context.
        TalreraService service = Robolectric.setupService(TalreraService.class);
        service.sendBroadcast(new Intent(Events.ACTION_NOTIFY_GIFT_RECEIVE_REQUEST).putExtra("gift", rose));
        ShadowLooper.idleMainLooper();
        // The start is read from the application rather than from an activity, since no activity
        // is running here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnimationActivity.class.getName(), intent.getComponent().getClassName());
        service.onDestroy();
        AnimationActivity box = Robolectric.buildActivity(AnimationActivity.class, intent).setup().get();
        // Advancing five seconds of main-looper time runs the box's timed steps, which end with it
        // finishing and starting the dialog.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNotNull("the gift rose", box.riseAnimation);
        assertTrue(box.isFinishing());
        Intent dialog = shadowOf(box).getNextStartedActivity();
        assertEquals(DialogOperationActivity.class.getName(), dialog.getComponent().getClassName());
        // -1 is only the default, so a missing style extra fails the comparison.
        assertEquals(DialogParam.STYLE_RECEIVE_GIFT, dialog.getIntExtra("style", -1));

        DialogOperationActivity shown = Robolectric.buildActivity(DialogOperationActivity.class, dialog).setup().get();
        String text = ((TextView) shown.findViewById(R.id.dialog_operation_message)).getText().toString();
        assertTrue(text, text.contains("Ann") && text.contains("Rose"));
        shown.findViewById(R.id.dialog_operation_close).performClick();
        assertTrue(shown.isFinishing());
    }

    /** The served 40 x 40 icon is in the view. */
    private static boolean shown(ImageView view) {
        // Width 40 matches the bitmap written below; any other drawable, or a bitmap of another
        // size, means the served icon is not shown yet.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 40;
    }

    @Test
    public void shareCardLoadsTheDownloadedIconAndCropsAgain() throws Exception {
        standIn.service();
        // commit stores the flag synchronously, so it is in place before MainActivity is built.
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        Robolectric.buildActivity(MainActivity.class).setup().get().switchTab(MainActivity.TAB_PLAZA);
        // Removing any cached copy makes the card fetch the icon over HTTP, which the request log
        // check below depends on.
        new File(App.ICON_PATH + "icon5").delete();
        // The file sits under replies at "http/", then the host of the URL App.getNetImgPath gives
        // for icon5, then "/icon5", so the icon's HTTP request is answered with it.
        File served = new File(standIn.replies, "http/" + new URI(App.getNetImgPath("icon5")).getHost() + "/icon5");
        served.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(served);
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewShareCropMagicViewActivity.class)
                .putExtra("type", NewAnimationActivity.PalazaAnimationType.TYPE_PLAZA_MAGIC_I_LOVE_YOU)
                .putExtra("fileid", "icon5");
        NewShareCropMagicViewActivity card = Robolectric.buildActivity(NewShareCropMagicViewActivity.class, intent)
                .setup().get();
        // iconView is read by reflection, by its field name.
        ImageView iconView = ReflectionHelpers.getField(card, "iconView");
        long end = System.currentTimeMillis() + 10000;
        // Idles the main looper every 20 ms until the 40-pixel bitmap is shown or ten seconds
        // pass.
        while (!shown(iconView) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("the downloaded icon is shown", shown(iconView));
        // The request log must contain a GET for /icon5, showing that the icon came from the
        // server and not from the cache.
        assertTrue(standIn.sent(), standIn.sent().contains("HTTP GET") && standIn.sent().contains("/icon5"));

        card.findViewById(R.id.crop).performClick();
        Intent again = shadowOf(card).getNextStartedActivity();
        assertEquals(NewAnimationActivity.class.getName(), again.getComponent().getClassName());
        // false is only the default, so a missing extra fails the check.
        assertTrue(again.getBooleanExtra("isForCropMagicView", false));
        NewAnimationActivity replay = Robolectric.buildActivity(NewAnimationActivity.class, again).setup().get();
        replay.findViewById(R.id.animation_save_frame).performClick();
        end = System.currentTimeMillis() + 10000;
        // Unlike the other waits, this loop does not idle the main looper; it only sleeps until
        // saving turns false or ten seconds pass.
        while (replay.saving && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        // The saved frame's path is the static imagePath, and a non-empty file there shows the
        // save completed.
        assertTrue(new File(NewAnimationActivity.imagePath).length() > 0);
    }
}
