/*
 * Turns HTML text with anchor tags into clickable links in a TextView and sends each click to the
 * jump handler. setJumpText parses the markup, enables link clicks, then swaps every URLSpan for a
 * URLSpanNoUnderline over the same range. On a click, that span passes its href, jumpHandler and
 * parseTag to InnerGotoManager, which may post a message that JumpMessageHandler handles. The
 * activity, parentView, shareUtil and shareContact set on this object are read later by the spans
 * and the handler, so setters take effect on any click that comes after them.
 */
package com.elvavan.cnmeach.common.util.alutils.iapjumper;

import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.InnerGotoManager;
import com.elvavan.cnmeach.common.util.ShareUtil;
import com.elvavan.cnmeach.common.util.alutils.theme.ColorResources;
import com.elvavan.cnmeach.module.weiboshare.ShareContentParam;
import com.elvavan.cnmeach.module.weiboshare.WeiboShareUtil;

public class ALIapJumpUtils {
    /**
     * Numeric codes here match the msg.what values JumpMessageHandler switches on (its comments
     * name them, e.g. "100" is case 100, which opens a web view); a code with no case there, such
     * as "116", falls to its default and does nothing.
     */
    public final static String GOTO_WEBVIEW = "100";
    public final static String GOTO_VCARD = "101";
    public final static String GOTO_PROP = "121";
	public final static String GOTO_MYPOINTS_GIFT = "103";
    public final static String GOTO_MYPOINTS = "app://pointstore";
    public final static String GOTO_GLATOTAL = "130";
    public final static String GOTO_POPTOTAL = "140";
    public final static String GOTO_ORGHONOR = "142";//机构荣耀
    public final static String GOTO_VAUTH = "143";
    public final static String GOTO_MYWALLET = "106";
    public final static String GOTO_PLAZA = "app://squaremessage";
    public final static String GOTO_PLAZA_NORMAL = "";
    public final static String GOTO_PLAZA_SUPER = "";
    public final static String GOTO_SHARE = "107";
    public final static String GOTO_SNS_SHARE = "144";
    public final static String GOTO_CASUAL = "app://looklook";
    public final static String GOTO_PRAISE = "114";
    public final static String GOTO_SPREAD = "113";
    public final static String GOTO_DATING = "app://dating";
    public final static String GOTO_RANKING = "app://ranking";
    public final static String GOTO_SEARCH = "app://search";
    public final static String GOTO_THROW_BALL = "app://flowerball";
    public final static String GOTO_PHOTO = "109";
    public final static String GOTO_VOICESOUNDRECORD = "108";
    public final static String GOTO_HALLOFFAME = "app://halloffame";
    public final static String GOTO_ENTER_CHAT_ROOM = "110";
    public final static String GOTO_ALERT_MSG = "115";
    public final static String GOTO_EVALUATE_SOFTWARE = "116";
    public final static String GOTO_DONWLOAD_APP = "117";
	public final static String GOTO_GIFTS = "119";
    public final static String GOTO_BACKGIFT = "122";//回礼
    public final static String GOTO_MASTER = "";//消息——师徒关系
        public final static String GOTO_DATING_MATCHES_INDEX = "111";
    public final static String GOTO_SEND_LEAVE_MSG = "120";

    public final static String GOTO_PROPRENEW = "125";

    public final static String GOTO_SENDBIRTHGIFT = "124";
    public final static String GOTO_MEDAL_HALL = "123"; //勋章大厅

    public final static String GOTO_EVENT = "128"; //其他页面跳转的活动，跳转到webView展示
    public final static String GOTO_ANSWER_TRUEWORDS = "200";

    public final static String GOTO_AT_USER = "201";
    public final static String GOTO_VERSION_UPDATE = "202";
    public final static String GOTO_PLAZAGROUP = "129";
    public final static String GOTO_ORG = "141";

