/*
 * Checks that BubbleView starts stopped, that start and startImmediate clear the stopped flag, and
 * that stop sets it again. The final stop leaves the view stopped after the test.
 */
package com.elvavan.cnmeach.common.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BubbleViewTest {

    @Test
    public void startAndStopSetTheStoppedState() {
        BubbleView view = new BubbleView(RuntimeEnvironment.getApplication());
        assertTrue(view.getIsStop());
        view.start();
        assertFalse(view.getIsStop());
        view.stop();
        assertTrue(view.getIsStop());
        view.startImmediate();
        assertFalse(view.getIsStop());
        view.stop();
    }
}
