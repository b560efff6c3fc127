/*
 * Drives NewThrowBallIndexActivity1 under Robolectric against BallServer, a JUnit rule that
 * answers the app's IQ requests with canned replies keyed by namespace and type, records what the
 * app sends, and serves HTTP bodies by host and path. Each test queues the replies it needs before
 * the click that sets off the request. It then waits for the asynchronous result with awaitSent,
 * which matches a sent request and its fragments, and with BallServer.await, which polls a
 * condition. The trends reply is queued in setUp because building the activity already sends that
 * request.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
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
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * The love-ball index throws a text ball: the throw panel, the text input, then the throw button
 * asks for the ball's price and, the ball being free, throws it with its text, then asks for the
 * recharge packages' gold. Its trends ticker is filled from the service's answer; a board of the
 * ranking tab shows the answer's entries; a picked ball's voice is downloaded.
 */
@RunWith(RobolectricTestRunner.class)
public class NewThrowBallIndexActivity1Test {

    /**
     * JUnit builds a new test-class instance for every test, so each test gets its own server and
     * its own queued replies.
     */
    @Rule
    public BallServer server = new BallServer();
    /**
     * The controller is kept, not just the activity, so tests can take the activity through pause,
     * stop and destroy and check what it sends when it closes.
     */
    private ActivityController<NewThrowBallIndexActivity1> controller;
    private NewThrowBallIndexActivity1 index;

    @Before
    public void setUp() throws Exception {
        // The items arrive newest first (time 1700000200 before 1700000100), which lets the trends
        // test see whether the activity reorders them.
        server.reply("jabber:moblove:flowerball:trends:get", "get", "<query xmlns='jabber:moblove:flowerball:trends:get'>"
                + "<item time='1700000200'>Bob threw a ball</item><item time='1700000100'>Ann picked a ball</item></query>");
        // setup() runs create, start and resume, so the trends request is already sent when a test
        // begins.
        controller = Robolectric.buildActivity(NewThrowBallIndexActivity1.class).setup();
        index = controller.get();
    }

