/*
 * Plays GrowAnimator through YoYo on a bare view and steps the main looper by hand, checking the
 * scale partway through the run and after it ends.
 */
package com.elvavan.cnmeach.common.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.daimajia.androidanimations.library.YoYo;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GrowAnimatorTest {

    @Test
    public void growRunThroughYoYoScalesTheViewUpAndCallsTheEndListener() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener set a flag that the test can read
        // afterwards.
        final boolean[] ended = new boolean[1];
        YoYo.with(new GrowAnimator()).duration(500L).withListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ended[0] = true;
            }
        }).playOn(view);

        // At 100 ms into a 500 ms run, the scale has started to grow but has not reached 1.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(view.getScaleX() > 0f && view.getScaleX() < 1f);
        // Another second is well past the 500 ms duration, so the animation has ended and the end
        // listener has run.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // A tolerance of 0.001 allows for float rounding in the final scale.
        assertEquals(1f, view.getScaleX(), 0.001f);
        assertEquals(1f, view.getScaleY(), 0.001f);
        assertTrue(ended[0]);
    }
}
