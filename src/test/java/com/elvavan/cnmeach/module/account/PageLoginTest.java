package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PageLoginTest {

    @Test
    public void emptyPasswordIsRefusedThenLoginAnswerOpensMainScreen() {
        PageLogin activity = Robolectric.buildActivity(PageLogin.class).setup().get();
        ((EditText) activity.findViewById(R.id.login_name)).setText("alice");
        activity.findViewById(R.id.login_button).performClick();
        assertEquals(activity.getString(R.string.login_password_empty),
                ((TextView) activity.findViewById(R.id.login_message)).getText().toString());

        ((EditText) activity.findViewById(R.id.login_password)).setText("secret1");
        activity.findViewById(R.id.login_button).performClick();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        Intent request = sent.get(sent.size() - 1);
        assertEquals(Events.ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT, request.getAction());
        assertEquals("alice", request.getStringExtra("username"));
        assertEquals("secret1", request.getStringExtra("password"));

        activity.sendBroadcast(new Intent(Events.NOTIFY_UI_LOGIN_SUCCESS));
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
