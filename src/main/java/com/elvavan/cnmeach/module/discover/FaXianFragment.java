/*
 * Builds a list whose header holds the ad banner and the gender choice, and whose rows come from
 * FaXianAdapter over lookUsers, with a floating ad above the list. refreshData broadcasts a
 * request carrying the gender and queues DataLoadRunnable; updateViews draws whatever homeAds
 * holds. The banner turns every 3 s through bannerHandler. Touch, view teardown and each ad redraw
 * cancel the pending turn before deciding whether to post a new one. The gender choice is read
 * from App.settings when the view is created.
 */
package com.elvavan.cnmeach.module.discover;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.view.PageIndicator;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

import net.calnovan.ALXmppEvent;
import net.dalrira.AdInfo;
import net.dalrira.LookUser;

/**
 * Discover tab, first version: an auto-scrolling ad banner and a floating ad above a grid of
 * "look" users kept in the local store, filtered by gender.
 */
public class FaXianFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "FaXianFragment";

    /** Side of one user picture in the grid, a third of the screen width. */
    static int imgWidth;

    BaseActivity mActivity;
    /**
     * Shared by BannerAdapter and the floating ad; emptied on every refresh before new data is
     * loaded.
     */
    ArrayList<AdInfo> homeAds = new ArrayList<AdInfo>();
    /**
     * The same list object is handed to FaXianAdapter, so it must be edited in place, never
     * replaced.
     */
    ArrayList<LookUser> lookUsers = new ArrayList<LookUser>();
    FaXianAdapter userAdapter;

    ViewPager bannerPager;
    View bannerView;
    PageIndicator dotIndicator;
    /**
     * Index of the banner page, reset to 0 whenever the ads are redrawn.
     */
    int bannerIndex;
    Handler bannerHandler = new Handler();
    private Runnable bannerScroll = new BannerAutoScrollRunnable(this);

    ImageView floatAd;
    View adTip;
    Animation adAnimation;
    boolean canShowAd = true;
    int adMarginRight = 10;
    /**
     * Set in onCreateView to 150 dp converted to pixels by App.dip2px.
     */
    int scrollThreshold;

    /** The auto refresh loop posts to mHandle; refreshes themselves go through refreshHandler. */
    long refreshInterval = 5 * 60 * 1000;
    /**
     * Off by default; the interval above works out to 300000 ms.
     */
    boolean autoRefreshEnabled = false;
    int currentTab = 1;
    Handler mHandle = new FaXianFragmentHandler(this);
    Handler refreshHandler = new FaXianFragmentMessageHandler(this);

    /** 0 all, 1 male, 2 female: the position picked in the gender dialog. */
    int gender;

    private ListView listView;
    private TextView genderView;
    private BannerAdapter bannerAdapter = new BannerAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = (BaseActivity) getActivity();
        // For example, a 1080 px wide screen gives 360 px. The field is static, so it holds the
        // width from the latest onCreateView.
        imgWidth = App.screen_width / 3;
        // The saved gender choice, or 0 when nothing is saved; it indexes
        // R.array.faxian_look_gender in updateLookGenderView.
        gender = App.settings.getInt("lookGender", 0);

        View root = inflater.inflate(R.layout.faxian_fragment, container, false);
        listView = (ListView) root.findViewById(R.id.lv_faxian);
        View header = inflater.inflate(R.layout.faxian_header, listView, false);
        bannerPager = (ViewPager) header.findViewById(R.id.vp_banner);
        dotIndicator = (PageIndicator) header.findViewById(R.id.banner_indicator);
        // The banner margin work is queued on this view, which is the indicator itself.
        bannerView = dotIndicator;
        genderView = (TextView) header.findViewById(R.id.tv_look_gender);
        genderView.setOnClickListener(this);
        scrollThreshold = App.dip2px(150);

        bannerPager.setAdapter(bannerAdapter);
        bannerPager.setOnPageChangeListener(new FaXianPageChangeListener(this));
        bannerPager.setOnTouchListener(new FragmentTouchListener(this));
        // The header is added before setAdapter, as older ListView versions require.
        listView.addHeaderView(header);

        userAdapter = new FaXianAdapter(mActivity, lookUsers);
        listView.setAdapter(userAdapter);
        listView.setOnScrollListener(new AdScrollListener(this));

        floatAd = (ImageView) root.findViewById(R.id.iv_float_ad);
        adTip = root.findViewById(R.id.tv_ad_tip);
        // Moves the view 150 px upward over 500 ms; AdAnimationListener receives its start, repeat
        // and end.
        adAnimation = new TranslateAnimation(0, 0, 0, -150);
        adAnimation.setDuration(500);
        adAnimation.setAnimationListener(new AdAnimationListener(this));
        // Called last, once genderView and gender are both set.
        updateLookGenderView();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With the network usable the store is refreshed; else what it holds is shown.
        if (App.isSendDataEnable()) {
            // obtainMessage takes a pooled message that already targets refreshHandler.
            Message msg = refreshHandler.obtainMessage();
            msg.arg1 = 19;
            refreshHandler.sendMessage(msg);
        } else {
            mActivity.handler.post(new DataLoadRunnable(this));
        }
    }

    @Override
    public void onDestroyView() {
        // Drops the pending turn so it cannot touch the banner after the view is gone.
        bannerHandler.removeCallbacks(bannerScroll);
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_look_gender) {
            String[] options = getResources().getStringArray(R.array.faxian_look_gender);
            AlertDialogCreator dialog = AlertDialogCreator.createNoButtonWithListItemDialog(mActivity, true, options);
            // GenderPickListener receives the same option texts the dialog shows.
            dialog.setItemClickListener(new GenderPickListener(this, options));
            dialog.showDialog();
        }
    }

    /**
     * Asks the service for new look data with the current gender, then reloads the store.
     * clear drops what is shown first.
     */
    void refreshData(boolean clear) {
        Intent intent = new Intent(Events.ACTION_REQUEST_TO_GET_FAXIAN_LOOK_DATA);
        intent.putExtra("gender", gender);
        mActivity.sendBroadcast(intent);
        homeAds.clear();
        bannerAdapter.notifyDataSetChanged();
        lookUsers.clear();
        // clear only decides whether the grid is told now; both lists are emptied either way.
        if (clear) {
            userAdapter.notifyDataSetChanged();
        }
        mActivity.showLoadingProgress();
        // Queued on the activity's handler, so the load runs after this call returns.
        mActivity.handler.post(new DataLoadRunnable(this));
    }

    /** The service's answer to refreshData: what it stored is shown, or the error's code. */
    public void showLookData(ALXmppEvent event) {
        // Any non-zero code counts as failure. The toast shows that code, and the current lists
        // are left as they are.
        if (event.getResponseCode() != 0) {
            mActivity.dismissLoadingProgress();
            ToastManager.getInstance().showCenterToast(getString(R.string.discover_list_failed, event.getResponseCode()));
            return;
        }
        homeAds.clear();
        lookUsers.clear();
        userAdapter.notifyDataSetChanged();
        // Runs directly on the calling thread here, unlike the queued loads elsewhere.
        new DataLoadRunnable(this).run();
    }

    /** Shows the ads held in homeAds in the banner and on the floating ad. */
    void updateViews() {
        // Removed first, so at most one turn is ever pending.
        bannerHandler.removeCallbacks(bannerScroll);
        bannerAdapter.notifyDataSetChanged();
        dotIndicator.setDotCount(homeAds.size());
        bannerIndex = 0;
        if (homeAds.isEmpty()) {
            bannerPager.setVisibility(View.GONE);
            // With no ads the floating ad gets neither a tag nor a listener, so tapping it does
            // nothing.
            floatAd.setTag(null);
            floatAd.setOnClickListener(null);
            return;
        }
        bannerPager.setVisibility(View.VISIBLE);
        dotIndicator.setActiveDot(0);
        bannerView.post(new BannerMarginRunnable(this));
        // The floating ad always takes the last ad in the list.
        floatAd.setTag(homeAds.get(homeAds.size() - 1));
        floatAd.setOnClickListener(new AdClickListener2(this));
        // A single ad never turns.
        if (homeAds.size() > 1) {
            bannerHandler.postDelayed(bannerScroll, 3000);
        }
    }

    void updateLookGenderView() {
        genderView.setText(getResources().getStringArray(R.array.faxian_look_gender)[gender]);
    }

    /** A finger on the banner stops its auto scroll until it is lifted. */
    void handleTouch(int action) {
        if (action == MotionEvent.ACTION_DOWN) {
            bannerHandler.removeCallbacks(bannerScroll);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cancelled before reposting, so repeated lifts do not stack turns.
            bannerHandler.removeCallbacks(bannerScroll);
            if (homeAds.size() > 1) {
                bannerHandler.postDelayed(bannerScroll, 3000);
            }
        }
    }

    /** How far the list is scrolled, in pixels. */
    int getScrollY() {
        View first = listView.getChildAt(0);
        if (first == null) {
            return 0;
        }
        // Treats every row as being as high as the first visible one. For example, a first child
        // at top -30, first visible position 2 and row height 100 give 30 + 200 = 230.
        return -first.getTop() + listView.getFirstVisiblePosition() * first.getHeight();
    }

    void startMyActivity(Intent intent) {
        mActivity.startMyActivity(intent);
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return homeAds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new view, tagged with its ad for AdClickListener2.
            NetworkedCacheableImageView image = new NetworkedCacheableImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            AdInfo ad = homeAds.get(position);
            image.loadImage(ad.getImageId(), false, 0F, TAG);
            image.setTag(ad);
            image.setOnClickListener(new AdClickListener2(FaXianFragment.this));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged, so a
            // changed ad list is always redrawn.
            return POSITION_NONE;
        }
    }
}
