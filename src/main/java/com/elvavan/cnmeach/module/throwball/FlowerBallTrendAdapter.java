/*
 * Adapter that lists flower-ball trend entries, each row showing an entry's HTML description.
 * getView inflates a row or reuses one through its ViewHolder, sets the text to white, parses the
 * HTML and enables link clicks. stripUnderlines then swaps each URLSpan for a URLSpanNoUnderline,
 * which draws the link without underline in a fixed color. Its clicks go to InnerGotoManager with
 * the adapter's context and handler instead of URLSpan's default handling.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.util.InnerGotoManager;

import java.util.ArrayList;

import net.dalrira.FlowerballTrendsGetItem;

public class FlowerBallTrendAdapter extends ViewAdapter {
	private final static String TAG = "FlowerBallTrendAdapter";
	private LayoutInflater layoutInflater;
	private Context context;
	private Handler mHandler;
	private ArrayList<FlowerballTrendsGetItem> items;

	public FlowerBallTrendAdapter(Context ctx, Handler handler) {
		this.context = ctx;
		this.mHandler = handler;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Keeps the given list itself and refreshes the view; a null list shows as empty through
	 * getCount.
	 */
	public void setItems(ArrayList<FlowerballTrendsGetItem> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private class ViewHolder {
		public TextView timeText;
		public TextView descText;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		ViewHolder holder;
		if (view == null) {
			view = layoutInflater.inflate(R.layout.flowerballtrend_item, null);
			holder = new ViewHolder();
			holder.timeText = (TextView) view.findViewById(R.id.time_tv);
			holder.descText = (TextView) view.findViewById(R.id.desc_tv);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		FlowerballTrendsGetItem item = items.get(position);
		holder.descText.setTextColor(Color.WHITE);
		holder.descText.setText(Html.fromHtml(item.getDesc(), null, null));
		// Setting the movement method before stripUnderlines makes the TextView hold its text as a
		// Spannable, which stripUnderlines casts getText() to, so keep this order.
		holder.descText.setMovementMethod(LinkMovementMethod.getInstance());
		stripUnderlines(holder.descText);

		return view;
	}

	/**
	 * Each link span is removed and added again over the same start and end, together with a
	 * background span of color 0, which is fully transparent. The text is then set again so the
	 * TextView picks up the new spans.
	 */
	public void stripUnderlines(TextView textView) {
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

	private class URLSpanNoUnderline extends URLSpan {
		private String url = null;

		public URLSpanNoUnderline(String url) {
			super(url);
			this.url = url;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
			ds.setColor(Color.parseColor("#FD8807"));
		}

		/**
		 * Reaches InnerGotoManager only when url is non-null, and super.onClick is not called, so
		 * URLSpan's default link opening never runs.
		 */
		@Override
		public void onClick(View widget) {
			if (null != url) {
				InnerGotoManager.getInstance().gotoInner(context, mHandler,
						url, "app", false);
			}

		}

	}

}
