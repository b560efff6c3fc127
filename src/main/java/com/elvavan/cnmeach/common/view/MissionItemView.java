/*
 * A mission list row whose title, status, five reward labels, lock icon and right-side image are
 * driven by public setters. Callers reset a row with init, which blanks every text and hides the
 * rewards, alert and lock. They then fill in text and show only the rewards that apply. Each
 * reward setter also attaches its own 12dp icon to the left of the text through setRewardDrawable.
 */
package com.elvavan.cnmeach.common.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

public class MissionItemView extends RelativeLayout {

	public TextView alert;
	public TextView title;
	public TextView status;
	public TextView reward_gold;
	public TextView reward_yinbi;
	public TextView reward_glamour;
	public TextView reward_point;
	public TextView reward_exp;

	public TextView reward_title;

	private ImageView rightImage;
	private ImageView lockImage;
	private ImageView iconImage;

	/**
	 * The sides setRewardDrawable accepts; any other value leaves the label's drawables unchanged.
	 */
	private final int positionLeft = 1;
	private final int positionRight = 2;

	/**
	 * Hex strings for Color.parseColor. setOnGoingColor applies COLOR_RED to the title, status and
	 * every reward label.
	 */
	public static final String COLOR_RED = "#950101";
	public static final String COLOR_GREEN = "#155400";
	public static final String COLOR_GRAY = "#4c2d10";

	public MissionItemView(BaseActivity activity) {
		super(activity);

		// Uses the shared App inflater and attaches the layout directly to this view.
		App.layoutinflater.inflate(R.layout.mission_list_item, this);

		alert = (TextView) findViewById(R.id.alert_view);
		title = (TextView) findViewById(R.id.title);
		status = (TextView) findViewById(R.id.status);
		reward_title = (TextView) findViewById(R.id.reward_title);
		reward_yinbi = (TextView) findViewById(R.id.reward_yinbi);
		reward_glamour = (TextView) findViewById(R.id.reward_glamour);
		reward_gold = (TextView) findViewById(R.id.reward_gold);
		reward_point = (TextView) findViewById(R.id.reward_point);
		reward_exp = (TextView) findViewById(R.id.reward_exp);
		rightImage = (ImageView) findViewById(R.id.right_img);
		// alert is looked up a second time here, so it ends up bound to R.id.alert rather than
		// R.id.alert_view.
		alert = (TextView) findViewById(R.id.alert);
		lockImage = (ImageView) findViewById(R.id.status_lock);
		iconImage = (ImageView) findViewById(R.id.image_icon);

	}

	/**
	 * Call before reusing a row so text and visibility from a previous mission do not show. Title
	 * and status stay visible; only their text is cleared.
	 */
	public void init() {
		setTitle("");
		setStatus("");
		setRewardGlamour("");
		setRewardGold("");
		setRewardYinbi("");
		setRewardExp("");
		setRewardPoint("");

		hideRewardGlamour();
		hideRewardGold();
		hideRewardYinbi();
		hideRewardExp();
		hideRewardPoint();
		hideAlert();
		hideLock();
	}

	public void setOnGoingColor() {
		setTextViewColor(this.title, COLOR_RED);
		setTextViewColor(this.status, COLOR_RED);
		setTextViewColor(this.reward_title, COLOR_RED);
		setTextViewColor(this.reward_yinbi, COLOR_RED);
		setTextViewColor(this.reward_glamour, COLOR_RED);
		setTextViewColor(this.reward_gold, COLOR_RED);
		setTextViewColor(this.reward_point, COLOR_RED);
		setTextViewColor(this.reward_exp, COLOR_RED);
	}

	public void setStatusColor(String color) {
		setTextViewColor(this.status, color);
	}

	public void setTitle(String str) {
		this.title.setText(str);
	}

	public void hideStatus() {
		status.setVisibility(View.GONE);
	}

	public void setStatus(String str) {
		this.status.setText(str);
	}

	public void setStatusBg(int resId) {
		this.status.setBackgroundResource(resId);
	}

	/**
	 * The color must be a string Color.parseColor accepts, such as the constants above, or it
	 * throws IllegalArgumentException.
	 */
	public void setTextViewColor(TextView textView, String color) {
		textView.setTextColor(Color.parseColor(color));
	}

	public void showRewardGlamour() {
		reward_glamour.setVisibility(View.VISIBLE);
	}

	public void hideRewardGlamour() {
		reward_glamour.setVisibility(View.GONE);
	}

	/**
	 * Setting the text also attaches the icon, so even init's empty strings leave an icon in
	 * place. Only the matching hide call removes it from view.
	 */
	public void setRewardGlamour(String str) {
		reward_glamour.setText(str);
		setRewardDrawable(R.drawable.icon_charm, reward_glamour, positionLeft);
	}

	public void showRewardGold() {
		reward_gold.setVisibility(View.VISIBLE);
	}

	public void hideRewardGold() {
		reward_gold.setVisibility(View.GONE);
	}

	public void setRewardGold(String str) {
		reward_gold.setText(str);
		setRewardDrawable(R.drawable.icon_gold, reward_gold, positionLeft);
	}

	public void showRewardYinbi() {
		reward_yinbi.setVisibility(View.VISIBLE);
	}

	public void hideRewardYinbi() {
		reward_yinbi.setVisibility(View.GONE);
	}

	public void hideRewardExp() {
		reward_exp.setVisibility(View.GONE);
	}

	public void showRewardExp() {
		reward_exp.setVisibility(View.VISIBLE);
	}

	public void hideRewardPoint() {
		reward_point.setVisibility(View.GONE);
	}

	public void showRewardPoint() {
		reward_point.setVisibility(View.VISIBLE);
	}

	public void setRewardYinbi(String str) {
		reward_yinbi.setText(str);
		setRewardDrawable(R.drawable.icon_silver, reward_yinbi, positionLeft);
	}

	public void setRewardExp(String str) {
		reward_exp.setText(str);
		setRewardDrawable(R.drawable.icon_exp, reward_exp, positionLeft);
	}

	public void setRewardPoint(String str) {
		reward_point.setText(str);
		setRewardDrawable(R.drawable.icon_point, reward_point, positionLeft);
	}

	/**
	 * Only the right-side image becomes visible; both showAlert and hideAlert hide the alert text.
	 */
	public void showAlert() {
		alert.setVisibility(View.GONE);
		rightImage.setVisibility(View.VISIBLE);
	}

	public void hideAlert() {
		alert.setVisibility(View.GONE);
		rightImage.setVisibility(View.GONE);
	}

	public void hideLock() {
		lockImage.setVisibility(View.GONE);
	}

	public void showLock() {
		lockImage.setVisibility(View.VISIBLE);
	}

	/**
	 * setCompoundDrawables draws a drawable at its current bounds, so the bounds are first set to
	 * a 12dp square converted to pixels. Without them the icon would have zero size.
	 */
	private void setRewardDrawable(int sourceId, TextView targetView,
			int position) {
		Drawable drawable = App.ctx.getResources().getDrawable(sourceId);
		drawable.setBounds(0, 0, App.dip2px(App.ctx, 12.0F), App.dip2px(App.ctx, 12.0F));
		if (position == positionLeft) {
			targetView.setCompoundDrawables(drawable, null, null, null);
		} else if (position == positionRight) {
			targetView.setCompoundDrawables(null, null, drawable, null);
		}
	}

	/**
	 * Sets the icon as the background, so it stretches to fill the image view.
	 */
	public void setImageIcon(int resId) {
		iconImage.setBackgroundResource(resId);
	}
}
