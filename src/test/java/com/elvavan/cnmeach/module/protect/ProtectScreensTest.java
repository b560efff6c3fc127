/*
 * Tests the guard screens against scripted IM replies. Each test registers the XML that the
 * standIn rule returns for a named request, then opens a screen. It waits on the main looper until
 * the reply reaches the views. Then it acts, and checks both the UI and the raw text the service
 * sent. setUp starts a logged-in service and sets the user's own jid before any screen is built.
 * Error answers carry an error element, and its code decides which toast the page must show.
 */
package com.elvavan.cnmeach.module.protect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;

import net.dalrira.Stone;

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

/** The guard screens ask the IM server (the stand-in) through the service and show its answers. */
@RunWith(RobolectricTestRunner.class)
public class ProtectScreensTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        // The own jid u1@mk is the value expected later as the protector extra.
        App.myVcard.setJid("u1@mk");
    }

    @Test
    public void myGuardPageListsBothSidesAndOpensAGuard() throws Exception {
        // The mine reply has days 12, rank 3, gap 4 and one guarded item with the bare jid ann.
        // The protectors reply is empty, so that side must show its empty view.
        standIn.reply("jabber_moblove_protect_mine.get.xml", "<query xmlns='jabber:moblove:protect:mine'><days>12</days><rank>3</rank>"
                + "<gap>4</gap><item jid='ann' nick='Ann'/></query>");
        standIn.reply("jabber_moblove_protect_protectors.get.xml", "<query xmlns='jabber:moblove:protect:protectors'/>");
        final MyProtectActivity page = Robolectric.buildActivity(MyProtectActivity.class).setup().get();
        final ListView guarded = (ListView) page.findViewById(R.id.lv_my_protect);
        // The two conditions come from two separate replies, so the wait needs both.
        standIn.await(() -> guarded.getAdapter().getCount() == 1 && page.findViewById(R.id.protector_empty).getVisibility() == View.VISIBLE);
        // Days are shown as the number followed by the day string, for example "12" plus
        // R.string.day.
        assertEquals("12" + page.getString(R.string.day), ((TextView) page.findViewById(R.id.tv_my_protect_days)).getText().toString());

        guarded.getAdapter().getView(0, null, guarded).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProtectInfoActivity.class.getName(), next.getComponent().getClassName());
        // The bare jid ann comes back with the @mk domain added, and the own jid u1@mk is passed
        // as the protector.
        assertEquals("ann@mk", next.getStringExtra("jid"));
        assertEquals("u1@mk", next.getStringExtra("protector"));
    }

    @Test
    public void guardPageFromTheMainMenuWithNobodyGuardedShowsItsEmptyView() throws Exception {
        standIn.reply("jabber_moblove_protect_mine.get.xml", "<query xmlns='jabber:moblove:protect:mine'/>");
        standIn.reply("jabber_moblove_protect_protectors.get.xml", "<query xmlns='jabber:moblove:protect:protectors'/>");
        // Clears the first-run guide flag before MainActivity is built, so its menu can be
        // clicked.
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menu entries are found by the activity class stored as their view tag. The page is then
        // built from the intent that was actually started.
        main.findViewById(R.id.ll_main_menu).findViewWithTag(MyProtectActivity.class).performClick();
        final MyProtectActivity page = Robolectric.buildActivity(MyProtectActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        standIn.await(() -> page.findViewById(R.id.my_protect_empty).getVisibility() == View.VISIBLE
                && page.findViewById(R.id.protector_empty).getVisibility() == View.VISIBLE);
        // An empty mine reply must leave the user's relation reporting no guard of their own.
        assertFalse(App.myVcard.getRelation().isMineProtect());
    }

    @Test
    public void guardianCancellingAGuardTheServerDoesNotKnowIsTold() throws Exception {
        standIn.reply("jabber_moblove_protect_info.get.xml", "<query xmlns='jabber:moblove:protect:info'><jid>ann@mk</jid>"
                + "<protector>u1@mk</protector><level>2</level><days>5</days><rank>7</rank><desc>Guards every day</desc>"
                + "<stone id='0'/></query>");
        // Error code 101 on remove is expected to produce the not-exist toast checked below.
        standIn.reply("jabber_moblove_protect_remove.set.xml", "<query xmlns='jabber:moblove:protect:remove'/><error code='101'/>");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProtectInfoActivity.class);
        open.putExtra("jid", "ann@mk").putExtra("protector", "u1@mk").putExtra("nick", "Ann");
        final ProtectInfoActivity page = Robolectric.buildActivity(ProtectInfoActivity.class, open).setup().get();
        // The cancel button turns visible only once the info reply has filled the page.
        standIn.await(() -> page.findViewById(R.id.btn_cancel_protect).getVisibility() == View.VISIBLE);
        // Level 2 shows the angel title, and rank 7 fills the second slot of the rank format.
        assertEquals(String.format(page.getString(R.string.string_protect_current_rank), page.getString(R.string.string_protect_angel), "7"),
                ((TextView) page.findViewById(R.id.tv_protect_rank)).getText().toString());
        assertEquals("Guards every day", ((TextView) page.findViewById(R.id.tv_protect_desc_1)).getText().toString());
        // A stone with id '0' makes the stone button offer to make a stone.
        assertEquals(page.getString(R.string.string_made_sincerity_stone),
                ((TextView) page.findViewById(R.id.tv_stone_button)).getText().toString());

        page.findViewById(R.id.btn_cancel_protect).performClick();
        // The right-hand button confirms the cancel.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        final String unknown = page.getString(R.string.string_not_exist_this_person_protect);
        standIn.await(() -> unknown.equals(ShadowToast.getTextOfLatestToast()));
        // The sent log is plain text, so finding the IQ header and the protector element shows
        // that the remove named this guard.
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:protect:remove") && standIn.sent().contains("<protector>u1@mk</protector>"));
    }

    @Test
    public void guardianUpgradeTheServerRefusesIsTold() throws Exception {
        standIn.reply("jabber_moblove_protect_info.get.xml", "<query xmlns='jabber:moblove:protect:info'><jid>ann@mk</jid>"
                + "<protector>u1@mk</protector><level>1</level><stone id='0'/></query>");
        standIn.reply("jabber_moblove_protect_upgrade.set.xml", "<query xmlns='jabber:moblove:protect:upgrade'/><error code='999'/>");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProtectInfoActivity.class);
        open.putExtra("jid", "ann@mk").putExtra("protector", "u1@mk").putExtra("nick", "Ann");
        final ProtectInfoActivity page = Robolectric.buildActivity(ProtectInfoActivity.class, open).setup().get();
        standIn.await(() -> page.findViewById(R.id.btn_upgrade_protect).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.btn_upgrade_protect).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 0, 0);
        final String failed = page.getString(R.string.string_other_error_toast);
        standIn.await(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        // Error 999 must give the generic error toast, and the choice dialog must already be
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:protect:upgrade") && standIn.sent().contains("<level>3</level>"));
    }

    @Test
    public void stonePageShowsTheStoneAndRefusesASecondHugToday() throws Exception {
        // The page counts as loaded once the total from this reply, 120, is shown.
        standIn.reply("jabber_moblove_stone_look.get.xml", "<query xmlns='jabber:moblove:stone:look'>"
                + "<stone id='s9' jid='ann@mk' nick='Ann' total='120' today='8'/></query>");
        // Error 102 on hug must give the already-used-today toast.
        standIn.reply("jabber_moblove_stone_hug.set.xml", "<query xmlns='jabber:moblove:stone:hug'/><error code='102'/>");
        Stone stone = new Stone();
        // Only the id is set, so every other field the page shows has to come from the look reply.
        stone.setId("s9");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MadeSincerityStoneActivity.class);
        open.putExtra("stone", stone).putExtra("jid", "ann@mk");
        final MadeSincerityStoneActivity page = Robolectric.buildActivity(MadeSincerityStoneActivity.class, open).setup().get();
        final TextView total = (TextView) page.findViewById(R.id.tv_stone_total);
        standIn.await(() -> "120".equals(total.getText().toString()));

        page.findViewById(R.id.btn_hug_neck).performClick();
        final String used = page.getString(R.string.string_today_has_used_method_add_intimate);
        standIn.await(() -> used.equals(ShadowToast.getTextOfLatestToast()));
        // The hug request names the neck type and the stone animation.
        assertTrue(standIn.sent().contains("<type>neck</type>") && standIn.sent().contains("<anim>stone</anim>"));
    }

    @Test
    public void makingAStoneFromTheGuardPageOpensTheNewStone() throws Exception {
        standIn.reply("jabber_moblove_protect_info.get.xml", "<query xmlns='jabber:moblove:protect:info'><jid>ann@mk</jid>"
                + "<protector>u1@mk</protector><level>2</level><stone id='0'/></query>");
        // The made reply returns the new stone id s5.
        standIn.reply("jabber_moblove_stone_made.set.xml", "<query xmlns='jabber:moblove:stone:made'><stone id='s5' jid='ann@mk'/></query>");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ProtectInfoActivity.class);
        open.putExtra("jid", "ann@mk").putExtra("protector", "u1@mk").putExtra("nick", "Ann");
        final ProtectInfoActivity page = Robolectric.buildActivity(ProtectInfoActivity.class, open).setup().get();
        standIn.await(() -> page.findViewById(R.id.btn_cancel_protect).getVisibility() == View.VISIBLE);

        page.findViewById(R.id.stone_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button).performClick();
        // peek leaves the intent queued, so the getNextStartedActivity that follows still sees it.
        standIn.await(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MadeSincerityStoneActivity.class.getName(), next.getComponent().getClassName());
        // The started page gets the stone from the made reply (s5), not the '0' stone from the
        // info reply.
        assertEquals("s5", ((Stone) next.getSerializableExtra("stone")).getId());
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:stone:made"));
    }
}
