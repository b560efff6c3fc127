/*
 * Lists ConsumePackage offers, one row per package inflated from setting_subnotice_item. Each row
 * shows a formatted text of the package's days, people and price, plus a buy button. Pressing buy
 * sends message what 0 with that package to the given Handler, so the buying logic lives with
 * whoever owns the handler. The list is held by reference, so callers must notify the adapter
 * after changing it.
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

import net.dalrira.ConsumePackage;

/** The subscription packages to buy: days, users and price; Buy hands the package to the handler. */
public class SettingSubnoticeAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<ConsumePackage> packages;
	private final Handler handler;

	public SettingSubnoticeAdapter(Context context, ArrayList<ConsumePackage> packages, Handler handler) {
		this.context = context;
		this.packages = packages;
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return packages.size();
	}

	@Override
	public Object getItem(int position) {
		return packages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only new rows are inflated; recycled rows are refilled below.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.setting_subnotice_item, parent, false);
		}
		final ConsumePackage consumePackage = packages.get(position);
		((TextView) convertView.findViewById(R.id.tv_package)).setText(context.getString(R.string.string_subnotice_package,
				consumePackage.getDay(), consumePackage.getPeople(), consumePackage.getPrice()));
		// The listener is replaced on every bind, so a recycled row's button always sends the
		// package now at its position, not the one it showed before.
		convertView.findViewById(R.id.bt_buy).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// obtainMessage puts the package in msg.obj; the handler must cast it back to
				// ConsumePackage.
				handler.obtainMessage(0, consumePackage).sendToTarget();
			}
		});
		return convertView;
	}
}
