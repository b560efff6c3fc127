/*
 * Tests MyThrowBallActivity against a BallServer whose throwball:get reply lists two balls, b1 and
 * b2. One test opens the screen with a share URL, checks that the request carries is_all true, and
 * taps the second row to open its BallRecordActivity. The other test long-presses a row, confirms
 * the dialog, then waits for a delete request naming b2 and for the list to shrink to b1.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/**
 * My thrown balls, opened from the map with its share URL: the list asks for the own balls
 * (:throwball:get, is_all true) and shows the stand-in's balls under the list's pull-down header;
 * a row opens the record of the ball it shows, a
 * long press deletes it (:userball:del) once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class MyThrowBallActivityTest {

    @Rule
    public BallServer server = new BallServer();

    @Before
    public void setUp() throws Exception {
        // Two balls in the order b1, then b2, each with an address, throw time, unread count and
        // coordinates. Both tests depend on this order.
        server.reply("jabber:moblove:ball:throwball:get", "get", "<query xmlns='jabber:moblove:ball:throwball:get'>"
                + "<ball ball_id='b1' ball_addr='Tianhe Park' throw_time='1700000000' unread_num='2' ball_lat='23.1'"
                + " ball_lng='113.2'/><ball ball_id='b2' ball_addr='Zhujiang Road' throw_time='1700000100'"
                + " unread_num='0' ball_lat='23.2' ball_lng='113.3'/></query>");
    }

    @Test
    public void ownBallsFromTheServerAreListedAndOpenTheirRecord() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyThrowBallActivity.class);
        intent.putExtra("shareUrl", "http://m.throwball.example/client/ball/index?id=1");
        final MyThrowBallActivity activity = Robolectric.buildActivity(MyThrowBallActivity.class, intent).setup().get();

        // The sent request must contain is_all true; activity.balls must then hold both balls from
        // the reply.
        server.awaitSent("IQ get jabber:moblove:ball:throwball:get", "<is_all>true</is_all>");
        BallServer.await("the balls", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.balls.size() == 2;
            }
        });
        assertEquals("Zhujiang Road", activity.balls.get(1).getBall_addr());

        ListView list = ((PullRefreshAndLoadMoreNewView) activity.findViewById(R.id.lv_mythrowball)).getListView();
        // Data rows come after the header views, so headers + 1 is the second ball, b2.
        int row = list.getHeaderViewsCount() + 1;
        assertEquals("b2", ((Ball) list.getItemAtPosition(row)).getBallid());
        // A null view is passed and the click still starts BallRecordActivity with that position's
        // Ball as the "ball" extra.
        list.performItemClick(null, row, row);
        Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(BallRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("b2", ((Ball) next.getSerializableExtra("ball")).getBallid());
    }

    @Test
    public void longPressDeletesTheBallAtTheServer() throws Exception {
        // Built without a share URL; the list of balls still loads.
        final MyThrowBallActivity activity = Robolectric.buildActivity(MyThrowBallActivity.class).setup().get();
        BallServer.await("the balls", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.balls.size() == 2;
            }
        });
        ListView list = ((PullRefreshAndLoadMoreNewView) activity.findViewById(R.id.lv_mythrowball)).getListView();
        // The long-click listener is called directly with position 2. The delete request that
        // follows must name b2.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        // The dialog's left button confirms the deletion.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();

        server.awaitSent("IQ set jabber:moblove:userball:del", "<ball_id>b2</ball_id>");
        // After the delete request, the test waits until activity.balls holds one ball, and that
        // ball must be b1.
        BallServer.await("the deleted row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.balls.size() == 1;
            }
        });
        assertEquals("b1", activity.balls.get(0).getBallid());
    }
}
