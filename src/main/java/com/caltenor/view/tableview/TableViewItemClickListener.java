/*
 * Row click handler built on DebouncedClickListener's onSingleClick hook; it forwards the click to
 * the table's item listener, if one is set.
 */
package com.caltenor.view.tableview;

import android.view.View;

import com.elvavan.cnmeach.common.util.alutils.DebouncedClickListener;

class TableViewItemClickListener extends DebouncedClickListener {

	final ALTableView tableView;

	TableViewItemClickListener(ALTableView table) {
		this.tableView = table;
	}

	@Override
	public void onSingleClick(View v) {
		if (tableView.onItemClickListener != null) {
			// The view's tag must hold the Integer row index; a null tag fails on unboxing.
			tableView.onItemClickListener.onItemClick((Integer) v.getTag(), v);
		}
	}
}
