/*
 * Builds the discovery list from a list of maps, where each position has its own kind of card.
 * Position 0 reads a ShowMainZoneItemInfo under "XIUCHANG" for a live room card. Position 1 reads
 * an OrganizationItem under "BANGHUI" for an organization card with up to three member ranks. Both
 * cases reuse one row layout through a holder kept in the view tag, and adjust visibility, sizes
 * and paddings by screen width. Click listeners are built with this adapter, and jumpToUser and
 * jumpToOrg launch activities through fragment2.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.NewViewAdapter;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.organization.OrganizationDetailActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.dalrira.OrganizationItem;
import net.dalrira.RecommendOrgInfo;
import net.dalrira.ShowMainZoneItemInfo;

public class FaXianAdapter1 extends NewViewAdapter {
    /**
     * Also passed as the tag argument of every loadImage call in getView.
     */
    public final String TAG = "FaXianAdapter";
    /**
     * Fragment whose start methods launch the activities in jumpToUser and jumpToOrg.
     */
    FaXianFragment2 fragment2;
    Context context;

    public FaXianAdapter1(Context context, FaXianFragment2 fragment2,
                          List<Map<String, Object>> list) {

        // A null or empty argument leaves in place the empty list from the field initializer, so
        // getCount returns 0 instead of failing on null.
        if (list != null && !list.isEmpty()) {
            this.list = list;
        }
        this.context = context;
        this.fragment2 = fragment2;
    }

    /**
     * Although declared below the constructor, this initializer runs before the constructor body,
     * so the assignment made there is not overwritten.
     */
    private List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();

    @Override
    public int getRealCount() {
        return list.size();
    }

    @Override
    public int getCount() {
        // One list row per map, unlike the grid adapter, which packs three items into each row.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    // Row 0 shows the live room, row 1 the recruiting organization.
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RankRowHolder rankRowHolder;
        // Holder pattern: child views are looked up once per inflated row and cached in its tag
        // for when the row is recycled.
        if (convertView == null) {
            rankRowHolder = new RankRowHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.faxian_item_layout1, null);
            rankRowHolder.titleText = (TextView) convertView
                    .findViewById(R.id.tv_title);
            rankRowHolder.moreText = (TextView) convertView
                    .findViewById(R.id.tv_more);
            rankRowHolder.bigImage = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_bigimage);
            rankRowHolder.headImage = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head);

            rankRowHolder.head1Image = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head1);
            rankRowHolder.head2Image = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head2);
            rankRowHolder.head3Image = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.iv_head3);

            rankRowHolder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_name);
            rankRowHolder.watchCountText = (TextView) convertView
                    .findViewById(R.id.tv_watchcount);
            rankRowHolder.rankTitleText = (TextView) convertView
                    .findViewById(R.id.tv_rank_title);
            rankRowHolder.rank1Text = (TextView) convertView
                    .findViewById(R.id.tv_rank1);
            rankRowHolder.rank2Text = (TextView) convertView
                    .findViewById(R.id.tv_rank2);
            rankRowHolder.rank3Text = (TextView) convertView
                    .findViewById(R.id.tv_rank3);

            convertView.setTag(rankRowHolder);
        } else {
            rankRowHolder = (RankRowHolder) convertView.getTag();
        }

        Map<String, Object> m = list.get(position);
        // Only positions 0 and 1 have a case; any other position leaves the row as inflated, or as
        // the recycled view left it.
        switch (position) {
            case 0:
                rankRowHolder.titleText.setText(context.getResources()
                        .getString(R.string.string_home_live_room));
                // INVISIBLE keeps the rank title's space, while the member heads are removed with
                // GONE.
                rankRowHolder.rankTitleText.setVisibility(View.INVISIBLE);
                rankRowHolder.head1Image.setVisibility(View.GONE);
                rankRowHolder.head2Image.setVisibility(View.GONE);
                rankRowHolder.head3Image.setVisibility(View.GONE);

                rankRowHolder.rank1Text
                        .setBackgroundResource(R.drawable.find_banner_room_information);
                rankRowHolder.rank2Text
                        .setBackgroundResource(R.drawable.find_banner_room_information);
                rankRowHolder.rank3Text
                        .setBackgroundResource(R.drawable.find_banner_room_information);
                // A missing key or value gives null, which skips the text and click setup below.
                ShowMainZoneItemInfo item = (ShowMainZoneItemInfo) m.get("XIUCHANG");

                // Width buckets in pixels set the rank labels' minimum width and side padding. A
                // 1080-wide screen gives 180 and 20, and a 750-wide one gives 140 and 20. The
                // final else is reached only when the width is exactly 719, giving 100 and 10.
                int minwidth = 0, padding;
                if (App.screen_width >= 1440) {
                    minwidth = 220;
                    padding = 20;
                } else if (1080 <= App.screen_width
                        && App.screen_width <= 1439) {
                    minwidth = 180;
                    padding = 20;
                } else if (801 <= App.screen_width && App.screen_width <= 1079) {
                    minwidth = 160;
                    padding = 20;
                } else if (720 <= App.screen_width && App.screen_width <= 800) {
                    minwidth = 140;
                    padding = 20;
                } else if (App.screen_width < 719) {
                    minwidth = 120;
                    padding = 20;
                } else {
                    minwidth = 100;
                    padding = 10;
                }
                rankRowHolder.rank1Text.setMinWidth(minwidth);
                rankRowHolder.rank2Text.setMinWidth(minwidth);
                rankRowHolder.rank3Text.setMinWidth(minwidth);

                rankRowHolder.rank1Text.setPadding(padding, 0, padding, 0);
                rankRowHolder.rank2Text.setPadding(padding, 0, padding, 0);
                rankRowHolder.rank3Text.setPadding(padding, 0, padding, 0);

                rankRowHolder.bigImage
                        .setImageResource(R.drawable.find_banner_room);

                // Each rank label is set only when its field is non-empty, so an empty field keeps
                // whatever text the view already had.
                if (item != null) {
                    if (!TextUtils.isEmpty(item.supports))
                        rankRowHolder.rank1Text.setText(String.format(context
                                .getResources().getString(R.string.string_week), item.supports));
                    if (!TextUtils.isEmpty(item.gift))
                        rankRowHolder.rank2Text.setText(String.format(context
                                .getResources().getString(R.string.string_gift), item.gift));
                    if (!TextUtils.isEmpty(item.shot))
                        rankRowHolder.rank3Text.setText(String.format(context
                                .getResources().getString(R.string.string_barrage), item.shot));

                    rankRowHolder.nameText.setText(item.roomName);
                    rankRowHolder.headImage.loadImage(item.largeavatar, false, 100F,
                            TAG);
                    // The avatar and the banner get two different listeners, each holding this
                    // adapter and the room item.
                    rankRowHolder.headImage
                            .setOnClickListener(new ZoneItemClickListener2(this,
                                    item));

                    rankRowHolder.watchCountText.setText(String.format(
                            context.getResources().getString(
                                    R.string.string_watch_count),
                            item.showRoomNum));
                    rankRowHolder.bigImage
                            .setOnClickListener(new ZoneItemTagListener(this,
                                    item));

                }

                break;

            case 1:
                rankRowHolder.titleText.setText(context.getResources()
                        .getString(R.string.string_home_recruit_org));
                rankRowHolder.rankTitleText.setText(context.getResources()
                        .getString(R.string.string_week_gp_rank));
                // Undoes the hiding done for position 0, since a recycled row may come from either
                // case.
                rankRowHolder.rankTitleText.setVisibility(View.VISIBLE);
                rankRowHolder.head1Image.setVisibility(View.VISIBLE);
                rankRowHolder.head2Image.setVisibility(View.VISIBLE);
                rankRowHolder.head3Image.setVisibility(View.VISIBLE);
                int left;

                // Left padding buckets for the rank labels: 1440 and wider give 150, a 900-wide
                // screen gives 80 and a 600-wide one 50. A width of 1080 is caught by the second
                // bucket first, and only a width of exactly 719 reaches the final else.
                if (App.screen_width >= 1440) {
                    left = 150;
                } else if (1080 <= App.screen_width
                        && App.screen_width <= 1439) {
                    left = 110;
                } else if (801 <= App.screen_width && App.screen_width <= 1080) {
                    left = 80;
                } else if (720 <= App.screen_width && App.screen_width <= 800) {
                    left = 64;
                } else if (App.screen_width < 719) {
                    left = 50;
                } else {
                    left = 100;
                }
                // Only the left padding is set here, which also resets to 0 the right padding set
                // for position 0.
                rankRowHolder.rank1Text.setPadding(left, 0, 0, 0);
                rankRowHolder.rank2Text.setPadding(left, 0, 0, 0);
                rankRowHolder.rank3Text.setPadding(left, 0, 0, 0);

                OrganizationItem item2 = (OrganizationItem) m.get("BANGHUI");
                if (item2 != null) {
                    if (item2.members != null && item2.members.size() > 0) {
                        // Shows the first one, two or three members and ignores any past the
                        // third. Slots without a member keep the images and texts they had before.
                        switch (item2.members.size()) {
                            case 1:
                                rankRowHolder.head1Image.loadImage(item2.members.get(0).avatar, false,
                                        100F, TAG);
                                rankRowHolder.rank1Text
                                        .setText(item2.members.get(0).gp);
                                break;

                            case 2:
                                rankRowHolder.head1Image.loadImage(item2.members.get(0).avatar, false,
                                        100F, TAG);
                                rankRowHolder.rank1Text
                                        .setText(item2.members.get(0).gp);

                                rankRowHolder.head2Image.loadImage(item2.members.get(1).avatar, false,
                                        100F, TAG);
                                rankRowHolder.rank2Text
                                        .setText(item2.members.get(1).gp);

                                break;

                            default:
                                rankRowHolder.head1Image.loadImage(item2.members.get(0).avatar, false,
                                        100F, TAG);
                                rankRowHolder.rank1Text
                                        .setText(item2.members.get(0).gp);

                                rankRowHolder.head2Image.loadImage(item2.members.get(1).avatar, false,
                                        100F, TAG);
                                rankRowHolder.rank2Text
                                        .setText(item2.members.get(1).gp);

                                rankRowHolder.head3Image.loadImage(item2.members.get(2).avatar, false,
                                        100F, TAG);
                                rankRowHolder.rank3Text
                                        .setText(item2.members.get(2).gp);
                                break;
                        }

                    }

                    // Example: name "Alpha" with curmember 12 and maxmember 30 reads "Alpha
                    // (12/30)".
                    rankRowHolder.nameText.setText(item2.getName() + " ("
                            + item2.curmember + "/" + item2.maxmember + ")");
                    rankRowHolder.bigImage
                            .setImageResource(R.drawable.find_banner_secret);
                    // The logo is loaded with 0F, where the member heads pass 100F.
                    rankRowHolder.headImage.loadImage(item2.getLogo(), false,
                            0F, TAG);
                    rankRowHolder.headImage
                            .setOnClickListener(new OrganizationDetailClickListener(
                                    this, item2));
                    rankRowHolder.bigImage
                            .setOnClickListener(new OrganizationDetailItemClickListener(
                                    this, item2));
                    // The more link is wired only in this case, and only when an organization is
                    // present.
                    rankRowHolder.moreText
                            .setOnClickListener(new OrganizationEntryClickListener(
                                    this));
                }

                break;
        }
        return convertView;
    }

    /**
     * Cached child views shared by both card types.
     */
    class RankRowHolder {
        public TextView titleText, moreText, nameText, watchCountText,
                rankTitleText, rank1Text, rank2Text, rank3Text;
        public NetworkedCacheableImageView bigImage, headImage, head1Image,
                head2Image, head3Image;
    }

    /**
     * Treats the input as meters: "1500" gives "1.5km", "2000" gives "2.0km" because the division
     * is done on a double, and "0" gives "0km". Double.parseDouble throws on null or non-numeric
     * input.
     */
    public String formatDistance(String dis) {
        double distance = Double.parseDouble(dis);
        return distance == 0 ? "0km" : distance / 1000 + "km";
    }

    /**
     * Only another user's jid targets NewFriendInfo, with a fresh User holding just that jid. The
     * user's own jid leaves the intent without a target, and the launch still goes through
     * fragment2.
     */
    final void jumpToUser(User mUser) {
        Intent intent = new Intent();
        if (!mUser.getJid().equals(App.myVcard.getJid())) {
            User user = new User();
            user.setJid(mUser.getJid());
            intent.setClass(context, NewFriendInfo.class);
            intent.putExtra("user", user);
        }
        fragment2.startMyActivity(intent);
    }

    /**
     * The organization id is turned into a string through RecommendOrgInfo and sent as the "id"
     * extra. The activity is started for a result with request code 0.
     */
    final void jumpToOrg(OrganizationItem mOrgItem) {
        RecommendOrgInfo info = new RecommendOrgInfo();
        info.setOrgId(String.valueOf(mOrgItem.getId()));
        Intent intent = new Intent(context,
                OrganizationDetailActivity.class);
        intent.putExtra("id", info.getOrgId());
        fragment2.startMyActivityForResult(intent,
                0);
    }

    /**
     * Makes the view unclickable and re-enables it 3000 ms later through a Handler bound to the
     * calling thread's Looper, so the caller needs a Looper thread such as the main thread.
     */
    public void disableView(final View view) {
        view.setClickable(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 3000);
    }

    /**
     * Field initializers run before the constructor body, so this listener and orgOlickListener
     * receive this adapter before context and fragment2 are assigned.
     */
    View.OnClickListener clickListener = new UserHeadClickListener(this);

    View.OnClickListener orgOlickListener = new OrganizationHeadClickListener(this);

}
