/*
 * Opens the wallet's points history with the StandIn rule logged in and answering the history
 * query from a reply queued by file name. The first test checks the rows, the empty and list
 * views, the paging fields of the first request and the clear request. The second fills a full
 * page of 20 and follows the "more" view to the next page.
 */
package com.elvavan.cnmeach.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import net.dalrira.Gifts;
import net.dalrira.VersionConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import server.StandIn;

/** The wallet's points history shows the stand-in's records, a page at a time, and clears them. */
@RunWith(RobolectricTestRunner.class)
public class MyPointsListActivityTest {

    @Rule
    public StandIn standIn = new StandIn();
    @Before
    public void setUp() throws Exception {
        // loggedInService starts the IM side with a logged-in user, which the points queries need.
        standIn.loggedInService();
    }


    @Test
    public void walletOpensThePointsHistoryFromTheStandInAndClearsIt() throws Exception {
        // The reply is keyed by a file name built from the namespace and the get type.
        standIn.reply("jabber_moblove_points_history.get.xml", "<query xmlns='jabber:moblove:points:history'>"
                + "<item gold='5' reason='login'/><item gold='8' reason='gift'/></query>");
        MyWallet wallet = Robolectric.buildActivity(MyWallet.class).setup().get();
        wallet.findViewById(R.id.wallet_points).performClick();
        Intent next = shadowOf(wallet).getNextStartedActivity();
        final MyPointsListActivity page = Robolectric.buildActivity(MyPointsListActivity.class, next).setup().get();
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return page.pointsList.size() == 2;
            }
        });
        assertEquals(View.GONE, page.findViewById(R.id.no_points_list).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.points_layout).getVisibility());
        assertEquals(View.GONE, page.moreView.getVisibility());
        assertEquals("gift", page.pointsList.get(1).getConsumeReason());
        // The first page asks from 0 for 20 records.
        assertTrue(standIn.sent(), standIn.sent().contains("<start>0</start>") && standIn.sent().contains("<count>20</count>"));

        // Clearing must empty the list, show the empty view and send the clear request.
        page.findViewById(R.id.btn_clear).performClick();
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return page.pointsList.isEmpty();
            }
        });
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_points_list).getVisibility());
        assertTrue(standIn.sent(), standIn.sent().contains("IQ set jabber:moblove:points:clear"));
    }

    @Test
    public void fullPageOffersMoreAndAsksForTheNextOne() throws Exception {
        // Exactly 20 items fill the page size seen in the first request, which is what shows the
        // "more" view.
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            items.append("<item gold='1' reason='r").append(i).append("'/>");
        }
        standIn.reply("jabber_moblove_points_history.get.xml", "<query xmlns='jabber:moblove:points:history'>" + items + "</query>");
        // Built without an intent, since the wallet is not needed to load the list.
        final MyPointsListActivity page = Robolectric.buildActivity(MyPointsListActivity.class).setup().get();
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return page.pointsList.size() == 20;
            }
        });
        assertEquals(View.VISIBLE, page.moreView.getVisibility());
        page.moreView.performClick();
        standIn.await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The same queued reply answers the second request too, so the list reaches 40
                // only after a request that starts at 20.
                return page.pointsList.size() == 40 && standIn.sent().contains("<start>20</start>");
            }
        });
    }
}
