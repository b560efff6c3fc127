/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a sign-in, share and payment service that is
 * not rebuilt here. See WXAPIFactory for how it answers. A share request: the message and the scene (chat
 * or moments).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class SendMessageToWX {

	public static class Req extends BaseReq {
		public WXMediaMessage message;
		public int scene;
	}
}
