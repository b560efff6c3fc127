/*
 * Opens BallRecordActivity with a Ball in the "ball" extra and checks two things: that it requests
 * that ball's record, and that it lists both entries the BallServer rule returns, in reply order.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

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
 * A ball's record, opened from my balls with the ball: it asks for the first page (:record) and
 * lists the stand-in's entries.
 */
@RunWith(RobolectricTestRunner.class)
public class BallRecordActivityTest {

    @Rule
    public BallServer server = new BallServer();

    @Before
    public void setUp() throws Exception {
        // The reply to every get in the record namespace: two items with time and count attributes
        // and a message text.
        server.reply("jabber:moblove:ball:record", "get", "<query xmlns='jabber:moblove:ball:record'>"
                + "<item time='1700000000' count='1'>Ann picked it up in Tianhe</item>"
                + "<item time='1700000300' count='2'>Bob kicked it to Zhujiang Road</item></query>");
    }

    @Test
    public void recordPageOfTheBallIsListed() throws Exception {
        // Only ballid is checked in the request, where it must appear as ball_id b1; lat and lng
        // are set as well.
        Ball ball = new Ball();
        ball.ballid = "b1";
        ball.lat = "23.1";
        ball.lng = "113.2";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BallRecordActivity.class);
        intent.putExtra("ball", ball);
        BallRecordActivity activity = Robolectric.buildActivity(BallRecordActivity.class, intent).setup().get();

        // Waits until the sent log contains both the IQ get line and the ball_id element.
        server.awaitSent("IQ get jabber:moblove:ball:record", "<ball_id>b1</ball_id>");
        final ListView list = ((PullRefreshAndLoadMoreNewView) activity.findViewById(R.id.record_list)).getListView();
        // Header and footer views are subtracted so that the count covers only the two record
        // rows.
        BallServer.await("the records", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2;
            }
        });
        ListAdapter adapter = list.getAdapter();
        // Position headers + 1 is the second record. Its message must be the second item's text,
        // which shows that the reply's order is kept.
        TextView msg = (TextView) adapter.getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.tv_msg);
        assertEquals("Bob kicked it to Zhujiang Road", msg.getText().toString());
    }
}
