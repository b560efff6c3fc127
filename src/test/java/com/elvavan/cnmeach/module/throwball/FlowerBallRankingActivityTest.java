/*
 * Checks FlowerBallRankingActivity against replies to the flower-ball ranking get. A reply with
 * two boards fills in names, counts and the own value and rank; an error reply hides the data and
 * shows the no-data text. open builds the activity and waits until the ranking request is logged,
 * so each test registers its reply before calling it.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The flower-ball boards: opening asks the service (ACTION_REQUEST_FLOWERBALL_RANKING), whose
 * request reaches the stand-in; the boards show its top entries and the user's own place. An error
 * reply leaves the no-data text.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowerBallRankingActivityTest {

    @Rule
    public BallServer server = new BallServer();

    private FlowerBallRankingActivity open() throws Exception {
        FlowerBallRankingActivity activity = Robolectric.buildActivity(FlowerBallRankingActivity.class).setup().get();
        server.awaitSent("IQ get jabber:moblove:flowerball:ranking");
        return activity;
    }

    private static String text(FlowerBallRankingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void boardsShowTheTopThrowersAndOwnRank() throws Exception {
        // The maxthrow board has two entries with own value 3 and rank 12. The maxworth board has
        // one entry with gold 900, own value 50 and rank 9.
        server.reply("jabber:moblove:flowerball:ranking", "get", "<query xmlns='jabber:moblove:flowerball:ranking'>"
                + "<maxthrow myval='3' rank='12'><item username='u7' nick='Ann' count='40'/>"
                + "<item username='u8' nick='Bob' count='31'/></maxthrow>"
                + "<maxworth myval='50' rank='9'><item username='u9' nick='Cat' gold='900'/></maxworth></query>");
        final FlowerBallRankingActivity activity = open();
        // The test waits for the second thrower's name; the remaining assertions read views filled
        // from the same reply.
        BallServer.await("the boards", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Bob".equals(text(activity, R.id.maxthrow_name_2));
            }
        });
        assertEquals("Ann", text(activity, R.id.maxthrow_name_1));
        // Count and info texts are compared with the formatted string resources, so the wording
        // can change freely. Count 40 must fill the count text, and value 3 with rank 12 must fill
        // the info text.
        assertEquals(activity.getString(R.string.string_flowerball_ranking_count_info, "40"),
                text(activity, R.id.maxthrow_count_1));
        assertEquals("Cat", text(activity, R.id.maxworth_name_1));
        assertEquals(activity.getString(R.string.string_flowerball_ranking_maxthrow_info, "3", "12"),
                text(activity, R.id.maxthrow_info));
    }

    @Test
    public void errorReplyShowsNoData() throws Exception {
        // An empty query followed by an error element with code 500.
        server.reply("jabber:moblove:flowerball:ranking", "get",
                "<query xmlns='jabber:moblove:flowerball:ranking'/><error code='500'/>");
        final FlowerBallRankingActivity activity = open();
        BallServer.await("the no-data text", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: no_data_tv is visible and data_sl is not.
                return activity.findViewById(R.id.no_data_tv).getVisibility() == View.VISIBLE
                        && activity.findViewById(R.id.data_sl).getVisibility() != View.VISIBLE;
            }
        });
    }
}
