/*
 * Turns each app request into a blocking HTTP form post and, for most calls, a parsed JSON result.
 * A request object is flattened into a form by reflection (fields), or a form is built from
 * key/value pairs (form). post URL-encodes the form into a body and sends it through
 * HttpRequestUtil.sendRequest. request requires the trimmed reply to start with "{" and parses it
 * with the one shared Gson into the caller's result class, turning any failure into IOException.
 * ok reduces a call to whether the reply's result code equals HttpResultWrap.RESULT_OK; a few
 * calls post and ignore the reply, and every call runs on the caller's thread.
 */
package net.calnovan;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.RosterHelper;
import com.elvavan.cnmeach.module.account.AccountManager;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import net.dalrira.BuyPrivilegeHttpRqWrap;
import net.dalrira.BuyPrivilegeResult;
import net.dalrira.GetActivitysResult;
import net.dalrira.GetMissionAwardResult;
import net.dalrira.GetSystemAwardResult;
import net.dalrira.GoldAwardHttpRqWrap;
import net.dalrira.GoogleChargeHttpResultWrap;
import net.dalrira.GoogleChargeHttpRqWrap;
import net.dalrira.HttpResultWrap;
import net.dalrira.HttpRqWrap;
import net.dalrira.HttpSendGiftResult;
import net.dalrira.MissionAwardHttpRqWrap;
import net.dalrira.MissionHttpRqWrap;
import net.dalrira.MyDateRecordDataWrap;
import net.dalrira.RankData;
import net.dalrira.SendGiftHttpRqWrap;
import net.dalrira.UPPayInfo;
import net.dalrira.UploadLbsInfoHttpWrap;
import net.dalrira.UploadLbsInfoResult;
import net.dalrira.VersionConfig;
import net.jalvovia.get.parser.base.HttpRequestUtil;

import talrera.cn.demo.common.Config;

/**
 * The blocking HTTP calls behind HttpDataAsynHelper's threads. Each posts the fields of its
 * request object as a form to the server URL that VersionConfig / ServerInfo / Config name, and
 * reads the JSON reply into the result object its caller expects.
 */
public final class HttpDataHelper {

    /**
     * One Gson instance serves every parse; the methods here keep no other shared state.
     */
    private static final Gson GSON = new Gson();

    /**
     * Only the static methods are used, so no instance is ever made.
     */
    private HttpDataHelper() {
    }

