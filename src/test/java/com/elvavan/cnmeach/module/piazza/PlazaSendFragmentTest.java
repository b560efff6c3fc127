/*
 * Drives PlazaSendActivity's post form and checks the broadcasts it sends and how it reacts to
 * them. publishRequests narrows the application's recorded broadcasts to publish requests, so the
 * first test can count them after each click. It then fakes the publish confirmation and expects
 * the activity to finish. The second test checks that the form comes back after a replacing
 * fragment is popped off the back stack.
 */
package com.elvavan.cnmeach.module.piazza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlazaSendFragmentTest {

    /**
     * The shadow keeps every broadcast sent during the test, so this list grows across clicks and
     * never resets.
     */
    private static List<Intent> publishRequests() {
        List<Intent> found = new ArrayList<Intent>();
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Events.ACTION_PLAZA_PUBLISH_REQ.equals(i.getAction())) {
                found.add(i);
            }
        }
        return found;
    }

    @Test
    public void postingSendsThePublishRequestAndClosesWhenPublished() {
        ActivityController<PlazaSendActivity> controller = Robolectric.buildActivity(PlazaSendActivity.class).setup();
        PlazaSendActivity activity = controller.get();

        activity.findViewById(R.id.plaza_send_button).performClick();
        assertTrue("an empty post is refused", publishRequests().isEmpty());

        ((EditText) activity.findViewById(R.id.plaza_send_text)).setText("hi");
        activity.findViewById(R.id.plaza_send_button).performClick();
        // Size 1 also shows that the refused empty click queued nothing.
        List<Intent> sent = publishRequests();
        assertEquals(1, sent.size());
        assertEquals("hi", sent.get(0).getStringExtra("body"));
        assertEquals("0", sent.get(0).getStringExtra("group"));

        // The receiver only runs once the main looper is idled, so the idle has to come before the
        // finishing check.
        activity.sendBroadcast(new Intent(Events.ACTION_PLAZA_PUBLISH));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFormComesBackFromTheBackStack() {
        PlazaSendActivity activity = Robolectric.buildActivity(PlazaSendActivity.class).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // A blank fragment replaces R.id.root and is recorded on the back stack, so popping it has
        // to restore the form.
        fragments.beginTransaction().replace(R.id.root, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();

        assertTrue(fragments.popBackStackImmediate());
        assertTrue(activity.findViewById(R.id.plaza_send_button) != null);
    }
}
