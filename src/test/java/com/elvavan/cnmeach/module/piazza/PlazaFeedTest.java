/*
 * Exercises the plaza tab of MainActivity against the StandIn rule's tweet list answer. setUp logs
 * in, clears the static plaza state held by TalreraService and PlazaFragment so each test starts
 * with an empty feed opening for the first time, and registers three tweets: a dice game post, a
 * text post and a pinned post. openFeed starts the main screen, clicks the plaza tab and waits
 * until the fragment's adapter holds all three. The tests then check ordering, publish a post,
 * open a post's flower senders, or play the dice game and read the sent log.
 */
package com.elvavan.cnmeach.module.piazza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.concurrent.Callable;

import net.calnovan.TalreraService;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.StandIn;

/**
 * The plaza tab of the main screen against the app-server stand-in: the feed from the tweet list
 * reply (a game post with its dice), posting, a post's flower senders and the dice game.
 */
@RunWith(RobolectricTestRunner.class)
public class PlazaFeedTest {

    @Rule
    public StandIn standIn = new StandIn();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        // These statics hold tweets and the pinned post across screens, so they are reset to keep
        // one test's feed out of the next.
        TalreraService.clearRemainTweet();
        TalreraService.systemTopTweet = null;
        // isFirstOpen true and SHOW_TYPE 0 return the fragment's static state to how a first
        // opening finds it.
        PlazaFragment.isFirstOpen = true;
        PlazaFragment.SHOW_TYPE = 0;
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        // Ids 7, 9 and 5 arrive out of display order, so the feed must move the topmost tweet
        // first and order the rest itself.
        standIn.reply("jabber_moblove_plaza_tweetlist.get.xml",
                "<query xmlns='jabber:moblove:plaza:tweetlist' group='0'>"
                + "<tweet id='7' username='a@mk' nick='Ann'><game type='1' arg1='5'/></tweet>"
                + "<tweet id='9' username='b@mk' nick='Bob'>second</tweet>"
                + "<tweet id='5' topmost='1' nick='Plaza'>rules</tweet></query>");
    }

    private PlazaTweetAdapter openFeed() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The plaza tab is found by the TAB_PLAZA tag under ll_main_tabs.
        main.findViewById(R.id.ll_main_tabs).findViewWithTag(MainActivity.TAB_PLAZA).performClick();
        // The adapter is read from the static plazaFragment right after the click and is then
        // filled in place, so polling its count works.
        final PlazaTweetAdapter adapter = MainActivity.plazaFragment.adapter;
        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return adapter.getCount() == 3;
            }
        });
        return adapter;
    }

    @Test
    public void plazaTabShowsTheTweetListNewestFirstWithThePinnedPostOnTop() throws Exception {
        PlazaTweetAdapter adapter = openFeed();

        // The pinned id 5 comes first, then 9 before 7, the larger id counting as newer.
        assertEquals(5, adapter.getTweet(0).getId());
        assertEquals(9, adapter.getTweet(1).getId());
        assertEquals(7, adapter.getTweet(2).getId());
        assertEquals("second", adapter.getTweet(1).getBody());
        // The game post's row shows the dice image for arg1 5.
        ImageView dice = (ImageView) adapter.getView(2, null, null).findViewById(R.id.plaza_sweet_game);
        assertEquals(View.VISIBLE, dice.getVisibility());
        assertEquals(R.drawable.chat_game_dice5, shadowOf(dice.getDrawable()).getCreatedFromResId());
        assertTrue(standIn.sent().contains("IQ get jabber:moblove:plaza:tweetlist"));
        // A fresh feed asks with lastid -1.
        assertTrue(standIn.sent().contains("<lastid>-1</lastid>"));
    }

    @Test
    public void postingHiSendsThePublishStanzaAndThePostAppears() throws Exception {
        final PlazaTweetAdapter adapter = openFeed();
        // The publish answer returns the new tweet with id 12, which joins the feed as a fourth
        // row.
        standIn.reply("jabber_moblove_plaza_publish.set.xml", "<query xmlns='jabber:moblove:plaza:publish'>"
                + "<tweet id='12' username='u1@mk' nick='Me'>hi</tweet></query>");
        main.findViewById(R.id.plaza_send).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        final PlazaSendActivity send = Robolectric.buildActivity(PlazaSendActivity.class, open).setup().get();

        ((EditText) send.findViewById(R.id.plaza_send_text)).setText("hi");
        send.findViewById(R.id.plaza_send_button).performClick();

        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both must hold: the send screen has closed and the feed has grown to four.
                return send.isFinishing() && adapter.getCount() == 4;
            }
        });
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:plaza:publish"));
        assertTrue(standIn.sent().contains("<body>hi</body>"));
        // The new post lands at position 1, under the pinned tweet and above the older ones.
        assertEquals("hi", adapter.getTweet(1).getBody());
    }

    @Test
    public void tappingAPostOpensItsFlowerSenders() throws Exception {
        openFeed();
        // Two senders for message 9; Cat, with 3 flowers, is expected first.
        standIn.reply("jabber_moblove_plaza_senders.get.xml",
                "<query xmlns='jabber:moblove:plaza:senders'><msgid>9</msgid>"
                + "<item jid='c@mk' nick='Cat' dateline='1700000000000' flowers='3' avatar=''/>"
                + "<item jid='d@mk' nick='Dan' dateline='1700000100000' flowers='1' avatar=''/></query>");
        ListView list = (ListView) main.findViewById(R.id.plaza_list);
        // Position 1 is tweet 9, under the pinned post; its id goes into the msgId extra as a
        // string.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("9", open.getStringExtra("msgId"));

        final PlazaSenders senders = Robolectric.buildActivity(PlazaSenders.class, open).setup().get();

        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // senders.adapter stays null until the answer arrives, so it is checked before its
                // count.
                return senders.adapter != null && senders.adapter.getCount() == 2;
            }
        });
        assertEquals("Cat", ((User) senders.adapter.getItem(0)).getNick());
        assertTrue(standIn.sent().contains("<msgid>9</msgid>"));
    }

    @Test
    public void diceGamePublishesItsThrowAndCloses() throws Exception {
        openFeed();
        // An empty publish answer is enough, since only the sent log and the closing of the game
        // screen are checked.
        standIn.reply("jabber_moblove_plaza_publish.set.xml", "<query xmlns='jabber:moblove:plaza:publish'/>");
        main.findViewById(R.id.plaza_send).performClick();
        PlazaSendActivity send = Robolectric.buildActivity(PlazaSendActivity.class, shadowOf(main).getNextStartedActivity())
                .setup().get();
        send.findViewById(R.id.plaza_send_dice).performClick();
        Intent open = shadowOf(send).getNextStartedActivity();
        // The game screen's class is matched by name and loaded by reflection below.
        assertEquals("com.elvavan.cnmeach.module.piazza.GameGIfRunActivity", open.getComponent().getClassName());

        @SuppressWarnings("unchecked")
        Class<? extends Activity> gameClass = (Class<? extends Activity>) Class.forName(open.getComponent().getClassName());
        final Activity game = Robolectric.buildActivity(gameClass, open).setup().get();
        // Advances the main looper by 1.5 seconds so the game's timed steps can run before the
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));

        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the main looper on by one second, so delayed work keeps running
                // while await waits.
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                return game.isFinishing();
            }
        });
        String log = standIn.sent();
        // The throw is random, so any arg1 from 1 to 6 on a game element passes; (?s) lets the dot
        // match across line breaks in the log.
        assertTrue(log, log.contains("IQ set jabber:moblove:plaza:publish") && log.contains("type='1'")
                && log.matches("(?s).*<game [^>]*arg1='[1-6]'.*"));
    }
}
