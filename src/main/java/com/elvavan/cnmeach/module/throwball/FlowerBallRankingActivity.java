/*
 * Shows four flower-ball leaderboards, each with the viewer's own value and rank plus up to three
 * top users. onCreate shows a loading indicator, binds every view, then broadcasts a ranking
 * request. The answer comes back through handleXiuQiuRank, which stores it in ranking and calls
 * renderRanking to fill the screen or show the no-data text. Tapping a filled slot opens that
 * user's profile through ProfileClickListener. Avatars are loaded under the activity's tag, and
 * onStop and onDestroy recycle bitmaps under that same tag.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.UmengUtils;
import com.elvavan.cnmeach.common.util.image.ImageCache;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.NewPersonInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.dalrira.FlowerBallRanking;
import net.dalrira.FlowerBallRankingInfo;
import net.dalrira.FlowerBallRankingItem;
import net.calnovan.ALXmppEvent;

public class FlowerBallRankingActivity extends BaseActivity implements
        View.OnClickListener {

	/**
	 * Serves as the key for App.registerActivity, for every avatar load and for both
	 * recycleBitmaps calls; loads and recycling only match while all of them use this same value.
	 */
	private final String tag = "FlowerBallRankingActivity";
	/**
	 * Stays null until handleXiuQiuRank delivers data; renderRanking treats null as "no data" and
	 * shows noDataText instead of the scroll view.
	 */
	private FlowerBallRanking ranking;
	IntentFilter intentFilter = new IntentFilter();
	ImageCache imageCache = null;
	private ImageButton backButton;
	private ScrollView dataScrollView;
	private ProgressBar progressBar;
	private TextView noDataText;
	/**
	 * The four section fields are reassigned from ranking on every render, so they hold the
	 * sections of the latest response, with null for any section that response lacks.
	 */
	private FlowerBallRankingInfo maxThrowData = null;
	private FlowerBallRankingInfo maxWorthData = null;
	private FlowerBallRankingInfo maxGetCountData = null;
	private FlowerBallRankingInfo maxGetWorthData = null;

	/**
	 * Holds one user's jid per ranking slot; renderRanking attaches a new instance each time it
	 * fills a slot, which replaces the listener from an earlier render.
	 */
	private class ProfileClickListener implements View.OnClickListener {
		private String jid;

		private ProfileClickListener(String jid) {
			this.jid = jid;
		}

		/**
		 * Does nothing when StringUtil.isEmpty reports the jid as empty. Otherwise it logs the
		 * click event, then opens the viewer's own profile if the jid equals App.myVcard's jid, or
		 * else the friend profile, passing a User that carries only the jid.
		 */
		@Override
		public void onClick(View v) {
			if (!StringUtil.isEmpty(jid)) {
				UmengUtils.buildArgMap(FlowerBallRankingActivity.this,
						"CLICK_DYNAMIC_BALL_NAME", null, null);
				if (jid.equals(App.myVcard.getJid())) {
					Intent intent = new Intent(FlowerBallRankingActivity.this,
							NewPersonInfo.class);
					startMyActivity(intent);
				} else {
					User user = new User();
					user.setJid(jid);
					Intent intent = new Intent(FlowerBallRankingActivity.this,
							NewFriendInfo.class);
					intent.putExtra("user", user);
					startMyActivity(intent);
				}

			}
		}
	}

	/**
	 * setContentRes must come before bindViews, because findViewById only finds views once the
	 * layout is set. The request goes out last, so the response is rendered into views that are
	 * already bound while the loading indicator is showing.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, tag);
		setContentRes(R.layout.flowerballranking);
		showLoadingProgress();
		bindViews();
		sendRankingRequest();
    }

	/**
	 * Binds the back view again on every resume, not only in bindViews, before the base class
	 * resume runs.
	 */
	@Override
	protected void onResume() {
		initBackView(findViewById(R.id.view_back));
		super.onResume();
	}

	/**
	 * Only fires the broadcast and returns nothing; the data arrives later through
	 * handleXiuQiuRank.
	 */
	private void sendRankingRequest() {
		Intent intent = new Intent(Events.ACTION_REQUEST_FLOWERBALL_RANKING);
		sendBroadcast(intent);
	}

	/**
	 * Each of the four sections has three slots (layout, name, value, icon) plus one info line, 52
	 * section views in all, with ids that follow one pattern per section. The get-count and
	 * get-worth value views come from the *_count_N ids.
	 */
	private void bindViews() {
		initBackView(findViewById(R.id.view_back));
		backButton = (ImageButton) findViewById(R.id.view_back);
		this.dataScrollView = (ScrollView) findViewById(R.id.data_sl);
		this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		this.noDataText =(TextView) findViewById(R.id.no_data_tv);
		
		maxThrowLayout1 = (LinearLayout) findViewById(R.id.maxthrow_ll_1);
		maxThrowLayout2 = (LinearLayout) findViewById(R.id.maxthrow_ll_2);
		maxThrowLayout3 = (LinearLayout) findViewById(R.id.maxthrow_ll_3);		
		maxThrowName1 = (TextView) findViewById(R.id.maxthrow_name_1);
		maxThrowName2 = (TextView) findViewById(R.id.maxthrow_name_2);
		maxThrowName3 = (TextView) findViewById(R.id.maxthrow_name_3);
		maxThrowCount1 = (TextView) findViewById(R.id.maxthrow_count_1);
		maxThrowCount2 = (TextView) findViewById(R.id.maxthrow_count_2);
		maxThrowCount3 = (TextView) findViewById(R.id.maxthrow_count_3);
		maxThrowInfo = (TextView) findViewById(R.id.maxthrow_info);
		maxThrowIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxthrow_icon_1);
		maxThrowIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxthrow_icon_2);
		maxThrowIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxthrow_icon_3);
		
		maxWorthLayout1 = (LinearLayout) findViewById(R.id.maxworth_ll_1);
		maxWorthLayout2 = (LinearLayout) findViewById(R.id.maxworth_ll_2);
		maxWorthLayout3 = (LinearLayout) findViewById(R.id.maxworth_ll_3);		
		maxWorthName1 = (TextView) findViewById(R.id.maxworth_name_1);
		maxWorthName2 = (TextView) findViewById(R.id.maxworth_name_2);
		maxWorthName3 = (TextView) findViewById(R.id.maxworth_name_3);
		maxWorthCount1 = (TextView) findViewById(R.id.maxworth_count_1);
		maxWorthCount2 = (TextView) findViewById(R.id.maxworth_count_2);
		maxWorthCount3 = (TextView) findViewById(R.id.maxworth_count_3);
		maxWorthInfo = (TextView) findViewById(R.id.maxworth_info);
		maxWorthIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxworth_icon_1);
		maxWorthIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxworth_icon_2);
		maxWorthIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxworth_icon_3);
		
		maxGetCountLayout1 = (LinearLayout) findViewById(R.id.maxgetcount_ll_1);
		maxGetCountLayout2 = (LinearLayout) findViewById(R.id.maxgetcount_ll_2);
		maxGetCountLayout3 = (LinearLayout) findViewById(R.id.maxgetcount_ll_3);
		maxGetCountName1 = (TextView) findViewById(R.id.maxgetcount_name_1);
		maxGetCountName2 = (TextView) findViewById(R.id.maxgetcount_name_2);
		maxGetCountName3 = (TextView) findViewById(R.id.maxgetcount_name_3);
		maxGetCountValue1 = (TextView) findViewById(R.id.maxgetcount_count_1);
		maxGetCountValue2 = (TextView) findViewById(R.id.maxgetcount_count_2);
		maxGetCountValue3 = (TextView) findViewById(R.id.maxgetcount_count_3);
		maxGetCountInfo = (TextView) findViewById(R.id.maxgetcount_info);
		maxGetCountIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxgetcount_icon_1);
		maxGetCountIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxgetcount_icon_2);
		maxGetCountIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxgetcount_icon_3);
		
		maxGetWorthLayout1 = (LinearLayout) findViewById(R.id.maxgetworth_ll_1);
		maxGetWorthLayout2 = (LinearLayout) findViewById(R.id.maxgetworth_ll_2);
		maxGetWorthLayout3 = (LinearLayout) findViewById(R.id.maxgetworth_ll_3);
		maxGetWorthName1 = (TextView) findViewById(R.id.maxgetworth_name_1);
		maxGetWorthName2 = (TextView) findViewById(R.id.maxgetworth_name_2);
		maxGetWorthName3 = (TextView) findViewById(R.id.maxgetworth_name_3);
		maxGetWorthValue1 = (TextView) findViewById(R.id.maxgetworth_count_1);
		maxGetWorthValue2 = (TextView) findViewById(R.id.maxgetworth_count_2);
		maxGetWorthValue3 = (TextView) findViewById(R.id.maxgetworth_count_3);
		maxGetWorthInfo = (TextView) findViewById(R.id.maxgetworth_info);
		maxGetWorthIcon1 = (NetworkedCacheableImageView) findViewById(R.id.maxgetworth_icon_1);
		maxGetWorthIcon2 = (NetworkedCacheableImageView) findViewById(R.id.maxgetworth_icon_2);
		maxGetWorthIcon3 = (NetworkedCacheableImageView) findViewById(R.id.maxgetworth_icon_3);
		
		// backButton is the same view_back view passed to initBackView; this listener routes its
		// clicks to onClick, which finishes the activity.
		backButton.setOnClickListener(this);
	}

	/**
	 * Dismisses the loading indicator first, on both the data path and the no-data path. Each
	 * section is handled on its own: a null section or a null item list leaves that section's
	 * views as they were. Slots are filled only up to the list size. For example, a list of 2
	 * fills slots 1 and 2, and slot 3 keeps its earlier text, icon and click listener, or has none
	 * if it was never filled.
	 */
	private void renderRanking() {
		dismissLoadingProgress();

		if (this.ranking != null) {
			this.dataScrollView.setVisibility(View.VISIBLE);
			this.noDataText.setVisibility(View.GONE);

			maxThrowData = ranking.getMaxthrow();
			maxWorthData = ranking.getMaxworth();
			maxGetCountData = ranking.getMaxgetcount();
			maxGetWorthData = ranking.getMaxgetworth();

			if (maxThrowData != null) {
				
				// The info string takes two format arguments, the viewer's own value and then the
				// rank.
				maxThrowInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxthrow_info), maxThrowData.getMyval(), maxThrowData.getRank()));

				final ArrayList<FlowerBallRankingItem> items = maxThrowData.getItems();

				if (items != null) {
					if (items.size() > 0) {
						final FlowerBallRankingItem item = items.get(0);

						maxThrowName1.setText(item.getNick());
						// The count is turned into a String before formatting, so the format
						// string receives it as text.
						maxThrowCount1.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), (item.getCount() + "")));
						maxThrowLayout1.setOnClickListener(new ProfileClickListener(item.getJid()));
						// The last argument is the section's load order: 0 here, 1 for worth, 2
						// for get-count and 3 for get-worth.
						loadAvatar(App.getBareFileId(item.getAvatar()), maxThrowIcon1, 0);
					}

					if (items.size() > 1) {
						FlowerBallRankingItem item = items.get(1);

						maxThrowName2.setText(item.getNick());
						maxThrowCount2.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), (item.getCount() + "")));
						maxThrowLayout2.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxThrowIcon2, 0);
					}

					if (items.size() > 2) {
						FlowerBallRankingItem item = items.get(2);

						maxThrowName3.setText(item.getNick());
						maxThrowCount3.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), (item.getCount() + "")));
						maxThrowLayout3.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxThrowIcon3, 0);
					}
				}
			}

			if (maxWorthData != null) {
				maxWorthInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxworth_info), maxWorthData.getMyval(), maxWorthData.getRank()));

				final ArrayList<FlowerBallRankingItem> items = maxWorthData.getItems();

				if (items != null) {
					if (items.size() > 0) {
						final FlowerBallRankingItem item = items.get(0);

						maxWorthName1.setText(item.getNick());
						// The worth sections show the item's gold value, while the count sections
						// show its count.
						maxWorthCount1.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), (item.getGold() + "")));
						maxWorthLayout1.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxWorthIcon1, 1);
					}

					if (items.size() > 1) {
						FlowerBallRankingItem item = items.get(1);

						maxWorthName2.setText(item.getNick());
						maxWorthCount2.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), (item.getGold() + "")));
						maxWorthLayout2.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxWorthIcon2, 1);
					}

					if (items.size() > 2) {
						FlowerBallRankingItem item = items.get(2);

						maxWorthName3.setText(item.getNick());
						maxWorthCount3.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), (item.getGold() + "")));
						maxWorthLayout3.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxWorthIcon3, 1);
					}
				}
			}

			if (maxGetCountData != null) {
				maxGetCountInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxgetcount_info), maxGetCountData.getMyval(), maxGetCountData.getRank()));

				final ArrayList<FlowerBallRankingItem> items = maxGetCountData.getItems();

				if (items != null) {
					if (items.size() > 0) {
						final FlowerBallRankingItem item = items.get(0);

						maxGetCountName1.setText(item.getNick());
						maxGetCountValue1.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), (item.getCount() + "")));
						maxGetCountLayout1.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxGetCountIcon1, 2);
					}

					if (items.size() > 1) {
						FlowerBallRankingItem item = items.get(1);

						maxGetCountName2.setText(item.getNick());
						maxGetCountValue2.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), (item.getCount() + "")));
						maxGetCountLayout2.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxGetCountIcon2, 2);
					}

					if (items.size() > 2) {
						FlowerBallRankingItem item = items.get(2);

						maxGetCountName3.setText(item.getNick());
						maxGetCountValue3.setText(String.format(getString(R.string.string_flowerball_ranking_count_info), (item.getCount() + "")));
						maxGetCountLayout3.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxGetCountIcon3, 2);
					}
				}
			}

			if (maxGetWorthData != null) {
				maxGetWorthInfo.setText(String.format(getString(R.string.string_flowerball_ranking_maxgetworth_info), maxGetWorthData.getMyval(), maxGetWorthData.getRank()));
				
				final ArrayList<FlowerBallRankingItem> items = maxGetWorthData.getItems();

				if (items != null) {
					if (items.size() > 0) {
						final FlowerBallRankingItem item = items.get(0);

						maxGetWorthName1.setText(item.getNick());
						maxGetWorthValue1.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), (item.getGold() + "")));
						maxGetWorthLayout1.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxGetWorthIcon1, 3);
					}

					if (items.size() > 1) {
						FlowerBallRankingItem item = items.get(1);

						maxGetWorthName2.setText(item.getNick());
						maxGetWorthValue2.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), (item.getGold() + "")));
						maxGetWorthLayout2.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxGetWorthIcon2, 3);
					}

					if (items.size() > 2) {
						FlowerBallRankingItem item = items.get(2);

						maxGetWorthName3.setText(item.getNick());
						maxGetWorthValue3.setText(String.format(getString(R.string.string_flowerball_ranking_gold_info), (item.getGold() + "")));
						maxGetWorthLayout3.setOnClickListener(new ProfileClickListener(item.getJid()));
						loadAvatar(App.getBareFileId(item.getAvatar()), maxGetWorthIcon3, 3);
					}
				}
			}

		} else {
			// A null ranking, such as one from an event that carried no data, hides the whole
			// ranking and shows only noDataText.
			this.dataScrollView.setVisibility(View.GONE);
			this.noDataText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Adds order to a base of 10 before passing it on, so a get-worth icon (order 3) loads with 13
	 * and a throw icon (order 0) with 10. The activity tag ties each load to the recycleBitmaps
	 * calls in onStop and onDestroy.
	 */
	private void loadAvatar(String avatar, NetworkedCacheableImageView networkedCacheableImageView, float order) {
		networkedCacheableImageView.loadImage(avatar, false, 10 + order, tag);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Recycles the bitmaps loaded under tag, passing false, while onDestroy makes the same call
	 * with true.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		App.getApplication(this).getBitmapCache().recycleBitmaps(false, tag);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		App.getApplication(this).getBitmapCache().recycleBitmaps(true, tag);
	}

	/**
	 * Handles only the back view; a click from any other view that uses this listener does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_back:
			goBack();
			break;
		default:
			break;
		}
	}

	/**
	 * The system back key takes the same path as the on-screen back button.
	 */
	@Override
	public void onBackPressed() {
		goBack();
	}

	
	private void goBack(){
			finish();
	}
	
	/**
	 * Runs the base class handling first, then casts the event data to FlowerBallRanking. Data of
	 * another type throws ClassCastException, and null data leads to the no-data view.
	 */
	@Override
	public void handleXiuQiuRank(ALXmppEvent event) {
		super.handleXiuQiuRank(event);
		this.ranking = (FlowerBallRanking) event.getData();
		renderRanking();
	}

    /**
     * These view references are filled once by bindViews and are null before it runs; the number
     * in each name is the slot position, with 1 showing the first list item.
     */
    private TextView maxThrowName1;
    private TextView maxThrowName2;
    private TextView maxThrowName3;
    private TextView maxThrowCount1;
    private TextView maxThrowCount2;
    private TextView maxThrowCount3;
    private TextView maxThrowInfo;
    private NetworkedCacheableImageView maxThrowIcon1;
    private NetworkedCacheableImageView maxThrowIcon2;
    private NetworkedCacheableImageView maxThrowIcon3;
    private LinearLayout maxThrowLayout1;
    private LinearLayout maxThrowLayout2;
    private LinearLayout maxThrowLayout3;
    private TextView maxWorthName1;
    private TextView maxWorthName2;
    private TextView maxWorthName3;
    private TextView maxWorthCount1;
    private TextView maxWorthCount2;
    private TextView maxWorthCount3;
    private TextView maxWorthInfo;
    private NetworkedCacheableImageView maxWorthIcon1;
    private NetworkedCacheableImageView maxWorthIcon2;
    private NetworkedCacheableImageView maxWorthIcon3;
    private LinearLayout maxWorthLayout1;
    private LinearLayout maxWorthLayout2;
    private LinearLayout maxWorthLayout3;
    private TextView maxGetCountName1;
    private TextView maxGetCountName2;
    private TextView maxGetCountName3;
    private TextView maxGetCountValue1;
    private TextView maxGetCountValue2;
    private TextView maxGetCountValue3;
    private TextView maxGetCountInfo;
    private NetworkedCacheableImageView maxGetCountIcon1;
    private NetworkedCacheableImageView maxGetCountIcon2;
    private NetworkedCacheableImageView maxGetCountIcon3;
    private LinearLayout maxGetCountLayout1;
    private LinearLayout maxGetCountLayout2;
    private LinearLayout maxGetCountLayout3;
    private TextView maxGetWorthName1;
    private TextView maxGetWorthName2;
    private TextView maxGetWorthName3;
    private TextView maxGetWorthValue1;
    private TextView maxGetWorthValue2;
    private TextView maxGetWorthValue3;
    private TextView maxGetWorthInfo;
    private NetworkedCacheableImageView maxGetWorthIcon1;
    private NetworkedCacheableImageView maxGetWorthIcon2;
    private NetworkedCacheableImageView maxGetWorthIcon3;
    private LinearLayout maxGetWorthLayout1;
    private LinearLayout maxGetWorthLayout2;
    private LinearLayout maxGetWorthLayout3;
}
