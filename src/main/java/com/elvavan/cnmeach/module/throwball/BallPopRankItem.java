/*
 * A list row showing a user's avatar, nickname, liked count and rank. Each constructor inflates
 * the same layout into the row and caches its child views, so bindUser can be called again on a
 * recycled row; it resets every view it touches so nothing carries over from the previous user.
 */
package com.elvavan.cnmeach.module.throwball;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.User;

public class BallPopRankItem extends LinearLayout {
	
	private NetworkedCacheableImageView avatarView;
	private ImageView rankImage;
	private TextView rankText;
	private TextView nickText;
	private TextView likeNumText;
	Context context;

	public BallPopRankItem(Context context) {
		super(context);
		this.context = context;
		initViews();
	}

	public BallPopRankItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public BallPopRankItem(Context context, AttributeSet attrs, int defStyle) {

		super(context, attrs, defStyle);
		this.context = context;
		initViews();
	}
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BallPopRankItem(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		this.context = context;
		initViews();
	}
	
	private void initViews() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_ball_pop_rank, this);
		avatarView = (NetworkedCacheableImageView) findViewById(R.id.iv_avatar);
		rankImage = (ImageView) findViewById(R.id.iv_rank);
		rankText = (TextView) findViewById(R.id.tv_rank);
		nickText = (TextView) findViewById(R.id.tv_nick);
		likeNumText = (TextView) findViewById(R.id.tv_like_num);
	}
	
	public void bindUser(User user, int rank) {
		avatarView.loadImage(user.getmAvatar(), false, 100, "");
		rankText.setText(rank+"");
		nickText.setText(user.getNick());
		// Colours the digits of the fans count, assuming the formatted string puts them at index
		// 2: a count of 345 spans indices 2 to 5.
		SpannableStringBuilder style = new SpannableStringBuilder(getContext().getString(R.string.get_like_num, user.getFans_count()));
		ForegroundColorSpan orColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.left_menu_tv_on));
		style.setSpan(orColorSpan, 2, (user.getFans_count()+"").length()+2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		likeNumText.setText(style);
		// Reset to 16 before the switch because a recycled row may still have size 10 from an
		// earlier rank above 100.
		rankText.setTextSize(16);
		switch (rank) {
		case 1:
			rankImage.setVisibility(View.VISIBLE);
			rankText.setText("");
			rankImage.setBackgroundResource(R.drawable.auditorium_rankings1);
			break;
		case 2:
			rankImage.setVisibility(View.VISIBLE);
			rankText.setText("");
			rankImage.setBackgroundResource(R.drawable.auditorium_rankings2);
			break;
		case 3:
			rankImage.setVisibility(View.VISIBLE);
			rankText.setText("");
			rankImage.setBackgroundResource(R.drawable.auditorium_rankings3);
			break;
		default:
			// INVISIBLE rather than GONE keeps the medal's space in the layout.
			rankImage.setVisibility(View.INVISIBLE);
			// Ranks 4 to 100 show as digits; anything above 100, or negative, shows "100+" in
			// smaller text, e.g. 157 becomes "100+".
			if(rank>=0 && rank<=100){
				rankText.setText(rank+"");
				
			}else{
				rankText.setText(100+"+");
				rankText.setTextSize(10);
			}
			rankImage.setBackgroundResource(0);
			break;
		}
		
		// A fresh listener on each bind replaces the previous one, so clicks on a recycled row go
		// with the current user.
		avatarView.setOnClickListener(new PopRankItemClickListener(this, user));
	}

}
