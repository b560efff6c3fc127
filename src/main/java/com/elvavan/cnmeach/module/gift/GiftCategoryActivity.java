/*
 * Loads the gifts once in onCreate, lists each one as a name-and-price row, and turns a tap into a
 * give request that carries the gift id and the receiver's jid. A single receiver, registered in
 * onCreate and removed in onDestroy, takes both the success and the failure answer and ends the
 * loading progress that the tap started.
 */
package com.elvavan.cnmeach.module.gift;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.Gifts;

/**
 * The gift list (the local gift list, by category) for giving one gift to the "user" extra: a
 * tap on a gift asks the service to give it (Events.ACTION_REQUEST_GIVE_GIFT_TO_USER); the
 * answer shows as a toast.
 */
public class GiftCategoryActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Null when the extra is missing; the header then keeps its layout text and taps send nothing.
     */
    User user;
    /**
     * Row i of the list shows gifts.get(i), and onItemClick relies on that same order.
     */
    final ArrayList<Gifts> gifts = new ArrayList<Gifts>();
    private final BroadcastReceiver giveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoadingProgress();
            // Any action other than the success event, in practice the fail event, shows the
            // failure toast.
            boolean sent = Events.NOTIFY_UI_GIVE_GIFTS_SUCCESS.equals(intent.getAction());
            ToastManager.getInstance().showCenterToast(getString(sent ? R.string.shop_gift_sent : R.string.shop_gift_failed));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.gift_category);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.shop_send_gift);
        user = (User) getIntent().getSerializableExtra("user");
        if (user != null) {
            String nick = user.getNick();
            ((TextView) findViewById(R.id.gift_category_to)).setText(getString(R.string.shop_gift_to, nick == null ? user.getJid() : nick));
        }
        ArrayList<String> rows = new ArrayList<String>();
        // Without App.dbUtil the list stays empty and the empty view shows.
        if (App.dbUtil != null) {
            gifts.addAll(App.dbUtil.loadCurGiftsListByCategory());
        }
        for (Gifts gift : gifts) {
            // The price shown is getPriceOf for App.myVcard, so it depends on the current user's
            // card.
            rows.add(getString(R.string.shop_gift_price, gift.getName(), gift.getPriceOf(App.myVcard)));
        }
        findViewById(R.id.gift_category_empty).setVisibility(gifts.isEmpty() ? View.VISIBLE : View.GONE);
        ListView list = (ListView) findViewById(R.id.gift_category_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener(this);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GIVE_GIFTS_SUCCESS);
        filter.addAction(Events.NOTIFY_UI_GIVE_GIFTS_FAIL);
        registerReceiver(giveReceiver, filter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap with no target user is ignored quietly.
        if (user == null) {
            return;
        }
        Intent give = new Intent(Events.ACTION_REQUEST_GIVE_GIFT_TO_USER);
        give.putExtra("id", gifts.get(position).getId());
        give.putExtra("jid", user.getJid());
        sendBroadcast(give);
        // Each tap sends its own request, so several quick taps send several gifts.
        showLoadingProgress();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(giveReceiver);
        super.onDestroy();
    }
}
