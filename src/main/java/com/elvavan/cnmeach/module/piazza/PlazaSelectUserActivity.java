/*
 * Requests the first 50 favourites with ACTION_REQUEST_GET_MY_FAVORITE_LIST and shows them as
 * single-line rows when NOTIFY_UI_GET_MY_FAVORITE_LIST arrives. users and rows are parallel lists,
 * so a tapped row's position picks the matching User. The chosen user is returned with RESULT_OK
 * and the activity finishes; backing out returns no result.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/**
 * Picks one of the user's favourites (for a post's @, a magic, or the co-driver of the car
 * "usercar_id" when "isformSelectCar" is set) and hands it back to the caller as "user", "jid"
 * and "nick", with the "usercar_id" it was given.
 */
public class PlazaSelectUserActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    /**
     * The same index in both lists is the same user, so always add to both lists or to neither.
     */
    final ArrayList<User> users = new ArrayList<User>();
    final ArrayList<String> rows = new ArrayList<String>();
    ArrayAdapter<String> adapter;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressWarnings("unchecked")
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoadingProgress();
            // Each reply is appended, not merged, so a second reply would list the same users
            // again. A missing "data" extra only hides the progress.
            ArrayList<User> list = (ArrayList<User>) intent.getSerializableExtra("data");
            if (list != null) {
                for (User user : list) {
                    users.add(user);
                    // A null nick falls back to the jid for the row text.
                    rows.add(user.getNick() == null ? user.getJid() : user.getNick());
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setTitleBarContentView(R.layout.plaza_select_user);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.string_plaza_select_user);
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
        ListView list = (ListView) findViewById(R.id.select_user_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        // The receiver is registered before the request is sent, so the reply cannot arrive
        // unheard.
        registerReceiver(receiver, new IntentFilter(Events.NOTIFY_UI_GET_MY_FAVORITE_LIST));
        Intent request = new Intent(Events.ACTION_REQUEST_GET_MY_FAVORITE_LIST);
        request.putExtra("start", 0);
        request.putExtra("count", 50);
        sendBroadcast(request);
        showLoadingProgress();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        User user = users.get(position);
        Intent result = new Intent();
        result.putExtra("user", user);
        result.putExtra("jid", user.getJid());
        result.putExtra("nick", user.getNick());
        // usercar_id is passed through unchanged, and is null when the caller gave none.
        result.putExtra("usercar_id", getIntent().getStringExtra("usercar_id"));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
