/*
 * Turns the HTTP reply of a code check into a single listener event. It reports 1 only when the
 * result is exactly "effective", and 0 for any other result or a failed request.
 */
package net.calnovan;

import com.talrera.lib.http.HttpCallback;
import com.talrera.lib.http.HttpResponse;

// 检测验证码是否有效
class CheckCodeCallback implements HttpCallback {
	final XmppAdapter adapter;

	CheckCodeCallback(XmppAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onSuccess(HttpResponse response) {
		if (response.getResult().equals("effective")) {
			adapter.listener.onHttpGetCheckCodeValidEvent(1);
		} else {
			adapter.listener.onHttpGetCheckCodeValidEvent(0);
		}
	}

	@Override
	public void onFailure(Exception e, int code) {
		adapter.listener.onHttpGetCheckCodeValidEvent(0);
	}

	@Override
	public void onFinish() {
	}
}
