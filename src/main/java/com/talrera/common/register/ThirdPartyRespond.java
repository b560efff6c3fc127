/*
 * The result the login activities post on EventBus. It holds a platform, a code of CODE_SUCCESS or
 * CODE_FAIL, and the user once login succeeds.
 */
package com.talrera.common.register;

import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareManager;

/**
 * 第三方登录结果
 * 
 */
public class ThirdPartyRespond {

	public static final int CODE_SUCCESS = 0x01;

	/**
	 * A new instance has code 0 until setCode runs. Each activity's start method sets CODE_FAIL
	 * first.
	 */
	public static final int CODE_FAIL = 0x02;

	/**
	 * 结果码, 1成功, 2失败
	 */
	private int code;

	/**
	 * 来自平台
	 */
	private ShareManager.SharePlatform platform;

	/**
	 * 获取到的用户信息
	 */
	private ThirdPartyUser user;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public ShareManager.SharePlatform getPlatform() {
		return platform;
	}

	public void setPlatform(ShareManager.SharePlatform platform) {
		this.platform = platform;
	}

	public ThirdPartyUser getUser() {
		return user;
	}

	public void setUser(ThirdPartyUser user) {
		this.user = user;
	}

	@Override
	public String toString() {
		// For example, code 1, a platform that prints as qq and no user give
		// ThirdPartyRespond{code=1, platform='qq', user=null}.
		StringBuilder builder = new StringBuilder();
		builder.append("ThirdPartyRespond{");
		builder.append("code=").append(code);
		builder.append(", platform='").append(platform);
		builder.append("', user=").append(user);
		builder.append("}");
		return builder.toString();
	}

}
