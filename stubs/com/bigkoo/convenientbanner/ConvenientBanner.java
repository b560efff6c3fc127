/*
 * Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry here
 * serves: a banner of pages on a support-v4 ViewPager. setPages takes the page data and a creator
 * that makes each page's view; setPageIndicator gives the drawables of a dot and of the current
 * dot; startTurning moves to the next page every given number of ms (back to the first after the
 * last); setOnItemClickListener gets the position of a tapped page.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends FrameLayout {

	/** Makes the view of one page. */
	public interface HolderCreator<T> {
		View createView(Context context, int position, T data);
	}

	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	private final ViewPager pager;
	private final LinearLayout indicator;
	private final List<ImageView> dots = new ArrayList<ImageView>();
	private List<T> data = new ArrayList<T>();
	private HolderCreator<T> creator;
	private OnItemClickListener itemClickListener;
	private int[] indicatorIds;
	private long turningMillis;
	private boolean turning;

	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			int count = data.size();
			// Touching the banner does not pause turning here, unlike the real banner, which stops
			// turning while a finger is down.
			if (turning && count > 1) {
				pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
				postDelayed(this, turningMillis);
			}
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		pager = new ViewPager(context);
		pager.setId(View.generateViewId());
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicator = new LinearLayout(context);
		indicator.setOrientation(LinearLayout.HORIZONTAL);
		addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateDots();
			}
		});
	}

	public ConvenientBanner<T> setPages(HolderCreator<T> creator, List<T> data) {
		this.creator = creator;
		this.data = data != null ? data : new ArrayList<T>();
		// The adapter has exactly data.size() pages, so a swipe stops at either end and only the
		// timer wraps to the first page, unlike the real banner, which loops by default.
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return ConvenientBanner.this.data.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {
				View view = ConvenientBanner.this.creator.createView(getContext(), position,
						ConvenientBanner.this.data.get(position));
				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (itemClickListener != null) {
							itemClickListener.onItemClick(position);
						}
					}
				});
				container.addView(view);
				return view;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		buildDots();
		return this;
	}

	public ConvenientBanner<T> setPointViewVisible(boolean visible) {
		indicator.setVisibility(visible ? VISIBLE : GONE);
		return this;
	}

	public ConvenientBanner<T> setPageIndicator(int[] ids) {
		indicatorIds = ids;
		buildDots();
		return this;
	}

	public ConvenientBanner<T> startTurning(long millis) {
		removeCallbacks(turn);
		turningMillis = millis;
		turning = true;
		postDelayed(turn, millis);
		return this;
	}

	public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
		itemClickListener = listener;
		return this;
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(turn);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (turning) {
			removeCallbacks(turn);
			postDelayed(turn, turningMillis);
		}
	}

	private void buildDots() {
		indicator.removeAllViews();
		dots.clear();
		if (indicatorIds == null || indicatorIds.length < 2) {
			return;
		}
		for (int i = 0; i < data.size(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(5, 5, 5, 5);
			indicator.addView(dot);
			dots.add(dot);
		}
		updateDots();
	}

	private void updateDots() {
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setImageResource(indicatorIds[i == pager.getCurrentItem() ? 1 : 0]);
		}
	}
}
