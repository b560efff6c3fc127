/*
 * Shows one HomeData answer at a time. loadData broadcasts the request, homeDataReceiver keeps the
 * answer in data and queues LoadingFinishRunnable, and showData spreads it over the banner, gift
 * gallery, user strip, broadcast line and zone list. Banner and gallery each turn on their own
 * handler and runnable; prepareLoad cancels both, and showData, teardown and touch cancel before
 * deciding whether to post again. Each picture and head carries its item as its view tag for the
 * click listeners, and the receiver is registered only for the life of the view.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.view.PageIndicator;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.module.marry.WeddingHallActivity;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.dalrira.AdInfo;
import net.dalrira.HomeData;
import net.dalrira.PointsGood;

/**
 * Discover tab, second version: ad banner, points-gift gallery, recommended users, the latest
 * broadcast and the fixed rows (live room, recruiting organization) of the home data.
 */
public class FaXianFragment2 extends Fragment {

    private static final String TAG = "FaXianFragment2";

    BaseActivity mActivity;
    /**
     * The last HomeData received; a null answer leaves it unchanged.
     */
    HomeData data;
    /**
     * Rows of the zone list, rebuilt in showData.
     */
    List<Map<String, Object>> zoneData = new ArrayList<Map<String, Object>>();
    PullRefreshAndLoadMoreNewView listView;

    ViewPager bannerPager;
    PageIndicator bannerIndicator;
    /**
     * Page of the banner, reset to 0 in showData.
     */
    int bannerPosition;
    Handler bannerHandler = new Handler();
    private Runnable bannerScroll = new BannerScrollRunnable(this);

    ViewPager galleryPager;
    PagerAdapter galleryAdapter;
    /**
     * Page of the gallery, reset to 0 in showData.
     */
    int galleryPosition;
    Handler galleryHandler = new Handler();
    private Runnable galleryScroll = new GalleryScrollRunnable(this);

    AlertDialogCreator choiceDialog;
    Handler refreshHandler = new RefreshHandler(this);

    private LinearLayout userStrip;
    private TextView broadcastText;
    private ArrayList<AdInfo> banners = new ArrayList<AdInfo>();
    private ArrayList<PointsGood> gifts = new ArrayList<PointsGood>();

    /**
     * Completion is signalled even when the answer holds no data, so the pull-to-refresh state
     * always ends.
     */
    private BroadcastReceiver homeDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            HomeData received = (HomeData) intent.getSerializableExtra("data");
            if (received != null) {
                data = received;
            }
            listView.onLoadCompleted();
            mActivity.handler.post(new LoadingFinishRunnable(FaXianFragment2.this));
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (BaseActivity) getActivity();
        View root = inflater.inflate(R.layout.faxian_fragment2, container, false);
        bannerPager = (ViewPager) root.findViewById(R.id.vp_banner);
        bannerIndicator = (PageIndicator) root.findViewById(R.id.banner_indicator);
        // Both pager adapters hold the live banners and gifts lists, which is why showData changes
        // those lists in place.
        bannerPager.setAdapter(new ImagePagerAdapter(banners, new AdClickListener(this)));
        bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
        bannerPager.setOnTouchListener(new BannerTouchListener(this));
        galleryPager = (ViewPager) root.findViewById(R.id.vp_gallery);
        galleryAdapter = new ImagePagerAdapter(gifts, new GiftClickListener(this));
        galleryPager.setAdapter(galleryAdapter);
        userStrip = (LinearLayout) root.findViewById(R.id.ll_users);
        broadcastText = (TextView) root.findViewById(R.id.tv_broadcast);
        listView = (PullRefreshAndLoadMoreNewView) root.findViewById(R.id.lv_zone);
        listView.setLoadStateListener(new FaXianRefreshListener(this));
        listView.getListView().setOnItemClickListener(new ZoneItemClickListener(this));
        // Registered with the activity here and unregistered in onDestroyView. The pair must stay
        // matched, since unregistering without a registration throws.
        mActivity.registerReceiver(homeDataReceiver, new IntentFilter(Events.NOTIFY_UI_GET_HOME_DATA));
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without a usable network nothing is requested here.
        if (App.isSendDataEnable()) {
            mActivity.handler.post(new LoadingStartRunnable(this));
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        // Pending turns are cancelled before the views go away.
        prepareLoad();
        mActivity.unregisterReceiver(homeDataReceiver);
        super.onDestroyView();
    }

    /** Asks the service for the home data; the reply comes back as NOTIFY_UI_GET_HOME_DATA. */
    void loadData() {
        mActivity.sendBroadcast(new Intent(Events.ACTION_REQUEST_TO_GET_HOME_DATA));
    }

    /** Stops the banner and gallery from turning while new data loads. */
    void prepareLoad() {
        bannerHandler.removeCallbacks(bannerScroll);
        galleryHandler.removeCallbacks(galleryScroll);
    }

