/*
 * Binds a Vector of Tweet objects to PlazaSweetListItem rows. The owner supplies data through
 * setDataSet and a night flag through setNight, and getView hands that flag, the shared Handler
 * and the tweet to each row it fills. clear drops the handler and the context along with the base
 * adapter's state.
 */
package com.elvavan.cnmeach.module.piazza;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.view.PlazaSweetListItem;

import java.util.Vector;

public class PlazaTweetAdapter extends ViewAdapter {

	private static final String TAG = "PlazaTweetAdapter";
	private Context mContext = null;
	private Vector<Tweet> tweetList = null;
	private LayoutInflater layoutinflater;
	private Handler handler;
	private boolean isNight;

	public PlazaTweetAdapter(Context context, Handler aHandler) {
		this.mContext = context;

		this.layoutinflater = LayoutInflater.from(this.mContext);
		handler = aHandler;
	}

	public void setDataSet(Vector<Tweet> dataSet) {
		// The old vector is emptied before the new one replaces it, so a caller still holding the
		// previous vector sees it cleared.
		if (tweetList != null && tweetList.size() > 0) {
			tweetList.clear();
		}
		tweetList = dataSet;
		notifyDataSetChanged();
	}

	public void setNight(boolean isNight) {
		this.isNight = isNight;
	}

	public static void clearViewCache() {
	}

	public int getCount() {
		return tweetList != null ? tweetList.size() : 0;
	}

	public void clear() {
		super.clear();
		handler = null;
		mContext = null;
	}

	public Object getItem(int position) {
		return this.tweetList.get(position);
	}

	public long getItemId(int position) {

		if (tweetList != null && tweetList.size() > position) {
			// Ids come from each Tweet's hashCode and so follow the tweet rather than its
			// position, while out-of-range positions return the position itself.
			long itemId = tweetList.get(position).hashCode();
			return itemId;
		} else {
			return position;
		}

	}

	public Vector<Tweet> getDataTweets() {
		return tweetList;
	}

	public int indexOf(Tweet tweet) {
		if (tweetList != null && tweetList.size() != 0 && tweetList.size() > 0) {
			return tweetList.indexOf(tweet);
		} else {
			return -1;
		}
	}

	public Tweet getTweet(int position) {
		// Unlike getItem, this returns null for a position past the end instead of throwing.
		if (tweetList.size() != 0 && tweetList.size() > position) {
			return tweetList.get(position);
		} else {
			return null;
		}
	}

	public boolean hasStableIds() {

		return true;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = new PlazaSweetListItem(mContext, layoutinflater);
		} else {
			((PlazaSweetListItem) convertView).retsetView();
		}

		// A position at or past the end returns the row without filling it.
		if (position < tweetList.size()) {
			Tweet tweet = tweetList.get(position);
			((PlazaSweetListItem) convertView).setNight(isNight);
			((PlazaSweetListItem) convertView).setHandler(handler);
			((PlazaSweetListItem) convertView).showSweet(mContext, tweet,
					position);
		}

		return convertView;
	}

}
