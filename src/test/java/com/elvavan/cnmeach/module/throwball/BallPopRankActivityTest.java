/*
 * Feeds BallPopRankActivity a hand-built ALXmppEvent, as a ranking reply would arrive, and checks
 * both the list rows and the pinned own row.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.calnovan.ALXmppEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The popularity ranking shows the rows of a ranking reply and pins the user's own row with the
 * server's index as its rank.
 */
@RunWith(RobolectricTestRunner.class)
public class BallPopRankActivityTest {

    private static User user(String nick, int index) {
        User u = new User();
        u.setJid(nick + "@mk");
        u.setNick(nick);
        u.setFans_count("3");
        u.setIndex(index);
        return u;
    }

    @Test
    public void rankingReplyFillsListAndPinsOwnRow() {
        BallPopRankActivity activity = Robolectric.buildActivity(BallPopRankActivity.class).setup().get();
        ArrayList<User> rows = new ArrayList<User>();
        rows.add(user("ann", 1));
        rows.add(user("bob", 2));
        // Response code 0, the two rows as data, the own user with index 57 as data1, and the
        // boolean false.
        ALXmppEvent event = new ALXmppEvent();
        event.setResponseCode(0);
        event.setData(rows);
        event.setData1(user("me", 57));
        event.setBoolean(false);

        // handleBallPopList is called directly on the test thread; no service takes part.
        activity.handleBallPopList(event);

        ListView list = ((com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView)
                activity.findViewById(R.id.rank_list)).getListView();
        // The wrapped ListView's adapter also counts header and footer views, so these are
        // subtracted to leave the 2 data rows.
        assertEquals(2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        BallPopRankItem mine = (BallPopRankItem) activity.findViewById(R.id.my_item);
        assertEquals("me", ((TextView) mine.findViewById(R.id.tv_nick)).getText().toString());
        // The own row's rank text is index 57 from data1, not a position in the list.
        assertEquals("57", ((TextView) mine.findViewById(R.id.tv_rank)).getText().toString());
    }
}
