/*
 * Shows overlays inside an activity: four tip variants that lay an HTML line with tappable links
 * over the content, and two reward toasts that rise and fade. Each show method inflates a layout,
 * adds it with Activity.addContentView and stores it in the static currentView, which dismissTip
 * later hides. The reward toasts also overwrite currentView, so a dismissTip call after a toast
 * hides the toast's view. applyHtmlWithLinks rebuilds each link as a MyURLSpan. Tapping one calls
 * dismissTip, then routes on the link's prefix.
 */
package com.elvavan.cnmeach.common.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.view.callback.AnimationCallback;
import com.elvavan.cnmeach.module.piazza.PlazaSendActivity;
import com.elvavan.cnmeach.module.vauth.NewVauthActivity;

public class MyViewUtil {

    private static int defaultButtonBg = R.drawable.button_default_green;
    private static String defaultTextColor = "#ffffff";
    /**
     * Optional observer. Each tip method calls onShow after adding its view, and dismissTip calls
     * onDismiss, both only when this is non-null.
     */
    static AnimationCallback tipListener;
    /**
     * Holds the view from the most recent show call, and dismissTip acts on it. Only one view is
     * tracked, so each show call replaces the reference to the one before.
     */
    private static View currentView;
    private static MyURLSpan lastLinkSpan;

    public static void showGiftTip(BaseActivity act, String text, String btn) {
        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.show_general_tip, null);
        currentView = view;
        TextView vInfo = (TextView) view.findViewById(R.id.info);
        TextView vOperate = (TextView) view.findViewById(R.id.operate);
        RelativeLayout vParentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        vParentLayout.setBackgroundResource(R.drawable.gift_show_gb);
        vInfo.setText(text);

        applyHtmlWithLinks(act, vOperate, btn);

        act.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        // The alpha starts and ends at 0.8, and setFillAfter keeps it after the 1000 ms run, so
        // the overlay stays at 80% opacity rather than fading.
        AlphaAnimation anim = new AlphaAnimation(0.8f, 0.8f);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        view.startAnimation(anim);

        view.setOnClickListener(new CloseOnClickListener());

