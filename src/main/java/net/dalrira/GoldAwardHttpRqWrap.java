/*
 * GoldAwardHttpRqWrap extends HttpRqWrap with the values of one award request: a type code string,
 * username, index, minute, lotteryToken and praiseid. The type constants are numeric strings from
 * 10001 to 10017. type2Int turns the stored type into an integer code by testing candidates in a
 * fixed order.
 */
package net.dalrira;

import com.elvavan.cnmeach.common.util.StringUtil;

public class GoldAwardHttpRqWrap extends HttpRqWrap {
	public final static String AWARD_LOGIN_TODAY = "10001";

	public final static String AWARD_UPLOAD_PHOTO = "10002";

	public final static String AWARD_LOGIN_5_DAY = "10003";

	public final static String AWARD_BE_PRAISE = "10004";

	public final static String AWARD_SINA_FRIEND = "10005";

	public final static String AWARD_SINA_SHARE = "10006";

	public final static String AWARD_FACEBOOK_FRIEND = "10007";

	public final static String AWARD_FACEBOOK_SHARE = "10008";

	public final static String AWARD_TWITTER_FRIEND = "10009";

	public final static String AWARD_TWITTER_SHARE = "10010";

	public final static String AWARD_DATE_FOR_TIME = "10011";
	
	public final static String AWARD_TENCENT_FRIEND = "10012";
	
	public final static String AWARD_TENCENT_SHARE = "10013";
	
	public final static String AWARD_SCORE_MEACH = "10014";
	
	/**
	 * 录制语音
	 */
	public final static String AWARD_RECORD_VOICE = "10015";
	
	/**
	 * QQ空间
	 */
	public final static String AWARD_QQ_ZONE_SHARE = "10016";
	
	public final static String AWARD_LOTERRY_CHANCE = "10017";
	
	private static final long serialVersionUID = 265366778141166595L;

	/**
	 * The username overrides keep the value in this class's own field and never call HttpRqWrap's
	 * implementations.
	 */
	private String username = "";

	private String type = "";

	/**
	 * index starts at -1 and minute at 0 until they are set.
	 */
	private int index = -1;

	private int minute = 0;

	private String lotteryToken = "";

	private String praiseid = "";

	@Override
	public void setUsername(String username) {
		this.username = username;
	}

	@Override
	public String getUsername() {
		return username;
	}

	public void setPraiseid(String praiseid) {
		this.praiseid = praiseid;
	}

	public String getPraiseid() {
		return praiseid;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getMinute() {
		return minute;
	}

	public void setLotteryToken(String lotteryToken) {
		this.lotteryToken = lotteryToken;
	}

	public String getLotteryToken() {
		return lotteryToken;
	}

    /**
     * type2Int returns -1 for an empty type and for any code it does not list, such as
     * AWARD_LOTERRY_CHANCE (10017). The tests run top to bottom and the first match wins, so
     * reordering them changes results. For example, "10001" matches AWARD_LOGIN_TODAY and yields
     * 0, "10004" matches AWARD_BE_PRAISE and yields 30000, and "10005" matches AWARD_SINA_FRIEND
     * and yields 40001.
     */
    public int type2Int() {
        if (StringUtil.isEmpty(type)) {
            return -1;
        }

        if (type.equals(AWARD_LOGIN_TODAY)) {
            return 0;
        } else if (type.equals(AWARD_UPLOAD_PHOTO)) {
            return 2;
        } else if (type.equals(AWARD_BE_PRAISE)) {
            return 30000;
        } else if (type.equals(AWARD_SINA_FRIEND)) {
            return 40001;
        } else if (type.equals(AWARD_SINA_SHARE)) {
            return 40002;
        } else if (type.equals(AWARD_FACEBOOK_FRIEND)) {
            return 40003;
        } else if (type.equals(AWARD_FACEBOOK_SHARE)) {
            return 40004;
        } else if (type.equals(AWARD_TWITTER_FRIEND)) {
            return 40005;
        } else if (type.equals(AWARD_TWITTER_SHARE)) {
            return 40006;
        } else if (type.equals(AWARD_DATE_FOR_TIME)) {
            return 40007;
        } else if (type.equals(AWARD_RECORD_VOICE)) {
            return 40011;
        } else if (type.equals(AWARD_TENCENT_FRIEND)) {
            return 40012;
        } else if (type.equals(AWARD_TENCENT_SHARE)) {
            return 40013;
        } else if (type.equals(AWARD_SCORE_MEACH)) {
            return 40014;
        } else if (type.equals(AWARD_QQ_ZONE_SHARE)) {
            return 40015;
        } else if (type.equals("10000")) {
            return 10000;
        } else if (type.equals("10001")) {
            return 10001;
        } else if (type.equals("10002")) {
            return 10002;
        } else if (type.equals(AWARD_LOGIN_5_DAY)) {
            return 10003;
        } else if (type.equals("10004")) {
            return 10004;
        } else if (type.equals("10005")) {
            return 10005;
        } else if (type.equals("20000")) {
            return 20000;
        } else if (type.equals("30000")) {
            return 30000;
        }
        return -1;
    }
}
