/*
 * Adapts the caller's list of users into BallPopRankItem rows, reusing a recycled row when one is
 * given and rebinding it; the list is the activity's own instance, so the adapter sees its changes
 * once notified.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.common.base.NewViewAdapter;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

public class BallPopRankAdapter extends NewViewAdapter {
	
	private ArrayList<User> mDatas;
	private Context mContext;

	public BallPopRankAdapter(Context mContext,ArrayList<User> mDatas) {
		this.mDatas = mDatas;
		this.mContext = mContext;
		this.initDefaultBitmap();
	}

	@Override
	public int getCount() {
		return mDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return mDatas.get(position);
	}
	
	@Override
	public void clear() {
		if (mDatas != null) {
			mDatas.clear();
			mDatas = null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new BallPopRankItem(mContext);
		}
		
		User user = mDatas.get(position);
		// Rank follows list position, so position 0 shows rank 1 and the server's order decides
		// the ranking.
		int rank = position + 1;
		((BallPopRankItem)convertView).bindUser(user, rank);

		return convertView;
	}

	@Override
	public int getRealCount() {
		return mDatas.size();
	}
	
}
