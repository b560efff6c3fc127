/*
 * Receives the Weibo share response: on creation it posts a share-callback event on the default
 * EventBus and finishes at once, so it never shows any content.
 */
package sina;

import android.app.Activity;
import android.os.Bundle;

import com.elvavan.cnmeach.common.util.DebugLog;

import de.greenrobot.event.EventBus;

import net.calnovan.ALXmppEvent;
import net.calnovan.ALXmppEventType;

/**
 * 分享回调Activity
 */
public class WeiboResponseActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.debug("Weibo--沃擦 可以的！");
		ALXmppEvent event = new ALXmppEvent(ALXmppEventType.WEIBO_SHARE_CALLBACK);
		EventBus.getDefault().post(event);
		finish();
	}
}
