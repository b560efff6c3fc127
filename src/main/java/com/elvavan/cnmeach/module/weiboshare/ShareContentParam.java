/*
 * Serializable holder of share content with a share type, a magic subtype, and public text, user
 * and URL fields that callers fill in directly. Every String field starts as an empty string
 * rather than null.
 */
package com.elvavan.cnmeach.module.weiboshare;

import com.elvavan.cnmeach.R;

import java.io.Serializable;

public class ShareContentParam implements Serializable{
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after compatible
	 * field changes.
	 */
	private static final long serialVersionUID = -1041769781334587313L;
	public static final int SHARE_TYPE_USE = 1;
	public static final int SHARE_TYPE_WINNING_GOLD = 2;
	public static final int SHARE_TYPE_WINNING_VIP = 3;
	public static final int SHARE_TYPE_SOUND = 4;
	public static final int SHARE_TYPE_PRAISE = 5;
	public static final int SHARE_TYPE_VIP = 6;
	public static final int SHARE_TYPE_BALL = 7;
	public static final int SHARE_TYPE_MAGIC = 8;
	public static final int SHARE_TYPE_HOME_PAGE = 9;
	public static final int SHARE_TYPE_MESSAGE = 10;
	public static final int SHARE_TYPE_INVITE_USER = 11;
	public static final int SHARE_TYPE_UNLOCK_DATING_SCENE = 12;
	public static final int SHARE_TYPE_UNLOCK_PERSONAL_BG = 13;
	public static final int SHARE_TYPE_CHATBAR = 14;
	
	/**
	 * These subtype values overlap the share type values 1 to 6, so they only mean something when
	 * held in mShareMagicType.
	 */
	public static final int SHARE_MAGIC_TYPE_LIKE = 1;
	public static final int SHARE_MAGIC_TYPE_LOVE = 2;
	public static final int SHARE_MAGIC_TYPE_HAPPY_BIRTHDAY = 3;
	public static final int SHARE_MAGIC_TYPE_HAPPY_FESTIVAL = 4;
	public static final int SHARE_MAGIC_TYPE_BEAT = 5;
	public static final int SHARE_MAGIC_TYPE_ZHA_REN = 6;
	
	public int mShareType = SHARE_TYPE_USE;
	public String mGold = "";
	public int mScore = 0;
	public String mPraise = "";
	public String mNick = "";
	public String mSex = "";
	public boolean isShareUrl = true;
	public String shareContent = "";
	public boolean isMyHomePage = true;
	public boolean isMale = true;
	public String bareJid = "";
	public String atUser = "";
	public String weiXinToUrl = "";
	/**
	 * Holds a drawable resource id, not image bytes.
	 */
	public int weixinThumbData = R.drawable.weixin_share_icon;
	public String shareUrl = "";
	public int mShareMagicType = SHARE_MAGIC_TYPE_LIKE;
}