    /** The non-static fields of a request object (a subclass's field hides its parent's). */
    private static Map<String, String> fields(Object wrap) {
        // A LinkedHashMap keeps the order in which fields are met, subclass first, so the posted
        // body has a stable order.
        Map<String, String> form = new LinkedHashMap<String, String>();
        // Walks from the runtime class up to, but not including, Object, so the fields that
        // request wraps inherit are posted too.
        for (Class<?> c = wrap.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields such as serialVersionUID are skipped. Because the subclass is
                // visited first, the containsKey check keeps its value when a parent declares a
                // field of the same name.
                if (Modifier.isStatic(f.getModifiers()) || form.containsKey(f.getName())) {
                    continue;
                }
                try {
                    // Request wrap fields need not be public; setAccessible lets f.get read them
                    // instead of throwing IllegalAccessException.
                    f.setAccessible(true);
                    Object v = f.get(wrap);
                    // A null field is posted as an empty value, not the text "null"; other values
                    // go through String.valueOf, so an int 5 posts as "5".
                    form.put(f.getName(), v == null ? "" : String.valueOf(v));
                } catch (IllegalAccessException e) {
                    // The reflection failure is wrapped unchecked, so callers still have only
                    // IOException to handle.
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private static Map<String, String> form(String... keyValues) {
        Map<String, String> form = new LinkedHashMap<String, String>();
        // Pairs are read two at a time; with an odd count the last key has no value and is not
        // added, e.g. form("a", "1", "b") gives {a=1}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            form.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        return form;
    }

    private static String post(String url, Map<String, String> form) {
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : form.entrySet()) {
                // '&' goes only between pairs, so an empty form gives an empty body.
                if (body.length() > 0) {
                    body.append('&');
                }
                // Keys and values are both URL-encoded as UTF-8, e.g. the value "a b&c" is sent as
                // "a+b%26c".
                body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        } catch (java.io.UnsupportedEncodingException e) {
            // The JVM always supports UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        // The reply text is returned unparsed; each caller decides whether to read it as JSON,
        // hand it on, or drop it.
        return HttpRequestUtil.sendRequest(url, body.toString());
    }

    /** Posts the form and reads the JSON reply; no reply or a non-JSON one is an error. */
    private static <T> T request(String url, Map<String, String> form, Class<T> type)
            throws IOException {
        String reply = post(url, form).trim();
        // Only an object reply is accepted: an empty reply, an HTML error page or a JSON array
        // fails here, before Gson sees it.
        if (!reply.startsWith("{")) {
            throw new IOException("bad reply from " + url + ": " + reply);
        }
        try {
            return GSON.fromJson(reply, type);
        } catch (RuntimeException e) {
            // Gson reports malformed JSON as an unchecked exception; it is rethrown with the reply
            // text, so callers get IOException only.
            throw new IOException("bad reply from " + url + ": " + reply, e);
        }
    }

    private static boolean ok(String url, Map<String, String> form) {
        try {
            // Only a reply whose result code equals RESULT_OK counts as success. A network failure
            // or a bad reply yields false instead of an exception.
            return request(url, form, HttpResultWrap.class).getResultCode() == HttpResultWrap.RESULT_OK;
        } catch (IOException e) {
            return false;
        }
    }

    // ---- account, statistics and push id ----

    public static void activateUserRequest(String coGuid, String userId, String roGuid) {
        // The success time is stored only when the server accepts the activation; on failure the
        // last stored time stays.
        if (ok(VersionConfig.STATISTICS_URL, form("coguid", coGuid, "userid", userId, "roguid", roGuid))) {
            AccountManager.setSuccessDateTime(System.currentTimeMillis());
        }
    }

    public static boolean forgotPasswordMail(String mail) {
        return ok(VersionConfig.MISSION_API + "/user/main/forgotpassword", form("mail", mail));
    }

    public static void transDataRequest(String key, String value) {
        // The single pair is posted as key=value, and the reply is dropped.
        post(VersionConfig.STATISTICS_URL, form(key, value));
    }

    public static void transIntimateFriendRequest(String userId, String friendId) {
        post(VersionConfig.MISSION_API + "/friend/main/intimate", form("userid", userId, "friendid", friendId));
    }

    public static void commitPushUserIdRequest() {
        // Reads the username from App.myAccount, which must be set before this call.
        post(VersionConfig.PUSH_UPDATE_USERID, form("username", App.myAccount.getUsername(),
                "tag", VersionConfig.PUSH_TAG));
    }

    public static void requestRoster(String rosterVersion, String userId, String pageStart,
            String pageEnd, String comGuid, RosterHelper.Listener listener) {
        // The raw reply text reaches the listener unparsed, on this same thread.
        listener.onResult(post(App.serverInfo.getRosterUrl(), form("roster_version", rosterVersion,
                "user_id", userId, "page_start", pageStart, "page_end", pageEnd, "com_guid", comGuid)));
    }

    public static void newFinishTaskRequest(String username, String token, String missionId,
            String apiPath) throws IOException {
        // The reply is parsed only to check that it is JSON. Its result code is never read, so a
        // well-formed reply that is not OK still returns normally.
        request(VersionConfig.MISSION_API + apiPath,
                form("username", username, "token", token, "id", missionId), HttpResultWrap.class);
    }

    // ---- gifts, privileges, awards, missions ----

    public static HttpSendGiftResult requestSendGift(SendGiftHttpRqWrap rw) throws IOException {
        // The wrap's fields become the form, and the reply is parsed as HttpSendGiftResult, the
        // same type that requestBuyGiftToPackage returns.
        return request(VersionConfig.GOODS_API + "/gift/main/send", fields(rw), HttpSendGiftResult.class);
    }

    public static HttpSendGiftResult requestBuyGiftToPackage(SendGiftHttpRqWrap rw) throws IOException {
        return request(VersionConfig.GOODS_API + "/gift/main/buy", fields(rw), HttpSendGiftResult.class);
    }

    public static BuyPrivilegeResult requestBuyPrivilege(BuyPrivilegeHttpRqWrap rw) throws IOException {
        return request(VersionConfig.GOODS_API + "/privilege/main/buy", fields(rw), BuyPrivilegeResult.class);
    }

    public static GetSystemAwardResult requestGoldAward(GoldAwardHttpRqWrap rw) throws IOException {
        return request(VersionConfig.MISSION_API + "/award/main/gold", fields(rw), GetSystemAwardResult.class);
    }

    public static GetActivitysResult requestActivityList(MissionHttpRqWrap rw) throws IOException {
        return request(VersionConfig.REWARD_ACTIVITY_URL, fields(rw), GetActivitysResult.class);
    }

    public static GetMissionAwardResult requestMissonAward(MissionAwardHttpRqWrap rw) throws IOException {
        return request(VersionConfig.MISSION_API + "/task/main/award", fields(rw), GetMissionAwardResult.class);
    }

    public static GetMissionAwardResult requestNewMissonAward(MissionAwardHttpRqWrap rw) throws IOException {
        return request(VersionConfig.MISSION_API + "/task/main/newaward", fields(rw), GetMissionAwardResult.class);
    }

    public static MyDateRecordDataWrap requestMyDateRecords(HttpRqWrap rw) throws IOException {
        // The URL is built from the server info's extend base address plus a fixed servlet path.
        return request(App.serverInfo.getExtendOther() + "/IMExtendWebService/servlet/DateRecordServlet",
                fields(rw), MyDateRecordDataWrap.class);
    }

    public static RankData requestRankList(RankData rank, String from, String days, String roguid)
            throws IOException {
        // The rank object's own fields come first. putAll then overwrites any field named from,
        // days or roguid with the values passed in.
        Map<String, String> form = fields(rank);
        form.putAll(form("from", from, "days", days, "roguid", roguid));
        return request(App.serverInfo.getRankingUrl(), form, RankData.class);
    }

    public static UploadLbsInfoResult requestUploadLbsInfo(UploadLbsInfoHttpWrap rw) throws IOException {
        // Like requestMyDateRecords, this builds its URL from a server info base, here the LBS
        // one.
        return request(App.serverInfo.getExtendLbs() + "/IMExtendWebService/servlet/LbsServlet",
                fields(rw), UploadLbsInfoResult.class);
    }

    // ---- recharge orders ----

    public static GoogleChargeHttpResultWrap requestUploadYeepayOrder(GoogleChargeHttpRqWrap rw)
            throws IOException {
        // RechargeRequest's CARD form posts here. Every recharge call below shares the
        // GoogleChargeHttpResultWrap result type.
        return request(App.serverInfo.getChargeCallbackUrl(), fields(rw), GoogleChargeHttpResultWrap.class);
    }

    public static GoogleChargeHttpResultWrap requestUploadAlipayOrder(GoogleChargeHttpRqWrap rw)
            throws IOException {
        return request(App.serverInfo.getAlipayUrl(), fields(rw), GoogleChargeHttpResultWrap.class);
    }

    public static GoogleChargeHttpResultWrap requestCheckAlipayAuthCode(GoogleChargeHttpRqWrap rw)
            throws IOException {
        return request(Config.ALIPAY_SERVERLET_URL, fields(rw), GoogleChargeHttpResultWrap.class);
    }

    public static GoogleChargeHttpResultWrap requestUploadWeixinOrder(GoogleChargeHttpRqWrap rw)
            throws IOException {
        return request(Config.WEIXIN_SERVERLET_URL, fields(rw), GoogleChargeHttpResultWrap.class);
    }

    public static GoogleChargeHttpResultWrap requestUploadChinaMobileOrder(GoogleChargeHttpRqWrap rw)
            throws IOException {
        return request(App.serverInfo.chinaMobileUrl, fields(rw), GoogleChargeHttpResultWrap.class);
    }

    public static GoogleChargeHttpResultWrap requestUploadChinaUnicomOrder(GoogleChargeHttpRqWrap rw)
            throws IOException {
        return request(App.serverInfo.chinaUnicomUrl, fields(rw), GoogleChargeHttpResultWrap.class);
    }

    public static GoogleChargeHttpResultWrap requestRechargeStatus(GoogleChargeHttpRqWrap rw)
            throws IOException {
        return request(Config.CARD_PAY_SERVERLET_URL, fields(rw), GoogleChargeHttpResultWrap.class);
    }

    public static UPPayInfo requestUPPayUploadUPPayOrder(UPPayInfo info) throws IOException {
        // One class is both request and result: the form comes from info's fields, and the reply
        // is parsed into a new UPPayInfo rather than into info.
        return request(Config.UPPPAY_SERVERLET_URL, fields(info), UPPayInfo.class);
    }
}
