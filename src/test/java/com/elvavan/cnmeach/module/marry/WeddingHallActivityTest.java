package com.elvavan.cnmeach.module.marry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.DateRecords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WeddingHallActivityTest {

    @Test
    public void openHallOffersPrivateChatWithTheGuest() {
        ActivityController<WeddingHallActivity> controller =
                Robolectric.buildActivity(WeddingHallActivity.class).setup();
        WeddingHallActivity hall = controller.get();
        assertSame(hall, WeddingHallActivity.wedingInstance);

        User guest = new User("guest@example.org");
        guest.setNick("Guest");
        WeddingHallActivity.wedingInstance.clickPrivateChat(guest);
        Intent chat = shadowOf(hall).getNextStartedActivity();
        assertEquals("com.elvavan.cnmeach.module.chat.ChatMain", chat.getComponent().getClassName());
        assertEquals("guest@example.org", ((DateRecords) chat.getSerializableExtra("info")).getJid());

        controller.pause().stop().destroy();
        assertNull(WeddingHallActivity.wedingInstance);
    }
}
