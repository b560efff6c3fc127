/*
 * Checks that choosing strangers in SettingMyDnd stores state "2" and broadcasts the request with
 * that state. It also checks that the request reaches the server as a dnd IQ and that the choice
 * shows as ticked when the screen is built again.
 */
package com.elvavan.cnmeach.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SettingMyDndTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void strangerChoiceIsSavedAndSentToTheServer() throws Exception {
        standIn.loggedInService();
        ActivityController<SettingMyDnd> controller = Robolectric.buildActivity(SettingMyDnd.class).setup();
        controller.get().findViewById(R.id.stranger).performClick();

        assertEquals("2", App.sysSettings.getIsInDndState());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last recorded broadcast is checked, since others may have been recorded before
        // it.
        Intent last = sent.get(sent.size() - 1);
        assertEquals(Events.ACTION_REQUEST_SET_NEW_DND_STATE, last.getAction());
        assertEquals("2", last.getStringExtra("state"));
        // The server request goes out after the click, so the test polls the sent log until the
        // dnd IQ appears.
        standIn.await(() -> standIn.sent().contains("IQ set jabber:moblove:dnd"));
        assertTrue(standIn.sent().contains("<state>2</state>"));
        // Full teardown of the first screen means the second one can only show the choice from
        // stored settings.
        controller.pause().stop().destroy();

        SettingMyDnd again = Robolectric.buildActivity(SettingMyDnd.class).setup().get();
        // Drawables are compared by the resource id they were created from, not by object
        // identity.
        assertEquals(shadowOf(again.getResources().getDrawable(R.drawable.setting_icon_checkbox_on)).getCreatedFromResId(),
                shadowOf(((android.widget.ImageView) again.findViewById(R.id.stranger_switch)).getDrawable()).getCreatedFromResId());
    }
}
