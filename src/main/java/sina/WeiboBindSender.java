/*
 * Broadcasts requests to bind or unbind a Weibo account through the given activity, with the uid
 * and nickname as extras on bind; one instance is made lazily on the first getInstance call.
 */
package sina;

import android.app.Activity;
import android.content.Intent;

import com.elvavan.cnmeach.common.entity.Events;

public class WeiboBindSender {

	private WeiboBindSender() {}
	
	private static WeiboBindSender instance = null;
	
	public static WeiboBindSender getInstance() {
		if (instance == null) {
			instance = new WeiboBindSender();
		}
		
		return instance;
	}
	
	
	public void sendBind(Activity activity, String sinaUid, String sinaNick) {
		Intent intent = new Intent(Events.ACTION_REQUEST_BIND_SINA_WEIBO);
		intent.putExtra("sinaUid", sinaUid);
		intent.putExtra("sinaNick", sinaNick);
		activity.sendBroadcast(intent);
	}
	
	public void sendUnbind(Activity activity) {
		Intent intent = new Intent(Events.ACTION_REQUEST_UNBIND_SINA_WEIBO);
		activity.sendBroadcast(intent);
	}
}
