/*
 * Each test registers the XML that the StandIn rule returns for one request file, then builds the
 * screen that sends that request. It waits with standIn.await until the reply reaches the views,
 * then checks the screen, the request text recorded by standIn.sent() and, where a row is tapped,
 * the next started activity. setUp logs in, sets the own jid u1@mk and sex female, and turns off
 * the main guide. Activities started from MainActivity are built from the captured intent, so they
 * read the extras their caller set.
 */
package com.elvavan.cnmeach.module.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.elvavan.cnmeach.module.halloffame.HallOfFameActivity;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.hotlist.NewRankingActivity;
import com.elvavan.cnmeach.module.invite.InviteUserActivity;
import com.elvavan.cnmeach.notused.HallOfFameForGroupListViewAdapter;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.WebPageConfig;
import net.welvelix.parser.iq.HallOfFameForGroupParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/** The discover and issue-21 screens' requests through the service to the app-server stand-in, and their replies on screen. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverRequestsTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
        // The female sex here makes the interested request ask for male users.
        App.myVcard.setSex("female");
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
    }

    @Test
    public void menuOpensPeopleIMayLikeWithTheOppositeSexAndARowOpensTheProfile() throws Exception {
        standIn.reply("jabber_moblove_interested.get.xml", "<query xmlns='jabber:moblove:interested' more='0'>"
                + "<item jid='u5' nick='Five' sex='male' age='25'/><item jid='u6' nick='Six' sex='male' age='26'/>"
                + "</query>");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup menu = (ViewGroup) main.findViewById(R.id.ll_main_menu);
        // Child 1 of the side menu is the entry that starts InterestedActivity.
        menu.getChildAt(1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(InterestedActivity.class.getName(), open.getComponent().getClassName());

        final InterestedActivity people = Robolectric.buildActivity(InterestedActivity.class, open).setup().get();
        // lookUsers fills asynchronously from the reply, so the test waits until it holds both
        // items.
        standIn.await(() -> people.lookUsers.size() == 2);
        assertEquals("Six", people.lookUsers.get(1).getNick());
        String sent = standIn.sent();
        // The own sex is female, so the request names male.
        assertTrue(sent, sent.contains("jabber:moblove:interested") && sent.contains("<sex>male</sex>"));

        ListView list = (ListView) people.findViewById(R.id.lv_vauth);
        list.performItemClick(null, 0, 0);
        Intent profile = shadowOf(people).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        // The reply's jid u5 reaches the profile extra with @mk appended.
        assertEquals("u5@mk", ((User) profile.getSerializableExtra("user")).getJid());
    }

    @Test
    public void discoverTabStoresTheServersLookUsersAndTheNextRefreshShowsThem() throws Exception {
        standIn.reply("jabber_moblove_look.get.xml", "<query xmlns='jabber:moblove:look'><ad image='ad1' url='http://127.0.0.1/a'/>"
                + "<item jid='l1' sex='male' age='21'/><item jid='l2' sex='female' age='22'/></query>");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches tabs through switchTab instead of clicking the tab bar.
        main.switchTab(MainActivity.TAB_FAXIAN);
        // The look reply is written to the store: the two items as look users and the ad as a home
        // ad.
        standIn.await(() -> App.dbUtil.getFaxianLookUsers().size() == 2);
        assertEquals("ad1", App.dbUtil.getHomeAds().get(0).getImageId());
        String sent = standIn.sent();
        // No gender has been picked, so the request carries 0.
        assertTrue(sent, sent.contains("jabber:moblove:look") && sent.contains("<gender>0</gender>"));

        // Finds the fragment by type among the support fragment manager's fragments; if none is
        // attached it stays null and refreshData throws.
        FaXianFragment discover = null;
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FaXianFragment) {
                discover = (FaXianFragment) fragment;
            }
        }
        // refreshData(true) reloads from the store, and idling the looper runs the posted adapter
        // update before the counts are read.
        discover.refreshData(true);
        shadowOf(Looper.getMainLooper()).idle();
        ListView grid = (ListView) main.findViewById(R.id.lv_faxian);
        assertEquals(1 + 1, grid.getAdapter().getCount());
        assertEquals(2, discover.lookUsers.size());
    }

    @Test
    public void homeTabShowsTheRecommendedUsersAndBroadcastOfTheHomeData() throws Exception {
        standIn.reply("jabber_moblove_home.get.xml", "<query xmlns='jabber:moblove:home'>"
                + "<item jid='u7' nick='Seven' avatar='a7'/><item jid='u8' nick='Eight' avatar='a8'/>"
                + "<broadcast nick='Nine'>hello all</broadcast></query>");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final LinearLayout users = (LinearLayout) main.findViewById(R.id.ll_users);
        // The two item elements become two child views, and the broadcast element shows as nick,
        // colon, text.
        standIn.await(() -> users.getChildCount() == 2);
        assertEquals("Nine: hello all", ((TextView) main.findViewById(R.id.tv_broadcast)).getText().toString());

        // Child 1 is Eight, so the profile opens for u8@mk.
        users.getChildAt(1).performClick();
        Intent profile = shadowOf(main).getNextStartedActivity();
        assertEquals(NewFriendInfo.class.getName(), profile.getComponent().getClassName());
        assertEquals("u8@mk", ((User) profile.getSerializableExtra("user")).getJid());
    }

    @Test
    public void homeTabOpensAnInAppAdInsideAndShowsTheGiftGalleryLiveRoomAndOrganisation() throws Exception {
        standIn.reply("jabber_moblove_home.get.xml", "<query xmlns='jabber:moblove:home'>"
                + "<ad image='ad1' url='http://127.0.0.1/in' inner='1'/>"
                + "<mall gift_id='3' gift_picurl='g3' gift_points='30' gift_redirect='http://127.0.0.1/g3'/><mall gift_id='4' gift_picurl='g4'/>"
                + "<show showRoomId='r1' roomName='Room One' showRoomNum='12'/>"
                + "<org id='o1' name='Club' curmember='12' maxmember='50'><member avatar='m1' gp='90'/></org></query>");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ViewPager gallery = (ViewPager) main.findViewById(R.id.vp_gallery);
        // Two mall elements give two gallery pages; once they appear, the home reply has been
        // applied.
        standIn.await(() -> gallery.getAdapter().getCount() == 2);

        ViewPager banner = (ViewPager) main.findViewById(R.id.vp_banner);
        ((View) banner.getAdapter().instantiateItem(banner, 0)).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("http://127.0.0.1/in", ((WebPageConfig) ad.getSerializableExtra("config")).getUrl());

        ListView zone = ((PullRefreshAndLoadMoreNewView) main.findViewById(R.id.lv_zone)).getListView();
        // row 0 is the list's pull-down header
        View room = zone.getAdapter().getView(1, null, zone);
        // Row 1 is the show element, named by its roomName.
        assertEquals("Room One", ((TextView) room.findViewById(R.id.tv_name)).getText().toString());
        View org = zone.getAdapter().getView(2, null, zone);
        // The org row joins name, curmember and maxmember, giving "Club (12/50)".
        assertEquals("Club (12/50)", ((TextView) org.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void hotListJumpShowsTheRankedUsersWithTheirHeat() throws Exception {
        standIn.reply("jabber_moblove_hotlist.get.xml", "<query xmlns='jabber:moblove:hotlist'>"
                + "<item jid='u3' nick='Three' hot='900'/><item jid='u4' nick='Four' hot='800'/></query>");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Start is called with type 0, and the activity is then built from the captured intent.
        NewRankingActivity.start(main, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        NewRankingActivity hot = Robolectric.buildActivity(NewRankingActivity.class, open).setup().get();
        final ListView list = (ListView) hot.findViewById(R.id.discover_list);
        standIn.await(() -> list.getAdapter().getCount() == 2);
        // Row 1 is Four, with hot 800, so its detail is the resource string formatted with "800".
        TextView detail = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.discover_row_detail);
        assertEquals(hot.getString(R.string.discover_hot_list_detail, "800"), detail.getText().toString());
        String sent = standIn.sent();
        // The request carries type 0, the value passed to start, and a count of 50.
        assertTrue(sent, sent.contains("<type>0</type>") && sent.contains("<count>50</count>"));
    }

    @Test
    public void hallOfFameRowsGroupTheCelebritiesAndAnErrorShowsItsCode() throws Exception {
        standIn.reply("jabber_moblove_famous_group.get.xml", "<query xmlns='jabber:moblove:famous:group'>"
                + "<item jid='c1' nick='One' level='3'/><item jid='c2' nick='Two' level='3'/>"
                + "<item jid='c3' nick='Three' level='3'/><item jid='c4' nick='Four' level='3'/>"
                + "<item jid='c5' nick='Five' level='2'/><item jid='c6' nick='Six' level='1'/></query>");
        HallOfFameActivity fame = Robolectric.buildActivity(HallOfFameActivity.class).setup().get();
        final ListView list = (ListView) fame.findViewById(R.id.discover_list);
        standIn.await(() -> list.getAdapter().getCount() == 2);
        // Counts live in static fields on the parser: the four level-3 items give zhiZunNum 4 and
        // the one level-2 item gives superNum 1.
        assertEquals(4, HallOfFameForGroupParser.zhiZunNum);
        assertEquals(1, HallOfFameForGroupParser.superNum);
        // getRealCount counts all six items, while the adapter count checked above is 2.
        assertEquals(6, ((HallOfFameForGroupListViewAdapter) list.getAdapter()).getRealCount());

        // This reply replaces the first one for the same file; it carries error code 500.
        standIn.reply("jabber_moblove_famous_group.get.xml",
                "<query xmlns='jabber:moblove:famous:group'/><error code='500'/>");
        final HallOfFameActivity failed = Robolectric.buildActivity(HallOfFameActivity.class).setup().get();
        final TextView empty = (TextView) failed.findViewById(R.id.discover_list_empty);
        standIn.await(() -> empty.getText().length() > 0);
        // The empty view shows the failure string formatted with the code 500.
        assertEquals(failed.getString(R.string.discover_list_failed, 500), empty.getText().toString());
    }

    @Test
    public void inviteFromATaskShowsTheInviteLinkWithTheServersCodeAndSharesIt() throws Exception {
        standIn.reply("jabber_moblove_invitecode.get.xml",
                "<query xmlns='jabber:moblove:invitecode'><invitecode>K7Q2</invitecode></query>");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A "from" value of 2 passes through the intent unchanged.
        InviteUserActivity.initeUser(main, 2);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("from", 0));
        InviteUserActivity invite = Robolectric.buildActivity(InviteUserActivity.class, open).setup().get();
        final TextView link = (TextView) invite.findViewById(R.id.invite_link);
        // The link carries the server's code K7Q2 and the own user name u1, taken from u1@mk
        // without the domain.
        standIn.await(() -> link.getText().toString().contains("K7Q2"));
        assertTrue(link.getText().toString().contains("username=u1&"));

        invite.findViewById(R.id.invite_share).performClick();
        // Sharing starts a chooser that wraps the send intent in EXTRA_INTENT; the send text
        // equals the shown link.
        Intent chooser = shadowOf(invite).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link.getText().toString(), send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
