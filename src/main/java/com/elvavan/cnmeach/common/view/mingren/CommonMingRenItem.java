/*
 * Shows a row of up to three celebrity slots, each with nick, id, avatar, border and a
 * question-mark image. Callers store entries with setGift, then call showMingren (with a title
 * image) or showGifts, and each of those first runs reset and then binds all three slots. Binding
 * stores the entry in the slot's tag, loads images through NetworkedCacheableImageView and
 * attaches a shared listener that routes clicks back to openCelebrity. A slot with no entry is
 * made invisible, not removed. Entries marked fake show a placeholder and open a play page instead
 * of a profile.
 */
package com.elvavan.cnmeach.common.view.mingren;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.WebViewManager;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.browser.WebViewActivity;
import com.orhanobut.logger.Logger;

import net.dalrira.ALCelebrity;
import net.dalrira.WebPageConfig;

public class CommonMingRenItem extends LinearLayout {

	public TextView id1;
	public TextView id2;
	public TextView id3;
	public TextView nick1;
	public TextView nick2;
	public TextView nick3;
	private NetworkedCacheableImageView icon1;
	private NetworkedCacheableImageView icon2;
	private NetworkedCacheableImageView icon3;
	private ImageView title;
	private View item1, item2, item3;

	private ImageView question1;
	private ImageView question2;
	private ImageView question3;

	/**
	 * One entry per slot, set by index through setGift; a null entry leaves that slot invisible on
	 * the next show call.
	 */
	private ALCelebrity gift1;
	private ALCelebrity gift2;

	private ALCelebrity gift3;

	/**
	 * Passed with every avatar load.
	 */
	private String recycleTag = "";

	private NetworkedCacheableImageView border1;
	private NetworkedCacheableImageView border2;
	private NetworkedCacheableImageView border3;
	/**
	 * One listener instance of each kind is shared by all slots; the clicked view's tag tells them
	 * which entry or title was clicked.
	 */
	private OnClickListener titleClickListener = new TitleClickListener(this);
	private OnClickListener giftClickListener = new CelebrityClickListener(this);

	public CommonMingRenItem(Context context) {
		super(context);
		App.layoutinflater.inflate(R.layout.new_hall_of_fame_item_3, this);
		initViews();
	}

	private void initViews() {
		nick1 = (TextView) findViewById(R.id.nick1);
		nick2 = (TextView) findViewById(R.id.nick2);
		nick3 = (TextView) findViewById(R.id.nick3);

		id1 = (TextView) findViewById(R.id.id1);
		id2 = (TextView) findViewById(R.id.id2);
		id3 = (TextView) findViewById(R.id.id3);

		icon1 = (NetworkedCacheableImageView) findViewById(R.id.icon1);
		icon2 = (NetworkedCacheableImageView) findViewById(R.id.icon2);
		icon3 = (NetworkedCacheableImageView) findViewById(R.id.icon3);
		title = (ImageView) findViewById(R.id.title);

		item1 = findViewById(R.id.item1);
		item2 = findViewById(R.id.item2);
		item3 = findViewById(R.id.item3);
		question1 = (ImageView) findViewById(R.id.question1);
		question2 = (ImageView) findViewById(R.id.question2);
		question3 = (ImageView) findViewById(R.id.question3);
		question1.setImageResource(R.drawable.asking);
		question2.setImageResource(R.drawable.asking);
		question3.setImageResource(R.drawable.asking);

		border1 = (NetworkedCacheableImageView) findViewById(R.id.zhaozi1);
		border2 = (NetworkedCacheableImageView) findViewById(R.id.zhaozi2);
		border3 = (NetworkedCacheableImageView) findViewById(R.id.zhaozi3);
	}

	public void setRecycleTag(String tag) {
		this.recycleTag = tag;
	}

	/**
	 * Clears text, bitmaps and click listeners so a reused row shows nothing from its last
	 * binding. Only listeners the bind step adds back stay active.
	 */
	public void reset() {
		nick1.setText("");
		nick2.setText("");
		nick3.setText("");

		id1.setText("");
		id2.setText("");
		id3.setText("");

		icon1.setImageBitmap(null);
		icon2.setImageBitmap(null);
		icon3.setImageBitmap(null);

		setClickListener(item1, null);
		setClickListener(item2, null);
		setClickListener(item3, null);
	}

	/**
	 * Indexes 0 to 2 map to slots 1 to 3; any other index is ignored without error.
	 */
	public void setGift(int index, ALCelebrity celebrity) {
		switch (index) {
		case 0:
			gift1 = celebrity;
			break;
		case 1:
			gift2 = celebrity;
			break;
		case 2:
			gift3 = celebrity;
			break;
		}
	}

