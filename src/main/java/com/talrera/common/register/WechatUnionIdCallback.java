/*
 * Handles the first sns/userinfo reply. If the reply has a unionid, it calls requestUserInfo with
 * the stored openid and access token. Otherwise, or on an HTTP failure, it finishes with respond
 * still failed.
 */
package com.talrera.common.register;

import com.talrera.lib.http.HttpCallbackAdapter;
import com.talrera.lib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

class WechatUnionIdCallback extends HttpCallbackAdapter<String> {

    final RegisterByWechatActivity activity;
    /**
     * openId and accessToken are kept from the previous step, because this reply is only checked
     * for unionid.
     */
    final String openId;
    final String accessToken;

    WechatUnionIdCallback(RegisterByWechatActivity activity, String openId, String accessToken) {
        this.activity = activity;
        this.openId = openId;
        this.accessToken = accessToken;
    }

    @Override
    public void onSuccess(HttpResponse<String> httpResponse) {
        String result = httpResponse.getResult();
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.has("unionid")) {
                String unionid = obj.getString("unionid");
                // The argument order differs from requestUnionid: openid first, then unionid, then
                // the token.
                activity.requestUserInfo(openId, unionid, accessToken);
            } else {
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(Exception e, int errorNo) {
        activity.finish();
    }
}
