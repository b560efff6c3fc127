/*
 * Holds the set of endpoints the client uses, chosen by one debug flag given to the constructor.
 * The constructor records the flag and makes log output follow it. It also creates an empty
 * ServerInfo and points the static myCarPath at one of its two car-page addresses. loadServerInfo
 * then fills the dispatcher fields, the ServerInfo and the URL fields from either its debug branch
 * or its release branch. The page URLs near the top belong to each instance, but the API, reward,
 * push and game-centre URLs are static, so every caller reads the values written by the most
 * recent loadServerInfo call.
 */
package net.dalrira;

public class VersionConfig {

	/**
	 * Set once in the constructor and changed by no method here, so this flag alone decides which
	 * branch loadServerInfo takes.
	 */
	private boolean isDebugVersion = false;

	/**
	 * Starts equal to the debug flag; showLog and setDebugVersion both overwrite it and leave
	 * isDebugVersion as it was.
	 */
	private boolean isShowLog = false;

	/**
	 * Created in the constructor and filled in place by loadServerInfo. If setServerInfo stores
	 * null before loadServerInfo runs, the setter calls there throw NullPointerException.
	 */
	private ServerInfo mServerInfo;

	private final String TAG = "VersionConfig";

	/**
	 * The dispatcher addresses, host names and port stay null until loadServerInfo assigns them;
	 * both branches write the same port string.
	 */
	public String disp1;

	public String disp2;

	public String host1;

	public String host2;

	public String port;

	/**
	 * These page URLs belong to each instance and keep the values below until loadServerInfo
	 * overwrites them; KGE_INFO and KGE_HELP are never reassigned there.
	 */
	public String RECOMMENDED_DOWNLOAD_RUL = "http://m.cn.social.example/appsetting/recdownload/index/";
	public String USING_HELP = "http://m.cn.social.example/appsetting/help/index/";
	public String USING_AGREEMENT = "http://m.cn.social.example/appsetting/agree/index/";
	public String MEACH_BLOG = "http://blog.social.example";
	public String MY_HOME_PAGE_URL_PREFIX = "http://www.social.example/user/home/";
	public String MEACH_INFO = "http://m.social.example/client/play/index/";
	public String MEACH_PROMOTION_ASSISTANT = "http://test.m.cn.social.example/appsetting/spread/index1/";
	public String MEACH_AUTH_MEMBER = "http://m.cn.social.example/appsetting/approve/index/";
	public String KGE_INFO = "http://m.cn.social.example/appsetting/play/children/21#gerenkge";
	public String KGE_HELP = "http://test.m.social.example/client/play/index/21?lan=ch#gerenkge";
	public String MINGREN_ZHUJI = "http://m.social.example/client/fame/fame/index/";

	/**
	 * Writing the static myCarPath here means building any instance switches the car-page address
	 * for the whole class, and the instance built last decides it.
	 */
	public VersionConfig(boolean isDebugVersion) {
		this.isDebugVersion = isDebugVersion;
		this.isShowLog = isDebugVersion;
		mServerInfo = new ServerInfo();
		
		if(isDebugVersion)
			myCarPath = myCarPath2;
		else
			myCarPath = myCarPath1;
	}

	/**
	 * Only the log flag changes here. loadServerInfo still takes the branch chosen in the
	 * constructor, and getDebugVersion still returns the constructor's value.
	 */
	public void setDebugVersion(boolean debug) {
		this.isShowLog = debug;
	}
	
	public boolean getDebugVersion(){
		return this.isDebugVersion;
	}

	/**
	 * Has the same effect as setDebugVersion: both write isShowLog and nothing else.
	 */
	public void showLog(boolean show) {
		this.isShowLog = show;
	}

	public boolean isShowLog() {
		return isShowLog;
	}

	public void setServerInfo(ServerInfo info) {
		this.mServerInfo = info;
	}

	public ServerInfo getServerInfo() {
		return this.mServerInfo;
	}

	/**
	 * These static URLs hold the values below until loadServerInfo first runs; after that, each
	 * call overwrites them for every instance at once.
	 */
	public static String REWARD_MISSION_URL = "http://test.portal.example/api/?mod=task&act=getList&os=android";
	public static String REWARD_MISSION_DETAIL_URL = "http://test.portal.example/api/?mod=task&act=getDetail&os=android";
	public static String REWARD_ACTIVITY_URL = "http://test.social.example/client/activity/get_list?mod=activity&act=getList&os=android";
	public static String REWARD_ACTIVITY_DETAIL_URL = "http://test.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android";
	public static String STATISTICS_URL = "http://www.portal.example";

