/*
 * Tests the discover tab's fragment by reading its lookUsers, homeAds, floatAd and gender fields
 * directly. look builds a reply with one ad and one user of a given nick, so a test can swap the
 * nick to see a newer answer replace the shown one. openDiscoverShowingSeven clicks the tab and
 * waits until both that user and the ad are shown. The last test skips login and calls
 * GenderPickListener directly, checking settings, the label and the broadcast that requests new
 * data.
 */
package com.elvavan.cnmeach.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.List;
import java.util.concurrent.Callable;

import net.dalrira.LookUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FaXianFragmentTest {

    @Rule
    public StandIn standIn = new StandIn();

    private static String look(String nick) {
        // Only the nick varies; the jid, sex, age, city and ad stay fixed.
        return "<query xmlns='jabber:moblove:look'><ad image='a1' url='http://ad.example/1'/><item jid='u7' nick='"
                + nick + "' sex='1' age='20' curcity='Guangzhou'/></query>";
    }

    private static String nicks(FaXianFragment discover) {
        StringBuilder all = new StringBuilder();
        for (LookUser user : discover.lookUsers) {
            all.append(user.getNick()).append(' ');
        }
        // Nicks are joined by spaces and trimmed, so "Seven".equals passes only when Seven is the
        // sole user.
        return all.toString().trim();
    }

    /** Opens the main screen's discover tab from its tab bar and waits for the answer's user Seven and its ad. */
    private MainActivity openDiscoverShowingSeven() throws Exception {
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.ll_main_tabs)).findViewWithTag(MainActivity.TAB_FAXIAN).performClick();
        final FaXianFragment discover = discover(main);
        // Waiting on both the user and the single ad ensures floatAd and homeAds are filled before
        // a test taps them.
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return "Seven".equals(nicks(discover)) && discover.homeAds.size() == 1;
            }
        });
        return main;
    }

    private static FaXianFragment discover(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FaXianFragment) {
                return (FaXianFragment) fragment;
            }
        }
        // Returns null when no FaXianFragment is attached.
        return null;
    }

    @Test
    public void theAnswerArrivingAfterTheStoreWasReadIsShownOnFirstVisitAndAfterAGenderPick() throws Exception {
        standIn.loggedInService();
        standIn.reply("jabber_moblove_look.get.xml", look("Seven"));
        MainActivity main = openDiscoverShowingSeven();
        final FaXianFragment discover = discover(main);

        // The Eight reply is registered before the pick, so the request the pick sends receives
        // it.
        standIn.reply("jabber_moblove_look.get.xml", look("Eight"));
        main.findViewById(R.id.tv_look_gender).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 2, 2);
        standIn.await(new Callable<Boolean>() {
            public Boolean call() {
                return "Eight".equals(nicks(discover));
            }
        });
        assertTrue(standIn.sent(), standIn.sent().contains("<gender>2</gender>"));
    }

    @Test
    public void tappingTheFloatingAdOfAnAdWithoutALinkOpensNothing() throws Exception {
        standIn.loggedInService();
        // Dropping the url attribute leaves the ad with no link.
        standIn.reply("jabber_moblove_look.get.xml", look("Seven").replace(" url='http://ad.example/1'", ""));
        MainActivity main = openDiscoverShowingSeven();
        final FaXianFragment discover = discover(main);
        discover.floatAd.performClick();
        // No activity is started for an ad without a url.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickedGenderIsKeptShownAndAskedForWhileCancelKeepsTheFilter() {
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.switchTab(MainActivity.TAB_FAXIAN);
        FaXianFragment discover = discover(main);
        String[] options = main.getResources().getStringArray(R.array.faxian_look_gender);

        // Picking the last option leaves discover.gender at 0.
        new GenderPickListener(discover, options).onItemSelected(options.length - 1);
        assertEquals(0, discover.gender);

        new GenderPickListener(discover, options).onItemSelected(2);
        // The pick is kept under "lookGender" in App.settings.
        assertEquals(2, App.settings.getInt("lookGender", 0));
        assertEquals(options[2], ((TextView) main.findViewById(R.id.tv_look_gender)).getText().toString());
        // The application's shadow records sent broadcasts; the last one is the data request
        // carrying gender 2.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(Events.ACTION_REQUEST_TO_GET_FAXIAN_LOOK_DATA, last.getAction());
        assertEquals(2, last.getIntExtra("gender", -1));
    }
}
