/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a sign-in, share and payment service that is
 * not rebuilt here. See WXAPIFactory for how it answers. A request sent with IWXAPI.sendReq.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {

	public String transaction;
}
