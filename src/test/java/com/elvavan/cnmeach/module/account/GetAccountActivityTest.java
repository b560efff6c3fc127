package com.elvavan.cnmeach.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.talrera.common.register.RegisterByQQActivity;
import com.talrera.common.register.RegisterByWechatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class GetAccountActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void opensLoginAndTheSignUpScreens() {
        GetAccountActivity activity = Robolectric.buildActivity(GetAccountActivity.class).setup().get();
        activity.findViewById(R.id.get_account_login).performClick();
        assertEquals(PageLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.get_account_wechat).performClick();
        assertEquals(RegisterByWechatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** QQ, Weibo and WeChat all post their ThirdPartyRespond to this page: one way is run through. */
    @Test
    public void qqSignInRegistersAtTheServerLogsInAndOpensTheMainScreen() throws Exception {
        // pages of earlier tests stay registered on the static EventBus and would sign in too
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        standIn.reply("jabber_iq_register_thirdpart.set.xml",
                "<query xmlns='jabber:iq:register:thirdpart'><username>qq_1001</username><password>pw1001</password></query>");
        System.setProperty("stub.qq.openid", "QQOPENID42");
        System.setProperty("stub.qq.nick", "Xiaoming");
        standIn.service();
        try {
            GetAccountActivity page = Robolectric.buildActivity(GetAccountActivity.class).setup().get();
            page.findViewById(R.id.get_account_qq).performClick();
            Intent qq = shadowOf(page).getNextStartedActivity();
            ActivityController<RegisterByQQActivity> signIn = Robolectric.buildActivity(RegisterByQQActivity.class, qq).setup();
            Intent next = null;
            long end = System.currentTimeMillis() + 10000;
            while (next == null && System.currentTimeMillis() < end) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
                if (signIn != null && signIn.get().isFinishing()) {
                    signIn.pause().stop().destroy();
                    signIn = null;
                }
                next = shadowOf(page).getNextStartedActivity();
            }
            assertNotNull("the sign-in did not reach the main screen", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(page.isFinishing());
            assertEquals("qq_1001", App.dbUtil.loadMyAccount().getUsername());
            String sent = standIn.sent();
            assertTrue(sent, sent.contains("jabber:iq:register:thirdpart") && sent.contains("QQOPENID42"));
        } finally {
            System.clearProperty("stub.qq.openid");
            System.clearProperty("stub.qq.nick");
        }
    }
}
