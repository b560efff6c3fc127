/*
 * Shows the cute-pet game page: after the profile request returns, it fills the text, tag and
 * picture views and an auto-scrolling ad pager from one CutePetBean, and its buttons launch or
 * fetch the game. onResult receives the data and posts message 1 to uiHandler, so bindData, and
 * with it bindAdsPager and the AdsPagerAdapter, runs on the main thread. The pager views and the
 * ads list share indices, because one page view is inflated per ad. Auto-scroll is a
 * self-reposting Runnable on scrollHandler; touches, scroll-state changes and onDestroy start or
 * cancel it.
 */
package com.elvavan.cnmeach.module.game;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.util.apk.ApkUtils;
import com.elvavan.cnmeach.common.view.PageIndicator;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.CutePetAdsBean;
import net.dalrira.CutePetBean;
import net.calnovan.HttpDataAsynHelper;
import net.calnovan.PromoLoader;

public class CutePetActivity extends TitleBarActivity implements PromoLoader.StringCallback {

	/**
	 * Keeps the dot indicator on the selected page and sets App.isFirstVPager to true only while
	 * page 0 is selected.
	 */
	public class MyOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			viewPager.setCurrentItem(arg0);
			pageIndicator.setActiveDot(arg0);
			if (arg0 == 0) {
				App.isFirstVPager = true;
			} else {
				App.isFirstVPager = false;
			}
		}

	}

	/**
	 * Pages come from the prebuilt pageViews list; the ad image for a page is loaded only when the
	 * pager asks for that position.
	 */
	class AdsPagerAdapter extends PagerAdapter {

		private List<View> pageViews;

		public AdsPagerAdapter(List<View> pageViews) {
			this.pageViews = pageViews;
		}

		@Override
		public int getCount() {
			return pageViews != null ? pageViews.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as the key object, so identity is the
			// right test.
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageViews.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View pageView = pageViews.get(position);
			NetworkedCacheableImageView gameIcon = (NetworkedCacheableImageView) pageView.findViewById(R.id.image);
			// Index-aligned with pageViews, since bindAdsPager inflates exactly one view per entry
			// of ads.
			CutePetAdsBean bean = ads.get(position);
			gameIcon.loadNetworkImage(App.getBareFileId(bean.getFileid()), false, 1, TitleBarActivity.class.getSimpleName());
			// The bean is kept on the view as its tag so it can be read back from the page.
			pageView.setTag(bean);
			container.addView(pageViews.get(position), 0);

			return pageViews.get(position);
		}

	}

	private CutePetBean cutePetBean;
	private LayoutInflater inflater;
	ViewPager viewPager;
	PageIndicator pageIndicator;

	private AdsPagerAdapter adapter;

	/**
	 * 底部游戏广告轮播的自动轮播时间间隔，默认3s
	 */
	private final int autoPlayDelay = 3000;
	int currentPosition = 0;
	/**
	 * Replaced wholesale by the parsed banner JSON in bindData, so it may become null if parsing
	 * yields nothing; bindAdsPager checks for that.
	 */
	private List<CutePetAdsBean> ads = new ArrayList<CutePetAdsBean>();

	private List<View> pageViews = new ArrayList<View>();

	private ImageView petImage;

	private TextView petNameText, petDescText, tipsText, gameDescText;

	private Button centerButton, bottomCenterButton;

	private LinearLayout galleryLayout;

	private TextView tagView1, tagView2, tagView3, tagView4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, getClass().getSimpleName());
		setContentLayout(R.layout.activity_cute_pet);
		setCenterTextViewMessage(R.string.cute_pet_title);
		leftUseImageButton(false);
		hideRightButton(true);
		setLeftButtonClickListener(this);

		// Records in settings that the game was opened and broadcasts the click before any view
		// work.
		markGameClicked();
		initViews();

		bindListeners();
		enableSlidFinish(false);

		if (App.isSendDataEnable()) {
			requestVcard();
		}

	}

	private void markGameClicked() {
		App.settings.edit().putBoolean("isclickgame", true).commit();

		Intent intent = new Intent("com.elvavan.cnmeach.CLICK_CUTEPET_ACTION");
		sendBroadcast(intent);
	}

	private void initViews() {
		inflater = LayoutInflater.from(this);
		viewPager = (ViewPager) findViewById(R.id.cute_pet_viewpager);

		petImage = (ImageView) findViewById(R.id.iv_cute_pet);
		petNameText = (TextView) findViewById(R.id.tv_cute_pet_name);
		petDescText = (TextView) findViewById(R.id.tv_cute_pet_desc);
		tipsText = (TextView) findViewById(R.id.tv_game_tips);
		gameDescText = (TextView) findViewById(R.id.tv_game_desc);
		centerButton = (Button) findViewById(R.id.btn_center);
		bottomCenterButton = (Button) findViewById(R.id.btn_bottom_center);
		galleryLayout = (LinearLayout) findViewById(R.id.id_gallery);

		tagView1 = (TextView) findViewById(R.id.tv_tag_1);
		tagView2 = (TextView) findViewById(R.id.tv_tag_2);
		tagView3 = (TextView) findViewById(R.id.tv_tag_3);
		tagView4 = (TextView) findViewById(R.id.tv_tag_4);

		pageIndicator = (PageIndicator) findViewById(R.id.cpageindicator);
		pageIndicator.setDotDrawable(getResources().getDrawable(R.drawable.faxian2_ads_point_selector));
	}

	private void bindListeners() {
		centerButton.setOnClickListener(this);
		bottomCenterButton.setOnClickListener(this);

		// Pauses auto-scroll while a finger is down and resumes on release if there are pages;
		// returning false leaves the swipe itself to the ViewPager.
		viewPager.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					stopAutoScroll();
					break;
				case MotionEvent.ACTION_MOVE:
					break;
				case MotionEvent.ACTION_UP:
					if (!pageViews.isEmpty()) {
						startAutoScroll();
					}
					break;
				}
				return false;
			}
		});

	}

	/**
	 * Package-private and final; reached through uiHandler after onResult has parsed cutePetBean,
	 * so it runs on the main thread.
	 */
	final void bindData() {
		if (cutePetBean != null) {
			ads = JSON.parseArray(cutePetBean.getBanner(), CutePetAdsBean.class);
			bindAdsPager();

			petNameText.setText(cutePetBean.getTitle());
			petDescText.setText(cutePetBean.getTitle_desc());
			tipsText.setText(cutePetBean.getDesc_name());
			gameDescText.setText(cutePetBean.getDesc_content());

			String tabStr = cutePetBean.getTab();

			// Up to four comma-separated tags fill the four tag views in order, and extras are
			// ignored: "a,b,c,d,e" shows a to d. Without a comma the whole string goes into the
			// first tag.
			if (tabStr.contains(",")) {
				String[] tags = tabStr.split(",");
				for (int i = 0; i < tags.length; i++) {
					if (i == 0) {
						tagView1.setVisibility(View.VISIBLE);
						tagView1.setText(tags[i]);
					}
					if (i == 1) {
						tagView2.setVisibility(View.VISIBLE);
						tagView2.setText(tags[i]);
					}
					if (i == 2) {
						tagView3.setVisibility(View.VISIBLE);
						tagView3.setText(tags[i]);
					}
					if (i == 3) {
						tagView4.setVisibility(View.VISIBLE);
						tagView4.setText(tags[i]);
					}
				}

			} else {
				tagView1.setVisibility(View.VISIBLE);
				tagView1.setText(tabStr);
			}

			// Each picture URL becomes an image view appended to the horizontal gallery; every
			// image gets a 20 px left margin and the last one also gets 20 px on the right, so
			// with three pictures only the third has a right margin.
			JSONArray picArray = JSON.parseArray(cutePetBean.getPic_list());

			for (int i = 0; i < picArray.size(); i++) {
				final String picUrl = picArray.get(i).toString();
				NetworkedCacheableImageView image = new NetworkedCacheableImageView(this);
				image.loadNetworkImage(picUrl, false, 1, "");
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				if (i == picArray.size() - 1) {
					params.setMargins(20, 0, 20, 0);
				} else {
					params.setMargins(20, 0, 0, 0);
				}

				image.setLayoutParams(params);
				galleryLayout.addView(image);

				// picUrl is final per iteration, so each image opens its own URL in
				// ImageShoweActivity through the "image_url" extra.
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(CutePetActivity.this, ImageShoweActivity.class);
						intent.putExtra("image_url", picUrl);
						startActivity(intent);
					}
				});
			}

		}
	}

	// ViewPager滑动状态切换时控制自动轮播
	private void onAdPageChanged(int currentPage) {
		// Receives the ViewPager scroll state from pageChangeListener: states 0 and 2 cancel
		// auto-scroll, 1 and 3 restart it, and any other value does nothing.
		switch (currentPage) {
		case 0:
			stopAutoScroll();
			break;
		case 2:
			stopAutoScroll();
			break;
		case 1:
			startAutoScroll();
			break;
		case 3:
			startAutoScroll();
			break;
		}
	}

	/**
	 * 开始自动播放
	 */
	public void startAutoScroll() {
		// 每3秒滚动一次
		scrollHandler.removeCallbacks(autoScrollTask);
		scrollHandler.postDelayed(autoScrollTask, autoPlayDelay);
		currentPosition = 0;
	}

	/**
	 * viewpager自动滚动的Runnable
	 */
	private Runnable autoScrollTask = new Runnable() {

		@Override
		public void run() {
			// Advances one page and wraps to the first: with 3 pages, index 2 goes to 0. It is
			// only started when pageViews is non-empty, which keeps the modulus nonzero.
			viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pageViews.size());
			// Reposting itself makes the task repeat every autoPlayDelay ms until stopAutoScroll
			// removes it.
			scrollHandler.postDelayed(this, autoPlayDelay);
		}

	};

	Handler scrollHandler = new Handler();

	/**
	 * 停止自动播放
	 */
	public void stopAutoScroll() {
		scrollHandler.removeCallbacks(autoScrollTask);
	}

	@Override
	protected void onDestroy() {
		// Cancels the pending task so the Runnable stops reposting once the activity is gone.
		stopAutoScroll();
		super.onDestroy();
	}

	private void requestVcard() {
		HttpDataAsynHelper.requestWithListener(this, App.myVcard.getJid());
	}

	@Override
	public void onResult(String data) {
		// Empty results are ignored, leaving cutePetBean as it was and the screen unbound.
		if (!TextUtils.isEmpty(data)) {
			cutePetBean = JSON.parseObject(data, CutePetBean.class);
			// Moves binding onto the thread that created the activity, since views may only be
			// touched there.
			uiHandler.sendEmptyMessage(1);
		}
	}

	private Handler uiHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {

			switch (msg.what) {
			case 1:
				bindData();
				break;

			}

		};
	};

	private void bindAdsPager() {

		// With no ads the pager stays empty and auto-scroll is never started.
		if (ads == null || ads.isEmpty()) {
			return;
		}

		// Clearing before inflating keeps exactly one page per ad when data is bound again.
		pageViews.clear();
		for (int i = 0; i < ads.size(); i++) {
			View pageView = inflater.inflate(R.layout.viewpager_item, null);
			pageViews.add(pageView);
		}
		// The adapter holds the same pageViews list, so an existing adapter already sees the
		// refilled list.
		if (adapter == null) {
			adapter = new AdsPagerAdapter(pageViews);
		}
		viewPager.setAdapter(adapter);
		pageIndicator.setDotCount(pageViews.size());
		viewPager.setOnPageChangeListener(pageChangeListener);
		if (pageViews != null && pageViews.size() > 0) {
			startAutoScroll();
		} else {
			stopAutoScroll();
		}

		bindPageChangeListener();
	}

	private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {
			onAdPageChanged(state);
		}
	};

	private void bindPageChangeListener() {
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.btn_center:
			openGame();
			break;
		case R.id.btn_bottom_center:
			openGame();
			break;
		}
	}

	private void openGame() {
		final String MainAction = "android.intent.action.MAIN";
		// When the game package is installed, its launcher activity is started explicitly,
		// carrying the openid once the profile data has loaded; otherwise the store details page
		// for that package is opened.
		if (ApkUtils.isInstalled(this, "com.qiyun.game.app")) {
			Intent mIntent = new Intent(MainAction);
			mIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			ComponentName comp = new ComponentName("com.qiyun.game.app", "com.qiyun.game.app.MainActivity");
			mIntent.setComponent(comp);
			if (cutePetBean != null) {
				mIntent.putExtra("openid", cutePetBean.getOpenid());
			}
			startActivity(mIntent);

		} else {
			Uri uri = Uri.parse("market://details?id=com.qiyun.game.app");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

}