	public static String MISSION_API = "http://api.social.example";
	public static String GAME_API = "http://api.social.example";
	public static String GOODS_API = "http://api.social.example";
	public static String VERIFICATION_URL = "http://api.social.example/code/main/getcode/";
	public static String CHECKVERIFICATION_URL = "http://api.social.example/code/main/checkcode?";
	
	public static String RECHARGE_WAP_URL = "http://m.cn.social.example/index.php/recharge/";
	
	public static String PUSH_UPDATE_USERID = "http://api.social.example/push/main/android";
	public static String PUSH_TAG = "release_push";
	
	public static String TASK_URL = "http://api.social.example/task/menu2";
	
	public static String UNINSTALL_URL = "http://test.api.social.example/count/uninstall/index";
	/**
	 * REGISTER_STAT_URL is not reassigned in loadServerInfo, so this value applies in both modes.
	 */
	public static String REGISTER_STAT_URL = "http://www.portal.example/appcps_log.php?";
	/**
	 * INVITE_URL is a format pattern with two %s slots, filled in order with the username and the
	 * invite_code query values.
	 */
	public static String INVITE_URL = "http://www.social.example/invite?username=%s&invite_code=%s";
	
	public static String ADVERTISEMENT_COVER_URL = "http://m.social.example/client/welcome/index/";
	public static String JIFEN_CHOUJIANG_URL = "http://m.social.example/client/app_lottery/index/";
	public static String CHONGZHI_HAIWAI = "http://m.social.example/client/recharge/index/";	
	
	public static String OPEN_HELP_VIDEO = "http://v.youku.com/v_show/id_XOTM0NDYxNzE2.html";
		
	public static String REQUEST_PUSH_URL = "http://203.0.113.77:5237/push?";

	/**
	 * myCarPath starts at the first address, so it has a value before any instance exists. The
	 * constructor then picks the second address for debug instances and the first for release
	 * ones.
	 */
	public static String myCarPath1 = "http://m.social.example/client/icar/index/";
	public static String myCarPath2 = "http://develm.social.example/client/icar/index/";
	public static String myCarPath = myCarPath1;
	
	/**
	 * CUTEPET_DATA_URL is not reassigned in loadServerInfo, so this one address serves both modes.
	 */
	public static String CUTEPET_DATA_URL = "http://develapi.social.example/pet/main";
	
	public static String ATTENTION_MD5 = "YOUR_ATTENTION_MD5_KEY";
	
	public static String clickPointUrl = "http://www.social.example/client/click/index";
	
	public static String GAMECENTER_REQUEST_URL = "http://www.social.example/client/game_center/v2";
	
	public static String GAMECENTER_REQUEST_NOTIFY_URL = "http://www.social.example/client/game_center/notify";
	public static String GAMECENTER_REQUEST_NOTIFY_READ_URL = "http://www.social.example/client/game_center/notify/read";
	
	public static String GAMECENTER_REQUEST_NOTIFY_CLICK_COUNT_URL = "http://www.social.example/client/game_center/click_count";
	
	public static String CAR_H5_URL = "http://m.social.example/client/icar_new";

