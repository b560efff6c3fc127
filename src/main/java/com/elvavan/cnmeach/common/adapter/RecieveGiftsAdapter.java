/*
 * Lays out gifts in rows of four, one GiftSendController view per row, with at least five rows.
 * Callers set the callback, resend flag and badge drawables before rows are built, because a new
 * row copies them; jid is set again on every bind. clear releases the list, activity and callback
 * and recycles the five drawables.
 */
package com.elvavan.cnmeach.common.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.base.ViewAdapter;
import com.elvavan.cnmeach.common.util.BitmapRecycler;
import com.elvavan.cnmeach.common.view.gift.GiftPopWindow;
import com.elvavan.cnmeach.common.view.gift.GiftSendController;

import java.util.ArrayList;

import net.dalrira.Gifts;

public class RecieveGiftsAdapter extends ViewAdapter {
	private BaseActivity mContext;
	private boolean reSendRequest = true;
	private ArrayList<Gifts> giftList; // 礼物列表
	private com.elvavan.cnmeach.common.util.PopupHelper.PopupHolder.DismissCallback dismissCallback;
	private  String TAG = "RecieveGiftsAdapter";
	private String jid;// 获取某人的礼物时候 需要
	private GiftPopWindow.SendGiftCallback callback;
	private BitmapDrawable gift_icon_limit_for_item;
	private BitmapDrawable gift_icon_hot_for_item;
	private BitmapDrawable gift_icon_celebrity_for_item;
	private BitmapDrawable new_store_listbg;
	private BitmapDrawable new_store_listbg2;
	public RecieveGiftsAdapter(BaseActivity activity, ArrayList<Gifts> giftsList,
			com.elvavan.cnmeach.common.util.PopupHelper.PopupHolder.DismissCallback dismissCallback) {
		this.mContext = activity;
		this.giftList = giftsList;
		this.dismissCallback = dismissCallback;
	}

	/**
	 * Read only when a row view is first created, so set it before the list is shown.
	 */
	public void setReSendRequest(boolean reSendRequest) {
		this.reSendRequest = reSendRequest;
	}

	/**
	 * 礼物界面的“赠送”按钮点击事件
	 * 
	 * @param callback
	 */
	public void setSendGiftButtonClickCallback(GiftPopWindow.SendGiftCallback callback) {
		this.callback = callback;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public String getJid() {
		return jid;
	}

	@Override
	public int getCount() {
		// The row count is the gift count divided by four, rounded up, with five as the floor;
		// e.g. 9 gifts give 3 rows, shown as 5, and 22 gifts give 6.
		int size = 5;
		if (giftList.size() % 4 > 0) {
			size = giftList.size() / 4 + 1;
		} else {
			size = giftList.size() / 4;
		}
		return size < 5 ? 5 : size;

	}

	@Override
	public Object getItem(int position) {
		// Returns the row index, not a gift.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public void clear() {
		super.clear();
		if (null != giftList) {
			giftList.clear();
			giftList = null;
		}
		mContext = null;
		dismissCallback = null;
		// recycleDefaultBitmap also recycles the five badge drawables that the rows share.
		recycleDefaultBitmap();
	}
	
	@Override
	protected void recycleDefaultBitmap() {
		super.recycleDefaultBitmap();
		BitmapRecycler.recycle(gift_icon_limit_for_item);
		BitmapRecycler.recycle(gift_icon_hot_for_item);
		BitmapRecycler.recycle(gift_icon_celebrity_for_item);
		BitmapRecycler.recycle(new_store_listbg);
		BitmapRecycler.recycle(new_store_listbg2);
	}
	/**
	 * Stored here and handed to each row created later; rows built earlier keep the drawables they
	 * were given.
	 */
	public void setBitmapDrawable(BitmapDrawable drawable1,BitmapDrawable drawable2,BitmapDrawable drawable3,BitmapDrawable drawable4,BitmapDrawable drawable5){
		this.gift_icon_limit_for_item = drawable1;
		this.gift_icon_hot_for_item = drawable2;
		this.gift_icon_celebrity_for_item = drawable3;
		this.new_store_listbg=drawable4;
		this.new_store_listbg2=drawable5;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftSendController couplet;
		// A recycled row is reused as is; its callback and resend flag stay the ones it was made
		// with.
		if (convertView == null) {
			couplet = new GiftSendController(mContext, false, getRecyleTag(), dismissCallback);
			couplet.setBitmapDrawable(gift_icon_limit_for_item, gift_icon_hot_for_item, gift_icon_celebrity_for_item, new_store_listbg,new_store_listbg2);
			couplet.setSendFromReceive(reSendRequest);
			couplet.setCallback(callback);
		} else {
			couplet = (GiftSendController) convertView;
		}
		couplet.setJid(jid);
		couplet.setMyGift(false);
		// 每行显示4个礼物
		if (position < giftList.size()) {
			// The guard above compares the row index with the gift count; e.g. with 2 gifts, row 0
			// gets gifts 0 and 1 with slots 2 and 3 empty, row 1 gets four null slots, and rows 2
			// to 4 are cleared.
			if (giftList.size() > position * 4) {
				couplet.setGift(0, giftList.get(position * 4));
			} else {
				couplet.setGift(0, null);
			}
			if (giftList.size() > position * 4 + 1) {
				couplet.setGift(1, giftList.get(position * 4 + 1));
			} else {
				couplet.setGift(1, null);
			}
			if (giftList.size() > position * 4 + 2) {

				couplet.setGift(2,	giftList.get(position * 4 + 2));
			} else {
				couplet.setGift(2, null);
			}
			if (giftList.size() > position * 4 + 3) {
				couplet.setGift(3, giftList.get(position * 4 + 3));
			} else {
				couplet.setGift(3, null);
			}
			if (position == 0) {
				couplet.setFirstPage(true);
			} else {
				couplet.setFirstPage(false);
			}
		} else {
			couplet.clearGifts();
		}
		return couplet;
	}

	

}
