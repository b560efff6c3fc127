/*
 * Drives the About page's update check from the settings menu through to the dialog that answers
 * it. setUp starts a logged-in service through the StandIn rule. checkUpdate queues a canned reply
 * for the version query, follows the menu's About click into AboutActivity and clicks the
 * check-update row. It then pumps the main looper until a new dialog with a title appears. The
 * tests compare that title with string resources for a newer version, an unchanged version and an
 * error reply.
 */
package com.elvavan.cnmeach.module.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.setting.SystemSettingActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** "Check for update" in About (opened from the settings menu) asks the stand-in through the service. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Before
    public void setUp() throws Exception {
        // The service is logged in before any page is built, because the update query goes out
        // through it.
        standIn.loggedInService();
        // Both flags are static App fields, so each test sets them itself rather than relying on
        // values left by another test.
        App.isUserLogoff = false;
        App.isUseNewDialog = false;
    }

    /** Opens About from the settings menu, checks for an update and waits for the answer's dialog. */
    private String checkUpdate(String reply) throws Exception {
        // The reply is queued before the menu is opened, so it is in place when the click sends
        // the query.
        standIn.reply("jabber_moblove_version.get.xml", reply);
        SystemSettingActivity menu = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        menu.findViewById(R.id.setting_about).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, next).setup().get();
        // Keeping the latest dialog lets the loop tell the answer's dialog from one shown earlier,
        // such as the dialog from a first checkUpdate call in the same test.
        Dialog before = ShadowDialog.getLatestDialog();
        about.findViewById(R.id.rlCheckUpdate).performClick();
        long end = System.currentTimeMillis() + 10000;
        // Waits up to ten seconds, idling the main looper every 20 ms, until a dialog other than
        // before exists and contains a dialog_title view; a dialog without that view does not end
        // the wait.
        while ((ShadowDialog.getLatestDialog() == before || ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title) == null)
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotNull("no answer reached About", shown);
        return ((TextView) shown.findViewById(R.id.dialog_title)).getText().toString();
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() throws Exception {
        String title = checkUpdate("<query xmlns='jabber:moblove:version'><result>1</result><latestver>5.7.0</latestver>"
                + "<whatsnew>Faster</whatsnew><url>http://127.0.0.1/a.apk</url><force>0</force></query>");
        // The title is the new-version string followed directly by the reply's latestver, for
        // example that prefix plus "5.7.0".
        assertEquals(App.ctx.getString(R.string.string_new_version_now) + "5.7.0", title);
        // The url element of the reply ends up in App.serverInfo as the new version's address.
        assertEquals("http://127.0.0.1/a.apk", App.serverInfo.getNewVersionUrl());
    }

    @Test
    public void sameVersionAndErrorReplyShowTheirDialogs() throws Exception {
        assertEquals(App.ctx.getString(R.string.string_check_update_title),
                checkUpdate("<query xmlns='jabber:moblove:version'><result>0</result></query>"));
        // This second call's before snapshot is the dialog from the first call, so the loop waits
        // until the error reply has produced its own dialog.
        assertEquals(App.ctx.getString(R.string.string_error),
                checkUpdate("<query xmlns='jabber:moblove:version'/><error code='500'/>"));
    }
}
