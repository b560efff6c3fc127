/*
 * Backs a list view with the praises list it is given and binds each row's text and click listener
 * by position. The list is kept by reference and not copied, so after the caller changes it the
 * caller must call notifyDataSetChanged.
 */
package com.elvavan.cnmeach.module.personalinfo;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvavan.cnmeach.R;

import java.util.ArrayList;

import net.dalrira.UserPraise;

/** A user's praises (text and count); a row's praise button hands the user's jid to mHandler. */
public class AppraiseAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<UserPraise> praises;
	final Handler mHandler;

	public AppraiseAdapter(Context context, ArrayList<UserPraise> praises, Handler handler) {
		this.context = context;
		this.praises = praises;
		this.mHandler = handler;
	}

	@Override
	public int getCount() {
		return praises.size();
	}

	@Override
	public Object getItem(int position) {
		return praises.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false because the list view attaches the row itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.praise_item, parent, false);
		}
		UserPraise praise = praises.get(position);
		((TextView) convertView.findViewById(R.id.tv_praise)).setText(praise.getText() + " " + praise.getCount());
		// A new listener is set on every bind and replaces the one left on a recycled row, so a
		// click always carries this position's praise.
		convertView.findViewById(R.id.bt_praise).setOnClickListener(new PraiseClickListener(this, praise));
		return convertView;
	}
}
