/*
 * Fixes the shared platform to ShareManager's qzone; everything else comes from PlatformShare.
 */
package com.elvavan.cnmeach.module.weiboshare;

import com.talrera.common.share.core.ShareManager;

/**
 * Shares to Qzone through ShareManager (the QQ share handlers).
 */
public class TencentShare extends PlatformShare {

	public TencentShare() {
		super(ShareManager.SharePlatform.qzone);
	}
}
