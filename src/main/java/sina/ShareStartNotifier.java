/*
 * Runnable that WeiboShareHelper.share posts to the UI thread after a share is sent: it shows the
 * centered sharing toast, then tells the share callback that sharing started.
 */
package sina;

import android.app.Activity;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.module.weiboshare.IWeiboShare;

class ShareStartNotifier  implements Runnable {
    final WeiboShareHelper helper;
    final Activity activity;
    final IWeiboShare.ShareCallback listener;

    ShareStartNotifier(WeiboShareHelper helper, Activity activity, IWeiboShare.ShareCallback listener) {
        this.helper = helper;
        this.activity = activity;
        this.listener = listener;
    }
    
    @Override
    public void run() {
        ToastManager.getInstance().showCenterToast( activity.getString(R.string.string_weibo_sharing));
        // A null callback gets only the toast.
        if (null != listener) {
            listener.onStartShare();
        }
    }
}
