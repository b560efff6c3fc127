/*
 * SDK listener used by getUserInfo: a completed answer is cast to JSONObject and passed to
 * onComplete2 with null state, while errors and cancellation are only logged, so the caller hears
 * nothing from them.
 */
package tencent;

import com.elvavan.cnmeach.common.util.Mylog;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class UiCallbackListener implements IUiListener {

	final ITencent owner;
	final ITencent.AuthEventListener callback;

	UiCallbackListener(ITencent tencent, ITencent.AuthEventListener listener) {
		this.owner = tencent;
		this.callback = listener;
	}

	@Override
	public void onError(UiError error) {
		Mylog.d("", "UiError " + error.toString());
	}

	@Override
	public void onComplete(Object response) {
		Mylog.d("", "onComplete " + response.toString());
		callback.onComplete2((JSONObject) response, null);
	}

	@Override
	public void onCancel() {
		Mylog.d("", "onCancel ");
	}
}
