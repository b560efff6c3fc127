/*
 * Turns the user-info response into a User and passes it to the helper's callback when both exist;
 * a failed request is only logged.
 */
package sina;

import com.elvavan.cnmeach.common.util.Mylog;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.User;

/**
 * Receives the signed-in user's profile that WeiboLoginHelper asks for and hands it to the login
 * callback.
 */
class UserInfoRequestListener implements RequestListener {
    final WeiboLoginHelper helper;

    UserInfoRequestListener(WeiboLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onComplete(String response) {
        User user = User.parse(response);
        // The helper's callback is read when the reply arrives, so a callback cleared before then
        // means the user is dropped.
        if (user != null && helper.callback != null) {
            helper.callback.onUserInfo(user);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Mylog.e("WeiboLoginHelper", "user info: " + e.getMessage());
    }
}