        if (tipListener != null) {
            tipListener.onShow();
        }
    }

    public static void showTitleTip(BaseActivity act, String text, String btn) {
        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.show_general_tip, null);
        currentView = view;
        TextView vInfo = (TextView) view.findViewById(R.id.info);
        TextView vOperate = (TextView) view.findViewById(R.id.operate);
        RelativeLayout vParentLayout = (RelativeLayout) view.findViewById(R.id.parent_layout);
        vParentLayout.setBackgroundResource(R.drawable.title_show_bg);
        vInfo.setText(text);
        applyHtmlWithLinks(act, vOperate, btn);

        act.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        AlphaAnimation anim = new AlphaAnimation(0.8f, 0.8f);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        view.startAnimation(anim);

        view.setOnClickListener(new DismissOnClickListener());

        if (tipListener != null) {
            tipListener.onShow();
        }
    }

    /**
     * Leaves the parent background unchanged and sets drawable on the show_dest image instead.
     * anchor goes to ImageAnchorRunnable.
     */
    public static void showGiftTipWithImage(BaseActivity act, String text, String btn, int[] anchor, int drawable) {
        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.show_general_tip, null);
        currentView = view;
        TextView vInfo = (TextView) view.findViewById(R.id.info);
        TextView vOperate = (TextView) view.findViewById(R.id.operate);
        ImageView vImage = (ImageView) view.findViewById(R.id.show_dest);
        vImage.setBackgroundResource(drawable);
        vInfo.setText(text);
        applyHtmlWithLinks(act, vOperate, btn);

        act.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        AlphaAnimation anim = new AlphaAnimation(0.8f, 0.8f);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        view.startAnimation(anim);

        view.setOnClickListener(new DismissOnClickListenerB());

        // Posting queues the anchoring step on the current thread's looper, so it runs after this
        // method returns rather than during view setup.
        new Handler().post(new ImageAnchorRunnable(vImage, anchor, act));

        if (tipListener != null) {
            tipListener.onShow();
        }
    }

    public static void showTitleTipWithImage(BaseActivity act, String text, String btn, int[] anchor, int drawable) {
        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.show_general_tip, null);
        currentView = view;
        TextView vInfo = (TextView) view.findViewById(R.id.info);
        TextView vOperate = (TextView) view.findViewById(R.id.operate);
        ImageView vImage = (ImageView) view.findViewById(R.id.show_dest);
        vImage.setBackgroundResource(drawable);
        vInfo.setText(text);
        applyHtmlWithLinks(act, vOperate, btn);

        act.addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));

        AlphaAnimation anim = new AlphaAnimation(0.8f, 0.8f);
        anim.setDuration(1000);
        anim.setFillAfter(true);
        view.startAnimation(anim);

        view.setOnClickListener(new DismissOnClickListenerC());

        new Handler().post(new ImageAnchorRunnableB(vImage, anchor, act));

        if (tipListener != null) {
            tipListener.onShow();
        }
    }

    /**
     * Hides the recorded view with GONE rather than removing it, so it stays in the content
     * hierarchy. With no view recorded, only the span clearing happens.
     */
    public static void dismissTip() {
        // Clearing the span's context and URL drops its activity reference. MyURLSpan.onClick
        // copies both fields before calling here, so its own routing still works.
        if (lastLinkSpan != null) {
            lastLinkSpan.context = null;
            lastLinkSpan.mUrl = null;
        }
        if (currentView != null) {
            currentView.clearAnimation();
            currentView.setVisibility(View.GONE);
            if (tipListener != null) {
                tipListener.onDismiss();
            }
        }
    }

    /**
     * Shows a reward icon and text over the activity, then animates them up and out. callback and
     * the view go to ViewAnimationCallbackListener.
     */
    public static void showRewardToast(Activity act, int rewardicon, String reward, AnimationCallback callback) {

        LayoutInflater inflater = LayoutInflater.from(act);
        View view = inflater.inflate(R.layout.reward_toast_layout, null);

        TextView info = (TextView) view.findViewById(R.id.system_gold_text);
        info.setText(reward);

        ImageView rewardiconIV = (ImageView) view.findViewById(R.id.rewardicon);
        rewardiconIV.setBackgroundResource(rewardicon);

        android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        lp.gravity = Gravity.CENTER;

        act.addContentView(view, lp);

        // The content moves 300 px up over 2000 ms. The fade below starts at 500 ms and lasts 1500
        // ms, so both end together at 2000 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -300);
        translateAnimation.setDuration(2000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500);
        alphaAnimation.setStartOffset(500);

        AnimationSet toast = new AnimationSet(true);

        toast.addAnimation(translateAnimation);
        toast.addAnimation(alphaAnimation);

        // With fill-after off, the layout returns to its starting position and opacity when the
        // set ends.
        toast.setFillAfter(false);

        toast.setAnimationListener(new ViewAnimationCallbackListener(callback, view));

        // currentView now points at the text view only, so a later dismissTip hides that text
        // view.
        currentView = info;

        View animLayout = view.findViewById(R.id.layout);
        animLayout.startAnimation(toast);

    }

    /**
     * Parses data as HTML into textview, then replaces every span with a MyURLSpan at the same
     * range. Formatting and images from the HTML are dropped; only the link ranges stay clickable.
     */
    private static void applyHtmlWithLinks(BaseActivity act, TextView textview, String data) {
        textview.setText(Html.fromHtml(data, null, null));
        // LinkMovementMethod routes taps on the text to ClickableSpan.onClick. Without it, the
        // rebuilt links would not respond.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textview.getText();
        // The instanceof test guards the cast below. Text that is not Spannable keeps its parsed
        // HTML spans unchanged.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textview.getText();
            URLSpan[] strings = sp.getSpans(0, end, URLSpan.class);
            ImageSpan[] imageSpans = sp.getSpans(0, end, ImageSpan.class);

            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();

            for (URLSpan string : strings) {
                // Each pass overwrites lastLinkSpan, so after the loop it holds the span made for
                // the last URLSpan in the array.
                lastLinkSpan = new MyURLSpan(act, string.getURL());
                style.setSpan(lastLinkSpan, sp.getSpanStart(string), sp.getSpanEnd(string), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textview.setText(style);
        }
    }

    /**
     * Returns without showing anything when none of the four values is a positive integer.
     * Otherwise a row is made visible only for a positive value, though every row receives its
     * text.
     */
    public static void showRewardAllToast(Activity context, String gold, String coin, String exp, String charm) {

        if (!hasValue(gold) && !hasValue(coin) && !hasValue(exp) && !hasValue(charm)) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.reward_all_toast_layout, null);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout);

        LinearLayout goldropIV = ((LinearLayout) view.findViewById(R.id.gold_layout));
        LinearLayout coinropIV = ((LinearLayout) view.findViewById(R.id.yinbi_layout));
        LinearLayout expropIV = ((LinearLayout) view.findViewById(R.id.jingyan_layout));
        LinearLayout charmropIV = ((LinearLayout) view.findViewById(R.id.meili_layout));

        TextView goldText = (TextView) view.findViewById(R.id.gold_txt);
        TextView coinText = (TextView) view.findViewById(R.id.yinbi_txt);
        TextView expText = (TextView) view.findViewById(R.id.jingyan_txt);
        TextView charmText = (TextView) view.findViewById(R.id.meili_txt);

        if (hasValue(gold)) {
            goldropIV.setVisibility(View.VISIBLE);
        }

        if (hasValue(coin)) {
            coinropIV.setVisibility(View.VISIBLE);
        }

        if (hasValue(exp)) {
            expropIV.setVisibility(View.VISIBLE);
        }

        if (hasValue(charm)) {
            charmropIV.setVisibility(View.VISIBLE);
        }

        goldText.setText("+" + gold);
        coinText.setText("+" + coin);
        expText.setText("+" + exp);
        charmText.setText("+" + charm);

        android.widget.FrameLayout.LayoutParams layApram = new android.widget.FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                FrameLayout.LayoutParams.FILL_PARENT);
        layApram.gravity = Gravity.CENTER;
        context.addContentView(view, layApram);

        // Both animations wait 1000 ms. Over the next 1000 ms the layout rises 100 px and fades to
        // transparent, for 2000 ms in all.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -100);
        translateAnimation.setDuration(1000);
        translateAnimation.setStartOffset(1000);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setStartOffset(1000);

        AnimationSet toast = new AnimationSet(true);

        toast.addAnimation(translateAnimation);
        toast.addAnimation(alphaAnimation);

        toast.setFillAfter(false);

        toast.setAnimationListener(new ViewAnimationListener(view));

        currentView = layout;

        View animLayout = view.findViewById(R.id.layout);
        animLayout.startAnimation(toast);

    }

    /**
     * True only for a non-empty string that NumberParser.parseIntOr turns into a number above 0,
     * with 0 as the fallback. For example, "5" passes, while "0" and "-2" do not.
     */
    private static boolean hasValue(String value) {
        return !TextUtils.isEmpty(value) && NumberParser.parseIntOr(value, 0) > 0;
    }

    private static class MyURLSpan extends ClickableSpan {
        public BaseActivity context;
        public String mUrl;

        MyURLSpan(BaseActivity context, String url) {
            mUrl = url;
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            // Copies the fields into locals first, because dismissTip nulls this span's fields
            // when it is lastLinkSpan. Reading the fields after that call would give null.
            BaseActivity context = this.context;
            String mUrl = this.mUrl;
            dismissTip();
            // Every tap dismisses the tip first. An empty URL, or one matching none of the
            // prefixes below, does nothing more. The prefixes are checked in order with
            // startsWith.
            if (!StringUtil.isEmpty(mUrl)) {

                if (mUrl.startsWith("ope_plaza")) {

                    Intent intent = new Intent(context, PlazaSendActivity.class);
                    context.startMyActivity(intent);

                } else if (mUrl.startsWith("ope_title")) {

                    WebViewManager.getInstance().gotoPlayMeachActivity(context, "a5");

                } else if (mUrl.startsWith("ope_vauth")) {

                    Intent intent = new Intent(context, NewVauthActivity.class);
                    context.startMyActivity(intent);

                } else if (mUrl.startsWith("ope_vip")) {

                    String vipUrl = mUrl;
                    // Takes everything after the first '='. For "ope_vip=2", indexOf gives 7 and
                    // vip is "2". With no '=', indexOf is -1 and the whole URL is passed on.
                    int tempIndex = vipUrl.indexOf("=");
                    String vip = vipUrl.substring(tempIndex + 1);
                    PropLauncher.startVipProp(context, vip);
                }

            }
        }
    }

}
