/*
 * Shows the dialogs for a picked-up ball. One is built from a UserThrowBallBean and shows another
 * user's card; the other is built from a SystemThrowBallBean and shows an award. Each instance
 * creates one Dialog and reuses it: every show call inflates a fresh layout, replaces the content
 * view, and installs new click, show and key listeners, each given this util, the caller's Handler
 * and the bean. Award text is rendered from HTML, and its links are sent through the app's in-app
 * navigation.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.util.DataUtils;
import com.elvavan.cnmeach.common.util.InnerGotoManager;
import com.elvavan.cnmeach.common.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.common.view.BabushkaText;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import net.dalrira.SystemThrowBallBean;
import net.dalrira.UserThrowBallBean;

public class PickThrowBallDialogUtil {
    private final long dismissDelay = 700L;
	private final long autoHideDelay = 500L;

	private BaseActivity activity;
	Dialog dialog; // 自定义的messageBox 需要引用activity 去做dialog用 所以这里不能为static
	private boolean pending = false;
	private ALIapJumpUtils iapJumpUtils;

	/**
	 * The dialog and the jump helper are created once here and shared by both show methods and by
	 * MyURLSpan clicks.
	 */
	public PickThrowBallDialogUtil(BaseActivity activity) {
		this.activity = activity;
		dialog = new Dialog(this.activity, R.style.MyBallDialog);
		iapJumpUtils = new ALIapJumpUtils(this.activity);
	}
		
	/**
	 * A null bean shows nothing. Otherwise the card is filled field by field, and the buttons get
	 * listeners for voice playback, kicking the ball back and liking.
	 */
	public void showUserBallDialog(UserThrowBallBean throwBallBean, final Handler handler) {
		if (null == throwBallBean) {
			return;
		}
		View dialogView = View.inflate(activity, R.layout.dialog_show_data_info_card, null);
		// Width is the full App.screen_width and height wraps the content. Touches outside the
		// dialog do not cancel it.
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(App.screen_width, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(false);
		LinearLayout llContent = (LinearLayout) dialogView.findViewById(R.id.ll_content);
		NetworkedCacheableImageView ivUserHead = (NetworkedCacheableImageView) dialogView.findViewById(R.id.iv_user_head);
		NetworkedCacheableImageView ivMingrenIcon = (NetworkedCacheableImageView) dialogView.findViewById(R.id.iv_mingren_icon);
		ImageView ivVauth = (ImageView) dialogView.findViewById(R.id.iv_vauth);
		ImageView ivPlayVoice = (ImageView) dialogView.findViewById(R.id.iv_play_voice);
		TextView tvDesc = (TextView) dialogView.findViewById(R.id.tv_desc);
		BabushkaText tvTitleDesc = (BabushkaText) dialogView.findViewById(R.id.tv_title_desc);
		ImageView ivVip = (ImageView) dialogView.findViewById(R.id.iv_vip);
		ImageView ivCar = (ImageView) dialogView.findViewById(R.id.iv_car);
		Button btnKick = (Button) dialogView.findViewById(R.id.btn_kick);
		Button btnLike = (Button) dialogView.findViewById(R.id.btn_like);

		// head
		String avatar = throwBallBean.getAvatar();
		// A missing avatar falls back to the bundled yuanliangwo image instead of loading an empty
		// file id.
		if (!TextUtils.isEmpty(avatar)) {
			avatar = App.getBareFileId(avatar);
			ivUserHead.loadImage(avatar, false, 100, getClass().getSimpleName());
		} else {
			ivUserHead.setImageResource(R.drawable.yuanliangwo);
		}

		// 语音介绍
		if (TextUtils.isEmpty(throwBallBean.getVoiceintro().getVoiceFileUrl())) {
			ivPlayVoice.setVisibility(View.GONE);
		} else {
			ivPlayVoice.setVisibility(View.VISIBLE);
		}

		// 明星
		String famousFileid = throwBallBean.getFamousFileid();
		setImageOrHide(ivMingrenIcon, famousFileid);

		// 认证
		DataUtils.setHeadVerification(throwBallBean.getVauthed(), ivVauth);

		// 标题
		fillCatchText(tvTitleDesc, throwBallBean.getZodiac(), throwBallBean.getSex());

		// 内容
		tvDesc.setText("Hi，我是" + throwBallBean.getNick() + "，今年" + throwBallBean.getAge() + "岁了。我现在在" + throwBallBean.getAddress());
		
		// VIP
		DataUtils.setVip(throwBallBean.getViplevel(), ivVip, false);

		// 跑车
		String carName = throwBallBean.getCarName();
		setCarIcon(carName, ivCar);

		// 播放语音介绍
		ivPlayVoice.setOnClickListener(new UserThrowBallAcceptListener(this, handler, throwBallBean));

		// 踢回去
		btnKick.setOnClickListener(new UserThrowBallAnimClickListener(this, handler, throwBallBean, llContent));

		// 喜欢
		btnLike.setOnClickListener(new UserThrowBallDismissClickListener(this, handler, throwBallBean));

		// 监听
		dialog.setOnShowListener(new UserThrowBallShowListener(this, llContent));
		// The key listener is installed together with the show listener before show, so both apply
		// from the first frame.
		dialog.setOnKeyListener(new UserThrowBallKeyListener(this, handler));

		// 显示
		dialog.show();
	}

	/**
	 * Builds the title from three colored spans: white lead text, then the zodiac in
	 * left_menu_tv_on, then a white gender word. Sex "female" gives 少女, and every other value,
	 * including null, gives 少年. clearSpans ensures only these three spans are built.
	 */
	private void fillCatchText(BabushkaText tvTitleDesc, String zodiac, String sex) {
		// “你这次捡到的是一个\zodiac\sex”
		String sexStr = "female".equals(sex) ? "少女" : "少年";
		tvTitleDesc.clearSpans();
		tvTitleDesc.addSpan(new BabushkaText.StyledSpan.Builder("你这次捡到的是一个")
				.setColor(activity.getResources().getColor(R.color.white)).build());
		tvTitleDesc.addSpan(new BabushkaText.StyledSpan.Builder(zodiac)
				.setColor(activity.getResources().getColor(R.color.left_menu_tv_on)).build());
		tvTitleDesc.addSpan(new BabushkaText.StyledSpan.Builder(sexStr)
				.setColor(activity.getResources().getColor(R.color.white)).build());
		tvTitleDesc.buildText();
	}

	/**
	 * An empty file id makes the icon INVISIBLE rather than GONE, so its space in the layout stays
	 * reserved.
	 */
	private void setImageOrHide(NetworkedCacheableImageView famousIcon, String fileId) {
		if (TextUtils.isEmpty(fileId)) {
			famousIcon.setVisibility(View.INVISIBLE);
		} else {
			fileId = App.getBareFileId(fileId);
			famousIcon.displayImage(fileId, App.normalImageDisplayOptions);
			famousIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * A null bean shows nothing. The award image loads at a different size argument (50) than the
	 * user avatar (100).
	 */
	public void showSystemAwardDialog(SystemThrowBallBean throwBallBean, final Handler handler) {
		if (null == throwBallBean) {
			return;
		}
		View dialogView = View.inflate(activity, R.layout.dialog_show_award_info, null);
		dialog.setContentView(dialogView, new ViewGroup.LayoutParams(App.screen_width, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.setCanceledOnTouchOutside(false);

		RelativeLayout rlTop = (RelativeLayout) dialogView.findViewById(R.id.rl_top);
		LinearLayout llContent = (LinearLayout) dialogView.findViewById(R.id.ll_content);
		NetworkedCacheableImageView ivAward = (NetworkedCacheableImageView) dialogView.findViewById(R.id.iv_award);
		TextView tvAwardText = (TextView) dialogView.findViewById(R.id.tv_award_text);
		Button btnThrowAway = (Button) dialogView.findViewById(R.id.btn_throw_away);
		Button btnGet = (Button) dialogView.findViewById(R.id.btn_get);

		// 图片
		String fileid = throwBallBean.getFileid();
		fileid = App.getBareFileId(fileid);
		ivAward.loadImage(fileid, false, 50, getClass().getSimpleName());

		// 内容
		String awardMsg = throwBallBean.getAward_msg();
		setLinkedHtml(tvAwardText, awardMsg);
		
		String awardType = throwBallBean.getAward_type();
		// For award type "empty", the top block is hidden but keeps its space, the throw-away
		// button is removed, and the get button is relabeled. Any other type shows both.
		if ("empty".equals(awardType)) {
			rlTop.setVisibility(View.INVISIBLE);
			btnThrowAway.setVisibility(View.GONE);
			btnGet.setText("一秒消失");
		} else {
			btnThrowAway.setVisibility(View.VISIBLE);
			rlTop.setVisibility(View.VISIBLE);
		}

		// 扔出去
		btnThrowAway.setOnClickListener(new SystemThrowBallAnimClickListener(this, handler, throwBallBean, llContent));

		// 获取
		btnGet.setOnClickListener(new SystemThrowBallDismissClickListener(this, handler, throwBallBean));

		// 受监听
		dialog.setOnShowListener(new SystemThrowBallShowListener(this, llContent));
		dialog.setOnKeyListener(new SystemThrowBallKeyListener(this, handler));

		// 显示
		dialog.show();
	}

	/**
	 * Renders awardMsg as HTML, then swaps each URLSpan for a MyURLSpan over the same range. Each
	 * old span is removed from the copy first so a click fires only the replacement.
	 */
	private void setLinkedHtml(TextView tvAwardText, String awardMsg) {
		tvAwardText.setText(Html.fromHtml(awardMsg));
        tvAwardText.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = tvAwardText.getText();
        // Link rewriting runs only when the displayed text is Spannable. Otherwise the plain Html
        // result stays as set.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) tvAwardText.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            ImageSpan[] imageSpanArray = sp.getSpans(0, end, ImageSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);

            for (URLSpan url : urls) {
                // 避免点击出现错乱
                style.removeSpan(url);
            }

            // Start and end are read from sp, the original text. Removing spans from style does
            // not shift characters, so the offsets still match.
            for (URLSpan url : urls) {
                MyURLSpan myURLSpan = new MyURLSpan(url.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            tvAwardText.setText(style);
        }
    }

	/**
	 * A clickable span that draws its link in #FF9F00 instead of the default link color. On click,
	 * it passes its URL, with "app" and false, to InnerGotoManager, using the current activity
	 * from ActivityManager and this util's jump handler.
	 */
	private class MyURLSpan extends ClickableSpan {

		public String mUrl;

		MyURLSpan(String url) {
			mUrl = url;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setColor(Color.parseColor("#FF9F00"));
		}

		@Override
		public void onClick(View widget) {
            String url = mUrl;

			// An empty or null URL makes the click do nothing.
			if (!TextUtils.isEmpty(url)) {
				BaseActivity activity = ActivityManager.getActivityManager().getCurrentActivity();
                InnerGotoManager.getInstance().gotoInner(activity, iapJumpUtils.getJumpHandler(), url, "app", false);
			}
		}

	}
	

	/**
	 * Maps four known car names to their icons and hides the view when the name is empty. A
	 * non-empty name that matches none of the four leaves the view visible with its layout's
	 * existing image.
	 */
	private void setCarIcon(String carName, ImageView ivCar) {
		if (TextUtils.isEmpty(carName)) {
			ivCar.setVisibility(View.GONE);
		} else {
			ivCar.setVisibility(View.VISIBLE);
			if (carName.equals("CAR_DANCHE")) {
				ivCar.setImageResource(R.drawable.car_guangchang_icon_danche);
			} else if (carName.equals("CAR_QICHE")) {
				ivCar.setImageResource(R.drawable.car_guangchang_icon_haoche);
			} else if (carName.equals("CAR_PAOCHE")) {
				ivCar.setImageResource(R.drawable.car_guangchang_icon_paoche);
			} else if (carName.equals("DOUBLECAR_PAOCHE")) {
				ivCar.setImageResource(R.drawable.car_guangchang_icon_shuangren);
			}
		}
	}
}
