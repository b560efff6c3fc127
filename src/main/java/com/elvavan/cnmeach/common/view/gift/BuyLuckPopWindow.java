/*
 * Builds a full-width popup from a layout and fills its list with the flower adapter for one
 * tweet. It publishes both its loading view and itself through static fields, so code elsewhere
 * can reach the newest popup without holding a reference.
 */
package com.elvavan.cnmeach.common.view.gift;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.adapter.PlazaSendFlowerAdapter;
import com.elvavan.cnmeach.module.piazza.PlazaFragment;
import com.elvavan.cnmeach.module.piazza.Tweet;

import java.util.ArrayList;

import net.dalrira.FlowerInfo;

/**
 * The plaza's flower popup for one tweet: the flower offers (PlazaSendFlowerAdapter) and the
 * loading view its send buttons show while a flower is being sent. It becomes
 * PlazaFragment.flowerPopupWindow.
 */
public class BuyLuckPopWindow extends PopupWindow {

    /** The loading view of the popup shown last. */
    public static View loading;

    public BuyLuckPopWindow(Context context, ArrayList<FlowerInfo> flowers, Tweet tweet, Handler handler) {
        // The final true makes the popup focusable, so it takes input away from the window beneath
        // while shown.
        super(View.inflate(context, R.layout.buy_luck_pop_window, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Overwritten on every construction, so this always refers to the newest popup's view,
        // even after that popup is dismissed.
        loading = getContentView().findViewById(R.id.buy_luck_loading);
        ((ListView) getContentView().findViewById(R.id.buy_luck_list)).setAdapter(
                new PlazaSendFlowerAdapter(context, flowers, tweet, handler));
        PlazaFragment.flowerPopupWindow = this;
    }
}