	/**
	 * Fills every endpoint from one of two fixed value sets, chosen by isDebugVersion. It writes
	 * into the current ServerInfo in place and overwrites static fields shared by all instances.
	 * So loading a debug instance and then a release instance leaves the static URLs as the
	 * release branch writes them. Repeated calls on one instance assign the same values again.
	 */
	public void loadServerInfo(){

		if (isDebugVersion) {

			disp1 = "203.0.113.49";
			disp2 = "203.0.113.49";
			host1 = "disp3.social.example";
			host2 = "disp3.social.example";
			port = "9225";


			// The IM socket port, server name, HTTP port and media settings match the release
			// branch. Only the IM server address, the roster URL, the three extend addresses, the
			// charge callback and the Alipay address differ between the two branches.
			mServerInfo.setIMServerIP("203.0.113.49");
			mServerInfo.setIMSocketPort("5555");
			mServerInfo.setServerName("mk");
			mServerInfo.setMediaServerIp("img1.social.example");
			mServerInfo.setMediaServerPort("80");
			// newMediaServerIp is written directly as a public field of ServerInfo rather than
			// through a setter, and gets the same value in both branches.
			mServerInfo.newMediaServerIp = "203.0.113.79";
			
			mServerInfo.setHttpPort("5559");

			mServerInfo.setNewsUrl("http://203.0.113.70:8080/newspaper/newspaper_list.php");
			// In debug mode the three extend endpoints and the two payment callbacks all share one
			// host and port.
			mServerInfo.setExtendChargeUrl("http://203.0.113.213:16000");
			mServerInfo.setExtendLbs("http://203.0.113.213:16000");
			mServerInfo.setExtendOther("http://203.0.113.213:16000");
			mServerInfo.setChargeCallbackUrl("http://203.0.113.213:16000/IMExtendWebService/servlet/YeePayServlet");
			mServerInfo.setAlipayUrl("http://203.0.113.213:16000/IMExtendWebService/servlet/AliPayServlet");
			// WeChat pay's notify URL: the app server's WeChat servlet (as Config.ALI_NOTIFY_URL is Alipay's)
			mServerInfo.setWeixinUrl(talrera.cn.demo.common.Config.WEIXIN_SERVERLET_URL);
			
			RECOMMENDED_DOWNLOAD_RUL = "http://test.m.cn.social.example/appsetting/recdownload/index/";
			USING_HELP = "http://test.m.cn.social.example/appsetting/help/index/";
			USING_AGREEMENT = "http://test.m.cn.social.example/appsetting/agree/index/";
			MEACH_BLOG = "http://blog.social.example/wap/index-wap2.php";
			MY_HOME_PAGE_URL_PREFIX = "http://test.social.example/user/";
			MEACH_INFO = "http://develm.social.example/client/play/index";
			MEACH_PROMOTION_ASSISTANT = "http://test.m.cn.social.example/appsetting/spread/index1/";
			MEACH_AUTH_MEMBER = "http://m.cn.social.example/appsetting/approve/index/";
			
			REWARD_MISSION_URL = "http://test.portal.example/api/?mod=task&act=getList&os=android";
			REWARD_MISSION_DETAIL_URL = "http://test.portal.example/api/?mod=task&act=getDetail&os=android";
			REWARD_ACTIVITY_URL = "http://test.social.example/client/activity/get_list?mod=activity&act=getList&os=android";
			REWARD_ACTIVITY_DETAIL_URL = "http://test.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android";
			STATISTICS_URL = "http://test.social.example/client/activateuser/index?app=test.social.android&returnFormat=1";
			
			MISSION_API = "http://develapi.social.example/index.php";
			GAME_API = "http://test.api.social.example/index.php/";
			GOODS_API = "http://test.api.social.example";
			VERIFICATION_URL = "http://test.api.social.example/code/main/getcode/";
			CHECKVERIFICATION_URL = "http://test.api.social.example/code/main/checkcode?";
			mServerInfo.setRosterUrl("http://203.0.113.49:5759/roster");
			
			RECHARGE_WAP_URL = "http://203.0.113.73:8080/recharge/";
			PUSH_UPDATE_USERID = "http://test.api.social.example/push/test/android";
			// PUSH_TAG switches between a debug tag and a release tag, so the tag in use follows
			// the mode of whichever instance was loaded last.
			PUSH_TAG = "debug_push";
			
			TASK_URL = "http://develapi.social.example/task/menu2";
			
			UNINSTALL_URL = "http://test.api.social.example/count/uninstall/index";
			INVITE_URL = "http://test.social.example/invite?username=%s&invite_code=%s";
			
			ADVERTISEMENT_COVER_URL = "http://develm.social.example/client/welcome/index/";
			JIFEN_CHOUJIANG_URL = "http://test.m.social.example/client/app_lottery/index/";
			MINGREN_ZHUJI = "http://test.m.social.example/client/fame/fame/index/";
			
			CHONGZHI_HAIWAI = "http://test.m.social.example/client/recharge/index/";
			
			// OPEN_HELP_VIDEO keeps its initial value in debug mode, while the release branch
			// gives it a different address.
			OPEN_HELP_VIDEO = "http://v.youku.com/v_show/id_XOTM0NDYxNzE2.html";
			
			REQUEST_PUSH_URL = "http://203.0.113.49:5257/push?";
			clickPointUrl = "http://devel.social.example/client/click/index";
			GAMECENTER_REQUEST_URL = "http://devel.social.example/client/game_center/v2";
			GAMECENTER_REQUEST_NOTIFY_URL = "http://devel.social.example/client/game_center/notify";
			GAMECENTER_REQUEST_NOTIFY_READ_URL = "http://devel.social.example/client/game_center/notify/read";
			GAMECENTER_REQUEST_NOTIFY_CLICK_COUNT_URL = "http://devel.social.example/client/game_center/click_count";
			CAR_H5_URL = "http://develm.social.example/client/icar_new";
		} else {

			// Release mode uses two different dispatcher addresses and two host names, where debug
			// mode repeats a single address and a single host name.
			disp1 = "203.0.113.78";
			disp2 = "203.0.113.73";
			host1 = "dispatcher1.social.example";
			host2 = "dispatcher2.social.example";
			port = "9225";

			mServerInfo.setRosterUrl("http://203.0.113.62:5759/roster");
			mServerInfo.setIMServerIP("203.0.113.38");
			mServerInfo.setIMSocketPort("5555");
			mServerInfo.setServerName("mk");

			mServerInfo.setHttpPort("5559");
			mServerInfo.setMediaServerIp("img1.social.example");
			mServerInfo.newMediaServerIp = "203.0.113.79";
			mServerInfo.setMediaServerPort("80");

			mServerInfo.setNewsUrl("http://203.0.113.70:8080/newspaper/newspaper_list.php");
			mServerInfo.setExtendChargeUrl("http://203.0.113.69:8280");
			mServerInfo.setExtendLbs("http://203.0.113.68:28080");
			mServerInfo
					.setExtendOther("http://203.0.113.68:8080");
			mServerInfo.setChargeCallbackUrl("http://203.0.113.69:8080/IMExtendWebService/servlet/YeePayServlet");
			mServerInfo.setAlipayUrl("http://203.0.113.69:8080/IMExtendWebService/servlet/AliPayServlet");
			// Both branches pass the same Config value, so the WeChat URL is the only payment
			// callback that stays the same in both modes.
			mServerInfo.setWeixinUrl(talrera.cn.demo.common.Config.WEIXIN_SERVERLET_URL);

			RECOMMENDED_DOWNLOAD_RUL = "http://m.cn.social.example/appsetting/recdownload/index/";
			USING_HELP = "http://m.cn.social.example/appsetting/help/index/";
			USING_AGREEMENT = "http://m.cn.social.example/appsetting/agree/index/";
			MEACH_BLOG = "http://blog.social.example/wap/index-wap2.php";
			MY_HOME_PAGE_URL_PREFIX = "http://www.social.example/user/home/";
			MEACH_INFO = "http://m.social.example/client/play/index/";
			MEACH_PROMOTION_ASSISTANT = "http://m.cn.social.example/appsetting/spread/index1/";
			MEACH_AUTH_MEMBER = "http://m.cn.social.example/appsetting/approve/index/";

			REWARD_MISSION_URL = "http://www.portal.example/api/?mod=task&act=getList&os=android";
			REWARD_MISSION_DETAIL_URL = "http://www.portal.example/api/?mod=task&act=getDetail&os=android";
			REWARD_ACTIVITY_URL = "http://www.social.example/client/activity/get_list?mod=activity&act=getList&os=android";
			REWARD_ACTIVITY_DETAIL_URL = "http://www.social.example/client/activity/get_detail?mod=activity&act=getDetail&os=android";
			STATISTICS_URL = "http://www.social.example/client/activateuser/index?app=test.social.android&returnFormat=1";
			// GAME_API is not assigned in this branch. After a debug load followed by a release
			// load, it still holds the debug branch's value.
			MISSION_API = "http://api.social.example";
			GOODS_API = "http://api.social.example";			
			RECHARGE_WAP_URL = "http://m.cn.social.example/index.php/recharge/";
			VERIFICATION_URL = "http://api.social.example/code/main/getcode/";
			CHECKVERIFICATION_URL = "http://api.social.example/code/main/checkcode?";
			
			// The release path differs from this field's initial value, so the static
			// initializer's value is never used once loadServerInfo has run.
			PUSH_UPDATE_USERID = "http://api.social.example/push/update/android";
			PUSH_TAG = "release_push";
			
			TASK_URL = "http://api.social.example/task/menu2";
			UNINSTALL_URL = "http://api.social.example/count/uninstall/index";
			INVITE_URL = "http://www.social.example/invite?username=%s&invite_code=%s";
			
			ADVERTISEMENT_COVER_URL = "http://m.social.example/client/welcome/index/";
			
			JIFEN_CHOUJIANG_URL = "http://m.social.example/client/app_lottery/index/";
			MINGREN_ZHUJI = "http://m.social.example/client/fame/fame/index/";
			
			CHONGZHI_HAIWAI = "http://m.social.example/client/recharge/index/";
			
			OPEN_HELP_VIDEO = "http://www.social.example/vedio/index";
			
			REQUEST_PUSH_URL = "http://203.0.113.77:5237/push?";
			
			clickPointUrl = "http://www.social.example/client/click/index";
			
			GAMECENTER_REQUEST_URL = "http://www.social.example/client/game_center/v2";
			
			GAMECENTER_REQUEST_NOTIFY_URL = "http://www.social.example/client/game_center/notify";
			GAMECENTER_REQUEST_NOTIFY_READ_URL = "http://www.social.example/client/game_center/notify/read";
			
			GAMECENTER_REQUEST_NOTIFY_CLICK_COUNT_URL = "http://www.social.example/client/game_center/click_count";
			
			CAR_H5_URL = "http://m.social.example/client/icar_new";
		}
		
	}
	
}
