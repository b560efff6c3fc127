/*
 * Tests the task screens against task-server replies scripted on the standIn rule. Each test
 * registers XML or JSON bodies for the list, detail or award URLs, opens a screen with the intent
 * built by jump, and waits with standIn.await until the adapter holds the expected rows. Clicks on
 * row views taken straight from the adapter drive claiming a step, claiming a box, going to a
 * task's web page, opening a task's detail and sharing from it. standIn.sent() exposes the
 * outgoing requests so their paths and query strings can be checked.
 */
package com.elvavan.cnmeach.module.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.elvavan.cnmeach.module.invite.InviteUserActivity;

import java.io.File;

import net.dalrira.MissionInfo;
import net.dalrira.VersionConfig;
import net.dalrira.WebPageConfig;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandIn;

/** The task lists a "new mission" jump opens, filled from the task server; claiming and going to a task. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensTest {

    /**
     * The rule is created for each test, and setUp calls service() on it before any screen is
     * built, so every reply registered afterwards is in place when the screen first loads.
     */
    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        standIn.service();
    }

    /** The intent JumpMessageHandler makes for a "new mission" jump. */
    private static Intent jump(Class<?> page, int id) {
        MissionInfo info = new MissionInfo();
        info.setId(id);
        info.setTitle("Mission " + id);
        // isXmission is true only for id 5, the id the special-mission test passes. Id 3 yields an
        // ordinary list screen. isNormal is always false here.
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra("info", info).putExtra("isNormal", false)
                .putExtra("isXmission", id == 5);
    }

    /**
     * Builds a fresh row from the adapter with no recycled view, so clicks reach that row's
     * listeners without the ListView being laid out.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void growthTasksAreListedAndAFinishedStepIsClaimed() throws Exception {
        // The level list holds one step with step_status 1 plus the box fields. The award URL
        // answers resultCode 200, which the page is expected to report with the
        // task_award_received toast.
        standIn.replyHttp(MissionListFragment.listUrl(0), "<query xmlns='meach:task:level_list'><task_level>2</task_level>"
                + "<box_fileid1>b1</box_fileid1><box_fileid2>b2</box_fileid2><box_desc>Boxes at level 3</box_desc>"
                + "<box_status>1</box_status><box_level>2</box_level>"
                + "<item><task_step_id>s1</task_step_id><step_title>Say hello</step_title><addgold>5</addgold>"
                + "<step_status>1</step_status></item></query>");
        standIn.replyHttp(VersionConfig.MISSION_API + "/task/main/newaward", "{\"resultCode\":200,\"gold\":\"5\",\"exp\":\"0\"}");
        MissionListActivity page = Robolectric.buildActivity(MissionListActivity.class, jump(MissionListActivity.class, 3))
                .setup().get();
        final ListView list = (ListView) page.findViewById(R.id.lv_task);
        // the level banner heads the list, the boxes close it
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("Say hello", ((TextView) row(list, 1).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Boxes at level 3", ((TextView) page.findViewById(R.id.tv_box_desc)).getText().toString());

        // Row 1 is the step, because the level banner takes row 0. Its go-to icon claims the step,
        // and the request must carry its id with type=level.
        row(list, 1).findViewById(R.id.iv_goto).performClick();
        final String received = page.getString(R.string.task_award_received);
        standIn.await(() -> received.equals(ShadowToast.getTextOfLatestToast()));
        // sent() returns the recorded traffic as a single string, so plain contains checks find
        // both the award path and the query.
        String sent = standIn.sent();
        assertTrue(sent, sent.contains("/task/main/newaward") && sent.contains("id=s1&type=level"));

        // an open box is claimed as a box, not as a task of id "2"
        page.findViewById(R.id.iv_box_1).performClick();
        standIn.await(() -> standIn.sent().contains("id=2&type=box"));
        assertTrue(standIn.sent(), standIn.sent().contains("id=2&type=box"));
    }

    @Test
    public void specialMissionOpensTheSpecialTasksAndGoesToATask() throws Exception {
        // The first item has status 2 and a redirect, and the second has status 3. Both still
        // count, which gives two rows.
        standIn.replyHttp(MissionListFragment.listUrl(2), "<query xmlns='meach:task:daily_list'>"
                + "<item><task_id>t1</task_id><task_name>Visit the plaza</task_name><task_status>2</task_status>"
                + "<redirect>http://x.example/plaza</redirect></item>"
                + "<item><task_id>t2</task_id><task_name>Done already</task_name><task_status>3</task_status></item></query>");
        XmissionActivity page = Robolectric.buildActivity(XmissionActivity.class, jump(XmissionActivity.class, 5)).setup().get();
        final ListView list = (ListView) page.findViewById(R.id.lv_task);
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // The third tab (index 2) is expected to be selected because the intent marked this as the
        // special mission.
        assertTrue(((android.view.ViewGroup) page.findViewById(R.id.task_tabs)).getChildAt(2).isSelected());

        // Going to the status-2 task opens WebViewActivity with the item's redirect carried in the
        // WebPageConfig extra.
        row(list, 0).findViewById(R.id.iv_goto).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://x.example/plaza", ((WebPageConfig) next.getSerializableExtra("config")).getUrl());
    }

    @Test
    public void aDailyTaskRowOpensItsDetailWhichSharesAScreenshotAndInvites() throws Exception {
        standIn.replyHttp(MissionListFragment.listUrl(1), "<query xmlns='meach:task:daily_list'>"
                + "<item><task_id>t1</task_id><task_name>Visit the plaza</task_name><task_status>3</task_status></item></query>");
        standIn.replyHttp(NewMissionDetailActivity.detailUrl(true), "<query xmlns='meach:task:daily_info'><task_id>t1</task_id>"
                + "<task_name>Visit the plaza</task_name><task_require>Open the plaza once</task_require>"
                + "<task_award_desc>5 gold</task_award_desc></query>");
        NewTaskHomeActivity home = Robolectric.buildActivity(NewTaskHomeActivity.class).setup().get();
        ((android.view.ViewGroup) home.findViewById(R.id.task_tabs)).getChildAt(1).performClick();
        // Idling runs the fragment transaction triggered by the tab click before the view is
        // looked up. get(0) takes the first fragment the manager lists.
        shadowOf(Looper.getMainLooper()).idle();
        final ListView list = (ListView) home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.lv_task);
        standIn.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A click on row 0 must open the detail screen with the MissionInfo for task t1, and that
        // intent is then used to build the detail page.
        list.performItemClick(row(list, 0), 0, 0);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("t1", ((MissionInfo) open.getSerializableExtra("info")).getTask_id());

        final NewMissionDetailActivity page = Robolectric.buildActivity(NewMissionDetailActivity.class, open).setup().get();
        final TextView require = (TextView) page.findViewById(R.id.tv_mission_detail);
        standIn.await(() -> "Open the plaza once".equals(require.getText().toString()));
        assertEquals("5 gold", ((TextView) page.findViewById(R.id.tv_mission_award)).getText().toString());

        // Share opens a popup window, and its circle button starts a screen capture. The test
        // waits until isCapturing turns false before reading the started chooser.
        page.findViewById(R.id.btn_mission_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_share_circle).performClick();
        standIn.await(() -> !page.isCapturing);
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The wrapped share intent must carry shareType 13, and the captured image must have been
        // written, non-empty, to App.SHARE_IMAGE_SAVE_PATH.
        assertEquals(13, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getIntExtra("shareType", 0));
        assertTrue(new File(com.elvavan.cnmeach.App.SHARE_IMAGE_SAVE_PATH).length() > 0);

        // A second share popup's invite button leads to InviteUserActivity instead of a chooser.
        page.findViewById(R.id.btn_mission_share).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_share_invite).performClick();
        assertEquals(InviteUserActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
