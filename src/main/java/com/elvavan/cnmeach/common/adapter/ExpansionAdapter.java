/*
 * Lists purchase offers as rows showing a cell count, a gold cost and a buy button, and reuses row
 * views through a tagged view holder. Tapping buy hands the row's ExpansionInfo to an
 * ExpansionClickListener, which posts it to the handler given here; the adapter itself makes no
 * purchase.
 */
package com.elvavan.cnmeach.common.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.ViewAdapter;

import java.util.List;

import net.dalrira.ExpansionInfo;

public class ExpansionAdapter extends ViewAdapter {

	private Context mContext;
	private List<ExpansionInfo> mList;
	/**
	 * Package-private so that ExpansionClickListener can post to it; it must be non-null before
	 * any buy tap.
	 */
	Handler mHandler;

	public ExpansionAdapter(Context context, List<ExpansionInfo> list,
			Handler handler) {
		this.mContext = context;
		this.mList = list;
		this.mHandler = handler;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ExpansionViewHolder holder = null;
		// A new row is inflated and its child views cached in the holder only when no recycled
		// view is offered.
		if (convertView == null) {
			holder = new ExpansionViewHolder();
			convertView = View.inflate(mContext, R.layout.expansion_item, null);
			holder.vacancyNumView = (TextView) convertView
					.findViewById(R.id.tv_vacancy_num);
			holder.goldView = (TextView) convertView.findViewById(R.id.tv_gold);
			holder.buyButton = (Button) convertView.findViewById(R.id.bt_buy);
			convertView.setTag(holder);
		} else {
			holder = (ExpansionViewHolder) convertView.getTag();
		}
		final ExpansionInfo info = mList.get(position);
		holder.vacancyNumView.setText(mContext.getString(
				R.string.string_vacancy_num, info.getCellnum()));
		holder.goldView.setText(info.getCostgold() + "");
		holder.buyButton.setTag(info);
		// A fresh listener is set on every bind, so a recycled row always reports the offer it now
		// shows.
		holder.buyButton.setOnClickListener(new ExpansionClickListener(this, info));
		return convertView;
	}

	class ExpansionViewHolder {
		public TextView vacancyNumView;
		public TextView goldView;
		public Button buyButton;
	}
}
