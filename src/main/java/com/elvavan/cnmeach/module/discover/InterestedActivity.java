/*
 * Shows a paged list of users of the opposite sex and opens a user's profile on tap. onCreate
 * picks the sex filter, builds the views through setListener and then requests the first page.
 * Each page is asked for with the list view's startIndex and a size of 20. handleGetInterestedList
 * appends it to lookUsers, the same list the adapter reads, then redraws the list and tells it
 * whether more pages remain. Load-more repeats the request, and item clicks reach startUserInfo
 * through the static openUserInfo.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.NewViewAdapter;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.BrandIconUtil;
import com.elvavan.cnmeach.common.util.DataUtils;
import com.elvavan.cnmeach.common.util.GenderIconUtil;
import com.elvavan.cnmeach.common.util.NumberParser;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreView;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.LookUser;
import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;
import net.calnovan.TalreraService;

public class InterestedActivity extends TitleBarActivity implements BaseActivity.ActivityDataListener,PullRefreshAndLoadMoreView.LoadMoreListener{

    /**
     * Name under which this activity is registered with App in onCreate.
     */
    private final String tag = "InterestedActivity";
    private ImageView messageHintIcon;
    private PullRefreshAndLoadMoreView listView;
    /**
     * Rows asked for in each request, sent to the service as a string.
     */
    private final int pageSize = 20;
    /**
     * Backs the adapter directly and is indexed by the item click listener, so new rows are added
     * to this list rather than to a copy.
     */
    ArrayList<LookUser> lookUsers = new ArrayList<>();
    private InterestedAdapter adapter;
    /**
     * Sex requested from the server, set in onCreate to the opposite of the own profile's sex.
     */
    private String sexFilter = "";

    /**
     * Package-level bridge so InterestedItemClickListener can reach the private startUserInfo.
     */
    static void openUserInfo(InterestedActivity activity, LookUser user) {
        activity.startUserInfo(user);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, tag);

        // Own sex "female" asks for "male"; any other value, including an empty one, asks for
        // "female".
        if(App.myVcard.getSex().equals("female")) {
            sexFilter = "male";
        }else {
            sexFilter = "female";
        }

        // Views must exist before initData, because the first request reads listView.startIndex.
        setListener(null);
        initData();
    }

    @Override
    protected void setListener(View view) {
        super.setListener(view);
        setSligConfig(SligConfig.NON);
        setCenterTextViewMessage(getResources().getString(R.string.string_home_recommend));
        // The content layout has to be set before initViews looks up its child views.
        setContentLayout(R.layout.activity_vauth);
        hideRightButton(true);
        leftUseImageButton(false);
        initViews();
    }

    private void initViews() {

        messageHintIcon = (ImageView) findViewById(R.id.iv_message_hint);
        listView = (PullRefreshAndLoadMoreView) findViewById(R.id.lv_vauth);
        listView.setDividerHeight(1);
        listView.setDivider(getResources().getDrawable(R.drawable.org_list_line_bg));

        // The adapter holds the same lookUsers list, so appending to it and calling
        // notifyDataSetChanged is enough to show new rows.
        adapter = new InterestedAdapter(lookUsers);
        listView.setAdapter(adapter);
        listView.setLoadStateListener(this);
        listView.setItemClickListener(new InterestedItemClickListener(this));
    }

    private void startUserInfo(LookUser user) {
        Intent intent = new Intent();
        // Tapping one's own row does nothing. Any other user is opened in NewFriendInfo with a
        // User that carries only the jid.
        if(!user.getJid().equals(App.myVcard.getJid())){
            User u = new User();
            u.setJid(user.getJid());
            intent.setClass(this, NewFriendInfo.class);
            intent.putExtra("user", u);
            startMyActivity(intent);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        requestInterestedList();
    }

    private void requestInterestedList() {
        if (App.isSendDataEnable()) {
            showLoadingProgress();
            // Nothing is sent when sending is disabled or the service adapter is not set up. The
            // offset and size go as strings, so startIndex 40 is sent as "40" with "20".
            if(TalreraService.adapter != null){
                TalreraService.adapter.xmppGetInterestedList(sexFilter, ""+listView.startIndex,  ""+pageSize);
            }
        }
    }

    @Override
    public void handleGetInterestedList(ALXmppEvent event) {
        super.handleGetLiTangRankInfo(event);
        dismissLoadingProgress();
        // The event's boolean says whether this is the last page and is passed to
        // updateLoadMoreState after the rows are added.
        boolean isLastPage = event.getBoolean();

        listView.onLoadCompleted();
        ArrayList<LookUser> lookUsers = (ArrayList<LookUser>) event.getData();
        // Each page is appended after the earlier rows, never replacing them.
        this.lookUsers.addAll(lookUsers);

        if(adapter != null){
            adapter.notifyDataSetChanged();
        }

        listView.updateLoadMoreState(isLastPage);
    }

    @Override
    public void handleShowNewMessageAnimation(ALXmppEvent event) {
        super.handleShowNewMessageAnimation(event);
        // Only the new-message hint type starts the icon animation.
        if (event.getType() == ALXmppEventType.SHOW_NEW_MESSAGE_HINT) {// 有新消息
            DataUtils.setNewMessageHintAnim(this, messageHintIcon);
        }
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onLoadMore(PullRefreshAndLoadMoreView who) {
        // With sending disabled no request goes out, so the load-more state is closed at once
        // instead.
        if (App.isSendDataEnable()) {
            requestInterestedList();
        } else {
            listView.onLoadCompleted();
        }
    }

    /**
     * Row adapter over the shared user list; getCount and getRealCount both return its size.
     */
    class InterestedAdapter extends NewViewAdapter {
        private ArrayList<LookUser> users;

        public InterestedAdapter(ArrayList<LookUser> users) {
            this.users = users;
        }

        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int i) {
            return users.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Recycled rows are reused, so every field that varies per user is reset before it is set.
         * The star, VIP and car icons are cleared first and then set only when data exists.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder = null;
            // A new row inflates the layout and caches its child views in a ViewHolder stored as
            // the tag. A recycled row takes that holder back from its tag, so lookups run once per
            // inflated row.
            if (view == null) {
                holder = new ViewHolder();
                view = App.layoutinflater.inflate(R.layout.interested_item_layout,null);
                holder.avatar = (NetworkedCacheableImageView) view.findViewById(R.id.icon);
                holder.starIcon = (ImageView) view.findViewById(R.id.iv_ismingren);
                holder.verifiedIcon = (ImageView) view.findViewById(R.id.iv_isv);
                holder.vipIcon = (ImageView) view.findViewById(R.id.iv_vipLevel);
                holder.nick = (TextView) view.findViewById(R.id.tv_nick);
                holder.sexIcon = (ImageView)view.findViewById(R.id.iv_sex);
                holder.goddessIcon = (ImageView)view.findViewById(R.id.iv_goddesslevel);
                holder.carIcon = (ImageView)view.findViewById(R.id.iv_car_logo);
                holder.goddessText = (TextView)view.findViewById(R.id.tv_goddesslevel);
                holder.distance = (TextView)view.findViewById(R.id.tv_distance);
                holder.constellation = (TextView)view.findViewById(R.id.tv_constellation);
                holder.age = (TextView)view.findViewById(R.id.tv_age);
                holder.sign = (TextView)view.findViewById(R.id.tv_sign);

                view.setTag(holder);
            }else{
                holder = (ViewHolder)view.getTag();
            }

            LookUser user = users.get(i);
            setAvatarView(holder.avatar, user);
            setNickView(holder.nick, user);

            // Distance is always left blank in this list.
            holder.distance.setText("");
            holder.constellation.setText(user.getZodiac());
            holder.goddessText.setText(user.getShenLevel());
            holder.age.setText(user.getAge() + getString(R.string.age));
            holder.goddessText.setText("");
            // Goddess views are reset and hidden here, so a recycled row keeps none of the
            // previous user's badge.
            holder.goddessIcon.setBackgroundResource(0);
            holder.goddessText.setBackgroundResource(0);
            holder.goddessIcon.setVisibility(View.GONE);
            holder.goddessText.setVisibility(View.GONE);
            holder.sexIcon.setVisibility(View.GONE);

            // A shen level below 1 shows the gender icon, and the goddess views stay hidden. A
            // level of 1 or more hides the gender icon and lets DataUtils draw the goddess badge,
            // so "0" gives the gender icon and "3" the badge.
            if(NumberParser.parseIntOr(user.getShenLevel(), 0)<1){
                holder.sexIcon.setVisibility(View.VISIBLE);
                holder.sexIcon.setBackgroundResource(0);
                holder.sexIcon.setBackgroundResource(GenderIconUtil.getSmallAvatarResId(user.getSex()));
            }else{
                holder.sexIcon.setVisibility(View.GONE);
                DataUtils.setShenLevelorBG(InterestedActivity.this, holder.goddessIcon, holder.goddessText, user.getSex(), user.getShenLevel());
            }

            holder.starIcon.setImageDrawable(null);
            if(!TextUtils.isEmpty(user.getStarLevel())){
                DataUtils.setStarMiniImg(Integer.parseInt(user.getStarLevel()), holder.starIcon);
            }

            // An empty verification value is replaced by "0" so parseInt gets a number for it.
            DataUtils.setHeadVerification(Integer.parseInt(StringUtil.isEmpty(user.getVauthed())?"0":user.getVauthed()), holder.verifiedIcon);
            holder.vipIcon.setImageDrawable(null);
            if(!TextUtils.isEmpty(user.getVipLevel())){
                DataUtils.setVip(Integer.parseInt(user.getVipLevel()), holder.vipIcon, false);
            }

            holder.carIcon.setImageDrawable(null);
            if(user.getSaddle() != null){
                // The car brand icon is chosen from the saddle object's own value.
                BrandIconUtil.setBrandIcon(holder.carIcon,user.getSaddle().getSaddle());
            }

            return view;
        }

        @Override
        public int getRealCount() {
            return users.size();
        }

        /**
         * Child views of one row, looked up once when the row is inflated and reused on every
         * rebind.
         */
        class ViewHolder {
            public NetworkedCacheableImageView avatar;
            public ImageView starIcon;
            public ImageView verifiedIcon;
            public ImageView vipIcon;
            public TextView nick;
            public ImageView sexIcon;
            public ImageView goddessIcon;
            public TextView goddessText;
            public ImageView carIcon;
            public TextView distance ;
            public TextView constellation ;
            public TextView age;
            public TextView sign;
        }
    }

    private void setNickView(TextView nickView, LookUser po) {
        String nick = po.getNick();

        DataUtils.setNickMaxWidth(nickView, 0);

        if (!TextUtils.isEmpty(nick)) {
            nickView.setText(nick);
            // A VIP level above 1 colours the nick red, so "2" is red while "1" or "0" stays
            // black.
            if (NumberParser.parseIntOr(po.getVipLevel(), 0) > 1) {
                nickView.setTextColor(Color.RED);
            } else {
                nickView.setTextColor(Color.BLACK);
            }
        }
    }

    private void setAvatarView(NetworkedCacheableImageView avatarView, LookUser po) {
        // Clearing the bitmap first stops a recycled row from showing the previous user's avatar
        // while the new one loads. With no avatar URL, a placeholder background is set instead.
        avatarView.setImageBitmap(null);

        if (!StringUtil.isEmpty(po.getAvatar())) {
            avatarView.loadImage(po.getAvatar(), false, 100.0F, "");
        } else {
            avatarView.setBackgroundResource(R.drawable.yuanliangwo);
        }
    }
}
