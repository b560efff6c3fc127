/*
 * Lists the user's thrown balls. On creation it fills the list from the locally saved copy, then
 * shows a progress indicator and asks the server for fresh data through IqRequestSender. The reply
 * arrives as a MyBall event on the main thread and replaces the list contents, and pull-to-refresh
 * repeats the request. Tapping a row clears its unread count and opens BallRecordActivity, and a
 * long press goes through ThrowBallItemLongClickListener. A DeleteThrowBallEvent with code 0
 * removes the row at selectedPosition. The share button writes a bundled image to a shared path
 * once and opens the share popup with it.
 */
package com.elvavan.cnmeach.module.throwball;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.share.SharePopupHelper;
import com.elvavan.cnmeach.common.view.listview.PullRefreshAndLoadMoreNewView;
import com.elvavan.cnmeach.module.account.AccountManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import net.dalrira.DeleteThrowBallEvent;
import net.calnovan.IqRequestSender;

public class MyThrowBallActivity extends TitleBarActivity implements
		AdapterView.OnItemClickListener, PullRefreshAndLoadMoreNewView.RefreshLoadListener {
	private MyThrowBallAdapter adapter;
	private PullRefreshAndLoadMoreNewView refreshView;
	private ListView listView;
	/**
	 * This is the same list object given to MyThrowBallAdapter, so changing it here only needs
	 * notifyDataSetChanged for the rows to follow.
	 */
	ArrayList<Ball> balls;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, this.getClass().getSimpleName());
		setSligConfig(SligConfig.NON);
		setTitleBarContentView(R.layout.activity_mythrowball);
		setCenterTextViewMessage(R.string.mythrowball_title_text);
		leftUseImageButton(false);
		rightUseImageButton(true);
		setRightButtonImageSrc(R.drawable.home_share_btn);
		setRightBtnClickListener(this);
		setLeftButtonClickListener(this);
		initListView();
		// Local data is shown first so the list has content while the network request is pending.
		loadLocalBalls();
		showLoadingProgress();
		requestMyBalls();
		
	}

	public void share() {
		sharePopWindowView = getWindow().getDecorView();
		// The image file has to exist before the popup opens, since its path is handed to the
		// popup.
		saveShareImage();
		SharePopupHelper.showSharePopupWithExtra(10, this,
				ThrowBallMapActivity.shareImagePath, null, "", getIntent()
						.getStringExtra("shareUrl"));
	}

	public void saveShareImage() {
		final File file = new File(ThrowBallMapActivity.shareImagePath);
		// The file is written only once; an existing file at the path is reused as it is.
		if (!file.exists()) {
			final Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.hydrangea);
			FileOutputStream fileOutputStream = null;
			try {
				fileOutputStream = new FileOutputStream(
						ThrowBallMapActivity.shareImagePath);

				// PNG is lossless and ignores the quality argument, so 100 does not change the
				// output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100,
						fileOutputStream);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (fileOutputStream != null) {
					// flush and close each have their own try, so a failed flush still lets close
					// run.
					try {
						fileOutputStream.flush();
					} catch (IOException e) {
						e.printStackTrace();
					}
					try {
						fileOutputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initListView() {
		refreshView = (PullRefreshAndLoadMoreNewView) findViewById(R.id.lv_mythrowball);
		// Load-more is turned off, so only pull-to-refresh fetches data and onLoadMore can stay
		// empty.
		refreshView.updateLoadMoreState(false);
		refreshView.disableItemClick();
		refreshView.setLoadStateListener(this);
		listView = refreshView.getListView();
		listView.setSelector(R.drawable.list_tran);
		balls = new ArrayList<Ball>();
		adapter = new MyThrowBallAdapter(this, balls);
		refreshView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(new ThrowBallItemLongClickListener(
				this));
	}

	private void loadLocalBalls() {
		ArrayList<Ball> localBalls = AccountManager.loadMyThrowBall();
		// A null or empty local list leaves the list empty as created.
		if (localBalls != null && localBalls.size() != 0) {
			balls.addAll(localBalls);
			adapter.notifyDataSetChanged();
		}
	}

	private void requestMyBalls() {
		showLoadingProgress();
		// Nothing is returned here; the list changes only when onEventMainThread(MyBall) runs.
		IqRequestSender.sendThrowBallGet(App.myVcard.getIdFromJid(),
				"true");
	}

	void showDeleteDialog(Ball ball) {
		// The message includes the ball's address so the user can see which record would be
		// deleted.
		AlertDialogUtil mDialog = new AlertDialogUtil(this, false, false, "",
				"是否确定删除" + ball.getBall_addr() + "的这条消息记录");
		mDialog.setLeftButtonName("");
		// The left button deletes through ThrowBallDeleteClickListener and the right one closes
		// through ThrowBallDismissClickListener; both get the dialog so they can close it.
		mDialog.setLeftKeyListener(new ThrowBallDeleteClickListener(this,
				mDialog, ball));
		mDialog.setRightButtonName("");
		mDialog.setRightKeyListener(new ThrowBallDismissClickListener(this,
				mDialog));
		mDialog.showDialog();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.title_right_image_button:
			share();
			break;

		default:
			break;
		}
	}

	/**
	 * This runs on the main thread, so the list and adapter can be changed directly. Progress and
	 * the refresh header end in every case. A null or empty reply keeps the current rows,
	 * including locally loaded ones, instead of clearing them.
	 */
	public void onEventMainThread(MyBall ball) {
		dismissLoadingProgress();
		refreshView.onLoadCompleted();
		ArrayList<Ball> balls = ball.balls;
		if (balls != null && balls.size() != 0) {
			this.balls.clear();
			this.balls.addAll(balls);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onLoadMore(PullRefreshAndLoadMoreNewView arg0) {

	}

	@Override
	public void onRefresh(PullRefreshAndLoadMoreNewView arg0) {
		// When sending is not enabled, the refresh header is closed at once so it does not keep
		// spinning.
		if (App.isSendDataEnable()) {
			requestMyBalls();
		} else {
			refreshView.onLoadCompleted();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// List positions are offset by one from balls, with position 0 treated as a non-data row.
		// For example, position 3 maps to balls.get(2).
		if (position >= 1) {
			Ball ball = balls.get(position - 1);
			if (ball != null) {
				// The unread count is reset locally before opening the record, and only this
				// visible row is redrawn instead of the whole list.
				ball.setUnread_num("0");
				adapter.updateSingleRow(listView, ball);
				Intent intent = new Intent(this, BallRecordActivity.class);
				// Passing the Ball as an extra means it is Serializable or Parcelable.
				intent.putExtra("ball", ball);
				startMyActivity(intent);
			}
		}
	}
	
	public void onEventMainThread(DeleteThrowBallEvent event){
		// Code 0 removes the row at selectedPosition; 101 and 102 only show a toast, and other
		// codes do nothing.
		switch (event.code) {
		case 0: {
			ToastManager.getInstance().showCenterToast("");
			// selectedPosition is an int, so this is remove(int), which removes by index into
			// balls and not by object.
			balls.remove(selectedPosition);
			adapter.notifyDataSetChanged();
			break;
		}
		case 101:
			ToastManager.getInstance().showCenterToast("");
			break;
		case 102:
			ToastManager.getInstance().showCenterToast("你不能删除此绣球");
			break;
		default:
			break;
		}
	}
	
	/**
	 * Index into balls of the row picked for deletion, read when a DeleteThrowBallEvent with code
	 * 0 arrives.
	 */
	int selectedPosition;//选中
}
