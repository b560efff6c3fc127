/*
 * Receives the QQ user-info outcome that QqUserInfoListener sends. On what 0 it maps the JSON to a
 * ThirdPartyUser and marks respond as successful. Every outcome finishes the activity, and its
 * onDestroy then posts respond.
 */
package com.talrera.common.register;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talrera.common.R;
import com.talrera.common.register.bean.ThirdPartyUser;

import org.json.JSONObject;

class QqUserInfoHandler extends Handler {

    final RegisterByQQActivity.QqUserInfoListener listener;

    QqUserInfoHandler(RegisterByQQActivity.QqUserInfoListener listener) {
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                JSONObject response = (JSONObject) msg.obj;
                Log.e("test 拿到qq账号信息", response.toString());
                // Defaults to 2. Only a gender string equal to the male string resource gives 1,
                // so an empty or missing gender also ends as 2.
                int sex = 2;
                String sexStr = response.optString("gender");
                if (sexStr.equals(listener.activity.getString(R.string.male))) {
                    sex = 1;
                }
                String icon = response.optString("figureurl_qq_2");
                if (!TextUtils.isEmpty(icon)) {
                    // Removes every backslash from the avatar address, so a\/b becomes a/b.
                    icon = icon.replace("\\", "");
                }
                ThirdPartyUser user = new ThirdPartyUser();
                user.setNick(response.optString("nickname"));
                user.setSex(sex);
                user.setAvatar(icon);
                user.setProvince(response.optString("province"));
                user.setCity(response.optString("city"));
                // The openid comes from the Tencent instance, not from this response.
                user.setOpenId(listener.activity.tencent.getOpenId());

                listener.activity.respond.setCode(ThirdPartyRespond.CODE_SUCCESS);
                listener.activity.respond.setUser(user);
                listener.activity.finish();
                break;
            // Error and cancel leave respond at CODE_FAIL, as startLogin set it.
            case 1: // 错误
                listener.activity.finish();
                break;
            case 2: // 取消
                listener.activity.finish();
                break;
        }
    }
}
