/*
 * Last step of WeChat login. It turns the profile JSON into a ThirdPartyUser, marks respond
 * successful and calls finish, which posts respond. Empty replies, unparsable replies and HTTP
 * failures finish with respond still failed.
 */
package com.talrera.common.register;

import android.text.TextUtils;

import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.lib.http.HttpCallbackAdapter;
import com.talrera.lib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

class WechatUserInfoCallback extends HttpCallbackAdapter<String> {

    final RegisterByWechatActivity activity;

    WechatUserInfoCallback(RegisterByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse<String> httpResponse) {
        String result = httpResponse.getResult();
        // An empty body finishes at once, leaving CODE_FAIL.
        if (TextUtils.isEmpty(result)) {
            activity.finish();
            return;
        }
        try {
            // Only the parse can throw. The opt getters return an empty string or 0 for missing
            // keys, so a partial profile still counts as success.
            JSONObject obj = new JSONObject(result);
            ThirdPartyUser user = new ThirdPartyUser();
            user.setUnionId(obj.optString("unionid"));
            user.setNick(obj.optString("nickname"));
            // Stores the reply's number as is, 0 when absent. The QQ and Sina paths only produce 1
            // or 2.
            user.setSex(obj.optInt("sex"));
            user.setAvatar(obj.optString("headimgurl"));
            user.setCountry(obj.optString("country"));
            user.setProvince(obj.optString("province"));
            user.setCity(obj.optString("city"));
            // openid is taken from this reply, not passed from the token step.
            user.setOpenId(obj.optString("openid"));

            activity.respond.setCode(ThirdPartyRespond.CODE_SUCCESS);
            activity.respond.setUser(user);
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            activity.finish();
        }
    }

    @Override
    public void onFailure(Exception e, int errorNo) {
        activity.finish();
    }
}
