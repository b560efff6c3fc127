/*
 * Covers the account entry page, first with plain clicks on its login and WeChat buttons, then
 * with two full sign-ins through the running service. Each sign-in queues a reply for the
 * third-party register query, and for WeChat two HTTPS replies as well. Stub identities go in
 * through system properties, and the sign-in activity is built from the intent the page started.
 * awaitMainScreen then pumps the looper until the page starts MainActivity and finishes.
 * signInPage resets EventBus's default instance before building the page, so only the new page
 * receives the posted result.
 */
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
import com.elvavan.cnmeach.wxapi.WXEntryActivity;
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
        // Only the started intents are checked; neither activity is built.
        assertEquals(PageLogin.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.get_account_wechat).performClick();
        assertEquals(RegisterByWechatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** QQ, Weibo and WeChat all post their ThirdPartyRespond to this page: one way is run through. */
    @Test
    public void qqSignInRegistersAtTheServerLogsInAndOpensTheMainScreen() throws Exception {
        // The username in this reply is what loadMyAccount returns at the end of the test.
        standIn.reply("jabber_iq_register_thirdpart.set.xml",
                "<query xmlns='jabber:iq:register:thirdpart'><username>qq_1001</username><password>pw1001</password></query>");
        // The openid set here must show up in the register request checked below; both properties
        // are cleared in finally so they do not reach other tests.
        System.setProperty("stub.qq.openid", "QQOPENID42");
        System.setProperty("stub.qq.nick", "Xiaoming");
        try {
            GetAccountActivity page = signInPage();
            page.findViewById(R.id.get_account_qq).performClick();
            Intent qq = shadowOf(page).getNextStartedActivity();
            // The controller, not just the activity, is passed on so awaitMainScreen can take the
            // QQ screen through its remaining lifecycle once it finishes.
            awaitMainScreen(page, Robolectric.buildActivity(RegisterByQQActivity.class, qq).setup());
            assertEquals("qq_1001", App.dbUtil.loadMyAccount().getUsername());
            String sent = standIn.sent();
            assertTrue(sent, sent.contains("jabber:iq:register:thirdpart") && sent.contains("QQOPENID42"));
        } finally {
            System.clearProperty("stub.qq.openid");
            System.clearProperty("stub.qq.nick");
        }
    }

    /** WeChat's sign-in asks WeChat's web API over HTTPS (through the stand-in's TLS tunnel) for the unionid and nick. */
    @Test
    public void weChatSignInAsksWeChatOverHttpsRegistersAndOpensTheMainScreen() throws Exception {
        standIn.reply("jabber_iq_register_thirdpart.set.xml",
                "<query xmlns='jabber:iq:register:thirdpart'><username>wx_2002</username><password>pw2002</password></query>");
        // The token call is answered first and the user-info call second; the unionid and nickname
        // from the second reply are expected in the register request.
        standIn.replyHttp("https://api.weixin.qq.com/sns/oauth2/access_token",
                "{\"access_token\":\"AT9\",\"expires_in\":7200,\"openid\":\"WXOPENID7\"}");
        standIn.replyHttp("https://api.weixin.qq.com/sns/userinfo",
                "{\"openid\":\"WXOPENID7\",\"unionid\":\"UNION77\",\"nickname\":\"Xiaohong\",\"sex\":2}");
        System.setProperty("stub.wechat.openid", "WXOPENID7");
        try {
            GetAccountActivity page = signInPage();
            page.findViewById(R.id.get_account_wechat).performClick();
            ActivityController<RegisterByWechatActivity> signIn =
                    Robolectric.buildActivity(RegisterByWechatActivity.class, shadowOf(page).getNextStartedActivity()).setup();
            // WeChat answers to the app's WXEntryActivity
            Robolectric.buildActivity(WXEntryActivity.class, shadowOf(signIn.get()).getNextStartedActivity()).setup();
            awaitMainScreen(page, signIn);
            assertEquals("wx_2002", App.dbUtil.loadMyAccount().getUsername());
            String sent = standIn.sent();
            assertTrue(sent, sent.contains("HTTP GET https://api.weixin.qq.com/sns/oauth2/access_token?")
                    && sent.contains("code=stub-wechat-code-WXOPENID7"));
            assertTrue(sent, sent.contains("jabber:iq:register:thirdpart") && sent.contains("UNION77") && sent.contains("Xiaohong"));
        } finally {
            System.clearProperty("stub.wechat.openid");
        }
    }

    /** This page, with the IM service running; pages of earlier tests stay registered on the static EventBus and would sign in too. */
    private GetAccountActivity signInPage() throws Exception {
        // Setting EventBus's private static defaultInstance to null makes the next getDefault
        // create a fresh bus, dropping subscribers left by earlier tests.
        java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        standIn.service();
        return Robolectric.buildActivity(GetAccountActivity.class).setup().get();
    }

    /** Runs the looper until the page opens the main screen, closing the sign-in screen once it finishes. */
    private static void awaitMainScreen(GetAccountActivity page, ActivityController<?> signIn) throws Exception {
        Intent next = null;
        long end = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to ten seconds and stops as soon as the page has started any
        // activity.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (signIn != null && signIn.get().isFinishing()) {
                // The finished sign-in screen is paused, stopped and destroyed, and signIn is set
                // to null so this happens only once.
                signIn.pause().stop().destroy();
                signIn = null;
            }
            // getNextStartedActivity consumes the intent, so the first activity the page starts is
            // the one checked; anything other than MainActivity fails the class-name assertion.
            next = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the sign-in did not reach the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
