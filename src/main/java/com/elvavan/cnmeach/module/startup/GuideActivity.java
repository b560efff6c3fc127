/*
 * Paged introduction shown on first launch or, with the forHelp extra, as a one-page help view. In
 * normal mode initViews marks first use as over, and in both modes it sets a plaza flag in
 * App.settings. It then decodes one BitmapDrawable per image resource and sizes the pager and the
 * dot indicator to that count. GuidePagerAdapter draws each page from that list. In normal mode it
 * shows the enter button only on the last page, and that button goes to MainActivity if a username
 * exists, otherwise to GetAccountActivity. onDestroy recycles the decoded drawables.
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
import com.elvavan.cnmeach.module.account.GetAccountActivity;
import com.elvavan.cnmeach.module.home.MainActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
	private PageIndicator pageIndicator;
	/**
	 * The 7 is replaced by the number of decoded drawables in initViews, before the adapter reads
	 * it.
	 */
	private int pageCount = 7;
	private boolean forHelp = false;
	/**
	 * Two pages in normal mode; help mode swaps in a single-image array.
	 */
	private int[] guideImages = new int[] { R.drawable.guide1,
			R.drawable.guide2 };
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
		// Recycling runs before the list is cleared and nulled, because destroyBitmapDrawable
		// iterates that list.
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
		super.onResume();
	}

	private void initViews() {
		setContentRes(R.layout.guide_layout);
		forHelp = getIntent().getBooleanExtra("forHelp", false);
		if (forHelp) {
			// In help mode the first-use flag stays as it was, and the adapter never touches the
			// enter button.
			guideImages = new int[] { R.drawable.guide1, };
		} else {
			// 更改首次启动设定
			App.isFirstUse = false;
			// commit writes the false value to the key first synchronously, so it persists beyond
			// this process.
			App.settings.edit().putBoolean("first", App.isFirstUse).commit();
		}

		for (int i = 0; i < guideImages.length; i++) {
			bitmapDrawables
					.add(BitmapUtil.createBitmapDrawable(guideImages[i]));
		}

		App.settings
				.edit()
				.putBoolean(
						getString(R.string.string_sp_plaza_fragment),
						true)
				.commit();

		// With the two default images, pageCount becomes 2 and page 1 is the last page; in help
		// mode it is 1.
		pageCount = bitmapDrawables.size();
		PagedView pageView = (PagedView) findViewById(R.id.pageView);
		pageView.setOnPageChangeListener(pageChangeListener);
		pageView.setAdapter(new GuidePagerAdapter());

		pageIndicator = (PageIndicator) findViewById(R.id.page_indicator);
		pageIndicator.setDotCount(pageCount);
		pageIndicator.setDotDrawable(getResources().getDrawable(
				R.drawable.help_dot_selector));
		// Starts hidden. updateIndicator shows it only in normal mode on a page other than the
		// last, so in help mode it stays hidden.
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

	private class GuidePagerAdapter extends PagedAdapter {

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
			// Reuses convertView when the pager supplies one; the cast assumes every recycled view
			// came from this adapter.
			GuideItem i = null;
			if (convertView == null) {
				i = new GuideItem(GuideActivity.this);
			} else {
				i = (GuideItem) convertView;
			}
			if (!forHelp) {
				// Example with pageCount 2: position 1 shows the enter button, while position 0
				// hides both the button and funcLayout.
				if (position == pageCount - 1) {
					i.btnEnter.setVisibility(View.VISIBLE);
					i.btnEnter.setOnClickListener(enterClickListener);
				} else {
					i.funcLayout.setVisibility(View.GONE);
					i.btnEnter.setVisibility(View.GONE);
				}
			}
			// A position beyond the drawable list is logged, and the page is returned without a
			// background instead of crashing.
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
			// With pageCount 2, landing on page 0 shows the indicator and landing on page 1 hides
			// it; the active dot is set either way.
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
			// A stored username means an account exists, so the user goes to the main screen with
			// first=true; otherwise to account setup.
			if (App.myAccount.getUsername() != null) {
				i.setClass(GuideActivity.this, MainActivity.class);
				i.putExtra("first", true);
			} else {
				i.setClass(GuideActivity.this, GetAccountActivity.class);
			}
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
