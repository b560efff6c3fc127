package com.elvavan.cnmeach;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.module.throwball.ThrowBallMapActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.StandIn;

/**
 * The share popup App opens for a share link ("shareto"), here the throw-ball map's event banner:
 * a button of the popup shares the link's text and address that way.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSharePopupTest {

    @Rule
    public StandIn standIn = new StandIn();

    @After
    public void forgetActivities() {
        // App keeps opened activities in a static list; clearing it stops one test's activities
        // from leaking into the next.
        App.myActivities.clear();
    }

    @Test
    public void eventBannerSharesItsLinkThroughThePopupsQzoneButton() throws Exception {
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
        standIn.reply("jabber_moblove_ball_ballpool_get.get.xml", "<query xmlns='jabber:moblove:ball:ballpool:get'>"
                + "<freeball total_num='3' remain_num='2'/><activity fileid='e1' position='1'"
                + " url='meach://shareto?text=look%20at%20this&amp;url=http%3A%2F%2Flink.example%2Fx'/>"
                + "<pool_system_balls/><pool_user_balls/><latest_receives/></query>");
        // Permissions and a GPS fix are in place before the activity is built, so a position is
        // already available when the map starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        // setup takes the activity through create, start, resume and becoming visible.
        ThrowBallMapActivity map = Robolectric.buildActivity(ThrowBallMapActivity.class).setup().get();
        final View banner = map.findViewById(R.id.nci_events1);
        // The test waits until the banner shows and treats that as the reply having been handled.
        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getVisibility() == View.VISIBLE;
            }
        });

        banner.performClick();
        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
            }
        });
        // The latest popup window the application shadow recorded is the share popup opened by the
        // banner tap.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.btn_share_qqzone).performClick();
        standIn.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !ShadowLog.getLogsForTag("QQStub").isEmpty();
            }
        });

        // Tapping a share button must also close the popup.
        assertFalse(popup.isShowing());
        boolean shared = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QQStub")) {
            // The test passes if any one QQStub line starts with "share to Qzone" and holds both
            // the decoded text and the decoded link; other lines are ignored.
            shared |= item.msg.startsWith("share to Qzone") && item.msg.contains("look at this")
                    && item.msg.contains("http://link.example/x");
        }
        assertTrue("the Qzone stand-in got the content and its link", shared);
    }
}