    /**
     * Idling the main looper runs the runnables and messages the click posted, so the views that
     * the click reveals exist before the next step looks them up.
     */
    private void click(int id) {
        index.findViewById(id).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The clicks must come in this order: each one opens the view that the next click and the
     * EditText live in, so skipping one leaves the next lookup with a view that is not shown.
     */
    private void writeText(String text) {
        click(R.id.throwBall);
        click(R.id.btn_chat);
        click(R.id.btn_edit);
        ((EditText) index.findViewById(R.id.content_edit)).setText(text);
        click(R.id.btn_text_press);
    }

    @Test
    public void freeTextBallIsThrownWithItsText() throws Exception {
        // cost='0' makes the ball free, so the throw goes straight on to the throw request without
        // asking for payment.
        server.reply("jabber:moblove:hydrangea:query", "set",
                "<query xmlns='jabber:moblove:hydrangea:query'><ball cost='0' number='1'/></query>");
        server.reply("jabber:moblove:hydrangea:throw", "set",
                "<query xmlns='jabber:moblove:hydrangea:throw'><ball ball_id='h1' orgplazafree='2'/></query>");
        writeText("hello there");
        assertTrue(index.throwButton.isEnabled());
        click(R.id.btn_throw);

        // This reply is queued after the throw click; the test relies on the package request
        // coming only after the query and throw replies have been handled.
        server.reply("jabber:moblove:recharge:package", "get",
                "<query xmlns='jabber:moblove:recharge:package'><gold>300</gold></query>");
        // The query request must carry the number 1, and the throw request must carry the text
        // typed in writeText.
        server.awaitSent("IQ set jabber:moblove:hydrangea:query", "<number>1</number>");
        server.awaitSent("IQ set jabber:moblove:hydrangea:throw", "<text>hello there</text>");
        BallServer.await("the throw's result", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // orgPlazaFree only becomes 2 by parsing the throw reply's orgplazafree='2', so
                // this shows the reply reached the activity.
                return index.orgPlazaFree == 2;
            }
        });
        // After a successful throw the activity has left the setting state and hidden the throw
        // panel.
        assertFalse(index.isSettingLoveBall);
        assertTrue(index.throwBallLayout.getVisibility() == View.GONE);
        server.awaitSent("IQ get jabber:moblove:recharge:package");
        BallServer.await("the packages' gold", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The gold value 300 from the package reply is kept as the string "300".
                return "300".equals(index.rechargeGold);
            }
        });
    }

    @Test
    public void trendsFillTheTickerOldestFirstUntilTheIndexCloses() throws Exception {
        // No click comes first: the request was sent when the activity was set up.
        server.awaitSent("IQ get jabber:moblove:flowerball:trends:get");
        BallServer.await("the trends", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Two rows, one for each item in the setUp reply.
                return index.trendsListView.getAdapter().getCount() == 2;
            }
        });
        // Ann's item has the earlier time but comes second in the reply, so finding it at index 0
        // shows the items are put oldest first.
        assertEquals("Ann picked a ball", index.trendItems.get(0).getDesc());
        // Taking the activity through destroy must send the trends exit request.
        controller.pause().stop().destroy();
        server.awaitSent("IQ set jabber:moblove:flowerball:trends:exit");
    }

    @Test
    public void aRankingBoardShowsItsEntries() throws Exception {
        // maxthrow holds one entry and maxworth two; the board opened below must show two rows, so
        // it is the maxworth list.
        server.reply("jabber:moblove:flowerball:ranking", "get", "<query xmlns='jabber:moblove:flowerball:ranking'>"
                + "<maxthrow myval='3' rank='12'><item username='u7' nick='Ann' count='40'/></maxthrow>"
                + "<maxworth myval='50' rank='9'><item username='u9' nick='Cat' gold='900'/>"
                + "<item username='u8' nick='Bob' gold='700'/></maxworth></query>");
        // The ranking title opens the ranking view, and the tab then picks the board that has its
        // own list.
        click(R.id.rank_title);
        click(R.id.tab_paochu_e);
        server.awaitSent("IQ get jabber:moblove:flowerball:ranking");
        final ListView board = (ListView) index.findViewById(R.id.rank_list_1);
        BallServer.await("the board", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return board.getAdapter() != null && board.getAdapter().getCount() == 2;
            }
        });
        // Opening a tab shows that tab's list and hides the default rank_list.
        assertTrue(board.getVisibility() == View.VISIBLE && index.findViewById(R.id.rank_list).getVisibility() == View.GONE);
        // Building the row straight from the adapter avoids laying out the ListView; position 1 is
        // the second maxworth item, Bob.
        View row = board.getAdapter().getView(1, null, board);
        // The row's first line is its 1-based position (1 + 1 = 2) followed by the nick.
        assertEquals("2. Bob", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // The second line formats the entry's gold, 700, into the ranking gold string.
        assertEquals(index.getString(R.string.string_flowerball_ranking_gold_info, "700"),
                ((TextView) row.findViewById(android.R.id.text2)).getText().toString());
    }

    @Test
    public void aPickedBallsVoiceIsDownloaded() throws Exception {
        // No code of the app receives a ball thrown at the user (App.ball): the test holds one.
        net.dalrira.Ball thrown = new net.dalrira.Ball();
        thrown.setBallid("h9");
        // App.ball is static, so the finally block clears it and later tests never see this ball.
        App.ball = thrown;
        try {
            // The activity from setUp was built before App.ball was set, so a new one is built
            // that sees the ball when it is created.
            controller.pause().stop().destroy();
            index = Robolectric.buildActivity(NewThrowBallIndexActivity1.class).setup().get();
            server.reply("jabber:moblove:hydrangea:pickup", "set",
                    "<query xmlns='jabber:moblove:hydrangea:pickup'><ball ball_id='h9' voice='v9'>hi</ball></query>");
            // The voice id v9 becomes a download path: the host of App.getNetImgPath("v9") plus
            // "/v9", served as three bytes.
            server.http(new URL(App.getNetImgPath("v9")).getHost() + "/v9", new byte[] { 1, 2, 3 });
            // Deleting any earlier file makes the length check below prove that a new download
            // happened.
            new File(App.AUDIO_PATH + "v9").delete();
            click(R.id.receive_ball_click_area);
            // Picking up sends the held ball's id h9; the reply's voice='v9' then leads to the
            // HTTP download.
            server.awaitSent("IQ set jabber:moblove:hydrangea:pickup", "<ball_id>h9</ball_id>");
            server.awaitSent("HTTP GET", "/v9");
            BallServer.await("the saved voice", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // A length of 3 matches the three bytes served for /v9.
                    return new File(App.AUDIO_PATH + "v9").length() == 3;
                }
            });
        } finally {
            App.ball = null;
        }
    }

    @Test
    public void emptyTextKeepsTheThrowButtonOff() {
        // Running through the whole text flow with an empty string checks that nothing gets
        // counted as text content.
        writeText("");
        assertFalse(index.throwButton.isEnabled());
        assertFalse(index.isTextContent);
    }
}
