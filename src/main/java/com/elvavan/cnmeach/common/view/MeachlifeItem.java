/*
 * Shows one MeachLife entry as a list row: a formatted date, plus an HTML body whose links are
 * restyled and routed inside the app. Two constructors inflate different layouts into the same
 * view fields, and callers then fill the row with showMeachlife or set it up as a footer.
 * showGiftView hands this row to GiftViewManager. iwCallback places any delivered bitmap into the
 * point image on the UI thread.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.DateUtil;
import com.elvavan.cnmeach.common.util.GiftViewManager;
import com.elvavan.cnmeach.common.util.ImageWorkerManager;
import com.elvavan.cnmeach.common.util.ImageWorkerParams;
import com.elvavan.cnmeach.common.util.InnerGotoManager;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.alutils.theme.ColorResources;
import com.elvavan.cnmeach.common.util.popup.PopWindowHelper;
import com.elvavan.cnmeach.module.piazza.PlazaGift;

import net.dalrira.MeachLife;

public class MeachlifeItem extends LinearLayout implements ImageWorkerManager.ImageWorkerCallback,
		PopWindowHelper.OnPopWindowClosedListener {
	/**
	 * Passed unchanged to GiftViewManager in showGiftView; it stays empty until a constructor sets
	 * it.
	 */
	private String source = "";
	BaseActivity activity;
	public TextView meachlife_time;
	public TextView meachlife_body;
	public ImageView point;
	public TextView meachlife_time_for_mingren;
	public LayoutInflater layoutinflater;

	/**
	 * Inflates plaza_tweet_item, while the one-argument constructor inflates meachlife_item. Both
	 * layouts need all four ids looked up below, or the matching fields end up null.
	 */
	public MeachlifeItem(BaseActivity activity, AttributeSet attrs,
			String source) {
		super(activity, attrs);
		this.source = source;
		this.activity = activity;
		layoutinflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutinflater.inflate(R.layout.plaza_tweet_item, this);
		meachlife_time = (TextView) findViewById(R.id.meachlife_time);
		meachlife_body = (TextView) findViewById(R.id.meachlife_body);
		point = (ImageView) findViewById(R.id.point);
		meachlife_time_for_mingren = (TextView) findViewById(R.id.meachlife_time_for_mingren);
	}

	public MeachlifeItem(BaseActivity activity, String source) {
		super(activity);
		this.source = source;
		this.activity = activity;
		layoutinflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutinflater.inflate(R.layout.meachlife_item, this);
		meachlife_time = (TextView) findViewById(R.id.meachlife_time);
		meachlife_body = (TextView) findViewById(R.id.meachlife_body);
		point = (ImageView) findViewById(R.id.point);
		meachlife_time_for_mingren = (TextView) findViewById(R.id.meachlife_time_for_mingren);
	}

	/**
	 * The activity argument replaces the one given at construction, so later link clicks and gift
	 * views use it. A null entry, null time or null description leaves the matching views
	 * untouched.
	 */
	public void showMeachlife(BaseActivity activity, MeachLife meachLife) {
		this.activity = activity;
		if (meachLife != null) {
			String str = meachLife.getTime();
			if (str != null) {
				String fdate = "";
				// The time is read as seconds and scaled to milliseconds, so "60" becomes 60000. A
				// non-numeric string throws NumberFormatException, and an empty string is shown as
				// is.
				if (!StringUtil.isEmpty(str))
					fdate = DateUtil.formatDay(Long.parseLong(str) * 1000);
				else
					fdate = str;
				meachlife_time.setText(fdate);
				meachlife_time.setTextColor(getResources().getColor(
						R.color.meachlife_context));
				// This fixed color is applied last, so it replaces the resource color set just
				// above.
				meachlife_time.setTextColor(Color.parseColor("#979797"));
				meachlife_time
						.setBackgroundResource(R.drawable.setting_bg_3down);
			}
			String desc = meachLife.getDesc();
			if (desc != null) {
				meachlife_body.setText(Html.fromHtml(desc, null, null));
				// The movement method is set before stripUnderlines because it makes the TextView
				// keep its text as a Spannable, and stripUnderlines casts the text to that type.
				meachlife_body.setMovementMethod(LinkMovementMethod
						.getInstance());
				stripUnderlines(meachlife_body);
				meachlife_body.setTextColor(Color.parseColor("#4f4f4f"));
				meachlife_body
						.setBackgroundResource(R.drawable.setting_bg_1up);
			}
		}
	}

	public void showMeachlifeFootPoint(Context context) {
		meachlife_time.setVisibility(View.GONE);
		meachlife_body.setVisibility(View.GONE);
		point.setImageResource(R.drawable.personal_evaluate_point);
	}

	public void showMeachlifeFootTv(Context context) {
		meachlife_time.setVisibility(View.GONE);
		meachlife_body.setText(context
				.getString(R.string.string_my_meachlife_footview));
		point.setVisibility(View.GONE);
	}

	/**
	 * Each URLSpan is swapped for a URLSpanNoUnderline over the same range, and a transparent
	 * background span is added there. The edited text is then set back so the view redraws.
	 */
	private void stripUnderlines(TextView textView) {
		Spannable s = (Spannable) textView.getText();
		URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);
		for (URLSpan span : spans) {
			int start = s.getSpanStart(span);
			int end = s.getSpanEnd(span);
			s.removeSpan(span);
			span = new URLSpanNoUnderline(span.getURL());
			s.setSpan(span, start, end, 0);
			s.setSpan(new BackgroundColorSpan(0), start, end, 0);
		}
		textView.setText(s);
	}

	/**
	 * Draws links in the theme color with no underline. Clicks go through InnerGotoManager with
	 * the "app" type instead of the default URL handling.
	 */
	private class URLSpanNoUnderline extends URLSpan {
		private String url = null;

		public URLSpanNoUnderline(String url) {
			super(url);
			this.url = url;
		}

		public void updateDrawState(TextPaint tp) {
			super.updateDrawState(tp);
			tp.setUnderlineText(false);
			tp.setColor(ColorResources.getColor2(activity, R.color.new_tab_checked));
		}

		@Override
		public void onClick(View widget) {
			if (url != null)
				InnerGotoManager.getInstance().gotoInner(activity, handler,
						url, "app", false);
		}
	}

	/**
	 * Passed to InnerGotoManager; any message it receives is ignored.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

		}
	};

	@Override
	public void onPopWindowClosed() {

	}

	/**
	 * Does nothing unless the gift is non-null and reports itself available.
	 */
	public void showGiftView(PlazaGift gift) {
		if (gift != null && gift.isAvaliable()) {
			GiftViewManager.getInstance().showGiftView(activity, MeachlifeItem.this, gift, source, this);
		}
	}

	@Override
	public void iwCallback(final ImageWorkerParams p) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (p != null) {
					if (point == null) {
						return;
					}
					if (p.bm != null) {
						point.setVisibility(View.VISIBLE);
						point.setImageBitmap(p.bm);
					} else {
						point.setVisibility(View.GONE);
					}
				}
			}
		});
	}

}
