/*
 * Grid adapter for the suggested-user screens that draws each AttentionUser as an avatar with an
 * action label, whose text depends on whether the screen is for following or greeting. It reads
 * the list passed in, which the owning activity keeps and fills. Each user's checked flag is shown
 * as a checked or unchecked icon, overlay and text colour. Cell views are reused through a holder
 * stored in the view tag.
 */
package com.elvavan.cnmeach.notused;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.view.CheckIconHelper;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.List;

import net.dalrira.AttentionUser;

public class KeyAttentionAdapter extends ViewAdapter {

    /**
     * Selects the action label: ATTENTION for following, GREET for greeting.
     */
    public enum ATTENTION_TYPE {
        ATTENTION, GREET
    }

    private BaseActivity context;
    /**
     * Held by reference; the caller owns it and must call notifyDataSetChanged after changing it.
     */
    private List<AttentionUser> list;
    private ATTENTION_TYPE type;

    public KeyAttentionAdapter(BaseActivity context, ATTENTION_TYPE type, List<AttentionUser> list) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttentionItemHolder holder = null;
        // A new cell is inflated once and its child views are cached in the holder; recycled cells
        // take the holder from their tag and skip findViewById.
        if(convertView==null){
            convertView = View.inflate(context, R.layout.key_attention_item, null);
            holder = new AttentionItemHolder();
            holder.avatarView = (NetworkedCacheableImageView) convertView.findViewById(R.id.avatar  );
            holder.greyView = (ImageView) convertView.findViewById(R.id.iv_grey);
            holder.actionView = (TextView) convertView.findViewById(R.id.tv_action);
            convertView.setTag(holder);
        }else{
            holder = (AttentionItemHolder) convertView.getTag();
        }
        AttentionUser user = list.get(position);
        // An empty or null avatar falls back to a bundled image; otherwise the bare file id is
        // loaded at size 100 with no cache tag.
        if(!TextUtils.isEmpty(user.getAvatar()  ))
        {
            String fileId = App.getBareFileId(user.getAvatar());
            holder.avatarView.loadImage(fileId, false, 100, null);
        }
        else
        {
            holder.avatarView.setImageResource(R.drawable.yuanliangwo);
        }

        switch (type) {
            case ATTENTION:
                holder.actionView.setText(context.getString(R.string.set_attention));
                break;
            case GREET:
                holder.actionView.setText(context.getString(R.string.string_say_hello));
                break;
        }
        // Both branches set the icon, overlay and colour, so a recycled cell never keeps the
        // previous user's check state.
        if (user.isChecked()) {
            CheckIconHelper.setTextIcon(context, holder.actionView, R.drawable.key_icon_attenntion);
            CheckIconHelper.showChecked(holder.greyView);
            holder.actionView.setTextColor(context.getResources().getColor(R.color.key_attention_checked_color));
        } else {
            CheckIconHelper.setTextIcon(context, holder.actionView, R.drawable.key_icon_cancel);
            CheckIconHelper.showUnchecked(holder.greyView);
            holder.actionView.setTextColor(context.getResources().getColor(R.color.user_center_id_color));
        }
        return convertView;
    }

    /**
     * Non-static inner class holding the child views of one grid cell.
     */
    class AttentionItemHolder {
        public NetworkedCacheableImageView avatarView;
        public TextView actionView;
        public ImageView greyView;

    }

}
