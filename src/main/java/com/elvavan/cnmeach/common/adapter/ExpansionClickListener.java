/*
 * Forwards a buy tap to the adapter's handler as a message whose what is 1001 and whose obj is the
 * row's ExpansionInfo, and leaves the handling to that handler's owner.
 */
package com.elvavan.cnmeach.common.adapter;

import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;

import net.dalrira.ExpansionInfo;

class ExpansionClickListener implements OnClickListener{

	final ExpansionInfo info;
	final ExpansionAdapter adapter;

	ExpansionClickListener(ExpansionAdapter adapter, ExpansionInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		Message msg = adapter.mHandler.obtainMessage();
		msg.what = 1001;
		msg.obj = info;
		adapter.mHandler.sendMessage(msg);
	}

}
