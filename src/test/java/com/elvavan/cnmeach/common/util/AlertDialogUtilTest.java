/*
 * Checks how AlertDialogUtil handles its two side buttons, using a real activity under
 * Robolectric. show() names both buttons and, when asked, attaches one shared recorder listener
 * before showing the dialog. With a listener, clicks are passed on and the dialog stays open.
 * Without one, a click dismisses it. The middle button stays hidden when only the side buttons are
 * named.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import com.elvavan.cnmeach.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogUtilTest {

    /**
     * Holds button codes in click order. JUnit makes a new instance for each test method, so every
     * test starts with an empty list.
     */
    private final List<Integer> clicks = new ArrayList<Integer>();

    private final DialogInterface.OnClickListener recorder = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            clicks.add(which);
        }
    };

    private AlertDialogUtil show(boolean withListeners) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialogUtil util = new AlertDialogUtil(activity, true, false, "title", "message");
        util.setPostiveButtonName("ok");
        util.setNegativeButtonName("cancel");
        if (withListeners) {
            util.setPostiveButtonListener(recorder);
            util.setNegativeButtonListener(recorder);
        }
        util.showDialog();
        return util;
    }

    @Test
    public void buttonsReachTheirListenersAndLeaveTheDialogOpen() {
        AlertDialogUtil util = show(true);
        // Left maps to positive and right to negative, so clicks.get(0) holds BUTTON_POSITIVE and
        // clicks.get(1) holds BUTTON_NEGATIVE.
        util.dialog.findViewById(R.id.dialog_left_button).performClick();
        util.dialog.findViewById(R.id.dialog_right_button).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, (int) clicks.get(0));
        assertEquals(DialogInterface.BUTTON_NEGATIVE, (int) clicks.get(1));
        assertTrue(util.dialog.isShowing());
        assertEquals(View.GONE, util.dialog.findViewById(R.id.dialog_central_button).getVisibility());
    }

    @Test
    public void aButtonWithoutListenerClosesTheDialog() {
        AlertDialogUtil util = show(false);
        util.dialog.findViewById(R.id.dialog_right_button).performClick();
        assertFalse(util.dialog.isShowing());
    }
}
