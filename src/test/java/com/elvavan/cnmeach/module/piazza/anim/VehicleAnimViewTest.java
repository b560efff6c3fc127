/*
 * Plays PickThrowBallAnimView's entrance on a live activity. It checks that the image is visible
 * while the animation runs, that the listener is told when it ends, and that the image is then
 * gone.
 */
package com.elvavan.cnmeach.module.piazza.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VehicleAnimViewTest {

    @Test
    public void pickBallEntrancePlaysAndReportsItsEnd() {
        // animators of earlier tests whose frames the looper reset dropped would hold up the new ones
        com.nineoldandroids.animation.ValueAnimator.clearAllAnimations();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PickThrowBallAnimView view = new PickThrowBallAnimView(activity);
        activity.setContentView(view);
        // A one-element array lets the anonymous listener set a flag that the test reads
        // afterwards.
        final boolean[] ended = new boolean[1];
        view.startAnim(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        });
        assertEquals(View.VISIBLE, view.image.getVisibility());

        // Three simulated seconds of looper time let the animation run its frames to the end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(ended[0]);
        assertEquals(View.GONE, view.image.getVisibility());
    }
}
