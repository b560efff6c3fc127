/*
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), a sign-in and share service that is not
 * rebuilt here. See SsoHandler for the settings of this machine that play the signed-in user. The text part of a share.
 */
package com.sina.weibo.sdk.api;

public class TextObject {

	public String text;
	public String title;
	public String actionUrl;
}