    /**
     * The share types use their own small numbering, "2" to "16", separate from the jump codes
     * above.
     */
    public final static String SHARE_TYPE_RECEIVE_GIFT = "2"; //接收礼物
    public final static String SHARE_TYPE_RECEIVE_LUXURIES = "3"; // 接收奢侈品
    public final static String SHARE_TYPE_PRIASE_REWARD = "4";// 接收魅力值
    public final static String SHARE_TYPE_BE_MASTER = "5"; // 获得徒弟
    public final static String SHARE_TYPE_APPERENTICE_BE_MASTER = "6"; // 徒弟获得师傅
    public final static String SHARE_TYPE_MASTER_LEVEL_UPGRADED = "7"; // 师徒等级提升
    public final static String SHARE_TYPE_ENTER_RANK = "8"; // 用户进入排行榜
    public final static String SHARE_TYPE_ENTER_HALL_OF_FAME = "9";  //  用户进入名人堂
    public final static String SHARE_TYPE_CREAT_ORG = "10"; //  用户创建组织
    public final static String SHARE_TYPE_JOIN_ORG = "11"; //  用户加入组织
    public final static String SHARE_TYPE_ORG_UPGRADE = "12"; //  组织升级
    public final static String SHARE_TYPE_GLAMOUR_UPGRADED = "13";  //  魅力值升级
    public final static String SHARE_TYPE_POString_TO_GIFT = "14"; //  sp兑换礼物
    public final static String SHARE_TYPE_THROW_LOVE_BALL = "15"; //  丢红包
    public final static String SHARE_TYPE_RECEIVE_LOVE_BALL = "16"; //  接受红包

    public final static String REWARD_MISSION_SHOW_MESSAGE = "145";
    public final static String PLAZA_SHOW_MEDAL = "127";
    public final static String SHOW_SHARE_DIALOG = "146";
    public final static String GOTO_NEW_MISSION = "147";

    /**
     * Sent with every link click to InnerGotoManager.gotoInner; the default is "app". Spans read
     * it at click time, so a change after setJumpText still applies to later clicks.
     */
    public void setParseTag(String parseTag) {
        this.parseTag = parseTag;
    }

