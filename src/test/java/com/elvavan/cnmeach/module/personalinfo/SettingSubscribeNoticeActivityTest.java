/*
 * Follows the online notice entry of a friend profile into SettingSubscribeNoticeActivity, with
 * the StandIn rule answering the subscription query with one package, one subscribed user and a
 * count of 3. The test checks that both lists and the tips text are filled from that answer. It
 * then buys the package and waits for the failure toast, because the purchase goes over HTTP
 * through a proxy that setUp aims where nothing answers.
 */
package com.elvavan.cnmeach.module.personalinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** Online notices, opened from a profile's menu: the stand-in's packages and subscriptions, and a purchase. */
@RunWith(RobolectricTestRunner.class)
public class SettingSubscribeNoticeActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // count goes into the tips text; the package and the subscribed entry give one row each.
        standIn.reply("jabber_moblove_subscription.get.xml",
                "<query xmlns='jabber:moblove:subscription' count='3'><package id='p1' day='30' people='10' price='50'/>"
                        + "<subscribed jid='u7@mk' nick='Seven' expiredtime='1767225600000'/></query>");
        // the HTTP proxy points nowhere, as before the rule: no payment server answers the purchase
        System.setProperty("http.proxyPort", "9");
        // System.setProperty is JVM-wide, so the proxy port stays set for later tests run in the
        // same JVM.
        standIn.loggedInService();
        App.isUserLogoff = false;
    }

    @Test
    public void showsPackagesAndSubscriptionsAndAFailedPurchaseSaysSo() throws Exception {
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), NewFriendInfo.class)
                .putExtra("user", new User("bob@mk"));
        NewFriendInfo page = Robolectric.buildActivity(NewFriendInfo.class, profile).setup().get();
        // The profile menu's online notice entry starts the subscription screen, whose intent is
        // built into the activity below.
        page.findViewById(R.id.menu_online_notice).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        final SettingSubscribeNoticeActivity notices = Robolectric.buildActivity(SettingSubscribeNoticeActivity.class, next)
                .setup().get();
        final ListView packages = (ListView) notices.findViewById(R.id.subscribe_notice_list);
        // The adapter can still be null before the answer arrives, so the wait checks for null
        // before reading the count.
        standIn.await(() -> packages.getAdapter() != null && packages.getAdapter().getCount() == 1);
        assertEquals(1, packages.getAdapter().getCount());
        assertEquals(1, ((ListView) notices.findViewById(R.id.subscribed_notice_list)).getAdapter().getCount());
        // The tips text joins the first string, the count from the answer, and the second string
        // with no spaces between them.
        assertEquals(notices.getString(R.string.setting_subscribed_notice_tips) + "3"
                + notices.getString(R.string.setting_subscribed_notice_tips1),
                ((TextView) notices.findViewById(R.id.subscribe_notice_tips_text)).getText().toString());

        // The buy button is reached through a row view built from the adapter, not one laid out in
        // the list.
        packages.getAdapter().getView(0, null, packages).findViewById(R.id.bt_buy).performClick();
        // Idling lets the confirmation dialog appear before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        // The left button confirms the purchase and starts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();
        // no payment server answers here: the purchase fails and nothing is bought
        standIn.await(() -> notices.getString(R.string.string_buy_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(notices.getString(R.string.string_buy_failed), ShadowToast.getTextOfLatestToast());
    }
}
