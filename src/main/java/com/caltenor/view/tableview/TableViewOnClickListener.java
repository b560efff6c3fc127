/*
 * Undebounced twin of the debounced row listener: forwards each click, using the view's Integer
 * tag as the row index.
 */
package com.caltenor.view.tableview;

import android.view.View;

class TableViewOnClickListener implements View.OnClickListener {

	final ALTableView tableView;

	TableViewOnClickListener(ALTableView table) {
		this.tableView = table;
	}

	@Override
	public void onClick(View v) {
		if (tableView.onItemClickListener != null) {
			tableView.onItemClickListener.onItemClick((Integer) v.getTag(), v);
		}
	}
}