    public String getParseTag() {
        return parseTag;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    /**
     * Anchor view for the gift popup in handler case 119; while it is null, that case shows
     * nothing.
     */
    public void setParentView(View view) {
        this.parentView = view;
    }

    public View getParentView() {
        return parentView;
    }

    /**
     * Read by showSharePopup: only the value 14 selects a preset default platform, and any other
     * value passes null.
     */
    public void setShareContact(int shareContact) {
        this.shareContact = shareContact;
    }

    public int getShareContact() {
        return shareContact;
    }

    public Handler getJumpHandler() {
        return jumpHandler;
    }

    private String parseTag = "app";
    private int colorRes = -1;
    View parentView;
    private int shareContact = 0;
    BaseActivity activity;
    ShareUtil shareUtil;
    private final String logTag = "ALIapJumpUtils";

    /**
     * The activity must not be null: every URLSpanNoUnderline resolves its default colour from it,
     * and the handler launches every screen through it.
     */
    public ALIapJumpUtils(BaseActivity activity) {
        this.activity = activity;
        shareUtil = new ShareUtil(activity);
    }

    /**
     * Field initializers run before the constructor body, so the handler is created while activity
     * is still null; this works because the handler reads jumpUtils.activity only when a message
     * arrives. A no-argument Handler binds to the constructing thread's Looper, so construct this
     * object on a thread that has one, such as the UI thread.
     */
    private Handler jumpHandler = new JumpMessageHandler(this);

    /**
     * Wraps text in an anchor with no escaping, e.g. getHrefTag("101", "Tom") gives "<a href=
     * '101'>Tom</a>". A tag or text containing a quote or markup changes the produced HTML.
     */
    public static String getHrefTag(String tag, String showText) {
        String content = "<a href= '" + tag + "'>";
        content += showText + "</a>";
        return content;
    }

    /**
     * A null view is ignored. setMovementMethod must come before stripUnderlines, because
     * LinkMovementMethod makes TextView store its text as a Spannable, and stripUnderlines casts
     * the text to Spannable.
     */
    public void setJumpText(TextView view, String text) {

        if (view != null) {
            view.setText(Html.fromHtml(text, null, null));
            view.setMovementMethod(LinkMovementMethod.getInstance());
            stripUnderlines(view);
        }
    }

    /**
     * Same as the one-argument form, but the links are drawn in the given colour, which is an ARGB
     * value and not a resource id.
     */
    public void setJumpText(TextView view, String text, int color) {

        if (view != null) {
            view.setText(Html.fromHtml(text, null, null));
            view.setMovementMethod(LinkMovementMethod.getInstance());
            stripUnderlines(view, color);
        }
    }

    /**
     * For each link, it replaces the span in place, keeps the same start and end, and reapplies
     * the text so the new spans are drawn. An example is "<a href= '101'>Tom</a>": the span
     * covering "Tom" becomes a URLSpanNoUnderline("101") in the default tab colour.
     */
    public void stripUnderlines(TextView textView) {
        Spannable s = (Spannable) textView.getText();
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            // The original span is removed first so the only clickable span on the range is the
            // replacement, which routes the click to InnerGotoManager and not to URLSpan's default
            // view-intent handling.
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            s.setSpan(span, start, end, 0);
            BackgroundColorSpan bgSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            s.setSpan(bgSpan, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * Identical to the one-argument version except that each replacement span gets the caller's
     * colour, which overrides the resource default.
     */
    public void stripUnderlines(TextView textView, int color) {
        Spannable s = (Spannable) textView.getText();
        URLSpan[] spans = s.getSpans(0, s.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = s.getSpanStart(span);
            int end = s.getSpanEnd(span);
            s.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL(), color);
            s.setSpan(span, start, end, 0);
            BackgroundColorSpan bgSpan = new BackgroundColorSpan(Color.TRANSPARENT);
            s.setSpan(bgSpan, start, end, 0);
        }
        textView.setText(s);
    }

    /**
     * It is an inner, non-static class so that it can read the outer activity, jumpHandler and
     * parseTag at click time.
     */
    private class URLSpanNoUnderline extends URLSpan {
        private String url = null;
        /**
         * The default colour is resolved from the activity when each span is constructed; the
         * two-argument constructor overwrites it.
         */
        private int color = ColorResources.getColor2(activity, R.color.new_tab_checked);

        public URLSpanNoUnderline(String url) {
            super(url);
            this.url = url;
        }
        public URLSpanNoUnderline(String url, int color) {
            super(url);
            this.url = url;
            // 保存相关信息
            this.setColor(color);
        }

        public void setColor(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // super applies the view's link colour and underline, then both are overridden: the
            // underline is turned off and the stored colour is used.
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(false);
            textPaint.setColor(color);
        }
                @Override
        public void onClick(View widget) {
            // An anchor with no href yields a null URL, so clicking it does nothing.
            if (url != null) {
                InnerGotoManager.getInstance().gotoInner(activity, jumpHandler, url, parseTag, false);
            }
        }
    }

    /**
     * Reached from handler case 144 with the decoded text and the URLs taken from the message
     * Intent. The share type is fixed at 10, and the preset platform "50203" is passed only when
     * shareContact is 14.
     */
    final void showSharePopup(String shareContent, String shareUrl, String weiXinToUrl) {
        WeiboShareUtil.getDefaultShareMenuItem(activity);
        ShareContentParam params = new ShareContentParam();
        params.mShareType = 10;
        params.shareContent = shareContent;
        params.weiXinToUrl = weiXinToUrl;

        String defaultPlatform = getShareContact() == 14 ? "50203" : null;
        App.createSharePopupWindow_new(activity, params, shareUrl, defaultPlatform, false, false, false);
    }
}
