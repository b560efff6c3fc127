/*
 * Shows a paged ranking of users by likes plus a fixed row for the current user. onCreate builds
 * the title bar and list, then loadData calls requestRankList; the answer comes back through
 * handleBallPopList, which appends to rankUsers, the same list the adapter reads, and binds the
 * user from getData1 into myItem with that user's own index as rank. page is shared by all request
 * paths: refresh resets it to 1 so the next answer replaces the list, and each answer moves it
 * past the rows already held. While App.isSendDataEnable() is false no request goes out and pull
 * gestures just end.
 */
package com.elvavan.cnmeach.module.throwball;

import android.os.Bundle;
import android.view.View;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.util.ArrayList;

import net.calnovan.ALXmppEvent;
import net.calnovan.IqRequestSender;

public class BallPopRankActivity extends TitleBarActivity implements PullRefreshAndLoadMoreNewView.RefreshLoadListener {
	
	private final String tag = "BallPopRankActivity";
	
	private PullRefreshAndLoadMoreNewView rankList;
	private BallPopRankAdapter rankAdapter;
	private BallPopRankItem myItem;
	private User myUser;
	
	/**
	 * Handed to BallPopRankAdapter by reference, so clearing and appending here followed by
	 * notifyDataSetChanged is how the list updates; replacing the instance would leave the adapter
	 * on the old list.
	 */
	private ArrayList<User> rankUsers = new ArrayList<User>();
	
	private int page = 1;
	private final int pageSize = 20;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		App.registerActivity(BallPopRankActivity.this, tag);
		setupView(null);
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityFinished() {
		super.onActivityFinished();
	}

	@Override
	protected void setupView(View paramView) {
		super.setupView(paramView);
		setSligConfig(SligConfig.NON);
		leftUseImageButton(false);
		setCenterTextViewMessage(getString(R.string.mythrowball_rank_text));
		hideRightButton(true);
		setContentLayout(R.layout.activity_ball_pop_rank);
		initViews();
	}
	
	private void initViews() {
		rankList = (PullRefreshAndLoadMoreNewView) findViewById(R.id.rank_list);
		// Load-more stays off until a response's boolean reports a further page.
		rankList.updateLoadMoreState(false);
		rankList.disableItemClick();
		rankList.setLoadStateListener(this);
		rankList.getListView().setSelector(R.drawable.list_tran);
		rankList.setDivider(null);
		rankAdapter = new BallPopRankAdapter(this, rankUsers);
		rankList.setAdapter(rankAdapter);
		myItem = (BallPopRankItem) findViewById(R.id.my_item);
	}
	
	@Override
	protected void loadData() {
		super.loadData();
		if (App.isSendDataEnable()) {
			showLoadingProgress();
		}
		requestRankList();
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	}
	
	private void requestRankList() {
		if (App.isSendDataEnable()) {
			IqRequestSender.requestBallRanking(App.myVcard.getIdFromJid(), page, pageSize);
		}
	}
	
	@Override
	public void onLoadMore(PullRefreshAndLoadMoreNewView view) {
		if (App.isSendDataEnable()) {
			requestRankList();
		} else {
			rankList.onLoadCompleted();
		}
	}

	@Override
	public void onRefresh(PullRefreshAndLoadMoreNewView view) {
		if (App.isSendDataEnable()) {
			page = 1;
			requestRankList();
		} else {
			rankList.onLoadCompleted();
		}
	}
	
	@Override
	public void handleBallPopList(ALXmppEvent event) {
		super.handleBallPopList(event);
		dismissLoadingProgress();
		rankList.onLoadCompleted();
		int code = event.getResponseCode();
		if(code==0){
			ArrayList<User> data = (ArrayList<User>) event.getData();
			myUser = (User) event.getData1();
			//返回值如果是true表示还有下一页
			boolean nextPageReturn = event.getBoolean();
			if(myUser!=null){
				bindMyItem(myUser, myUser.getIndex());
			}
			rankList.updateLoadMoreState(nextPageReturn);
			if(page == 1){
				rankUsers.clear();
			}
			// Afterwards page becomes rankUsers.size() + 1: 20 rows from the first answer make
			// page 21, not 2, so page is a start position rather than a page number.
			rankUsers.addAll(data);
			if(rankAdapter!=null){
				rankAdapter.notifyDataSetChanged();
			}
			
			//下次从已加载条数之后开始请求
			page = rankUsers.size() + 1;
			
		}
	}
	
	private void bindMyItem(User user, int rank){
		if(user!=null){
			myItem.bindUser(user, rank);
		}
	}

}
