package com.elvavan.cnmeach.module.medal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.vauth.NewVauthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedalActivityTest {

    @Test
    public void startOpensTheHallOfTheGivenUser() {
        NewVauthActivity from = Robolectric.buildActivity(NewVauthActivity.class).setup().get();
        User user = new User("ann@example.org");
        user.setNick("Ann");
        MedalActivity.start(from, user);
        Intent open = shadowOf(from).getNextStartedActivity();
        MedalActivity hall = Robolectric.buildActivity(MedalActivity.class, open).setup().get();
        assertEquals("Ann", ((TextView) hall.findViewById(R.id.medal_owner)).getText().toString());
    }
}
