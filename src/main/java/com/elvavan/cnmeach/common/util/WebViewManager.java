/*
 * Opens web pages inside the app's WebViewActivity or, for the play-meach pages, in an external
 * browser. Every method builds a WebPageConfig with a title and URL, puts it in an Intent under
 * the "config" key and starts it through BaseActivity.startMyActivity. URLs are put together from
 * App.mVersionConfig and App.serverInfo bases, the current language, and an account suffix of
 * username, token, platform and version. The play-meach methods check App.isPlayMeachWithInnerWeb
 * on every call; the others always use the in-app page. The class keeps no state beyond its
 * instance; everything else is read from App statics.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.module.browser.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

import net.dalrira.WebPageConfig;

public class WebViewManager {
    private static WebViewManager instance;
    /**
     * Page selectors for gotoChargeInfo.
     */
    public static final int TYPE_PAYPAL = 0;
    public static final int TYPE_BANK = 1;
    public static final int TYPE_OTHER = 2;
    public static final int TYPE_TAOBAO = 3;
    /**
     * These int codes overlap with the TYPE_ values (GLAMOUR and TYPE_BANK are both 1), so one
     * switch must never mix the two groups.
     */
    public static final int GLAMOUR = 1;
    public static final int EXP_LEVEL = 2;
    public static final int VISTIS = 3;
    public static final int TITLES = 4;
    public static final int DATING_MATCH = 5;
    public static final int TITLES_REGAL = 6;//荣耀称号
    public static final int TITLES_HOT = 7;//热门称号
    public static final int TITLES_GLAMOUR = 8;//魅力称号
    public static final int TITLES_NEW = 9;//新人称号
    public static final int MASTER_APPRENTICE = 10;
    public static final int HALL_OF_FAME = 11;
    public static final int MEACH_MEDAL = 12;
    public static final int MY_MEACH_LIF = 13;
    public static final int GLOBAL_TITLES_GREETE = 14;//威望称号
    public static final int GLOBAL_TITLES_GLAMOUR = 15;// 魅力称号
    public static final String LEVEL = "level";
    public static final String NEW_FAST_DATING = "xiehou";//新人快配称号
    public static final String HOT_TITLES = "a5";//热门称号
    public static final String THROW_BALL = "a7";//捡球称号
    public static final String V_AUTH = "a8";//V认证海报
    public static final String TITLES_SWORN = "jiebai";//结拜称号
    public static final String ZHIZUNMINGREN = "zhizunmingren";//至尊名人
    public static final String CHAOJIMINGREN = "chaojimingren";//超级名人
    public static final String DUIMIANMINGREN = "duimianmingren";
    public static final String QUYU_ZHOUBANG = "qyzhoub"; // 区域周榜
    public static final String QUYU_ZONGBANG = "qyzhongb"; // 区域总榜
    public static final String ORGANIZATION_HUOYUERANK = "banghuihuoyuebang";//组织外网活跃榜
    public static final String ORGANIZATION_WEIWANGRANK = "banghuiweiwangbang";//组织外网威望榜
    public static final String ORGANIZATION_HOTRANK = "banghuirebang";//组织外网热门榜
    public static final String ORGANIZATION_QIANDAO = "qiandao";//组织外网签到
    public static final String ORGANIZATION_TOUTIAO = "banghuitoutiao";//组织外网头条
    /**
     * These organization codes start at 21, past the 1 to 15 range above, so they never collide
     * with it.
     */
    public static final int ORGANIZATOIN_SEE = 21;//组织外网主页
    public static final int ORGANIZATION_SCOPE = 22;//组织外网范围
    public static final int ORGANIZATION_GP = 23;//组织外网GP
    public static final int ORGANIZATION_RANK = 24;//组织外网排名
    public static final String RENOWN_VALUE = "http://m.social.example/meachsetting/play/children/11#mingwangzhi";//官网名望值
    public static final String CAR_SYSTEM = "zuojia";

    /**
     * Created on first call without locking; calls are expected on the UI thread.
     */
    public static WebViewManager getInstance() {
        if (instance == null) instance = new WebViewManager();
        return instance;
    }

    /**
     * With id 12 and language "en" the URL is MEACH_INFO + "12?lan=en#12": the id goes in both the
     * path and the fragment.
     */
    public void gotoPlayMeachActivity(BaseActivity context, int id) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.txt_play_meach));
        config.setUrl(App.mVersionConfig.MEACH_INFO + id + "?lan=" + App.getCurrentLanguage() + "#" + id);
        intent.putExtra("config", config);

        // When the flag is off the config intent is dropped and the bare URL goes to any app that
        // handles ACTION_VIEW; with no such app startActivity throws ActivityNotFoundException.
        if (App.isPlayMeachWithInnerWeb) {
            context.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(actionView);
        }

    }

    /**
     * The given URL is used unchanged, under the play-meach title, and follows the same in-app or
     * external choice.
     */
    public void gotoRenownValueActivity(BaseActivity context, String url) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.txt_play_meach));
        String string = url;
        config.setUrl(string);
        intent.putExtra("config", config);

        if (App.isPlayMeachWithInnerWeb) {
            context.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(actionView);
        }

    }

    public void gotoPlayMeachActivity(String id) {
        // The activity comes from ActivityManager, so one must be current; a null result fails at
        // setClass.
        BaseActivity currActivity = ActivityManager.getActivityManager().getCurrentActivity();
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(currActivity, WebViewActivity.class);
        config.setTitle(currActivity.getString(R.string.txt_play_meach));
        config.setUrl(App.mVersionConfig.MEACH_INFO + id + "?lan=" + App.getCurrentLanguage() + "#" + id);
        intent.putExtra("config", config);

        if (App.isPlayMeachWithInnerWeb) {
            currActivity.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            currActivity.startActivity(actionView);
        }

    }

    /**
     * With needContainId false the id appears only in the fragment: id 5 gives MEACH_INFO +
     * "?lan=en#5" instead of MEACH_INFO + "5?lan=en#5".
     */
    public void gotoPlayMeachActivity(BaseActivity context, int id, boolean needContainId) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.txt_play_meach));
        if (needContainId) {
            config.setUrl(App.mVersionConfig.MEACH_INFO + id + "?lan=" + App.getCurrentLanguage() + "#" + id);
        } else {
            config.setUrl(App.mVersionConfig.MEACH_INFO + "?lan=" + App.getCurrentLanguage() + "#" + id);
        }

        intent.putExtra("config", config);

        if (App.isPlayMeachWithInnerWeb) {
            context.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(actionView);
        }

    }

    /**
     * String form of the int overload, building the same path-and-fragment URL.
     */
    public void gotoPlayMeachActivity(BaseActivity context, String id) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.txt_play_meach));
        config.setUrl(App.mVersionConfig.MEACH_INFO + id + "?lan=" + App.getCurrentLanguage() + "#" + id);
        intent.putExtra("config", config);

        if (App.isPlayMeachWithInnerWeb) {
            context.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(actionView);
        }

    }

    /**
     * Path and fragment are independent here: id "7" with hash "top" gives MEACH_INFO +
     * "7?lan=en#top".
     */
    public void gotoPlayMeachActivity(BaseActivity context, String id, String hash) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.txt_play_meach));
        config.setUrl(App.mVersionConfig.MEACH_INFO + id + "?lan=" + App.getCurrentLanguage() + "#" + hash);
        intent.putExtra("config", config);

        if (App.isPlayMeachWithInnerWeb) {
            context.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(actionView);
        }

    }

    // opens the given url as is
    public void gotoPlayMeachActivityForKge(BaseActivity context, String id) {
        // Title and the in-app or external choice are the same as for the other play-meach pages.
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.txt_play_meach));
        config.setUrl(id);
        intent.putExtra("config", config);

        if (App.isPlayMeachWithInnerWeb) {
            context.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(actionView);
        }

    }

    /**
     * Base page with only the language query and no fragment.
     */
    public void gotoPlayMeachActivity(BaseActivity context) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.txt_play_meach));
        config.setUrl(App.mVersionConfig.MEACH_INFO + "?lan=" + App.getCurrentLanguage());

        intent.putExtra("config", config);

        if (App.isPlayMeachWithInnerWeb) {
            context.startMyActivity(intent);
        } else {
            Uri uri = Uri.parse(config.getUrl());

            Intent actionView = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(actionView);
        }

    }

    /**
     * Always in-app, whatever the value of isPlayMeachWithInnerWeb.
     */
    public void gotoMeachBlog(BaseActivity context) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.string_meach_blog));
        config.setUrl(App.mVersionConfig.MEACH_BLOG);
        intent.putExtra("config", config);

        context.startMyActivity(intent);
    }

    public void gotoSpreadActivity(BaseActivity context) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.string_dating_free_buy_points));

        // The suffix is appended with no slash check, so MEACH_PROMOTION_ASSISTANT must already
        // end in "/".
        config.setUrl(App.mVersionConfig.MEACH_PROMOTION_ASSISTANT + buildAccountPathSuffix());
        intent.putExtra("config", config);

        context.startMyActivity(intent);
    }

    public void gotoSpecUrlActivity(BaseActivity context, String title, String url, boolean needAppendAccount) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(title);

        // url must be non-null when needAppendAccount is set. A base ending in "/" is not given a
        // second one: "p/" and "p" both become "p/" + suffix.
        if (needAppendAccount) {
            if (url.endsWith("/")) {
                url = url + buildAccountPathSuffix();
            } else {
                url = url + "/" + buildAccountPathSuffix();
            }
        }
        // With needAppendAccount false the URL is used as passed.
        config.setUrl(url);
        intent.putExtra("config", config);

        context.startMyActivity(intent);
    }

    /**
     * The account suffix is always appended, with the same single-slash join as
     * gotoSpecUrlActivity; no title is set on this page.
     */
    public void gotoLeftMenuAdBannerWeb(BaseActivity context, String url) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);

        String endWithSlash;
        if (url.endsWith("/")) {
            endWithSlash = url + buildAccountPathSuffix();
        } else {
            endWithSlash = url + "/" + buildAccountPathSuffix();
        }

        config.setUrl(endWithSlash);
        intent.putExtra("config", config);

        context.startMyActivity(intent);
    }

    public void gotoRemitInfoWeb(BaseActivity context) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        config.setTitle(context.getString(R.string.string_recharge_remit_pay));
        // Built from the current language and platform; for "en" the path ends in "/en/android".
        config.setUrl("http://m.social.example/meachsetting/bank/index/" + App.getCurrentLanguage() + "/android");
        intent.putExtra("config", config);
        context.startMyActivity(intent);
    }

    public void gotoChargeInfo(BaseActivity context, int type) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        String string = "";
        // Any type outside 0 to 3 falls back to the same page as TYPE_PAYPAL.
        switch (type) {
            case TYPE_PAYPAL:
                string = "http://m.social.example/meachsetting/paypal";
                break;
            case TYPE_BANK:
                string = "http://m.social.example/meachsetting/billpay";
                break;
            case TYPE_OTHER:
                string = "http://m.social.example/meachsetting/otherpay";
                break;
            case TYPE_TAOBAO:
                string = "http://m.social.example/meachsetting/taobao";
                break;
            default:
                string = "http://m.social.example/meachsetting/paypal";
                break;
        }

        config.setUrl(string);
        intent.putExtra("config", config);

        context.startMyActivity(intent);
    }

    public void gotoEventWeb(BaseActivity context, String url, String title) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        // An empty title leaves the config's title unset rather than blank.
        if (!TextUtils.isEmpty(title)) {
            config.setTitle(title);
        }
        config.setUrl(url);
        // Account and client details go as request headers instead of in the URL.
        Map<String, String> headers = new HashMap<String, String>();

        headers.put("id", PackactIdGenerator.getPackactIdGenerator().getPackactId(10));
        headers.put("username", App.myAccount.getUsername());
        headers.put("token", App.myAccount.getToken());
        headers.put("language", App.getCurrentLanguage());
        headers.put("os", "android");
        String string2 = "V5.6.0";
        // substring(1) strips the leading "V": "V5.6.0" becomes "5.6.0".
        headers.put("version", string2.substring(1));
        config.setHeaders(headers);
        intent.putExtra("config", config);

        context.startMyActivity(intent);
    }

    // 封面女神活动
    public void gotoCoverGodnessWeb(BaseActivity context, String url) {
        Intent intent = new Intent();
        WebPageConfig config = new WebPageConfig();
        intent.setClass(context, WebViewActivity.class);
        // The base comes from the server info and must be non-null; the join adds a slash only
        // when missing, so base "c" with url "x" gives "c/x".
        String coveractUrl = App.serverInfo.getCoveractUrl();
        String string = "";
        if (coveractUrl.endsWith("/")) {
            string = coveractUrl + url;
        } else {
            string = coveractUrl + "/" + url;
        }

        config.setUrl(string);
        intent.putExtra("config", config);
        context.startMyActivity(intent);
    }

    /**
     * Joins account and client into a path: username "u1" and token "t1" give
     * "u1/t1/android/5.6.0". Callers add it after a slash.
     */
    private String buildAccountPathSuffix() {
        String string2 = "V5.6.0";
        return App.myAccount.getUsername() + "/" + App.myAccount.getToken() + "/android" + "/" + string2.substring(1);
    }

}
