/*
 * Hosts PlazaSendFragment in R.id.root and passes it the launching intent's extras, or an empty
 * bundle when there are none, so the fragment always has a non-null arguments bundle to read.
 */
package com.elvavan.cnmeach.module.piazza;

import android.os.Bundle;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

/**
 * The screen that posts to the plaza; it hosts PlazaSendFragment and hands it its extras
 * ("group", "jids").
 */
public class PlazaSendActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		// Only on first creation: after a restore the fragment manager re-adds the saved fragment
		// itself, and adding here as well would put a second fragment on the screen.
		if (savedInstanceState == null) {
			PlazaSendFragment send = new PlazaSendFragment();
			send.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.root, send).commit();
		}
	}
}
