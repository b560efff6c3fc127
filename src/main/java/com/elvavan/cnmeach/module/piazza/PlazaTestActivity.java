/*
 * Hosts a PlazaSendFragment in the R.id.root container and passes it the starting intent's extras,
 * or an empty Bundle when there are none, so the fragment always has arguments.
 */
package com.elvavan.cnmeach.module.piazza;

import android.os.Bundle;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

public class PlazaTestActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test);
		PlazaSendFragment send = new PlazaSendFragment();
		send.setArguments(getIntent().getExtras()==null?new Bundle():getIntent().getExtras());
		getSupportFragmentManager().beginTransaction().add(R.id.root, send).commit();
	}
}
