/*
 * Handles the reply to the code-for-token request. If the reply has an openid, it passes
 * access_token and openid to requestUnionid. Otherwise, or on an HTTP failure, it finishes the
 * activity with respond still failed.
 */
package com.talrera.common.register;

import com.talrera.lib.http.HttpCallbackAdapter;
import com.talrera.lib.http.HttpResponse;

import org.json.JSONException;
import org.json.JSONObject;

class WechatAccessTokenCallback extends HttpCallbackAdapter<String> {

    final RegisterByWechatActivity activity;

    WechatAccessTokenCallback(RegisterByWechatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(HttpResponse<String> httpResponse) {
        String result = httpResponse.getResult();
        try {
            JSONObject obj = new JSONObject(result);
            // A reply without an openid key ends the login as failed. getString would also throw
            // if access_token were missing.
            if (obj.has("openid")) {
                String openId = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                activity.requestUnionid(accessToken, openId);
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
