/*
 * Fixes the shared platform to ShareManager's wechat; all share behaviour comes from
 * PlatformShare.
 */
package com.elvavan.cnmeach.module.weiboshare;

import com.talrera.common.share.core.ShareManager;

/**
 * Shares to a WeChat chat through ShareManager (the WeChat share handler).
 */
public class WeixinShare extends PlatformShare {

	public WeixinShare() {
		super(ShareManager.SharePlatform.wechat);
	}
}
