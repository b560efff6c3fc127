/*
 * Wraps the WeChat SDK for three jobs: detecting the WeChat app, in-app payment and login. For
 * payment, the setters must run before pay(), which starts PrepayTask. PrepayTask posts a signed
 * XML order to unifiedorder and parses the XML reply into prepayResult; buildPayRequest then signs
 * a PayReq and sendPayRequest hands it to the SDK. Login starts when a SendAuth.Resp arrives on
 * the EventBus: its code feeds AccessTokenTask, whose token and openid feed UserInfoTask, and the
 * outcome goes to loginCallback. appId, partnerId and apiKey are fixed in the constructor and
 * shared by both signing paths.
 */
package com.elvavan.cnmeach.common.util.weixin;

import com.elvavan.cnmeach.common.view.cacheimage.Md5Util;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.image.AsyncTask;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.talrera.TalreraLibManager;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.io.StringReader;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class GoogleWeixinUtil {
    /**
     * Source of the random longs behind every nonce_str and noncestr value.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * -1 marks the amount as unset, and pay() refuses to run while it holds that value, so 0 is
     * accepted; it is multiplied by 100 into total_fee.
     */
    private int amount = -1;
    private String notifyUrl;
    private String body;
    private String outTradeNo;

    /**
     * Kept only when the package name matches R.string.package_google; otherwise the constructor
     * replaces this value, appId and apiKey.
     */
    private String partnerId = "YOUR_GOOGLE_MCH_ID";
    /**
     * appId 可通过各类接口注册到微信客户端或微信服务后台
     */
    private String appId = "YOUR_GOOGLE_WECHAT_APP_ID";

    /**
     * Built by buildPayRequest and sent by sendPayRequest; it stays null until the first prepay
     * reply is handled.
     */
    PayReq payReq;

    private PayListener payListener;
    /**
     * Tag map from the unifiedorder reply; buildPayRequest reads its prepay_id, so it must be
     * stored before that call.
     */
    Map<String, String> prepayResult;

    private IWXAPI wxApi;
    private Context context;
    /**
     * Receives login outcomes; every call site checks for null, so login steps still run but
     * report nothing while this is unset.
     */
    private LoginCallback loginCallback;

    /**
     * Appended as key= to both signature strings, so it is part of every sign value.
     */
    private String apiKey = "YOUR_GOOGLE_WECHAT_API_KEY";

    /**
     * createWXAPI receives the initial appId. Only afterwards does the package check swap appId,
     * partnerId and apiKey when the package name differs from R.string.package_google, and
     * registerApp then uses the swapped appId. Registering on the EventBus is what lets
     * onEventMainThread receive login responses.
     */
    public GoogleWeixinUtil(Context clientContext) {
        this.context = clientContext;
        wxApi = WXAPIFactory.createWXAPI(context, appId);

        if (!context.getResources().getString(R.string.package_google).equals(context.getPackageName())) {
            appId = "YOUR_WECHAT_APP_ID";
            partnerId = "YOUR_MCH_ID";
            apiKey = TalreraLibManager.getInstance().getWxPayKey();
        }

        wxApi.registerApp(appId);

        EventBus.getDefault().register(this);
    }

    /**
     * The labels are crossed over the slots: the positive button shows R.string.no and carries
     * CancelInstallListener, and the negative button shows R.string.yes with
     * ConfirmInstallListener.
     */
    public void showInstallDialog(final Activity clientContext) {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(clientContext, true, false, clientContext.getString(R.string.home_dialog_title), clientContext.getString(R.string.weixin_install));
        alertDialogUtil.setPostiveButtonName(clientContext.getString(R.string.no));
        alertDialogUtil.setPostiveButtonListener(new CancelInstallListener(this, alertDialogUtil));

        alertDialogUtil.setNegativeButtonName(clientContext.getString(R.string.yes));
        alertDialogUtil.setNegativeButtonListener(new ConfirmInstallListener(this, clientContext));

        alertDialogUtil.showDialog();
    }

    /**
     * Opens the WeChat website by starting an ACTION_VIEW intent from the given Activity.
     */
    void openWeixinWebsite(Activity clientContext) {
        Uri uri = Uri.parse("http://weixin.qq.com");
        clientContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Looks up the WeChat package. NameNotFoundException is swallowed and leaves ai null, which is
     * how an absent app turns into false. GET_UNINSTALLED_PACKAGES lets the lookup also match a
     * package whose data was kept after uninstall.
     */
    public boolean isWeixinInstalled() {
        boolean installed = false;

        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = pm.getApplicationInfo("com.tencent.mm", PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {

        }

        if (ai != null) {
            installed = true;
        }

        return installed;
    }

    public void setPayListener(PayListener payListener) {
        this.payListener = payListener;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }


    /**
     * Compares the API level that the SDK reports for the installed WeChat against a fixed
     * threshold; any lower value means payment is reported as unsupported.
     */
    public boolean isPaySupported() {
        return wxApi.getWXAppSupportAPI() >= 0x22000001;
    }

    /**
     * All four inputs must be set, with amount not -1, or onParamsMissing fires and nothing is
     * sent; once past this check, PrepayTask drives the rest of the payment.
     */
    public void pay() {
        if (TextUtils.isEmpty(notifyUrl) || TextUtils.isEmpty(body) || amount == -1 || TextUtils.isEmpty(outTradeNo)) {
            DebugLog.debug("未配置参数");
            if (payListener != null) {
                payListener.onParamsMissing();
            }
            return;
        }
        DebugLog.debug("订单号" + outTradeNo);
        new PrepayTask().execute();
    }

    /**
     * The nonce is the Md5Util digest of a random long's decimal text, for example the bytes of
     * "42"; every call yields a fresh value.
     */
    private String generateNonceStr() {
        return Md5Util.getMessageDigest(String.valueOf(NONCE_RANDOM.nextLong()).getBytes());
    }

    /**
     * Whole seconds, truncated: 12345678 ms gives 12345.
     */
    private long currentTimeSeconds() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Builds the unifiedorder body. Keys are added in ascending name order because signParams
     * hashes the list in the order given. sign is appended after signing, so it is not part of its
     * own input. Any exception makes the method return null.
     */
    private String buildPrepayRequestXml() {
        StringBuffer nativeObj = new StringBuffer();
        String xml = null;
        try {

            String nonceStr = generateNonceStr();
            nativeObj.append("</xml>");

            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", GoogleWeixinUtil.this.appId));
            packageParams.add(new BasicNameValuePair("body", body));
            packageParams.add(new BasicNameValuePair("mch_id", GoogleWeixinUtil.this.partnerId));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", notifyUrl));
            packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "196.168.1.1"));
            // total_fee is amount times 100, so an amount of 5 is sent as "500".
            packageParams.add(new BasicNameValuePair("total_fee", amount * 100 + ""));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            String sign = signParams(packageParams);
            packageParams.add(new BasicNameValuePair("sign", sign));

            String xmlstring = toXml(packageParams);

            // Re-decodes the default-charset bytes as ISO8859-1, so each byte becomes one char in
            // the string handed to HttpUtil.httpPost.
            xml = new String(xmlstring.toString().getBytes(), "ISO8859-1");
        } catch (Exception e) {
        }
        return xml;
    }

    /**
     * Joins the pairs as name=value& in list order, appends key= and apiKey, digests the result
     * with Md5Util and upper-cases it. For appid=A and body=B the input is "appid=A&body=B&key="
     * followed by apiKey, so callers must supply the names already in the required order.
     */
    private String signParams(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        int i = 0;
        for (; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(apiKey);

        String appSign = Md5Util.getMessageDigest(sb.toString().getBytes());

        return appSign.toUpperCase();
    }

    /**
     * Wraps each pair in an element named by its key inside an xml root, so appid=A gives
     * <xml><appid>A</appid></xml>; values are written exactly as given.
     */
    private String toXml(List<NameValuePair> parameters) {
        StringBuilder sb = new StringBuilder();
        sb.append("<xml>");
        for (int i = 0; i < parameters.size(); i++) {
            sb.append("<" + parameters.get(i).getName() + ">");
            sb.append(parameters.get(i).getValue());
            sb.append("</" + parameters.get(i).getName() + ">");
        }
        sb.append("</xml>");
        return sb.toString();
    }

    /**
     * Produces a flat tag-to-text map of the reply: every start tag except the root xml stores its
     * nextText, so a repeated tag keeps its last value. Any parser exception returns null instead
     * of a partial map.
     */
    public Map<String, String> parseXmlResponse(String response) {
        Map<String, String> resultMap;
        try {
            resultMap = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(response));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String nodeName = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (!"xml".equals(nodeName)) {
                            resultMap.put(nodeName, parser.nextText());
                        }
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            }

        } catch (Exception e) {
            Log.e("orion", e.toString());
            return null;
        }
        return resultMap;
    }

    /**
     * Registers appId again before sendReq; payReq must already have been built by
     * buildPayRequest.
     */
    private void sendPayRequest() {
        wxApi.registerApp(appId);
        wxApi.sendReq(payReq);
    }

    /**
     * Builds the second-stage request for the client SDK from a fresh nonce, the current seconds
     * and a package fixed at Sign=WXPay. Its six fields are signed under lowercase names in
     * ascending order. prepayResult must be set first, because prepay_id comes from it.
     */
    private void buildPayRequest() {
        payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayResult.get("prepay_id");
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = generateNonceStr();
        payReq.timeStamp = String.valueOf(currentTimeSeconds());

        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payReq.appId));
        signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
        signParams.add(new BasicNameValuePair("package", payReq.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

        payReq.sign = signPayRequest(signParams);
    }

    /**
     * Uses the same join-and-digest scheme as signParams, and also logs the upper-cased result.
     */
    private String signPayRequest(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();

        int i = 0;
        for (; i < params.size(); i++) {
            sb.append(params.get(i).getName());
            sb.append('=');
            sb.append(params.get(i).getValue());
            sb.append('&');
        }
        sb.append("key=");
        sb.append(apiKey);

        String appSign = Md5Util.getMessageDigest(sb.toString().getBytes()).toUpperCase();
        Log.e("orion", appSign);
        return appSign;
    }

    /**
     * onParamsMissing comes only from pay()'s check; otherwise the calls arrive as
     * onPrepayStarted, onPrepayFinished, then onPayReady just before the request goes to the SDK.
     */
    public interface PayListener {
        void onParamsMissing();

        void onPrepayStarted();

        void onPrepayFinished();

        void onPayReady();
    }

    /**
     * Carries the order from pay() through prepay to sendReq; onPostExecute stores the reply map,
     * then builds and sends the PayReq, in that order.
     */
    public class PrepayTask extends AsyncTask<Void, Void, Map<String, String>> {
        @Override
        protected void onPreExecute() {
            if (payListener != null) {
                payListener.onPrepayStarted();
            }
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            if (payListener != null) {
                payListener.onPrepayFinished();
            }
            // Must be stored before buildPayRequest reads prepay_id from it.
            GoogleWeixinUtil.this.prepayResult = result;

            buildPayRequest();

            if (payListener != null) {
                payListener.onPayReady();
            }

            GoogleWeixinUtil.this.sendPayRequest();
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected Map<String, String> doInBackground(Void... params) {
            String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
            // Posts the signed XML from buildPrepayRequestXml and decodes the reply bytes with the
            // default charset before parsing.
            byte[] buf = HttpUtil.httpPost(url, GoogleWeixinUtil.this.buildPrepayRequestXml());
            String content = new String(buf);
            Map<String, String> xml = GoogleWeixinUtil.this.parseXmlResponse(content);
            Logger.t("googleweixinutil").e(xml.toString());
            return xml;
        }
    }

    /**
     * Local outcome of a login HTTP step: ERR_HTTP for a null or empty body, ERR_JSON for parse
     * failures or server error replies, ERR_OK on success, and ERR_OTHER as the untouched default.
     */
    private static enum LocalRetCode {
        ERR_OK,
        ERR_HTTP,
        ERR_JSON,
        ERR_OTHER
    }

    /**
     * Parsed access-token reply; localRetCode tells AccessTokenTask whether accessToken and openId
     * can be used.
     */
    private class GetLoginAccessTokenResult {

        public int errCode;
        public String accessToken;
        public int expiresIn;
        public String openId;
        public String errMsg;
        public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;

        public void parseFrom(String content) {

            if (content == null || content.length() <= 0) {
                Log.e("MicroMsg.SDKSample.PayActivity", "parseFrom fail, content is null");
                localRetCode = LocalRetCode.ERR_JSON;
                return;
            }

            try {
                JSONObject json = new JSONObject(content);
                // ERR_OK is set before openid is read, but a missing openid throws into the catch
                // and flips it to ERR_JSON. So ERR_OK means token, expiry and openid were all
                // read.
                if (json.has("access_token")) { // success case
                    accessToken = json.getString("access_token");
                    expiresIn = json.getInt("expires_in");
                    localRetCode = LocalRetCode.ERR_OK;

                    openId = json.getString("openid");
                    DebugLog.debug("openId " + openId);
                } else {
                    errCode = json.getInt("errcode");
                    errMsg = json.getString("errmsg");
                    localRetCode = LocalRetCode.ERR_JSON;
                    Log.e("MicroMsg.SDKSample.PayActivity", "请求登陆授权· errcode " + errCode + " errmsg " + errMsg);
                }
            } catch (Exception e) {
                localRetCode = LocalRetCode.ERR_JSON;
            }
        }
    }

    /**
     * First login HTTP step: trades the SendAuth code for an access token, then starts
     * UserInfoTask on success or reports onUserInfoFailed.
     */
    private class AccessTokenTask extends AsyncTask<Void, Void, GetLoginAccessTokenResult> {
        private String code;

        public AccessTokenTask(String code) {
            this.code = code;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(GetLoginAccessTokenResult result) {
            if (result.localRetCode == LocalRetCode.ERR_OK) {
                Log.d("MicroMsg.SDKSample.PayActivity", "onPostExecute, access token received");
                new UserInfoTask(result.accessToken, result.openId).execute();
            } else {
                if (loginCallback != null) {
                    loginCallback.onUserInfoFailed();
                }
            }
        }

        @Override
        protected GetLoginAccessTokenResult doInBackground(Void... params) {
            GetLoginAccessTokenResult result = new GetLoginAccessTokenResult();

            // appId is the value chosen in the constructor; code is the one taken from
            // SendAuth.Resp.
            String url = String.format("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code&appid=%s&secret=YOUR_WECHAT_APP_SECRET&code=%s", appId, code);

            Log.d("MicroMsg.SDKSample.PayActivity", "get access token");

            byte[] buf = HttpUtil.httpGet(url);
            // A null or empty body counts as an HTTP failure and skips parsing.
            if (buf == null || buf.length == 0) {
                result.localRetCode = LocalRetCode.ERR_HTTP;
                return result;
            }

            String content = new String(buf);
            result.parseFrom(content);
            return result;
        }
    }

    /**
     * Parsed user-info reply; UserInfoTask turns its fields into a User.
     */
    public class GetUserInfoResult {

        public int errCode;
        public String openid;
        public int sex;
        public String headimgurl;
        public String province;
        public String unionid;
        public String errMsg;
        public String nickname;
        public String city;
        public LocalRetCode localRetCode = LocalRetCode.ERR_OTHER;

        public void parseFrom(String content) {

            if (content == null || content.length() <= 0) {
                Log.e("MicroMsg.SDKSample.PayActivity", "parseFrom fail, content is null");
                localRetCode = LocalRetCode.ERR_JSON;
                return;
            }

            try {
                JSONObject json = new JSONObject(content);
                // openid marks success. ERR_OK is set early, yet a missing sex, nickname,
                // province, headimgurl, city or unionid throws and leaves ERR_JSON, so all of them
                // must be present.
                if (json.has("openid")) {

                    openid = json.getString("openid");
                    int sex = json.getInt("sex");
                    this.sex = sex;
                    localRetCode = LocalRetCode.ERR_OK;
                    nickname = json.getString("nickname");
                    province = json.getString("province");
                    headimgurl = json.getString("headimgurl");
                    city = json.getString("city");
                    unionid = json.getString("unionid");
                    System.out.println("if() " + unionid);
                } else {
                    errCode = json.getInt("errcode");
                    errMsg = json.getString("errmsg");
                    localRetCode = LocalRetCode.ERR_JSON;
                }
            } catch (Exception e) {
                localRetCode = LocalRetCode.ERR_JSON;
            }
        }
    }

    /**
     * Second login step: fetches the profile using the token and openid from AccessTokenTask.
     */
    private class UserInfoTask extends AsyncTask<Void, Void, GetUserInfoResult> {

        private String accessToken;
        private String openId;

        public UserInfoTask(String accessToken, String openId) {
            this.openId = openId;
            this.accessToken = accessToken;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(GetUserInfoResult result) {
            if (result.localRetCode == LocalRetCode.ERR_OK) {

                User user = new User();

                user.setNick(result.nickname);
                user.setProvince(result.province);
                user.setCity(result.city);
                user.setImageFileId(result.headimgurl);
                // Only sex 1 maps to male; any other value, 0 included, becomes female.
                user.setSex(result.sex == 1 ? "male" : "female");
                if (loginCallback != null) {
                    // openid and unionid are passed on as snsId and unionId.
                    loginCallback.onUserInfoReceived(user, result.openid, result.unionid);
                }
            } else {
                if (loginCallback != null) {
                    loginCallback.onUserInfoFailed();
                }
            }
        }

        @Override
        protected GetUserInfoResult doInBackground(Void... params) {
            GetUserInfoResult result = new GetUserInfoResult();

            String url = String.format("https://api.weixin.qq.com/sns/userinfo?access_token=%s&openid=%s", accessToken, openId);

            Log.d("MicroMsg.SDKSample.PayActivity", "获取用户信息 openid = " + openId);

            byte[] buf = HttpUtil.httpGet(url);
            if (buf == null || buf.length == 0) {
                result.localRetCode = LocalRetCode.ERR_HTTP;
                return result;
            }

            String content = new String(buf);
            result.parseFrom(content);
            return result;
        }
    }

    /**
     * Receives the WeChat login (SendAuth) response posted on the EventBus.
     *
     * @param loginResult
     */
    public void onEventMainThread(SendAuth.Resp loginResult) {
        // Only codes 0, -2 and -4 are acted on; any other code is ignored and no callback fires.
        if (loginResult == null) return;

        switch (loginResult.errCode) {
            case -4: // auth denied
                if (loginCallback != null) {
                    loginCallback.onAuthDenied();
                }
                break;
            case -2: // user cancelled
                if (loginCallback != null) {
                    loginCallback.onAuthCancelled();
                }
                break;
            case 0: // ok
                if (loginCallback != null) {
                    loginCallback.onAuthSucceeded();
                }
                // onAuthSucceeded has already fired even when code is empty; in that case no token
                // request follows and no user-info callback arrives.
                if (!TextUtils.isEmpty(loginResult.code)) {
                    new AccessTokenTask(loginResult.code).execute();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On success onAuthSucceeded comes first, then exactly one of onUserInfoReceived or
     * onUserInfoFailed once the HTTP steps finish, unless the auth code was empty.
     */
    public interface LoginCallback {

        public void onAuthSucceeded();

        public void onAuthCancelled();

        public void onAuthDenied();

        public void onUserInfoReceived(User user, String snsId, String unionId);

        public void onUserInfoFailed();
    }
}
