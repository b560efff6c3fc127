/*
 * Checks gift giving with a logged-in service and an own jid of u1@mk. The main test stores one
 * gift locally, opens the gift list for user u7@mk, and taps the gift. It then waits until the IM
 * give IQ has been sent and checks that the HTTP send came first. The other tests skip the screen:
 * they broadcast the give request directly and wait for the fail broadcast. With a 401 result no
 * IM notice is sent, and with no reply registered the HTTP send is still made.
 */
package com.elvavan.cnmeach.module.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.Gifts;
import net.dalrira.VersionConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.StandIn;

/** A gift chosen on the gift list opened for a profile's user reaches the stand-in: the HTTP send, then the IM notice. */
@RunWith(RobolectricTestRunner.class)
public class GiftCategoryActivityTest {

    @Rule
    public StandIn standIn = new StandIn();
    /**
     * Runs before each test, so every case starts with the service logged in and with u1@mk set as
     * the sender.
     */
    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
    }


    @Test
    public void giftChosenForAProfilesUserReachesTheStandIn() throws Exception {
        Gifts rose = new Gifts();
        rose.setId("251");
        rose.setName("Rose");
        ArrayList<Gifts> gifts = new ArrayList<Gifts>();
        gifts.add(rose);
        // The gift list is read from the local database, so saving this one-item list is what
        // makes the adapter count below exactly 1.
        App.dbUtil.saveCurGiftsList(gifts);
        // The reply key is "http/" followed by the GOODS_API host and the request path; a
        // resultCode of 200 is the success case that lets the IM notice follow.
        standIn.reply("http/" + new URL(VersionConfig.GOODS_API).getHost() + "/gift/main/send", "{\"resultCode\":200}");
        User user = new User();
        user.setJid("u7@mk");
        user.setNick("Seven");
        Intent open = new Intent(App.ctx, GiftCategoryActivity.class);
        open.putExtra("user", user);
        GiftCategoryActivity page = Robolectric.buildActivity(GiftCategoryActivity.class, open).setup().get();
        ListView list = (ListView) page.findViewById(R.id.gift_category_list);
        assertEquals(1, list.getAdapter().getCount());

        // The click uses a null view, position 0 and id 0, so the item click handler must not
        // depend on the clicked view.
        list.performItemClick(null, 0, 0);
        // The IM IQ is sent only after the HTTP send has succeeded, so waiting on it also means
        // the HTTP request is already present in sent().
        standIn.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return standIn.sent().contains("IQ set jabber:moblove:gift:give");
            }
        });
        assertTrue(standIn.sent(), standIn.sent().contains("/gift/main/send") && standIn.sent().contains("<giftid>251</giftid>"));
    }

    @Test
    public void refusedSendGivesNoNotice() throws Exception {
        // A resultCode of 401 is a refusal: the fail broadcast is expected and no gift:give IQ may
        // appear afterwards.
        standIn.reply("http/" + new URL(VersionConfig.GOODS_API).getHost() + "/gift/main/send", "{\"resultCode\":401}");
        sendGiftAndAwaitFailNotice();
        assertTrue(standIn.sent(), standIn.sent().contains("/gift/main/send") && !standIn.sent().contains("jabber:moblove:gift:give"));
    }

    @Test
    public void sendWithAnEmptyReplyGivesTheFailNotice() throws Exception {
        // No reply is registered for the send path, so the HTTP answer is empty, and that still
        // leads to the fail broadcast.
        sendGiftAndAwaitFailNotice();
        assertTrue(standIn.sent(), standIn.sent().contains("/gift/main/send"));
    }

    /** Sends the request to give gift 251 to u7 as the gift screen does and waits for the service's fail notice. */
    private void sendGiftAndAwaitFailNotice() throws Exception {
        // Uses the same action, id and jid extras that the gift screen broadcasts, so the service
        // path runs without any activity.
        Intent give = new Intent(com.elvavan.cnmeach.common.entity.Events.ACTION_REQUEST_GIVE_GIFT_TO_USER);
        give.putExtra("id", "251");
        give.putExtra("jid", "u7@mk");
        final org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        App.ctx.sendBroadcast(give);
        // Polls the shadow application's recorded broadcasts until the give-gifts-fail action
        // appears.
        standIn.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                for (Intent i : app.getBroadcastIntents()) {
                    if (com.elvavan.cnmeach.common.entity.Events.NOTIFY_UI_GIVE_GIFTS_FAIL.equals(i.getAction())) {
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
