/*
 * Fetches two kinds of promotional data over HTTP on the calling thread and delivers them through
 * a callback instead of a return value. Each fetch takes its URL from VersionConfig and opens a
 * connection with HttpConnectionHelper. It reads the whole body line by line into one string, logs
 * it when logging is enabled, then parses it. Exceptions are printed and swallowed, so the
 * callback is still invoked after a failure, often with null. AdCoverThread and CutePetThread call
 * these methods from their run methods.
 */
package net.calnovan;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.util.android.ActivityContextHelper;
import com.elvavan.cnmeach.common.util.android.HttpConnectionHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import net.dalrira.VersionConfig;

import org.json.JSONException;

public class PromoLoader {

    /**
     * Receives the ad cover map, or null when the fetch fails before parsing.
     */
    public interface ObjectCallback {
        void onResult(Object obj);
    }

    /**
     * Receives the cute-pet data string, or null.
     */
    public interface StringCallback {
        void onResult(String str);
    }

    /**
     * Blocks on network I/O; the callback must not be null, since it is called unconditionally at
     * the end.
     */
    public static void fetchAdCover(ObjectCallback callback) {
        HttpURLConnection conn = null;
        Map<String, Object> map = null;
        try {
            // An empty map goes into openConnection's second argument here, while fetchCutePetData
            // passes its username in that position.
            HashMap<String, String> header = new HashMap<String, String>();
            // Each query value is URL-encoded as UTF-8. Screen sizes become strings such as
            // "1080", and the version is "V5.6.0" with its first character dropped, giving
            // "5.6.0".
            String params = String.format("?os=%s&lan=%s&width=%s&height=%s&imei=%s&version=%s",
                    URLEncoder.encode("android", "UTF-8"),
                    URLEncoder.encode(App.getCurrentLanguage(), "UTF-8"),
                    URLEncoder.encode(App.screen_width + "", "UTF-8"),
                    URLEncoder.encode(App.screen_height + "", "UTF-8"),
                    URLEncoder.encode(ActivityContextHelper.getImei(App.ctx), "UTF-8"),
                    URLEncoder.encode("V5.6.0".substring(1), "UTF-8"));
            // The parameter string starts with its own "?" and is appended directly to the base
            // URL.
            String url = VersionConfig.ADVERTISEMENT_COVER_URL + params;
            DebugLog.debug("请求广告封面的链接是：" + url);
            conn = HttpConnectionHelper.openConnection(url, header);
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String readLine;
            String result = "";
            // Lines are concatenated without separators, so line breaks in the body are dropped
            // before parsing.
            while((readLine = reader.readLine()) != null) {
                result += readLine;
            }
            if (App.isLogEnable()) {
                DebugLog.debug("下发下来的json数据是: " + result);
            }
            reader.close();
            // The connection is disconnected here and again in finally; the second call covers the
            // exception path.
            conn.disconnect();
            // Reached only when the read succeeded; otherwise map stays null.
            map = parseAdJson(result);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // If conn was never assigned, this call throws and the catch only prints it.
                conn.disconnect();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Runs after the try in every case, passing either the parsed map or null.
        callback.onResult(map);
    }

    /**
     * Same read-and-callback flow as fetchAdCover; the callback must not be null.
     */
    public static void fetchCutePetData(StringCallback callback, String userId) {
        HttpURLConnection conn = null;
        String data = null;
        try {
            String url = VersionConfig.CUTEPET_DATA_URL;
            HashMap<String, String> params = new HashMap<String, String>();
            // The userId argument is sent under the key "username".
            params.put("username", userId);
            DebugLog.debug("请求萌宠界面的链接是：" + url);
            conn = HttpConnectionHelper.openConnection(url, params);
            BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String readLine;
            String result = "";
            while((readLine = reader.readLine()) != null) {
                result += readLine;
            }
            if (App.isLogEnable()) {
                DebugLog.debug("下发下来的json数据是: " + result);
            }
            reader.close();
            conn.disconnect();
            JSONObject jsonObject = JSON.parseObject(result);
            int code = jsonObject.getIntValue("code");
            // Only a code of 1 yields the data field. Any other code, including 0 when the key is
            // missing, leaves data null. For example, {"code":0,"data":"x"} delivers null, and so
            // does an exception while parsing.
            if (code == 1) {
                data = jsonObject.getString("data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                conn.disconnect();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        callback.onResult(data);
    }

    /**
     * Copies ten fields as strings into a new map. getString throws on the first missing key, and
     * the catch then returns what was read so far. For example, if "users" is absent, the map
     * holds only id, os and version; an unparsable string gives an empty map.
     */
    private static Map<String, Object> parseAdJson(String str) {
        Map<String, Object> m = new HashMap<String, Object>();
        try {
            org.json.JSONObject jo = new org.json.JSONObject(str);
            m.put("id", jo.getString("id"));
            m.put("os", jo.getString("os"));
            m.put("version", jo.getString("version"));
            m.put("users", jo.getString("users"));
            m.put("link", jo.getString("link"));
            m.put("start_time", jo.getString("start_time"));
            m.put("end_time", jo.getString("end_time"));
            m.put("left_time", jo.getString("left_time"));
            m.put("shows", jo.getString("shows"));
            m.put("photos", jo.getString("photos"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return m;
    }
}
