/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a sign-in, share and payment service that is
 * not rebuilt here. The API made here plays an installed WeChat app. sendReq writes the request to
 * the log (tag "WeChatStub") and answers the way the app does: it starts the calling app's
 * activity <package>.wxapi.WXEntryActivity (WXPayEntryActivity for a payment), when the manifest
 * declares it, with the answer in the intent, and handleIntent hands that answer to the handler.
 *  - sign-in (SendAuth.Req): a SendAuth.Resp with errCode 0 and code "stub-wechat-code-<openid>",
 *    the openid being this machine's Java system property stub.wechat.openid; when it is absent,
 *    errCode -2 (cancelled)
 *  - share: errCode 0
 *  - payment (PayReq): errCode -2 (not paid), unless a test has called setNextPayResultForTest,
 *    whose code answers the next payment only
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {

	private static Integer nextPayResult;

	/** For tests only: the errCode of the next payment answer (0 = paid). */
	public static synchronized void setNextPayResultForTest(int errCode) {
		nextPayResult = errCode;
	}

	private static synchronized int takePayResult() {
		int code = nextPayResult != null ? nextPayResult : -2;
		nextPayResult = null;
		return code;
	}

	public static IWXAPI createWXAPI(final Context context, final String appId) {
		return new IWXAPI() {
			@Override
			public boolean registerApp(String id) {
				// The id is ignored and nothing is registered in this stub, unlike the WeChat SDK,
				// which registers the app id with the WeChat app.
				return true;
			}

			@Override
			public boolean isWXAppInstalled() {
				// Always true in this stub, whereas the WeChat SDK checks whether the WeChat app
				// is installed on the device.
				return true;
			}

			@Override
			public boolean isWXAppSupportAPI() {
				return true;
			}

			@Override
			public int getWXAppSupportAPI() {
				// A fixed value in this stub, whereas the WeChat SDK reports the API level of the
				// WeChat app installed on the device.
				return 0x22000001;
			}

			@Override
			public boolean sendReq(BaseReq req) {
				Intent answer = new Intent();
				String activity = ".wxapi.WXEntryActivity";
				if (req instanceof SendAuth.Req) {
					String openId = System.getProperty("stub.wechat.openid");
					Log.i("WeChatStub", "sign-in, scope " + ((SendAuth.Req) req).scope);
					answer.putExtra("stub.wx.type", "auth");
					if (openId == null || openId.isEmpty()) {
						answer.putExtra("stub.wx.errCode", -2);
					} else {
						answer.putExtra("stub.wx.code", "stub-wechat-code-" + openId);
					}
				} else if (req instanceof PayReq) {
					Log.i("WeChatStub", "payment, prepay id " + ((PayReq) req).prepayId);
					answer.putExtra("stub.wx.type", "pay");
					answer.putExtra("stub.wx.errCode", takePayResult());
					activity = ".wxapi.WXPayEntryActivity";
				} else {
					SendMessageToWX.Req share = (SendMessageToWX.Req) req;
					Log.i("WeChatStub", "share to scene " + share.scene + ": "
							+ (share.message != null ? share.message.title + " / " + share.message.description : ""));
					answer.putExtra("stub.wx.type", "share");
				}
				answer.setClassName(context, context.getPackageName() + activity);
				if (context.getPackageManager().resolveActivity(answer, 0) == null) {
					Log.i("WeChatStub", "no " + activity + " declared; the answer goes nowhere");
					return true;
				}
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(answer);
				return true;
			}

			@Override
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				String type = intent != null ? intent.getStringExtra("stub.wx.type") : null;
				if (type == null) {
					return false;
				}
				BaseResp resp;
				if ("auth".equals(type)) {
					SendAuth.Resp auth = new SendAuth.Resp();
					auth.code = intent.getStringExtra("stub.wx.code");
					resp = auth;
				} else {
					resp = new BaseResp();
				}
				resp.errCode = intent.getIntExtra("stub.wx.errCode", 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