	/**
	 * Only the three known title drawables get a listener, and the drawable id is stored as the
	 * tag that TitleClickListener switches on; any other id leaves the title unclickable.
	 */
	private void bindTitleClick(int id) {
		switch (id) {
		case R.drawable.celebrity_title_mingren:
		case R.drawable.celebrity_title_chaoji:
		case R.drawable.celebrity_title_zhizun:
			title.setTag(id);
			title.setOnClickListener(titleClickListener);
			break;
		default:
			title.setOnClickListener(null);
			break;
		}
	}

	public void showMingren(int id) {
		reset();

		// An id of -1 means no title: the background is cleared and the title hidden.
		if (id != -1) {
			title.setBackgroundResource(id);
			show(title);
		}else{
			title.setBackgroundResource(0);
			hide(title);
		}
		bindTitleClick(id);
		bindCelebrities();
	}

	private void bindCelebrities() {
		bindCelebrity1();
		bindCelebrity2();
		bindCelebrity3();

	}

	/**
	 * For a real entry with an empty jid the slot is hidden early, before any text or images are
	 * set. For a fake entry the id line stays blank from reset and the question image keeps its
	 * previous visibility.
	 */
	private void bindCelebrity3() {
		if (gift3 != null) {
			item3.setTag(gift3);
			if (!gift3.isFake()) {
				if(!hasJid(gift3)){
					icon3.setTag(null);
					icon3.setImageDrawable(null);
					makeInvisible(item3);
					return;
				}
				id3.setText(ActivityManager.getActivityManager()
						.getCurrentActivity().getBareJid(gift3.getJid()));
				hide(question3);
			}
			nick3.setText(gift3.getNick());
			setGiftClickListener(item3);
			loadAvatar(icon3, gift3.getAvatar());
			loadBorder(border3, gift3.getBorder());
			show(item3);
		}else{

			icon3.setTag(null);
			icon3.setImageDrawable(null);
			makeInvisible(item3);
		}
	}

	/**
	 * Unlike slots 1 and 3, a fake entry here shows a default picture with nick and id hidden, and
	 * no click listener is set, so after reset the slot is not clickable.
	 */
	private void bindCelebrity2() {
		if (gift2 != null) {
			item2.setTag(gift2);

			loadBorder(border2, gift2.getBorder());
			if (gift2.isFake()) {
				icon2.setImageResource(R.drawable.celebrity_picture_default);
				hide(nick2);
				hide(id2);
				show(item2);
			} else {
				if(!hasJid(gift2)){
					icon2.setTag(null);
					icon2.setImageDrawable(null);
					makeInvisible(item2);
					return;
				}
				id2.setText(ActivityManager.getActivityManager()
						.getCurrentActivity()
						.getBareJid(gift2.getJid()));
				hide(question2);

				nick2.setText(gift2.getNick());
				loadAvatar(icon2, gift2.getAvatar());
				setGiftClickListener(item2);
				show(nick2);
				show(id2);
				show(item2);
			}

		}else{

			icon2.setTag(null);
			icon2.setImageDrawable(null);
			makeInvisible(item2);
		}
	}

	private void bindCelebrity1() {
		if (gift1 != null) {
			item1.setTag(gift1);
			if (!gift1.isFake()) {
				if(!hasJid(gift1)){
					icon1.setTag(null);
					icon1.setImageDrawable(null);
					makeInvisible(item1);
					return;
				}
				id1.setText(ActivityManager.getActivityManager()
						.getCurrentActivity().getBareJid(gift1.getJid()));
				hide(question1);
			}
			nick1.setText(gift1.getNick());
			setGiftClickListener(item1);
			loadAvatar(icon1, gift1.getAvatar());
			loadBorder(border1, gift1.getBorder());
			show(item1);
		}else{
			icon1.setTag(null);
			icon1.setImageDrawable(null);
			makeInvisible(item1);
		}
	}

	/**
	 * Unlike showMingren, gift binding has no jid check and does not touch the title; a fake entry
	 * shows the question image with a blank id, a real one hides it.
	 */
	public void showGifts(boolean animate) {
		reset();
		bindGifts();
	}

	private void bindGifts() {
		bindGift1();
		bindGift2();
		bindGift3();
	}

