/*
 * Paged introduction screen that registers with App under the tag GuideActivity and shows guide2
 * then guide1, or only guide1 when the forHelp extra is true. initViews clears the first-use flag
 * outside help mode and sets the plaza preference. It then decodes one drawable per image and
 * sizes the pager and the indicator to that count. TestPagerAdapter draws the pages and wires the
 * enter button on the last page, which always opens MainActivity with first=true. Drawables are
 * recycled in onDestroy.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.caltenor.view.library.PagedAdapter;
import com.caltenor.view.library.PagedView;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.BitmapRecycler;
import com.elvavan.cnmeach.common.util.BitmapUtil;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.view.GuideItem;
import com.elvavan.cnmeach.common.view.PageIndicator;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.ArrayList;

public class TestActivity extends BaseActivity {
	private PageIndicator pageIndicator;
	/**
	 * The 7 is only a placeholder; initViews sets it to the decoded drawable count before the
	 * adapter is attached.
	 */
	private int pageCount = 7;
	private boolean forHelp = false;
	private int[] guideImages = new int[] { R.drawable.guide2,
			R.drawable.guide1 };
	private ArrayList<BitmapDrawable> bitmapDrawables = new ArrayList<BitmapDrawable>();
	private final String tag = "GuideActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, tag);

		initViews();
		enableSlidFinish(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The drawables are recycled while the list still exists; clearing and nulling come after.
		destroyBitmapDrawable();
		bitmapDrawables.clear();
		bitmapDrawables = null;
		guideImages = null;
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onResume() {
		setupView(findViewById(R.id.pageView));
		// setupView runs on every resume and before super.onResume.
		super.onResume();
	}

	private void initViews() {
		setContentRes(R.layout.guide_layout);
		forHelp = getIntent().getBooleanExtra("forHelp", false);
		if (forHelp) {
			// Help mode leaves the stored first-use flag alone and shows one page.
			guideImages = new int[] { R.drawable.guide1, };
		} else {
			// 更改首次启动设定
			App.isFirstUse = false;
			App.settings.edit().putBoolean("first", App.isFirstUse).commit();
		}

		for (int i = 0; i < guideImages.length; i++) {
			bitmapDrawables
					.add(BitmapUtil.createBitmapDrawable(guideImages[i]));
		}

		// The plaza preference is set to true in both modes.
		App.settings
				.edit()
				.putBoolean(
						getString(R.string.string_sp_plaza_fragment),
						true)
				.commit();

		// Two images give pageCount 2, so position 1 counts as the last page for the enter button
		// and the indicator.
		pageCount = bitmapDrawables.size();
		PagedView pageView = (PagedView) findViewById(R.id.pageView);
		pageView.setOnPageChangeListener(pageChangeListener);
		pageView.setAdapter(new TestPagerAdapter());

		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		pageIndicator.setDotCount(pageCount);
		pageIndicator.setDotDrawable(getResources().getDrawable(
				R.drawable.help_dot_selector));
		// Hidden at start; only a page change in normal mode can make it visible.
		pageIndicator.setVisibility(View.GONE);
	}

	@Override
	public void destroyBitmapDrawable() {
		super.destroyBitmapDrawable();
		for (BitmapDrawable drawable : bitmapDrawables) {
			BitmapRecycler.recycle(drawable);
		}
	}

	private PagedView.OnPageChangeListener pageChangeListener = new PagedView.OnPageChangeListener() {
		public void onPageChanged(PagedView view, int oldPage, int newPage) {
			updateIndicator(newPage);
		}

		public void onScrollStarted(PagedView view) {
		}

		public void onScrollStopped(PagedView view) {
		}
	};

	private class TestPagerAdapter extends PagedAdapter {

		@Override
		public int getCount() {
			return pageCount;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GuideItem i = null;
			if (convertView == null) {
				i = new GuideItem(TestActivity.this);
			} else {
				i = (GuideItem) convertView;
			}
			if (!forHelp) {
				// On the last page in normal mode the enter button is shown and wired. Earlier
				// pages hide it along with funcLayout, and help mode leaves the view as GuideItem
				// built it.
				if (position == pageCount - 1) {
					i.btnEnter.setVisibility(View.VISIBLE);
					i.btnEnter.setOnClickListener(enterClickListener);
				} else {
					i.funcLayout.setVisibility(View.GONE);
					i.btnEnter.setVisibility(View.GONE);
				}
			}
			// An out-of-range position is logged and the page is returned without a background.
			try {
				i.setBackgroundDrawable(bitmapDrawables.get(position));
			} catch (IndexOutOfBoundsException e) {
				DebugLog.error("数组越界了");
				e.printStackTrace();
			}
			return i;
		}
	}

	void updateIndicator(int newPage) {
		if (!forHelp) {
			// Example with pageCount 2: page 0 shows the dots, and page 1 hides them because the
			// enter button takes over.
			if (newPage == (pageCount - 1))
				pageIndicator.setVisibility(View.GONE);
			else
				pageIndicator.setVisibility(View.VISIBLE);
			pageIndicator.setActiveDot(newPage);
		} else {
			pageIndicator.setActiveDot(newPage);
		}
	}

	private View.OnClickListener enterClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent i = new Intent();
			// Unlike the login-aware routing, this always goes to MainActivity, whether or not an
			// account exists.
			i.setClass(TestActivity.this, MainActivity.class);
			i.putExtra("first", true);
			startMyActivity(i);
			finish();

		}
	};

	private CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
		}

	};
}
