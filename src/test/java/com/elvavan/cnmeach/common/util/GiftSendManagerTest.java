/*
 * Drives the GiftSendManager singleton's gift popup, with the test acting as both the send
 * callback and the close listener, so sent and closed record what the popup reported. show() opens
 * the popup over the activity's content view and returns the newest PopupWindow Robolectric saw.
 * That is how the tests reach the grid and, later, the receiver chooser.
 */
package com.elvavan.cnmeach.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.gift.GiftSendHelper;
import com.elvavan.cnmeach.common.view.gift.GiftPopWindow;

import net.dalrira.Fellow;
import net.dalrira.Gifts;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The gift popup: the chosen gift's price and kind, and who gets it when sworn receivers are offered. */
@RunWith(RobolectricTestRunner.class)
public class GiftSendManagerTest implements GiftSendHelper.GiftSendCallback, GiftPopWindow.GiftPopWindowListener {

    /**
     * Last gift reported as sent; null means nothing was sent.
     */
    private Gifts sent;
    private boolean closed;
    private Activity activity;
    private final ArrayList<Gifts> gifts = new ArrayList<Gifts>();

    @Override
    public void onSendGiftButtonClickCallback(Gifts gift, boolean isNotice, boolean isAnonymous) {
        sent = gift;
    }

    @Override
    public void onPopWindowClosed() {
        closed = true;
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Each row is id, name, price and money type.
        for (String[] g : new String[][] { { "482", "Rose", "10", "gold" }, { "483", "Ring", "30", "jindou" } }) {
            Gifts gift = new Gifts();
            gift.setId(g[0]);
            gift.setName(g[1]);
            gift.setPrice(g[2]);
            gift.setMoneyType(g[3]);
            gifts.add(gift);
        }
    }

    private PopupWindow show(ArrayList<Fellow> sworn) {
        // An empty sworn list means confirm sends at once, as the first test shows.
        GiftSendManager.getInstance().showGiftPopWindow(activity, activity.findViewById(android.R.id.content), gifts, 0,
                this, "", this, false, sworn, "");
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void chosenGiftShowsItsPriceAndIsSent() {
        View view = show(new ArrayList<Fellow>()).getContentView();
        ((GridView) view.findViewById(R.id.gift_pop_grid)).performItemClick(null, 1, 1);
        assertEquals("Ring", ((TextView) view.findViewById(R.id.gift_pop_name)).getText().toString());
        assertEquals("30", ((TextView) view.findViewById(R.id.gift_pop_price)).getText().toString());
        assertEquals("2/2", ((TextView) view.findViewById(R.id.gift_pop_indicator)).getText().toString());

        view.findViewById(R.id.gift_pop_confirm).performClick();
        // The send reaches the callback only once the main looper runs its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("483", sent.getId());
        assertEquals(true, closed);
    }

    @Test
    public void aPopupWithoutGiftsSendsNotTheGiftChosenInTheOneBefore() {
        show(new ArrayList<Fellow>());
        // The manager is a singleton, so the second popup, opened on the emptied list, must not
        // send the gift held by the first.
        gifts.clear();
        View view = show(new ArrayList<Fellow>()).getContentView();
        view.findViewById(R.id.gift_pop_confirm).performClick();
        view.findViewById(R.id.gift_pop_cancel).performClick();
        assertNull(sent);
    }

    @Test
    public void swornGiftGoesOnlyToTheChosenReceiver() {
        ArrayList<Fellow> sworn = new ArrayList<Fellow>();
        for (String name : new String[] { "u8@mk", "u9@mk" }) {
            Fellow fellow = new Fellow();
            fellow.setUsername(name);
            fellow.setNick(name);
            sworn.add(fellow);
        }
        View gifts = show(sworn).getContentView();
        // With receivers offered, confirm opens a chooser popup instead of sending at once.
        gifts.findViewById(R.id.gift_pop_confirm).performClick();
        View receivers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Send with no receiver chosen delivers nothing.
        receivers.findViewById(R.id.gift_sworn_send).performClick();
        assertNull(sent);

        gifts.findViewById(R.id.gift_pop_confirm).performClick();
        receivers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The second name is u9@mk. Sending then delivers the default first gift, 482, and stores
        // that username in App.swornGiftReceiverJid.
        receivers.findViewById(R.id.gift_sworn_name2).performClick();
        receivers.findViewById(R.id.gift_sworn_send).performClick();
        assertEquals("482", sent.getId());
        assertEquals("u9@mk", App.swornGiftReceiverJid);
    }
}
