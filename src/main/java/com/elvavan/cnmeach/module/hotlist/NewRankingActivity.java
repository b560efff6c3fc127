/*
 * Shows the users the server ranks for one ranking type. onCreate registers rankingReceiver before
 * it broadcasts the request, so the answer is heard once it arrives. The receiver replaces
 * `users`, which UserAdapter reads directly, and updates the empty text. Only the first PAGE_SIZE
 * users are requested. When App.isSendDataEnable() is false nothing is sent and no loading dialog
 * shows.
 */
package com.elvavan.cnmeach.module.hotlist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

/**
 * The popularity list of the given type ("type" extra): the users the server ranks, with their
 * heat; a row opens the user's profile.
 */
public class NewRankingActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    /**
     * How many users the single request asks for, starting at 0; no later page is fetched.
     */
    static final int PAGE_SIZE = 50;

    /**
     * Shared by the receiver and the adapter. Both run on the main thread, since a receiver
     * registered without a handler is called there.
     */
    final ArrayList<User> users = new ArrayList<User>();
    int type;
    private TextView emptyView;
    private UserAdapter adapter = new UserAdapter();

    private final BroadcastReceiver rankingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            dismissLoadingProgress();
            // A missing code reads as 0, which means success. Any other code leaves the list empty
            // and shows the failure text with that code; for example, code 3 gives no rows and the
            // failure message with 3.
            int code = intent.getIntExtra("code", 0);
            @SuppressWarnings("unchecked")
            ArrayList<User> list = (ArrayList<User>) intent.getSerializableExtra("users");
            // Cleared even on failure, so rows from an earlier answer are not kept.
            users.clear();
            if (code == 0 && list != null) {
                users.addAll(list);
            }
            adapter.notifyDataSetChanged();
            emptyView.setText(code == 0 ? getString(R.string.discover_list_empty)
                    : getString(R.string.discover_list_failed, code));
            emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Callers pass the ranking type here; onCreate reads it back with 0 as the default.
     */
    public static void start(BaseActivity activity, int type) {
        Intent intent = new Intent(activity, NewRankingActivity.class);
        intent.putExtra("type", type);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "NewRankingActivity");
        setTitleBarContentView(R.layout.discover_list);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.discover_hot_list_title);
        type = getIntent().getIntExtra("type", 0);
        ListView list = (ListView) findViewById(R.id.discover_list);
        emptyView = (TextView) findViewById(R.id.discover_list_empty);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        registerReceiver(rankingReceiver, new IntentFilter(Events.NOTIFY_UI_GET_RANKING_LIST));

        if (App.isSendDataEnable()) {
            showLoadingProgress();
            Intent request = new Intent(Events.ACTION_REQUEST_GET_RANKING_LIST);
            request.putExtra("type", type);
            request.putExtra("start", 0);
            request.putExtra("count", PAGE_SIZE);
            sendBroadcast(request);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(rankingReceiver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the jid is copied into a fresh User, so the profile screen gets nothing else from
        // the ranking row.
        User u = new User();
        u.setJid(users.get(position).getJid());
        Intent intent = new Intent(this, NewFriendInfo.class);
        intent.putExtra("user", u);
        startMyActivity(intent);
    }

    private class UserAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every field is set on each call and no value from an earlier
            // user stays.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.discover_user_row, parent, false);
            }
            // The rank shown is the position plus one, so the first user shows 1. A null heat
            // leaves the detail empty instead of showing the formatted text.
            User user = users.get(position);
            ((TextView) convertView.findViewById(R.id.discover_row_rank)).setText(String.valueOf(position + 1));
            ((NetworkedCacheableImageView) convertView.findViewById(R.id.discover_row_avatar))
                    .loadImage(user.getAvatar(), true, 0F, "NewRankingActivity");
            ((TextView) convertView.findViewById(R.id.discover_row_nick)).setText(user.getNick());
            ((TextView) convertView.findViewById(R.id.discover_row_detail)).setText(
                    user.getHotdegree() == null ? "" : getString(R.string.discover_hot_list_detail, user.getHotdegree()));
            return convertView;
        }
    }
}
