/*
 * Lets the user pick one of their favourites to receive a gift. onCreate registers a receiver and
 * then broadcasts a request for the favourites list. The receiver fills the parallel users and
 * rows lists from the answer. Tapping a row broadcasts a give-gift request for that user. The
 * receiver then handles the success or failure notice: it shows a toast and closes the screen only
 * on success. A loading indicator covers each request, and any answer dismisses it.
 */
package com.elvavan.cnmeach.module.mall;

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
 * Picks the user to give the "gift" extra to, from the user's favourites. From the backpack
 * ("isPackage") the gift goes from the cell "bagid"; "checked" asks for it to be announced.
 */
public class SendGiftChooiceUserActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    Gifts gift;
    String bagId;
    boolean notice;
    /**
     * Kept parallel to rows, so the row at position n names users.get(n), which onItemClick relies
     * on. Both lists only grow, and always in the same loop.
     */
    final ArrayList<User> users = new ArrayList<User>();
    final ArrayList<String> rows = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every action the filter admits ends a pending request, so the indicator is dismissed
            // before the actions are told apart.
            dismissLoadingProgress();
            if (Events.NOTIFY_UI_GET_MY_FAVORITE_LIST.equals(intent.getAction())) {
                ArrayList<User> list = (ArrayList<User>) intent.getSerializableExtra("data");
                if (list != null) {
                    for (User user : list) {
                        users.add(user);
                        // A favourite with no nick is shown by its jid instead.
                        rows.add(user.getNick() == null ? user.getJid() : user.getNick());
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Anything other than the favourites notice is a give-gift result. Only the
                // success action counts as sent, so the failure action leaves the screen open.
                boolean sent = Events.NOTIFY_UI_GIVE_GIFTS_SUCCESS.equals(intent.getAction());
                ToastManager.getInstance().showCenterToast(getString(sent ? R.string.shop_gift_sent : R.string.shop_gift_failed));
                if (sent) {
                    finish();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.send_gift_chooice_user);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.shop_choose_user);
        gift = (Gifts) getIntent().getSerializableExtra("gift");
        // bagid is read only when isPackage is true. Otherwise bagId stays null and the give
        // request carries no bag cell.
        bagId = getIntent().getBooleanExtra("isPackage", false) ? getIntent().getStringExtra("bagid") : null;
        notice = getIntent().getBooleanExtra("checked", false);
        if (gift != null) {
            ((TextView) findViewById(R.id.chooice_user_gift)).setText(gift.getName());
        }
        // The adapter wraps rows directly, so the receiver only appends to rows and notifies. It
        // is created before the receiver is registered, because onReceive uses it.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ListView list = (ListView) findViewById(R.id.chooice_user_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        IntentFilter filter = new IntentFilter(Events.NOTIFY_UI_GET_MY_FAVORITE_LIST);
        filter.addAction(Events.NOTIFY_UI_GIVE_GIFTS_SUCCESS);
        filter.addAction(Events.NOTIFY_UI_GIVE_GIFTS_FAIL);
        registerReceiver(receiver, filter);
        Intent request = new Intent(Events.ACTION_REQUEST_GET_MY_FAVORITE_LIST);
        // Asks for the favourites from index 0, at most 50 of them.
        request.putExtra("start", 0);
        request.putExtra("count", 50);
        sendBroadcast(request);
        showLoadingProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without a gift extra there is nothing to give, so taps are ignored.
        if (gift == null) {
            return;
        }
        Intent give = new Intent(Events.ACTION_REQUEST_GIVE_GIFT_TO_USER);
        give.putExtra("id", gift.getId());
        give.putExtra("jid", users.get(position).getJid());
        give.putExtra("notice", notice);
        if (bagId != null) {
            give.putExtra("bagid", bagId);
        }
        sendBroadcast(give);
        showLoadingProgress();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver in onCreate. Answers that arrive after this are no
        // longer delivered here.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
