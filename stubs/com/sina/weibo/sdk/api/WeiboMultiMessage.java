/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. A share of text and an image.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

	public TextObject textObject;
	public ImageObject imageObject;
}
