/*
 * Shows gold and silver values, a help icon, and an auto-rotating pager of ad images loaded with
 * Universal Image Loader. The ad list comes from the three-argument constructor or from
 * setupViewpager. Both build one inflated view per ad, bind a fresh AdPagerAdapter, size the page
 * indicator, and start or stop the timed rotation. The rotation runnable moves the pager through
 * currentPage on handler, and tapping an ad routes its link through InnerGotoManager from the
 * current activity.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.util.InnerGotoManager;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.AdInfo;

public class MyChargeBannerView extends LinearLayout {
	private final String tag = "MyChargeBannerView";
	private TextView goldValueView;
	private TextView silverValueView;
	private ImageView introduceView;

	public ViewPager ad_page_view;
	public PageIndicator page_indicator;

	private AdPagerAdapter adapter;
	/**
	 * Created on the constructing thread's looper, so the rotation runnable runs on that thread.
	 * It is also passed to InnerGotoManager on ad clicks.
	 */
	Handler handler = new Handler();

	/**
	 * Milliseconds between automatic page changes.
	 */
	private final int autoChangeDelay = 3000;

	/**
	 * Maps each page position to the prebuilt view and the ad at the same index. The page object
	 * is the view itself, which isViewFromObject compares by identity.
	 */
	class AdPagerAdapter extends PagerAdapter {

		private List<View> views;

		private ArrayList<AdInfo> ads;

		public AdPagerAdapter(List<View> views, ArrayList<AdInfo> ads) {
			this.views = views;
			this.ads = ads;
		}

		@Override
		public int getCount() {
			return views != null ? views.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		/**
		 * Removes the view instantiateItem added, so it can be added again when the page returns.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// The prebuilt view for this position is reused. Its image is requested again each
			// time the page is instantiated and is served from the memory or disk cache when
			// present.
			View v = views.get(position);

			final NetworkedCacheableImageView adImage = (NetworkedCacheableImageView) v
					.findViewById(R.id.ad_img);

			AdInfo ad = ads.get(position);
			// The image URL is the download base followed by the bare file id of the ad's image.
			final String bareFileId = App.getBareFileId(ad.getImageId());

			final String url = App.getPicDownloadUrl(false) + bareFileId;

			ImageLoader.getInstance()
					.displayImage(url, adImage, displayOptions);

			// The ad is stored as the view's tag so adClickListener can read its link and app type
			// on a tap.
			v.setTag(ad);
			v.setOnClickListener(adClickListener);

			container.addView(v, 0);
			return v;
		}
	}

	/**
	 * context is assigned after initViews, which does not read it. The int overloads of
	 * setGoldValue and setSilverValue rely on it.
	 */
	public MyChargeBannerView(Context context) {
		super(context);
		initViews(context);
		this.context = context;
	}

	public MyChargeBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		this.context = context;
	}

	/**
	 * Field initializers, including the listeners and the null displayOptions, run before this
	 * body. As a result, initDisplayOptions in initViews is not overwritten, and setupAds can use
	 * the listeners.
	 */
	public MyChargeBannerView(Context context, AttributeSet attrs,
			ArrayList<AdInfo> list) {
		super(context, attrs);
		initViews(context);
		this.context = context;
		this.adList = list;
		setupAds();
	}

	private void initViews(Context context) {
		LayoutInflater.from(context).inflate(R.layout.my_charge_value_and_banner,
				this);

		goldValueView = (TextView) findViewById(R.id.my_gold_value);
		silverValueView = (TextView) findViewById(R.id.my_silver_value);
		introduceView = (ImageView) findViewById(R.id.recharge_introduce);

		ad_page_view = (ViewPager) findViewById(R.id.ad_page_view);

		page_indicator = (PageIndicator) findViewById(R.id.page_indicator);
		page_indicator.setDotDrawable(getResources().getDrawable(
				R.drawable.faxian2_ads_point_selector));
		// The indicator stays hidden until an ad list with more than one entry is set up.
		page_indicator.setVisibility(View.GONE);
		
		introduceView.setOnClickListener(introduceClickListener);

		// Returning false leaves touch handling to the ViewPager, so swipes still change pages.
		ad_page_view.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});

		initDisplayOptions();

	}

	public void setGoldValue(String text) {
		if (goldValueView != null)
			goldValueView.setText(text);
	}

	public void setGoldValue(int textId) {
		if (goldValueView != null)
			goldValueView.setText(context.getString(textId));
	}

	public void setSilverValue(String text) {
		if (silverValueView != null)
			silverValueView.setText(text);
	}

	public void setSilverValue(int textId) {
		if (silverValueView != null)
			silverValueView.setText(context.getString(textId));
	}

	final void showRechargeHelp() {
		String message = getResources().getString(R.string.string_yuanbao_notice);

		AlertDialogCreator createRechargeHelpDialog = AlertDialogCreator
				.createRechargeHelpDialog(ActivityManager.instance.getCurrentActivity(), false, false);
		createRechargeHelpDialog.setMessage(message);
		createRechargeHelpDialog.showDialog();
	}

	private View.OnClickListener introduceClickListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			showRechargeHelp();
		}
	};
	private ArrayList<AdInfo> adList;
	private Context context;

	/**
	 * With one ad or none, the indicator is hidden and rotation stops. With two or more, the
	 * indicator shows and rotation restarts from page 0.
	 */
	private void setupAds() {
		adapter = new AdPagerAdapter(createAdViews(adList), adList);
		ad_page_view.setAdapter(adapter);
		page_indicator.setDotCount(adList.size());

		if (adList.size() <= 1)
			page_indicator.setVisibility(View.GONE);
		else
			page_indicator.setVisibility(View.VISIBLE);

		ad_page_view.setOnPageChangeListener(pageChangeListener);

		if (adList != null && adList.size() > 1) {
			startAutoChangeHotVoice();

		} else {
			stopAutoChangeHotVoice();
		}

	}

	/**
	 * Does the same work as setupAds for the list passed in, but does not store that list in the
	 * adList field.
	 */
	public void setupViewpager(ArrayList<AdInfo> adList) {
		adapter = new AdPagerAdapter(createAdViews(adList), adList);
		ad_page_view.setAdapter(adapter);
		page_indicator.setDotCount(adList.size());
		ad_page_view.setOnPageChangeListener(pageChangeListener);

		if (adList.size() <= 1)
			page_indicator.setVisibility(View.GONE);
		else
			page_indicator.setVisibility(View.VISIBLE);

		if (adList != null && adList.size() > 1) {
			startAutoChangeHotVoice();

		} else {
			stopAutoChangeHotVoice();
		}

	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		// Fires for both swipes and automatic changes, keeping the dot indicator on the page being
		// shown.
		@Override
		public void onPageSelected(int arg0) {
			page_indicator.setSelectedDot(arg0);
			onAutoScroll(arg0);
		}
	};

	int currentPage = 0;

	private void onAutoScroll(int arg0) {
		switch (arg0) {
		default:
			break;
		}
	}

	/**
	 * Moves to the next page and wraps to 0 after the last one. For example, with 3 ads the order
	 * is 0, 1, 2, 0. It posts itself again after each step.
	 */
	private Runnable autoChangeRunnable = new Runnable() {

		@Override
		public void run() {
			if (currentPage + 1 >= adList.size()) {
				currentPage = 0;
			} else {
				currentPage++;
			}
			ad_page_view.setCurrentItem(currentPage, true);
			handler.postDelayed(this, autoChangeDelay);

		}
	};

	/**
	 * Removing pending callbacks first keeps a single rotation loop even when this is called
	 * repeatedly. The first automatic change comes autoChangeDelay ms after the jump to page 0.
	 */
	public void startAutoChangeHotVoice() {
		handler.removeCallbacks(autoChangeRunnable);
		handler.postDelayed(autoChangeRunnable, autoChangeDelay);
		currentPage = 0;
		ad_page_view.setCurrentItem(currentPage, true);

	}

	/**
	 * Rotation keeps re-posting itself until this is called.
	 */
	public void stopAutoChangeHotVoice() {
		handler.removeCallbacks(autoChangeRunnable);
	}

	private View.OnClickListener adClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			Object tag = v.getTag();
			if (tag != null) {
				AdInfo ad = (AdInfo) tag;
				InnerGotoManager.getInstance().gotoInner(
						ActivityManager.instance.getCurrentActivity(), handler,
						ad.getLink(), ad.getApp(), false);
			}
		}
	};

	/**
	 * Each ad gets its own view, inflated without a parent; the adapter adds it to the pager when
	 * its page is shown.
	 */
	private ArrayList<View> createAdViews(ArrayList<AdInfo> list) {

		ArrayList<View> views = new ArrayList<View>();
		for (int i = 0; i < list.size(); i++) {

			View inflate = App.layoutinflater.inflate(
					R.layout.normal_banner_item, null);

			views.add(inflate);

		}

		return views;
	}

	private DisplayImageOptions displayOptions = null;

	/**
	 * Images are cached in memory and on disk, decoded as RGB_565, downsampled by an integer
	 * factor and faded in over 200 ms.
	 */
	private void initDisplayOptions() {
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.displayer(new FadeInBitmapDisplayer(200, true, true, false))
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

}
