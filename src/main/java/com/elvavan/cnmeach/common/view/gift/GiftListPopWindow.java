/*
 * Popup content for a married couple's gift list. It shows both partners' avatars, nicknames, VIP
 * and verification marks, gift counts and gold, plus up to five protector avatars and a gift
 * ranking list. The caller builds it with the two adapters and then calls bindData. bindData fills
 * the header once for a non-null husband and refreshes gold, verification and the gift list on
 * every call. Protector avatars arrive through AvatarLoadTask calling back loadRankAvatar. Tapping
 * the protector area swaps in the ranking list, and onDismiss clears bitmap cache entries tagged
 * "GiftListPopWindow".
 */
package com.elvavan.cnmeach.common.view.gift;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.DataUtils;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.gift.GifeListAdapter;
import com.elvavan.cnmeach.module.marry.GiftRankAdapter;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import net.dalrira.MarryInfo;

/**
 * 礼物列表界面
 */
public class GiftListPopWindow extends LinearLayout implements
		PopupWindow.OnDismissListener {
	Context context;
	ListView rankList;
	TextView titleView;
	View parentView;
	private GifeListAdapter giftAdapter;
	private GiftRankAdapter rankAdapter;
	private TextView goldValueView;
	private NetworkedCacheableImageView husbandIcon;
	private NetworkedCacheableImageView wifeIcon;

	/**
	 * These slots are package-visible so AvatarLoadTask can pick the slot for each protector
	 * entry.
	 */
	NetworkedCacheableImageView protectIcon1;
	NetworkedCacheableImageView protectIcon2;
	NetworkedCacheableImageView protectIcon3;
	NetworkedCacheableImageView protectIcon4;
	NetworkedCacheableImageView protectIcon5;
	private FrameLayout protectLayout1;
	private FrameLayout protectLayout2;
	private FrameLayout protectLayout3;
	private FrameLayout protectLayout4;
	private FrameLayout protectLayout5;
	private TextView nick1View;
	private TextView nick2View;
	private ImageView vip1Icon;
	private ImageView vip2Icon;
	private ImageView reg1Icon;
	private ImageView reg2Icon;
	private TextView money1View;
	private TextView money2View;
	private TextView ruyi1View;
	private TextView ruyi2View;
	private TextView accessories1View;
	private TextView accessories2View;
	private RelativeLayout baseProtectorLayout;
	private ListView listView;

	public GiftListPopWindow(Context context, String cacheKey,
			GifeListAdapter giftAdapter, GiftRankAdapter rankAdapter) {
		super(context);
		this.context = context;
		this.cacheKey = cacheKey;
		App.layoutinflater.inflate(R.layout.show_gift_list_layout, this);
		this.giftAdapter = giftAdapter;
		this.rankAdapter = rankAdapter;
		initViews();
		// This overrides the cacheKey argument, so avatars loaded later by loadAvatar use the same
		// tag that releaseBitmapCache clears.
		this.cacheKey = "GiftListPopWindow";
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(App.ctx.getString(R.string.string_gift_list));
		husbandIcon = (NetworkedCacheableImageView) findViewById(R.id.husband_icon);
		wifeIcon = (NetworkedCacheableImageView) findViewById(R.id.wife_icon);
		protectIcon1 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon1);
		protectIcon2 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon2);
		protectIcon3 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon3);
		protectIcon4 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon4);
		protectIcon5 = (NetworkedCacheableImageView) findViewById(R.id.protect_icon5);

		protectLayout1 = (FrameLayout) findViewById(R.id.protect_layout1);
		protectLayout2 = (FrameLayout) findViewById(R.id.protect_layout2);
		protectLayout3 = (FrameLayout) findViewById(R.id.protect_layout3);
		protectLayout4 = (FrameLayout) findViewById(R.id.protect_layout4);
		protectLayout5 = (FrameLayout) findViewById(R.id.protect_layout5);

		nick1View = (TextView) findViewById(R.id.num_nick1);
		nick2View = (TextView) findViewById(R.id.num_nick2);

		accessories1View = (TextView) findViewById(R.id.num_accessories1);
		accessories2View = (TextView) findViewById(R.id.num_accessories2);
		ruyi1View = (TextView) findViewById(R.id.num_ruyi1);
		ruyi2View = (TextView) findViewById(R.id.num_ruyi2);
		money1View = (TextView) findViewById(R.id.num_money1);
		money2View = (TextView) findViewById(R.id.num_money2);

		vip1Icon = (ImageView) findViewById(R.id.num_vip1);
		vip2Icon = (ImageView) findViewById(R.id.num_vip2);

		reg1Icon = (ImageView) findViewById(R.id.num_reg1);
		reg2Icon = (ImageView) findViewById(R.id.num_reg2);
		baseProtectorLayout = (RelativeLayout) findViewById(R.id.base_protector_layout);

		listView = (ListView) findViewById(R.id.listview);
		rankList = (ListView) findViewById(R.id.rank_list);
		listView.setAdapter(giftAdapter);
		rankList.setAdapter(rankAdapter);
		parentView = findViewById(R.id.parent);

		goldValueView = (TextView) findViewById(R.id.gold_value);

		// rankClickListener is set by a field initializer, which runs before the constructor body,
		// so it is already non-null when initViews runs.
		baseProtectorLayout.setOnClickListener(rankClickListener);
		// The protector area stays unclickable until loadRankAvatars receives at least one entry.
		baseProtectorLayout.setEnabled(false);
	}

	/**
	 * Set to true once the header has been filled for a non-null husband; later bindData calls
	 * then skip that block.
	 */
	boolean dataLoaded = false;

	public void bindData(User husband, User wife, ArrayList<MarryInfo> infos) {

		if (!dataLoaded) {
			resetProtectIcons();

			loadAvatar(husbandIcon, husband);
			loadAvatar(wifeIcon, wife);

			setNickAndVip(nick1View, husband);
			setNickAndVip(nick2View, wife);

			// 认证标记
			if (husband != null) {
				setVipIcon(husband.getVauthed(), reg1Icon);
				goldValueView.setText(husband.getMyGold());
			}

			if (wife != null) {
				setVipIcon(wife.getVauthed(), reg2Icon);
			}

			// 玩家VIP等级显示
			if (husband != null) {
				DataUtils.setVip(husband.getViplevel(), vip1Icon, false);
			}
			if (wife != null) {
				DataUtils.setVip(wife.getViplevel(), vip2Icon, false);
			}

			// 玩家赠送的礼物
			if (husband != null) {
				setTextSafely(accessories1View, String.valueOf(husband
						.getGift3()));
				setTextSafely(ruyi1View, String.valueOf(husband.getGift2()));
				setTextSafely(money1View, String.valueOf(husband.getGift1()));
			}

			if (wife != null) {
				setTextSafely(accessories2View, String.valueOf(wife.getGift3()));
				setTextSafely(ruyi2View, String.valueOf(wife.getGift2()));
				setTextSafely(money2View, String.valueOf(wife.getGift1()));
			}

			loadRankAvatars(infos);

			// With a null husband the flag stays false, so the next call fills the header again.
			if (husband == null) {
				dataLoaded = false;
			} else {
				dataLoaded = true;
			}
		}

		// The verification mark and gold are set on every call, outside the one-time block, so
		// they follow the latest husband data.
		if (husband != null) {
			setVipIcon(husband.getVauthed(), reg1Icon);
			goldValueView.setText(husband.getMyGold());
		}

		if (giftAdapter != null) {
			giftAdapter.notifyDataSetChanged();
		}

		// The avatar click listeners are rebuilt on each call so they refer to the users passed
		// this time.
		setUserLayoutListener(husband, wife);
	}

	private void setTextSafely(TextView v, String what) {
		// Any exception from setText is caught and printed, so one failing field does not stop the
		// rest of bindData.
		try {
			v.setText(what);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置头像点击监听
	 * 
	 * @param husband
	 * @param wife
	 */
	private void setUserLayoutListener(final User husband, final User wife) {
		husbandIcon.setOnClickListener(new HusbandInfoClickListener(this, husband));
		wifeIcon.setOnClickListener(new WifeInfoClickListener(this, wife));
	}

	/**
	 * 重置守护头像
	 */
	private void resetProtectIcons() {
		showView(protectIcon1);
		showView(protectIcon2);
		showView(protectIcon3);
		showView(protectIcon4);
		showView(protectIcon5);
		protectIcon1.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon2.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon3.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon4.setImageResource(R.drawable.personal_information_pic_default);
		protectIcon5.setImageResource(R.drawable.personal_information_pic_default);
	}

	/**
	 * 显示指定view
	 * 
	 * @param view
	 */
	private void showView(View view) {
		if (view != null)
			view.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置头像
	 * 
	 * @param iconView
	 * @param user
	 */
	private void loadAvatar(NetworkedCacheableImageView iconView, User user) {

		// The placeholder is set first, so a null user or an empty avatar leaves it in place.
		iconView.setImageResource(R.drawable.settings_hot_image3);

		if (user == null || StringUtil.isNullOrEmpty(user.getmAvatar())) {
			return;
		}

		iconView.loadImage(App.getBareFileId(user.getmAvatar()), false, 0, cacheKey);
	}

	/**
	 * 显示昵称和vip
	 * 
	 * @param nickView
	 * @param user
	 */
	private void setNickAndVip(TextView nickView, User user) {
		if (user != null && user.getNick() != null) {
			nickView.setText(user.getNick());
		}

		// Only a VIP level above 1 turns the name red: level 2 is red, level 1 keeps the layout
		// colour. The colour is never set back here.
		if (user != null && user.getViplevel() > 1) {
			nickView.setTextColor(Color.RED);
		}
	}

	/**
	 * 设置用户身份认证标识
	 * 
	 * @param vip
	 * @param reg
	 */
	private void setVipIcon(int vip, ImageView reg) {
		// Only the value 1 sets the verified badge; any other value leaves the view's background
		// as it was.
		if (vip == 1) {
			reg.setBackgroundResource(R.drawable.icon_v_small);
		}
	}

	/**
	 * 加载守护头像
	 * 
	 * @param infos
	 */
	private void loadRankAvatars(ArrayList<MarryInfo> infos) {

		// A null or empty list leaves the default images set by resetProtectIcons in the slots and
		// keeps the protector area disabled.
		if (infos != null && infos.size() > 0) {
			baseProtectorLayout.setEnabled(true);
			// AvatarLoadTask copies infos and, in onPostExecute, calls loadRankAvatar once for
			// each entry.
			new AvatarLoadTask(this, infos).execute(new String[] { "" });
		}
	}

	void loadRankAvatar(int i, MarryInfo info,
			NetworkedCacheableImageView protectIcon) {
		// The slot shows a default image until a download replaces it; entries with an empty
		// husband avatar keep that image.
		protectIcon.setImageResource(R.drawable.person_center_female);
		String avatar = info.getHusbandAvatar();

		if (!StringUtil.isEmpty(avatar)) {
			protectIcon.setVisibility(View.VISIBLE);
			avatar = App.getBareFileId(avatar);
			// The URL is the download base from App.getPicDownloadUrl(false) followed by the bare
			// file id.
			String url = App.getPicDownloadUrl(false) + avatar;
			ImageLoader.getInstance().displayImage(url, protectIcon,
					App.commonImageWithoutCacheMemoryDisplayOpt);
		}

	}

	private OnClickListener rankClickListener = new GiftListRankClickListener(this);

	private DisplayImageOptions displayOptions = null;

	private String cacheKey = "";

	private final String tag = "GiftListPopWindow";

	@Override
	public void onDismiss() {
		// Dismissing the popup frees the bitmaps cached under this window's tag.
		releaseBitmapCache();
	}

	public void releaseBitmapCache() {
		App.getApplication(App.ctx).getBitmapCache()
				.clear(true, "GiftListPopWindow");
	}

}
