/*
 * Lists the look users kept in the local store and refreshes them from the service. onCreate
 * broadcasts the look-data request with the stored "lookGender" filter, or 0 when unset. It then
 * fills the list straight away from App.dbUtil, so cached users show before any answer.
 * handleGetLookList rereads the store rather than the event, so the list shows whatever the
 * service saved. Both paths fill lookUsers, which LookAdapter reads directly.
 */
package com.elvavan.cnmeach.module.look;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.calnovan.ALXmppEvent;
import net.dalrira.LookUser;

/**
 * The "look" users kept in the local store (the discover grid's users) as a list; opening the
 * screen asks the service for fresh look data with the discover gender filter and shows the
 * answer, and a row opens the user's profile.
 */
public class NewLookActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    /**
     * Filled only from the local store. The same list backs the adapter, so it is changed in place
     * and the adapter is then notified.
     */
    final ArrayList<LookUser> lookUsers = new ArrayList<LookUser>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, "NewLookActivity");
        setTitleBarContentView(R.layout.discover_list);
        leftUseImageButton(true);
        hideRightButton(true);
        setCenterTextViewMessage(R.string.discover_look_title);

        // The request goes out before the cached read. When sending is disabled, only the cached
        // users are shown.
        if (App.isSendDataEnable()) {
            Intent request = new Intent(Events.ACTION_REQUEST_TO_GET_FAXIAN_LOOK_DATA);
            request.putExtra("gender", App.settings.getInt("lookGender", 0));
            sendBroadcast(request);
        }
        lookUsers.addAll(App.dbUtil.getFaxianLookUsers());
        ListView list = (ListView) findViewById(R.id.discover_list);
        list.setAdapter(new LookAdapter());
        list.setOnItemClickListener(this);
        TextView empty = (TextView) findViewById(R.id.discover_list_empty);
        // The empty text first says there is no cached data; a failed answer later replaces it
        // with the failure text.
        empty.setText(R.string.string_cache_no_data);
        empty.setVisibility(lookUsers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The service's answer: the users it stored are shown, or the error's code. */
    @Override
    public void handleGetLookList(ALXmppEvent event) {
        TextView empty = (TextView) findViewById(R.id.discover_list_empty);
        // On failure the current rows are kept and the failure text, with the code, is made
        // visible.
        if (event.getResponseCode() != 0) {
            empty.setText(getString(R.string.discover_list_failed, event.getResponseCode()));
            empty.setVisibility(View.VISIBLE);
            return;
        }
        // Cleared and refilled in place because the adapter reads this same list.
        lookUsers.clear();
        lookUsers.addAll(App.dbUtil.getFaxianLookUsers());
        ((BaseAdapter) ((ListView) findViewById(R.id.discover_list)).getAdapter()).notifyDataSetChanged();
        empty.setVisibility(lookUsers.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** Another user's row opens the profile; the own row opens nothing. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LookUser look = lookUsers.get(position);
        // A row with no jid opens nothing either.
        if (look.getJid() == null || look.getJid().equals(App.myVcard.getJid())) {
            return;
        }
        // Only the jid goes into the User passed to the profile screen.
        User u = new User();
        u.setJid(look.getJid());
        Intent intent = new Intent(this, NewFriendInfo.class);
        intent.putExtra("user", u);
        startMyActivity(intent);
    }

    private class LookAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return lookUsers.size();
        }

        @Override
        public Object getItem(int position) {
            return lookUsers.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.discover_user_row, parent, false);
            }
            // The age is followed by the R.string.age text, for example 25 and then that string. A
            // null age leaves the detail empty.
            LookUser look = lookUsers.get(position);
            ((NetworkedCacheableImageView) convertView.findViewById(R.id.discover_row_avatar))
                    .loadImage(look.getAvatar(), true, 0F, "NewLookActivity");
            ((TextView) convertView.findViewById(R.id.discover_row_nick)).setText(look.getNick());
            ((TextView) convertView.findViewById(R.id.discover_row_detail)).setText(
                    look.getAge() == null ? "" : look.getAge() + getString(R.string.age));
            return convertView;
        }
    }
}
