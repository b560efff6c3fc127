/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a sign-in, share and payment service that is
 * not rebuilt here. See WXAPIFactory for how it answers. A sign-in request (scope, state) and its answer
 * (the code to exchange for a token).
 */
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class SendAuth {

	public static class Req extends BaseReq {
		public String scope;
		public String state;
	}

	public static class Resp extends BaseResp {
		public String code;
	}
}
