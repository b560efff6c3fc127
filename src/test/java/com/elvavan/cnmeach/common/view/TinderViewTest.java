/*
 * Adds one user card to a TinderView and drags it 100 pixels down with synthetic touch events. The
 * main looper then runs two seconds of animation so the card's spring-driven translation can be
 * checked.
 */
package com.elvavan.cnmeach.common.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.concurrent.TimeUnit;

import net.dalrira.Relation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TinderViewTest {

    @Test
    public void draggingTheTopCardMovesItThroughItsSpring() {
        TinderView tinder = new TinderView(RuntimeEnvironment.getApplication());
        User user = new User("u1@mk");
        user.setNick("Nick");
        user.setRelation(new Relation());
        tinder.addChildView(user);
        TinderItemView card = (TinderItemView) tinder.getChildAt(tinder.getChildCount() - 1);
        // The size is set by hand because the card is never measured or laid out here.
        card.mHeight = 600;
        card.mWidth = 400;
        assertEquals(user, tinder.getCurrentUser());

        long t = SystemClock.uptimeMillis();
        card.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        // The move goes from y 100 to 200, so a translation above 50 shows the spring followed
        // more than half of the 100-pixel drag.
        card.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300, 200, 0));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        assertTrue("the drag spring did not move the card: " + card.getTranslationY(), card.getTranslationY() > 50);
    }
}
