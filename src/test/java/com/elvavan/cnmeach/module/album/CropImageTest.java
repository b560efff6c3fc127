/*
 * Drives CropImage with file-path extras. A 400 x 300 PNG is written with ImageIO into a temporary
 * folder and opened with a 1:1 aspect and a 120 x 120 output. idleUntil pumps the main looper
 * until the crop highlight appears. Clicking save must finish with RESULT_OK, carry the save path
 * as the result intent's action and leave a 120 x 120 file at that path. A missing source path
 * must finish the activity at once with RESULT_CANCELED.
 */
package com.elvavan.cnmeach.module.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.elvavan.cnmeach.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Polls the condition every 20 ms for up to ten seconds while running the main looper; on
     * timeout it returns without failing, so callers assert the condition themselves afterwards.
     */
    private static void idleUntil(java.util.concurrent.Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void pictureGivenByPathIsCroppedToTheSavePath() throws Exception {
        File source = folder.newFile("source.png");
        // A blank 400 x 300 image, whose shorter side of 300 sets the size of the offered crop.
        ImageIO.write(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB), "png", source);
        final File target = new File(folder.getRoot(), "crop.jpg");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CropImage.class)
                .putExtra("image-path", source.getPath()).putExtra("save_path", target.getPath())
                .putExtra("aspectX", 1).putExtra("aspectY", 1).putExtra("outputX", 120).putExtra("outputY", 120);
        final CropImage crop = Robolectric.buildActivity(CropImage.class, open).setup().get();
        idleUntil(() -> crop.selectedHighlight != null);
        assertNotNull("no crop rectangle was offered", crop.selectedHighlight);
        // one centred square of four fifths of the shorter side
        assertEquals(240, crop.selectedHighlight.getCropRect().width());
        // With a 300-pixel shorter side, four fifths gives 240, and the 1:1 aspect makes the
        // height equal the width.
        assertEquals(240, crop.selectedHighlight.getCropRect().height());

        crop.findViewById(R.id.save).performClick();
        idleUntil(() -> crop.isFinishing());
        ShadowActivity shadow = shadowOf(crop);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The saved file's path comes back as the action of the result intent, not as an extra.
        assertEquals(target.getPath(), shadow.getResultIntent().getAction());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight in bounds.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(target.getPath(), bounds);
        assertTrue(target.length() > 0);
        // The 240 x 240 crop is written at outputX by outputY, so both sides are 120.
        assertEquals(120, bounds.outWidth);
        assertEquals(120, bounds.outHeight);
    }

    @Test
    public void unreadablePathFinishesWithoutAResult() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CropImage.class)
                .putExtra("image-path", new File(folder.getRoot(), "missing.png").getPath())
                .putExtra("save_path", new File(folder.getRoot(), "out.jpg").getPath());
        CropImage crop = Robolectric.buildActivity(CropImage.class, open).setup().get();
        // This is checked right after setup, with no looper idling, so the finish happens while
        // the activity is being created.
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
