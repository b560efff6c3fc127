/*
 * Shows a full-screen overlay of guide images, each placed at a recorded screen position, either
 * as one page or as a list of pages stepped through by taps. The static start methods launch the
 * activity only the first time a given set of image ids is seen, and record that in preferences.
 * onCreate reads the pages from intent extras and draws the first with showGuide. It wires root
 * taps to GuideNextListener and the confirm view to GuideFinishListener, which share pageIndex
 * with this activity.
 */
package com.elvavan.cnmeach.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.PreferenceUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 新人指引
 */
public class GuidePage extends Activity {
	/**
	 * Index of the page now shown from the list; GuideNextListener increments it and clears the
	 * root before each new page is drawn.
	 */
	int pageIndex = 0;

	View knowImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_page);
		GuideList list = (GuideList) getIntent().getSerializableExtra("guideList");
		GuideConfig guideConfig;
		// With no list extra, the activity shows the single config passed by startGuide.
		if (list == null) {
			guideConfig = (GuideConfig) getIntent().getSerializableExtra("guideConfig");
		} else {
			guideConfig = list.guideList.get(pageIndex);
		}

		knowImageView = findViewById(R.id.iv_know);// 知道了

		showGuide(guideConfig);
		((ViewGroup) findViewById(R.id.root)).setOnClickListener(new GuideNextListener(this, list));
		knowImageView.setOnClickListener(new GuideFinishListener(this));
	}

	@SuppressWarnings("deprecation")
	void showGuide(GuideConfig gui) {
		Set<Integer> imgIds = gui.guideMap.keySet();
		
			if (gui.isVisibility) {
				knowImageView.setVisibility(View.VISIBLE);
			}else{
				knowImageView.setVisibility(View.INVISIBLE);
			}
			for (Integer imgId : imgIds) {
				ImageView ivTemp = new ImageView(this);
				ivTemp.setId(imgId);
				ivTemp.setImageResource(imgId);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

				// Point coordinates come from getLocationOnScreen, but the root begins below the
				// status bar; e.g. y 300 with a 50-pixel bar gives a top margin of 250.
				params.leftMargin = gui.guideMap.get(imgId).x;
				// 屏幕坐标减去状态栏高度
				params.topMargin = gui.guideMap.get(imgId).y - getStatusBarHeight(this);
				if (gui.guideMap.get(imgId).isCenterH) {
					params.addRule(RelativeLayout.CENTER_HORIZONTAL);
				}
				ivTemp.setLayoutParams(params);
				((ViewGroup) findViewById(R.id.root)).addView(ivTemp);
				

			}
		
	}

	public static void startGuide(Context c, GuideConfig guideConfig) {
		if (shouldShowGuide(guideConfig)) {
			Intent intent = new Intent(c, GuidePage.class);
			intent.putExtra("guideConfig", guideConfig);
			c.startActivity(intent);
		}
	}

	private static boolean shouldShowGuide(GuideConfig guideConfig) {
		Set<Integer> imgIds = guideConfig.guideMap.keySet();
		// The preference key joins the image ids in key-set order, e.g. ids 7 and 42 give "742" or
		// "427".
		String key = "";
		for (Integer in : imgIds) {
			key += in;
		}

		// The first call reads the default true and stores false, so each key shows its guide
		// once; later calls return false.
		if (PreferenceUtils.getBooleanVal(key, true)) {
			PreferenceUtils.saveBooleanVal(key, false);
		}else {
			return false;
		}
		return true;
	}

	private static boolean shouldShowGuideList(GuideList guideList) {
		// Only the first page's ids decide whether the whole list is shown; an empty list throws
		// IndexOutOfBoundsException.
		GuideConfig guideConfig = guideList.guideList.get(0);// 第一页
		return shouldShowGuide(guideConfig);
	}

	public static void startGuideList(Context c, GuideList guideList) {
		
		
		if (shouldShowGuideList(guideList)) {
			Intent intent = new Intent(c, GuidePage.class);
			intent.putExtra("guideList", guideList);
			c.startActivity(intent);
		}
	}
	
	public static int getStatusBarHeight(Context context){
	int statusBarHeight = 0;
	try {
			// Reads the platform's internal status_bar_height dimension id by reflection; any
			// exception is printed and the height stays 0, so margins are then not shifted.
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	public static class GuideList implements Serializable {
		/**
		 * Pages in display order; the class is Serializable so it can travel as an intent extra.
		 */
		public ArrayList<GuideConfig> guideList = new ArrayList<GuideConfig>();
	}

	public static class GuideConfig implements Serializable {
		/**
		 * Maps an image drawable resource id to where that image goes; isVisibility decides
		 * whether the confirm view shows on this page.
		 */
		public Map<Integer, Point> guideMap = new HashMap<Integer, Point>();
		public boolean isVisibility = true;
	}

	public static class Point implements Serializable {
		boolean alignBottom;
		public int x, y;
		boolean isCenterH;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public Point(View parent, int viewId) {
			View v = parent.findViewById(viewId);
			int[] location = { 0, 0 };
			v.getLocationOnScreen(location);
			this.x = location[0];
			this.y = location[1];
		}

		public Point(View parent, int viewId, int xOffset, int yOffset) {
			View v = parent.findViewById(viewId);
			int[] location = { 0, 0 };
			v.getLocationOnScreen(location);
			this.x = location[0] + xOffset;
			this.y = location[1] + yOffset;
		}

		/**
		 * Adds the view's measured height to y, which places the image just below the target view.
		 */
		public Point(View parent, int viewId, boolean alignBottom, int xOffset, int yOffset) {
			View v = parent.findViewById(viewId);
			int[] location = { 0, 0 };
			v.getLocationOnScreen(location);
			this.x = location[0] + xOffset;
			this.y = location[1] + yOffset + v.getMeasuredHeight();
			this.alignBottom = alignBottom;
		}

		public Point(View parent, int viewId, boolean centerH) {
			this(parent, viewId);
			this.isCenterH = centerH;
		}

		// 图片居中
		public Point(View parent, int viewId, int drawableId) {
			// Offsets by half the drawable's intrinsic size so the image is centred on the view's
			// top-left corner; e.g. a view at (100, 200) and a 40×60 drawable give (80, 170).
			View v = parent.findViewById(viewId);
			int[] location = { 0, 0 };
			v.getLocationOnScreen(location);
			Drawable drawable_ = parent.getResources().getDrawable(drawableId);
			int imgHeight_ = drawable_.getIntrinsicHeight();
			int imgWidth_ = drawable_.getIntrinsicWidth();
			this.x = (location[0] - imgWidth_/2);
			this.y = (location[1] - imgHeight_/2);
		
		}
	}

	
}
