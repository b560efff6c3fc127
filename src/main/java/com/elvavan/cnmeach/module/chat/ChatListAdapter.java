/*
 * Adapts a list of DateRecords conversation entries for a list view. appedList replaces the whole
 * list and sets whether unread badges shake. getView reuses row views through a holder and resets
 * every field it touches. It then fills the row either from a fixed icon and string resource
 * chosen by the record's create type or, for other types, from the contact's avatar, nick and last
 * message. Last it adds the unread badge, the last-message time and the badge animation.
 */
package com.elvavan.cnmeach.module.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.DataUtils;
import com.elvavan.cnmeach.common.util.DateUtil;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;
import java.util.Date;

import net.dalrira.DateRecords;

/**
 * 聊天对话列表适配器
 */
public class ChatListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The adapter's own list: entries from callers are copied into it, so later changes to a list
     * passed to appedList do not show here.
     */
    private ArrayList<DateRecords> msgs = new ArrayList<DateRecords>();
    /**
     * Set by appedList; when true, rows with unread messages animate their badge.
     */
    private boolean isShake = false;
    /**
     * Reloaded each time a new row view is inflated, and the most recently loaded instance is the
     * one started on badges.
     */
    private Animation translateAnimation;

    public ChatListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * A null list is ignored and leaves both the contents and isShake unchanged; otherwise all
     * rows are replaced. The adapter does not notify its list view itself.
     */
    public void appedList(ArrayList<DateRecords> list, boolean isShake) {
        if (list != null) {
            msgs.clear();
            msgs.addAll(list);
            this.isShake = isShake;
        }
    }

    public void clear() {
        if (msgs != null) {
            msgs.clear();
        }
    }

    @Override
    public int getCount() {
        return msgs.size();
    }

    @Override
    public Object getItem(int index) {
        // Throws IndexOutOfBoundsException for positions outside 0 to getCount() minus 1.
        return msgs.get(index);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ChatItemHolder holder;
        // New row views are inflated without a parent and tagged with a holder, so recycled views
        // skip the findViewById lookups.
        if (convertView == null) {
            convertView = App.layoutinflater.inflate(R.layout.chat_item2, null);
            holder = new ChatItemHolder();
            holder.thumbnail = (NetworkedCacheableImageView) convertView.findViewById(R.id.image);
            holder.badge = (TextView) convertView.findViewById(R.id.num);
            holder.titleView = (TextView) convertView.findViewById(R.id.title);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
            holder.itemCountView = (TextView) convertView.findViewById(R.id.itemCount);
            holder.chevronView = (ImageView) convertView.findViewById(R.id.chevron);
            holder.officialIcon = (ImageView) convertView.findViewById(R.id.iv_official);
            translateAnimation = AnimationUtils.loadAnimation(context, R.anim.chatfriend_message_bg);
            holder.famousIcon = (ImageView) convertView.findViewById(R.id.iv_ismingren);
            holder.vipIcon = (ImageView) convertView.findViewById(R.id.iv_isv);
            convertView.setTag(holder);
        } else {
            holder = (ChatItemHolder) convertView.getTag();
        }

        // Defaults are reset first because a recycled view still carries the previous row's badge,
        // colors, icons and texts.
        holder.badge.setVisibility(View.GONE);
        DateRecords item = msgs.get(position);

        holder.badge.setBackgroundResource(R.drawable.news_reddrop_b);
        holder.titleView.setTextColor(Color.parseColor("#3d3d3d"));
        if (item.isExistUnreadMsg()) {
        }

        holder.officialIcon.setVisibility(View.GONE);
        holder.subtitleView.setText("");
        holder.subtitleView.setTextColor(Color.parseColor("#787878"));
        holder.itemCountView.setText("");
        holder.chevronView.setVisibility(View.GONE);
        // Types 3 to 9, 11 and 12 are built-in entries with a fixed thumbnail and title string.
        // Any other value, such as 1 or 10, falls to default and is drawn from the record's own
        // avatar, nick and last message.
        switch (item.getCreateType()) {
            case 3:
                holder.officialIcon.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageResource(R.drawable.news_icon_system);
                holder.titleView.setText(App.ctx.getString(R.string.string_system_nice));
                break;
            case 4:
                holder.titleView.setText(App.ctx.getString(R.string.string_message_center_evaluate_notice));
                holder.thumbnail.setImageResource(R.drawable.duimian_talk_iconpingjia);
                break;
            case 5:
                holder.titleView.setText(App.ctx.getString(R.string.string_message_center_plaza_at_notice));
                holder.thumbnail.setImageResource(R.drawable.news_icon_square);
                break;
            case 6:
                holder.titleView.setText(App.ctx.getString(R.string.string_visit));
                holder.thumbnail.setImageResource(R.drawable.duimian_talk_iconshuikanwo);
                holder.badge.setBackgroundResource(R.drawable.news_reddrop_b);
                break;
            case 7:
                holder.titleView.setText(App.ctx.getString(R.string.TxtOrgNotice));
                holder.thumbnail.setImageResource(R.drawable.news_icon_banghui);
                break;
            case 8:
                holder.officialIcon.setVisibility(View.VISIBLE);
                holder.titleView.setText(App.ctx.getString(R.string.string_secretary));
                holder.thumbnail.setImageResource(R.drawable.news_icon_xiaocairen);
                if (!TextUtils.isEmpty(item.getLastMsg())) {
                    // Converts the parsed result to a String with String.valueOf and removes every
                    // <br> from it before showing it.
                    String lastMsg = String.valueOf(App.smileyUtil.parseSmileys(item.getLastMsg())).replace("<br>", "");
                    holder.subtitleView.setText(lastMsg);
                }
                holder.chevronView.setVisibility(View.GONE);
                break;
            case 9:
                holder.titleView.setText(App.ctx.getString(R.string.string_notice_msg));
                holder.thumbnail.setImageResource(R.drawable.news_icon_news);
                if (!TextUtils.isEmpty(item.getLastMsg())) {
                    holder.subtitleView.setText(App.smileyUtil.parseSmileys(item.getLastMsg()));
                }
                holder.chevronView.setVisibility(View.GONE);
                break;
            case 11:
                holder.titleView.setText(App.ctx.getString(R.string.string_hall_msg));
                holder.thumbnail.setImageResource(R.drawable.news_icon_auditorium);
                break;
            case 12:
                holder.officialIcon.setVisibility(View.VISIBLE);
                holder.thumbnail.setImageResource(R.drawable.news_icon_activity);
                holder.titleView.setText(App.ctx.getString(R.string.string_activity_nice));
                break;
            default:
                // The avatar is loaded from the record's image file id after App.getBareFileId
                // reduces it.
                String resId = App.getBareFileId(item.getImageFileId());
                holder.thumbnail.loadImage(resId, false, 100f, null);
                holder.titleView.setText(item.getNick());
                if (!TextUtils.isEmpty(item.getLastMsg())) {
                    String lastMsg = item.getLastMsg();
                    String chatFrom = null;
                    // When the row's jid is not the same by != as the user's own jid, every
                    // occurrence of the string_chat_from_fast text is removed from the preview.
                    if (item.getJid() != App.myVcard.getJid()) {
                        chatFrom = context.getString(R.string.string_chat_from_fast);
                        lastMsg = lastMsg.replace(chatFrom, "");
                    }
                    DebugLog.error("id====================" + item.getJid() + "," + App.myVcard.getJid());
                    holder.subtitleView.setText(App.smileyUtil.parseSmileys(lastMsg));
                }
                // A missing or non-numeric VIP level counts as 0. Levels 3 and above turn the
                // title red, so "4" gives red and "2" keeps the grey set earlier.
                // setMemberOfFameTextViewColor then runs on the same title view.
                if (NumberParser.parseIntOr(item.getViplevel(), 0) > 2) {
                    holder.titleView.setTextColor(Color.RED);
                }
                DataUtils.setMemberOfFameTextViewColor(item.getHalloffame(), holder.titleView);
                holder.chevronView.setVisibility(View.GONE);
        }

        holder.badge.setVisibility(View.GONE);
        // Counts 1 to 99 show as digits and 100 or more as "N": 7 shows "7" and 150 shows "N". Any
        // unread count also turns the subtitle orange.
        if (item.unreadMsgCount > 0) {
            if (item.unreadMsgCount < 100) {
                holder.badge.setText("" + item.unreadMsgCount);
            } else {
                holder.badge.setText("N");
            }
            holder.badge.setVisibility(View.VISIBLE);
            holder.subtitleView.setTextColor(Color.parseColor("#FF8500"));
        }

        // A zero time means there is none, and the label stays empty from the reset above.
        if (item.getLastMsgTime() != 0)
            holder.itemCountView.setText(DateUtil.formatDayLabelShort(new Date(item.getLastMsgTime()), App.ctx));


        // Without shake, clearAnimation stops any animation left on a recycled badge.
        if (isShake) {
            if (item.unreadMsgCount > 0)
                holder.badge.startAnimation(translateAnimation);
        } else {
            holder.badge.clearAnimation();
        }


        return convertView;
    }

    /**
     * Caches a row's child views and is stored as that row view's tag.
     */
    private class ChatItemHolder {
        public NetworkedCacheableImageView thumbnail;
        public TextView badge;
        public TextView titleView;
        public TextView subtitleView;
        public TextView itemCountView;
        public ImageView chevronView;
        public ImageView officialIcon;
        public ImageView famousIcon;
        public ImageView vipIcon;
    }
}