    void showData(HomeData homeData) {
        // Old turns are cancelled first, so none fires with a position meant for the previous
        // data.
        prepareLoad();
        banners.clear();
        // adInfos, malls and recommendUsers must be non-null, because addAll and the for loop
        // throw on null.
        banners.addAll(homeData.adInfos);
        bannerPager.getAdapter().notifyDataSetChanged();
        // For example, 4 ads give 4 dots; the auto turn starts only with two or more ads.
        bannerIndicator.setDotCount(banners.size());
        bannerPosition = 0;
        if (banners.size() > 1) {
            bannerHandler.postDelayed(bannerScroll, 3000L);
        }
        gifts.clear();
        gifts.addAll(homeData.malls);
        galleryAdapter.notifyDataSetChanged();
        galleryPosition = 0;
        if (gifts.size() > 1) {
            galleryHandler.postDelayed(galleryScroll, 3000L);
        }

        // Old heads are removed so repeated loads do not pile up.
        userStrip.removeAllViews();
        View.OnClickListener userClick = new UserClickListener(this);
        // Each head is a square a fifth of the screen wide; a 1080 px screen gives 216 px.
        int side = App.screen_width / 5;
        for (User user : homeData.recommendUsers) {
            NetworkedCacheableImageView head = new NetworkedCacheableImageView(mActivity);
            head.setLayoutParams(new LinearLayout.LayoutParams(side, side));
            head.loadImage(user.getAvatar(), false, 100F, TAG);
            // The user rides in the tag for UserClickListener.
            head.setTag(user);
            head.setOnClickListener(userClick);
            userStrip.addView(head);
        }

        // TextUtils.isEmpty is true for both null and empty, so either one hides the line.
        if (TextUtils.isEmpty(homeData.broadcastContent)) {
            broadcastText.setVisibility(View.GONE);
        } else {
            broadcastText.setVisibility(View.VISIBLE);
            // Nick and content are parsed as HTML, and image tags in them are resolved through
            // SmileImageGetter.
            broadcastText.setText(Html.fromHtml(homeData.broadcastNick + ": " + homeData.broadcastContent,
                    new SmileImageGetter(this), null));
        }

        zoneData.clear();
        // Two rows in fixed order, show row first: each is a one-entry map holding one part of the
        // home data under its key.
        Map<String, Object> show = new HashMap<String, Object>();
        show.put("XIUCHANG", homeData.itemInfos);
        zoneData.add(show);
        Map<String, Object> org = new HashMap<String, Object>();
        org.put("BANGHUI", homeData.orgs);
        zoneData.add(org);
        // A new adapter is set on each call rather than notifying the old one.
        listView.setAdapter(new FaXianAdapter1(mActivity, this, zoneData));
    }

    /** Offers a private chat while the wedding hall is open; else opens the user's page. */
    static void openUser(FaXianFragment2 fragment, User user) {
        // A non-null WeddingHallActivity.wedingInstance switches the tap to the choice dialog.
        if (WeddingHallActivity.wedingInstance == null) {
            openUserPage(fragment, user, fragment.mActivity);
            return;
        }
        String[] items = fragment.getResources().getStringArray(R.array.faxian_private_chat_choice);
        fragment.choiceDialog = AlertDialogCreator.createNoButtonWithListItemDialog(fragment.mActivity, true, items);
        fragment.choiceDialog.setItemClickListener(new PrivateChatChoiceListener(fragment, user, fragment.mActivity));
        fragment.choiceDialog.showDialog();
    }

    /** Opens the profile of another user; the own entry opens nothing. */
    static void openUserPage(FaXianFragment2 fragment, User user, BaseActivity activity) {
        // A null jid, or the viewer's own jid, opens nothing.
        if (user.getJid() == null || user.getJid().equals(App.myVcard.getJid())) {
            return;
        }
        // Only the jid reaches NewFriendInfo, wrapped in a fresh User.
        User u = new User();
        u.setJid(user.getJid());
        Intent intent = new Intent(activity, NewFriendInfo.class);
        intent.putExtra("user", u);
        activity.startMyActivity(intent);
    }

    /** A finger on the banner stops its auto scroll until it is lifted. */
    void onBannerTouch(int action) {
        bannerHandler.removeCallbacks(bannerScroll);
        // Every action cancels the pending turn; only a lift or cancel with two or more banners
        // posts a new one after 3 s.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && banners.size() > 1) {
            bannerHandler.postDelayed(bannerScroll, 3000L);
        }
    }

    void startMyActivity(Intent intent) {
        mActivity.startMyActivity(intent);
    }

    void startMyActivityForResult(Intent intent, int requestCode) {
        mActivity.startMyActivityForResult(intent, requestCode);
    }

    /** Pages of pictures (ads or gifts); each page carries its item as tag for the click listener. */
    private class ImagePagerAdapter extends PagerAdapter {
        private final List<?> items;
        private final View.OnClickListener click;

        ImagePagerAdapter(List<?> items, View.OnClickListener click) {
            this.items = items;
            this.click = click;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            NetworkedCacheableImageView image = new NetworkedCacheableImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            Object item = items.get(position);
            // Items must be AdInfo or PointsGood; anything else is cast to PointsGood and throws.
            String fileId = item instanceof AdInfo ? ((AdInfo) item).getImageId() : ((PointsGood) item).getGift_picurl();
            image.loadImage(fileId, false, 0F, TAG);
            image.setTag(item);
            image.setOnClickListener(click);
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces every page to be rebuilt on notifyDataSetChanged, so new banners or gifts
            // always show.
            return POSITION_NONE;
        }
    }
}