	private void bindGift3() {
		if (gift3 != null) {
			item3.setTag(gift3);
			if (gift3.isFake()) {
				show(question3);
				id3.setText("");
			} else {
				id3.setText(ActivityManager.getActivityManager()
						.getCurrentActivity().getBareJid(gift3.getJid()));
				hide(question3);
			}
			nick3.setText(gift3.getNick());
			setGiftClickListener(item3);
			loadAvatar(icon3, gift3.getAvatar());
			loadBorder(border3, gift3.getBorder());
			show(item3);
		}else{

			icon3.setTag(null);
			icon3.setImageDrawable(null);
			makeInvisible(item3);
		}
	}

	private void bindGift2() {
		if (gift2 != null) {
			item2.setTag(gift2);
			if (gift2.isFake()) {
				show(question2);
				id2.setText("");
			} else {
				id2.setText(ActivityManager.getActivityManager()
						.getCurrentActivity().getBareJid(gift2.getJid()));
				hide(question2);
			}

			nick2.setText(gift2.getNick());
			loadAvatar(icon2, gift2.getAvatar());
			setGiftClickListener(item2);
			show(item2);
			loadBorder(border2, gift2.getBorder());
		}else{

			icon2.setTag(null);
			icon2.setImageDrawable(null);
			makeInvisible(item2);
		}
	}

	private void bindGift1() {
		if (gift1 != null) {
			item1.setTag(gift1);
			if (gift1.isFake()) {
				show(question1);
				id1.setText("");
			} else {
				id1.setText(ActivityManager.getActivityManager()
						.getCurrentActivity().getBareJid(gift1.getJid()));
				hide(question1);
			}
			nick1.setText(gift1.getNick());
			setGiftClickListener(item1);
			loadAvatar(icon1, gift1.getAvatar());
			Logger.e("g1:"+gift1.getBorder());
			loadBorder(border1, gift1.getBorder());
			show(item1);
		}else{

			icon1.setTag(null);
			icon1.setImageDrawable(null);
			makeInvisible(item1);
		}
	}

	private void loadAvatar(NetworkedCacheableImageView imageView,
			final String url) {
		// The stored URL is reduced to a file id through App.getBareFileId before loading.
		imageView.loadImage(App.getBareFileId(url), false, 100.0F, recycleTag);
		show(imageView);
	}

	private void loadBorder(NetworkedCacheableImageView imageView,
			final String url) {
		// A null or empty border URL hides the border and keeps its space.
		if (TextUtils.isEmpty(url)) {
			makeInvisible(imageView);
		} else {
			imageView.displayImage(App.getBareFileId(url), App.normalImageDisplayOptions);
			show(imageView);
		}
	}

	private void setClickListener(View view, OnClickListener onClickListener) {
		view.setOnClickListener(onClickListener);
	}

	private void setGiftClickListener(View view) {
		view.setOnClickListener(giftClickListener);
	}

	/**
	 * A fake entry opens the play page through WebViewManager and logs an analytics event. A real
	 * entry opens WebViewActivity with a page config that carries the celebrity object and a fixed
	 * URL. Both run from the current activity.
	 */
	void openCelebrity(ALCelebrity celebrity) {
		if (celebrity != null) {
			if (celebrity.isFake()) {
				WebViewManager.getInstance().gotoPlayMeachActivity(
						ActivityManager.getActivityManager()
								.getCurrentActivity(), 11);
				UmengUtils.buildArgMap(ActivityManager.getActivityManager()
						.getCurrentActivity(),
						"HALL_OF_FAME_CLICK_GRID_QUESTION", null, null);
			} else {
				Intent intent = new Intent();
				intent.setClass(ActivityManager.getActivityManager()
						.getCurrentActivity(), WebViewActivity.class);

				WebPageConfig config = new WebPageConfig();
				config.setTitle("");

				config.setUrl(App.mVersionConfig.MINGREN_ZHUJI);
				config.data = celebrity;
				intent.putExtra("config", config);
				intent.putExtra("UrlGoToType", 1);
				ActivityManager.getActivityManager().getCurrentActivity()
						.startMyActivity(intent);
			}
		}
	}

	private void show(View v) {
		if (v != null) {
			v.setVisibility(View.VISIBLE);
		}
	}

	private void hide(View v) {
		if (v != null) {
			v.setVisibility(View.GONE);
		}
	}

	/**
	 * INVISIBLE keeps the view's layout space, unlike hide, which uses GONE, so empty slots still
	 * take their place in the row.
	 */
	private void makeInvisible(View v) {
		if (v != null) {
			v.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * True only for a non-null entry whose jid is neither null nor empty.
	 */
	private boolean hasJid(ALCelebrity gift1) {
		return gift1!=null&&(gift1==null||!TextUtils.isEmpty(gift1.getJid()));
	}
}
