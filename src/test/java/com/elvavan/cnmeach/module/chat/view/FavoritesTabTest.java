/*
 * Registers the favourites reply, logs in, opens the favourites tab and follows one list through
 * loading, a search filter and a delete. The adapter holds one entry beyond the users, so every
 * count check adds one. The delete goes through two dialogs: the long-press item list, then the
 * left button of a confirmation. Afterwards the sent request, the store and the list must all
 * agree.
 */
package com.elvavan.cnmeach.module.chat.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.home.MainActivity;
import com.elvavan.cnmeach.module.personalinfo.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StandIn;

/** The favourites tab: the server's favourites are kept and shown with their count, searched and deleted. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTabTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void theServersTwoFavouritesShowAndAreSearchedAndDeleted() throws Exception {
        // The reply jids carry no domain, yet the delete check expects u5@mk, so the jid as sent
        // carries the @mk domain.
        standIn.reply("jabber_iq_moblove_favorites.get.xml", "<query xmlns='jabber:iq:moblove:favorites'>"
                + "<item jid='u5' nick='Five'/><item jid='u6' nick='Six'/></query>");
        standIn.loggedInService();
        App.settings.edit().putBoolean("is_first_main_guide", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_main_tabs).findViewWithTag(MainActivity.TAB_FAVORITE).performClick();
        final ListView list = (ListView) main.findViewById(R.id.lv_favorite);
        final TextView counts = (TextView) main.findViewById(R.id.tv_favorite_count);
        // Two favourites plus the one extra adapter entry.
        standIn.await(() -> list.getAdapter().getCount() == 2 + 1);
        // The number is followed by a space in the match, so a count of 2 cannot pass as 20.
        assertTrue(counts.getText().toString(), counts.getText().toString().contains("我的收藏 2 "));

        ((TextView) main.findViewById(R.id.et_search_favorite)).setText("Six");
        // The filter "Six" leaves one user plus the extra entry.
        standIn.await(() -> list.getAdapter().getCount() == 1 + 1);
        assertEquals("Six", ((User) list.getAdapter().getItem(0)).getNick());

        ((TextView) main.findViewById(R.id.et_search_favorite)).setText("");
        // Clearing the search first puts Five back at position 0, so the long press targets u5.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list)).performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_left_button).performClick();

        standIn.await(() -> counts.getText().toString().contains("我的收藏 1 "));
        // The delete request names u5@mk, while the store keeps only Six.
        assertTrue(standIn.sent().contains("<jid>u5@mk</jid>"));
        assertEquals("Six", App.dbUtil.getAllFavoriteForMyList(0).get(0).getNick());
        assertEquals(1 + 1, list.getAdapter().getCount());
    }
}
