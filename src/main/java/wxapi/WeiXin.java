/*
 * Builds share parameters from the title, text, site URL and scene flag, and hands them to the
 * shared ShareManager for the wechat platform. The two public methods differ only in the scene
 * flag they pass, 0 or 1.
 */
package wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.share.ShareParamsFactory;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.common.share.core.WechatShareHandler;

/**
 * Shares the app's page to WeChat, to a chat (scene 0) or to the moments (scene 1), with the app
 * icon scaled to the given size as the thumbnail.
 */
public class WeiXin {

	private final Activity activity;

	public WeiXin(Activity activity) {
		this.activity = activity;
	}

	public void sharePersonaHomeWeiXin(String title, String desc, int thumbWidth, int thumbHeight) {
		share(title, desc, thumbWidth, thumbHeight, 0);
	}

	public void sharePersonaHomeWeiXinFri(String title, String desc, int thumbWidth, int thumbHeight) {
		share(title, desc, thumbWidth, thumbHeight, 1);
	}

	private void share(String title, String desc, int thumbWidth, int thumbHeight, int scene) {
		ShareParams params = new ShareParams();
		params.setTitle(title);
		params.setText(desc);
		params.setSiteUrl(ShareParamsFactory.getDuimainSiteUrl());
		params.setFlag(scene);
		Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
		// If the launcher icon fails to decode, the share still goes out, just without a
		// thumbnail.
		if (icon != null) {
			// The icon is scaled to the caller's width and height before being turned into
			// thumbnail bytes.
			Bitmap thumb = WechatShareHandler.scaleBitmap(icon, thumbWidth, thumbHeight);
			params.setImageData(WechatShareHandler.toThumbnailBytes(thumb, true));
		}
		ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, activity, params);
	}
}
