/*
 * Keeps network requests off the calling thread: each method builds one worker thread from its
 * arguments, calls start() and returns at once. Workers that take a ResultCallback report on that
 * worker thread, not on the caller's, so callers that touch UI must hand the result over
 * themselves. Nothing queues, limits or orders the calls, so two requests can finish in either
 * order.
 */
package net.calnovan;

import android.os.Bundle;

import net.dalrira.BuyPrivilegeHttpRqWrap;
import net.dalrira.GoldAwardHttpRqWrap;
import net.dalrira.GoogleChargeHttpRqWrap;
import net.dalrira.HttpResultWrap;
import net.dalrira.HttpRqWrap;
import net.dalrira.MissionAwardHttpRqWrap;
import net.dalrira.MissionHttpRqWrap;
import net.dalrira.RankData;
import net.dalrira.SendGiftHttpRqWrap;
import net.dalrira.UPPayInfo;
import net.dalrira.UploadLbsInfoHttpWrap;

/**
 * 涉及网络操作需要启动异步线程
 * */
public final class HttpDataAsynHelper
{
  private static String TAG = "HttpDataAsynHelper";
  
/**
 * The shown workers call onResult with the parsed response or onError with the exception the
 * request threw, never both. The forgot-password worker calls onBundle instead. Every method may
 * be called from a background thread.
 */
public interface ResultCallback
{
	void onResult(HttpResultWrap rw);
	void onBundle(Bundle data);
	void onError(Exception e);
}


/**
 * The answer arrives through onBundle as the boolean "isfind", and the callback must be non-null
 * because that worker calls it without checking.
 */
public static void forgotPassword(String mail,ResultCallback le)
{
 new ForgotPasswordThread(mail,le).start();
}

/**赠送礼物请求*/
public static void sendGift(SendGiftHttpRqWrap giftRqWrap,ResultCallback le)
{
	 new SendGiftThread(giftRqWrap,le).start();
}

/**购买礼物请求*/
public static void buyGiftToPackage(SendGiftHttpRqWrap giftRqWrap,ResultCallback le)
{
	 new BuyGiftToPackageThread(giftRqWrap,le).start();
}
/**购买特权*/
public static void buyPrivilege(BuyPrivilegeHttpRqWrap rw, ResultCallback rc)
{
	new BuyPrivilegeThread(rw,rc).start();
}

/**领取系统奖励,一次性金币*/
public static void goldAward(GoldAwardHttpRqWrap rw, ResultCallback rc)
{
	new GoldAwardThread(rw,rc).start();
}
/**上传LBS数据*/
public static void uploadLbsInfo(UploadLbsInfoHttpWrap rw, ResultCallback rc)
{
	new UploadLbsInfoThread(rw,rc).start();
}

public static void myDateRecords(HttpRqWrap rw, ResultCallback rc) 
{
	new MyDateRecordsThread(rw,rc).start();
}
/**
 * 上传点卡订单到服务器
 * */
public static void uploadYeepayOrder(GoogleChargeHttpRqWrap rw, ResultCallback rc)
{
	// The order-upload methods, the Alipay auth-code check and rechargeStatus all take a
	// GoogleChargeHttpRqWrap, and each starts its own worker that calls a different HttpDataHelper
	// request.
	new UploadYeepayOrderThread(rw,rc).start();
}

public static void uploadAlipayOrder(GoogleChargeHttpRqWrap rw, ResultCallback rc)
{
	new UploadAlipayOrderThread(rw,rc).start();
}
public static void checkAlipayAuthCode(GoogleChargeHttpRqWrap rw, ResultCallback rc)
{
	new CheckAlipayAuthCodeThread(rw,rc).start();
}
public static void uploadChinaMobileOrder(GoogleChargeHttpRqWrap rw, ResultCallback rc)
{
	new UploadChinaMobileOrderThread(rw,rc).start();
}
public static void uploadChinaUnicomOrder(GoogleChargeHttpRqWrap rw, ResultCallback rc)
{
	new UploadChinaUnicomOrderThread(rw,rc).start();
}

public static void uploadWeixinOrder(GoogleChargeHttpRqWrap rw, ResultCallback rc)
{
	new UploadWeixinOrderThread(rw,rc).start();
}

/**
 * The worker passes a GoogleChargeHttpResultWrap from HttpDataHelper.requestRechargeStatus to
 * onResult.
 */
public static void rechargeStatus(GoogleChargeHttpRqWrap rw, ResultCallback rc)
{
	new RechargeStatusThread(rw,rc).start();
}

public static void activityList(MissionHttpRqWrap rw, ResultCallback rc)
{
	new ActivityListThread(rw,rc).start();
}

/**
 * MissionAwardThread2 reports the result of HttpDataHelper.requestMissonAward. missionAward below
 * takes the same request type but starts a different worker class, so choose between the two on
 * purpose.
 */
public static void missionAward2(MissionAwardHttpRqWrap rw, ResultCallback rc) {
	new MissionAwardThread2(rw,rc).start();
}

/**
 * There is no callback, so the caller never learns the outcome. An exception thrown by
 * HttpDataHelper.transDataRequest ends that worker uncaught.
 */
public static void transDataRequest(String key,String value)
{
	new TransDataThread(key, value).start();
}

/**
 * This also takes no callback, so nothing about the request comes back to this caller.
 */
public static void transDataAsync(String key,String value)
{
	new TransDataAsyncThread(key, value).start();
}


public static void requestWithFourStringsAndCallback(String p_coGuid, String p_userid, String p_roguid, String p_achievementid, ResultCallback rc) {
	new FinishTaskThread(p_coGuid, p_userid, p_roguid, p_achievementid, rc).start();
}

/**
 * Fire and forget: there is no callback parameter, so the caller gets no result or error.
 */
public static void requestWithThreeStrings(String p_coGuid, String p_userid, String p_roguid) {
	new ActivateUserThread(p_coGuid, p_userid, p_roguid).start();
}


public static void requestWithOption(PromoLoader.ObjectCallback options){
    new AdCoverThread(options).start();
}

public static void requestWithListener(PromoLoader.StringCallback listener,String p_roguid){
    new CutePetThread(listener,p_roguid).start();
}


public static void missionAward(MissionAwardHttpRqWrap reqwrap, ResultCallback l)
{
	new MissionAwardThread(reqwrap,l).start();
}

public static void rankList(RankData rank,String from,String days,String roguid,ResultCallback rc)
{
	new RankListThread(rank,from,days,roguid,rc).start();
}
public static void upPayOrder(UPPayInfo reqwrap, ResultCallback l)
{
	new UpPayOrderThread(reqwrap,l).start();
}
public static void requestWithListenerAndStrings(String roster_version,String user_id,String page_start,String page_end, String com_guid,com.elvavan.cnmeach.common.util.RosterHelper.Listener l)
{
    new RosterThread(roster_version,user_id,page_start,page_end,com_guid,l).start();
}







public static void startDefaultRequest() {
    new PushUserIdThread().start();
}

public static void requestWithFourStrings(String first,String second,
                                          String third, String fourth) {
    new RequestWithFourStringsThread(first, second, third, fourth).start();
}

/** Reports a finished task; the option is not sent. */
public static void requestWithStringsAndOption(String username, String token, String missionId,
                                               String apiPath, int option) {
    // The four strings go to the same worker as requestWithFourStrings, in the same positions, so
    // the two methods differ only by the ignored int.
    new RequestWithFourStringsThread(username, token, missionId, apiPath).start();
}

}
