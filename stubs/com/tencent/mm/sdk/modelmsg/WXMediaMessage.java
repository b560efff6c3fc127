/*
 * Stand-in for the WeChat SDK (com.tencent.mm.sdk), a sign-in, share and payment service that is
 * not rebuilt here. See WXAPIFactory for how it answers. A shared message.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {

	public Object mediaObject;
	public String title;
	public String description;
	public byte[] thumbData;
}
