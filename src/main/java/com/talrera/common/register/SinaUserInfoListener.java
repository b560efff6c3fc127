/*
 * Receives the UsersAPI.show reply for RegisterBySinaActivity. It maps the parsed User into a
 * ThirdPartyUser and marks respond successful, or toasts the parsed error instead. Both paths
 * finish the activity, and its onDestroy posts respond.
 */
package com.talrera.common.register;

import android.text.TextUtils;
import android.widget.Toast;

import com.talrera.common.register.bean.ThirdPartyUser;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

class SinaUserInfoListener implements RequestListener {

    final RegisterBySinaActivity activity;

    SinaUserInfoListener(RegisterBySinaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String arg0) {
        // An empty reply returns without calling finish, so the activity stays open.
        if (TextUtils.isEmpty(arg0)) {
            return;
        }
        User user = User.parse(arg0);

        ThirdPartyUser user2 = new ThirdPartyUser();
        // The Weibo user id goes into unionId, and no openId is set.
        user2.setUnionId(user.id);
        user2.setNick(user.name);
        // Only m gives 1. Any other gender, or null, gives 2, the same mapping as the QQ path.
        if (user.gender != null && user.gender.equals("m")) {
            user2.setSex(1);
        } else {
            user2.setSex(2);
        }
        user2.setAvatar(user.avatar_hd);
        // Concatenating with an empty string makes these text, so a null value becomes the string
        // null.
        user2.setProvince(user.province + "");
        user2.setCity(user.city + "");
        activity.respond.setCode(ThirdPartyRespond.CODE_SUCCESS);
        activity.respond.setUser(user2);
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException arg0) {
        ErrorInfo info = ErrorInfo.parse(arg0.getMessage());
        Toast.makeText(activity, info.toString(), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
