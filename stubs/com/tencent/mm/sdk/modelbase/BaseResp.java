/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a sign-in, share and payment service that is
 * not rebuilt here. See WXAPIFactory for how it answers. An answer: errCode 0 is success, -2 cancelled.
 */
package com.tencent.mm.sdk.modelbase;

public class BaseResp {

	public int errCode;
}
