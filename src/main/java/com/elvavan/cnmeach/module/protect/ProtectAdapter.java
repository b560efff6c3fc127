/*
 * List adapter for guard rows. Each row shows a user's avatar and nick; the avatar click opens the
 * profile, and the row click opens the guard's information. Both listeners get this adapter and
 * read the clicked User from the view tag, and isMyProtect and jid tell them which side of the
 * guard the row is on. The list is held by reference, so the owner changes it and then notifies.
 */
package com.elvavan.cnmeach.module.protect;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.List;

/**
 * Guard rows: a user's avatar (opens the profile) and nick (opens the guard's information). In
 * my-protect mode (isMyProtect) jid is the guardian and the rows are the users guarded; otherwise
 * jid is the guarded user and the rows are the guardians.
 */
public class ProtectAdapter extends BaseAdapter {
    final Context context;
    final boolean isMyProtect;
    /**
     * In my-protect mode the guardian, in the other mode the guarded user; the rows hold the other
     * party.
     */
    final String jid;
    final Handler mHandler;
    /**
     * Not copied: additions made by the owner show up on the next getCount.
     */
    private final List<User> users;

    public ProtectAdapter(Context context, List<User> users, boolean isMyProtect, String jid, Handler handler) {
        this.context = context;
        this.users = users;
        this.isMyProtect = isMyProtect;
        this.jid = jid;
        this.mHandler = handler;
    }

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
        // The position itself serves as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when there is one; every field below is set again, so nothing is
        // left over from the user the row showed before.
        View row = convertView != null ? convertView : View.inflate(context, R.layout.protect_list_item, null);
        User user = users.get(position);
        NetworkedCacheableImageView avatar = (NetworkedCacheableImageView) row.findViewById(R.id.iv_protect_avatar);
        // Loads the avatar by the bare file id derived from the user's avatar value.
        avatar.loadImage(App.getBareFileId(user.getAvatar()), null);
        avatar.setTag(user);
        // The listener is new on every bind, but it finds the user through the tag set just above,
        // so a recycled row opens the right user.
        avatar.setOnClickListener(new OpenFriendInfoClickListener(this));
        TextView nick = (TextView) row.findViewById(R.id.tv_protect_nick);
        nick.setText(user.getNick());
        // The row click reads this tag, so it must be set on every bind just as the avatar tag is.
        row.setTag(user);
        row.setOnClickListener(new ProtectItemClickListener(this));
        return row;
    }
}
