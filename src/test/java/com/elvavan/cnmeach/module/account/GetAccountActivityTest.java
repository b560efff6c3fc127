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

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.calnovan.TalreraService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.AppServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class GetAccountActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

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
        File replies = folder.newFolder("replies");
        File log = new File(folder.getRoot(), "server.log");
        Files.write(new File(replies, "jabber_iq_register_thirdpart.set.xml").toPath(),
                "<query xmlns='jabber:iq:register:thirdpart'><username>qq_1001</username><password>pw1001</password></query>"
                        .getBytes(StandardCharsets.UTF_8));
        AppServerStandIn server = AppServerStandIn.start(0, replies, log);
        System.setProperty("meach.im.host", "127.0.0.1");
        System.setProperty("meach.im.port", "" + server.getPort());
        System.setProperty("stub.qq.openid", "QQOPENID42");
        System.setProperty("stub.qq.nick", "Xiaoming");
        TalreraService service = Robolectric.setupService(TalreraService.class);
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
            String sent = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
            assertTrue(sent, sent.contains("jabber:iq:register:thirdpart") && sent.contains("QQOPENID42"));
        } finally {
            service.onDestroy();
            server.stop();
            System.clearProperty("meach.im.host");
            System.clearProperty("meach.im.port");
            System.clearProperty("stub.qq.openid");
            System.clearProperty("stub.qq.nick");
        }
    }
}
