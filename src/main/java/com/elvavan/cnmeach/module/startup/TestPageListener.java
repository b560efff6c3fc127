/*
 * Keeps TestActivity's page indicator in step with its PagedView by passing the new page index to
 * updateIndicator, ignoring drag start and stop.
 */
package com.elvavan.cnmeach.module.startup;

import com.caltenor.view.library.PagedView;

class TestPageListener implements
PagedView.OnPagedViewChangeListener {

	private final TestActivity activity;

	TestPageListener(TestActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStopTracking(PagedView view) {
		
	}

	@Override
	public void onStartTracking(PagedView view) {
		
	}

	@Override
	public void onPageChanged(PagedView view, int old, int newPos) {
		activity.updateIndicator(newPos);
	}
	
}
