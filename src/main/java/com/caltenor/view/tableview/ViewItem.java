/*
 * Wraps any View as a table entry that is visible and enabled by default; neither flag has a
 * setter here.
 */
package com.caltenor.view.tableview;

import android.view.View;

public class ViewItem implements Enableable {
	private View view;
	private boolean visible = true;
	private boolean enabled = true;

	public ViewItem(View v) {
		this.view = v;
	}

	public View getView() {
		return view;
	}

	public boolean isVisible() {
		return visible;
	}

	@Override
	public boolean isEnabled() {
		return enabled;
	}

}
