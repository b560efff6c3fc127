/*
 * Drives the organization screens under Robolectric, with the StandIn rule answering IQ requests
 * by the file names given to reply and recording what the app sends. One test plants an
 * organization directly on a TalreraService instance and follows the list into the detail page.
 * The other tests log in through the rule, enter from the main screen or from a meach link, and
 * use await to wait for the answers that arrive in the background. The @After hook clears the
 * static TalreraService.instance so a planted service is not left behind for the next test.
 */
package com.elvavan.cnmeach.module.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.medal.MedalActivityTest;

import net.calnovan.TalreraService;
import net.dalrira.Organization;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandIn;

@RunWith(RobolectricTestRunner.class)
public class OrganizationActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Search answer with two organizations, shared by the list search and the link test; o4
     * carries the level title, level, weekly points and member counts that the detail page
     * formats.
     */
    private static final String TWO_FOUND = "<query xmlns='jabber:moblove:org:search'>"
            + "<item id='o3' name='Hawks' leveltitle='Novice' level='1' weekgp='10' curnum='1' maxnum='20'/>"
            + "<item id='o4' name='Doves' leveltitle='Elite' level='5' weekgp='120' curnum='9' maxnum='20'/></query>";

    @After
    public void clear() {
        // instance is a static field, so it is reset here rather than left set for whatever test
        // runs next.
        TalreraService.instance = null;
    }

    private static MainActivity main() {
        // Turns off the first-run guide before MainActivity starts; commit writes synchronously,
        // so the value is in place when setup runs.
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void listOpensTheDetailOfTheOwnOrganization() {
        // No StandIn reply is registered in this test, so the single row below must come from
        // myOrganization alone.
        TalreraService.instance = Robolectric.buildService(TalreraService.class).get();
        Organization org = new Organization();
        org.setId("42");
        org.setName("Night Owls");
        TalreraService.instance.myOrganization = org;

        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrganizationActivity.class);
        // isFromFaxian marks the entry from the discover page; with it set and an own organization
        // present, the list holds exactly that one row.
        open.putExtra("isFromFaxian", true);
        OrganizationActivity list = Robolectric.buildActivity(OrganizationActivity.class, open).setup().get();
        ListView listView = (ListView) list.findViewById(R.id.organization_list);
        assertEquals(1, listView.getCount());
        // Tapping row zero must start the detail screen with the organization id in its "id"
        // extra.
        listView.performItemClick(listView, 0, 0);
        Intent detailIntent = shadowOf(list).getNextStartedActivity();
        assertEquals("42", detailIntent.getStringExtra("id"));

        // The captured intent is passed on unchanged, so the detail page gets only what the list
        // put into it.
        OrganizationDetailActivity detail =
                Robolectric.buildActivity(OrganizationDetailActivity.class, detailIntent).setup().get();
        assertEquals("Night Owls",
                ((TextView) detail.findViewById(R.id.organization_detail_name)).getText().toString());
    }

    @Test
    public void homeEntryListsTheRecommendedOrganizationsSearchFindsOthersAndAnErrorShowsItsCode() throws Exception {
        // Two recommended organizations; the second, Larks at level 4 with 7 of 50 members, is
        // later checked as a formatted row.
        standIn.reply("jabber_moblove_org_recommend.get.xml", "<query xmlns='jabber:moblove:org:recommend'>"
                + "<item id='o1' name='Owls' curnum='3' maxnum='50' level='2'/>"
                + "<item id='o2' name='Larks' curnum='7' maxnum='50' level='4'/></query>");
        standIn.reply("jabber_moblove_org_search.get.xml", TWO_FOUND);
        // Replies are registered first so that requests made while the screens open find an
        // answer.
        standIn.loggedInService();
        MainActivity main = main();
        ((PullRefreshAndLoadMoreNewView) main.findViewById(R.id.lv_zone)).getListView().performItemClick(null, 2, 2); // below the header
        // The click on the zone list must start OrganizationActivity with isFromFaxian true.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertTrue(open.getBooleanExtra("isFromFaxian", false));
        final OrganizationActivity orgs = Robolectric.buildActivity(OrganizationActivity.class, open).setup().get();
        final ListView list = (ListView) orgs.findViewById(R.id.organization_list);
        // The recommend answer reaches the adapter in the background, so the test polls the count
        // instead of asserting at once.
        standIn.await(() -> list.getAdapter().getCount() == 2);
        // A row is screens_organization_row formatted from the name, the level as an int, and the
        // current and maximum members as strings, e.g. Larks, 4, "7", "50".
        assertEquals(orgs.getString(R.string.screens_organization_row, "Larks", 4, "7", "50"), list.getAdapter().getItem(1));

        ((EditText) orgs.findViewById(R.id.organization_search_keyword)).setText("o");
        orgs.findViewById(R.id.organization_search).performClick();
        // Waits on the screen's ids rather than the adapter count, because the search also yields
        // two rows and the count alone would not show that the list was replaced.
        standIn.await(() -> orgs.ids.contains("o4"));
        assertEquals(orgs.getString(R.string.screens_organization_row, "Doves", 5, "9", "20"), list.getAdapter().getItem(1));
        // The sent log is the failure message, so a missing keyword element shows what actually
        // went out.
        assertTrue(standIn.sent(), standIn.sent().contains("<keyword>o</keyword>"));
        list.performItemClick(null, 1, 1);
        assertEquals("o4", shadowOf(orgs).getNextStartedActivity().getStringExtra("id"));

        // The recommend file now answers with an empty query followed by error code 500, which a
        // fresh list must show in its empty view through discover_list_failed.
        standIn.reply("jabber_moblove_org_recommend.get.xml", "<query xmlns='jabber:moblove:org:recommend'/><error code='500'/>");
        // The same open intent starts the second list, so only the reply differs between the two
        // runs.
        final OrganizationActivity failed = Robolectric.buildActivity(OrganizationActivity.class, open).setup().get();
        final TextView empty = (TextView) failed.findViewById(R.id.organization_empty);
        standIn.await(() -> empty.getText().toString().equals(failed.getString(R.string.discover_list_failed, 500)));
    }

    @Test
    public void orgLinkOpensThePageOfTheOrganizationFoundByItsIdOrItsError() throws Exception {
        standIn.reply("jabber_moblove_org_search.get.xml", TWO_FOUND);
        standIn.loggedInService();
        Intent open = MedalActivityTest.tapLink(main(), "meach://org?id=o4");
        OrganizationDetailActivity page = Robolectric.buildActivity(OrganizationDetailActivity.class, open).setup().get();
        final TextView name = (TextView) page.findViewById(R.id.organization_detail_name);
        standIn.await(() -> "Doves".equals(name.getText().toString()));
        // The info line is formatted from level title, level, weekly points, and current and
        // maximum members, e.g. Elite, 5, "120", "9", "20" for o4.
        assertEquals(page.getString(R.string.screens_organization_detail_found, "Elite", 5, "120", "9", "20"),
                ((TextView) page.findViewById(R.id.organization_detail_info)).getText().toString());
        assertTrue(standIn.sent(), standIn.sent().contains("<keyword>o4</keyword>"));

        // With the search now answering error 404, a second detail page opened from the same link
        // must show that code in its info line.
        standIn.reply("jabber_moblove_org_search.get.xml", "<query xmlns='jabber:moblove:org:search'/><error code='404'/>");
        final OrganizationDetailActivity failed =
                Robolectric.buildActivity(OrganizationDetailActivity.class, open).setup().get();
        final TextView info = (TextView) failed.findViewById(R.id.organization_detail_info);
        standIn.await(() -> info.getText().toString().equals(failed.getString(R.string.screens_organization_detail_failed, 404)));
    }
}
