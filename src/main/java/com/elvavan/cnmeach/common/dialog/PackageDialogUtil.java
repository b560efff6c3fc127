/*
 * Builds three dialogs for package items on one Dialog created in the constructor: goods details,
 * capacity expansion and gift details. Each show call replaces that Dialog's content view with a
 * freshly inflated layout and fills it from the given goods or list. Buttons are wired to listener
 * objects that post message codes to the caller's Handler rather than act themselves. The caller
 * decides what each code means and calls dismiss. Because the Dialog is shared, showing one kind
 * replaces whatever the previous call put in it.
 */
package com.elvavan.cnmeach.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.adapter.ExpansionAdapter;
import com.elvavan.cnmeach.common.util.GoldBalanceUtil;
import com.elvavan.cnmeach.common.view.CheckIconHelper;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;
import java.util.List;

import net.dalrira.ExpansionInfo;
import net.dalrira.Gifts;
import net.dalrira.PackageGoods;

public class PackageDialogUtil {
	private Context context;
	/**
	 * The single Dialog reused by every show method, created once with the mydialog style, so that
	 * style applies to all three kinds.
	 */
	private Dialog dialog;
	
	public PackageDialogUtil(Context context){
		this.context = context;
		dialog = new Dialog(this.context, R.style.mydialog);
	}
	
	/**
	 * A description line whose source field is absent is not set and keeps the text its layout
	 * defines.
	 */
	public void showGoodsDialog(PackageGoods goods, Handler handler){
		View view = View.inflate(context, R.layout.package_goods_dialog, null);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		NetworkedCacheableImageView goodsIcon = (NetworkedCacheableImageView) view.findViewById(R.id.iv_goods_icon);
		TextView goodsNameText = (TextView) view.findViewById(R.id.tv_goods_name);
		TextView goodsDesText1 = (TextView) view.findViewById(R.id.tv_goods_des1);
		TextView goodsDesText2 = (TextView) view.findViewById(R.id.tv_goods_des2);
		TextView goodsDesText3 = (TextView) view.findViewById(R.id.tv_goods_des3);
		Button leftBt = (Button) view.findViewById(R.id.bt_left);
		Button rightBt = (Button) view.findViewById(R.id.bt_right);
		
		CheckIconHelper.prepareIcon(goodsIcon);
		loadGoodsIcon(goodsIcon, goods.getFileId());
		goodsNameText.setText(goods.getPropsname_label());
		if(goods.isForever()){
			goodsDesText1.setText(context.getString(R.string.string_forever_car));
		}
		if(!TextUtils.isEmpty(goods.getBasic_rate())){
			goodsDesText2.setText(context.getString(R.string.string_base_speed, goods.getBasic_rate()));
		}
		// The add-rate line shows only for a non-empty value other than the exact string "0". For
		// example, "5" shows it, while null, "" or "0" hide it; "0.0" would still show.
		if(!TextUtils.isEmpty(goods.getAdd_rate()) && !("0").equals(goods.getAdd_rate())){
			goodsDesText3.setText(context.getString(R.string.string_car_add, goods.getAdd_rate()));
			goodsDesText3.setVisibility(View.VISIBLE);
		}else{
			goodsDesText3.setVisibility(View.GONE);
		}
		// Effective goods get the upgrade label and a disabled left button that ends with
		// protect_null_index_color text and the share-style background. Other goods get the use
		// label and an enabled, white-text left button with the ok-style background.
		if(goods.isEffective()){
			rightBt.setText(context.getString(R.string.string_upgrade));
			leftBt.setTextColor(context.getResources().getColor(R.color.user_center_id_color));
			leftBt.setEnabled(false);
			leftBt.setTextColor(context.getResources().getColor(R.color.protect_null_index_color));
			leftBt.setBackgroundResource(R.drawable.dialogbox_button_share_selector);
			
		}else{
			rightBt.setText(context.getString(R.string.string_use));
			leftBt.setTextColor(context.getResources().getColor(R.color.white));
			leftBt.setEnabled(true);
			leftBt.setBackgroundResource(R.drawable.dialogbox_button_ok_selector);
		}
		// New listeners are made on each call and each holds this goods, so every shown dialog's
		// buttons refer to the goods it was opened for.
		leftBt.setOnClickListener(new GoodsLeftClickListener(this, handler, goods));
		rightBt.setOnClickListener(new GoodsRightClickListener(this, handler, goods));
		dialog.show();
	}
	
	/**
	 * Reduces the URL to a bare file id through App.getBareFileId and loads it with the app's
	 * common display options. It then calls CheckIconHelper.applyIcon on the same view.
	 */
	private void loadGoodsIcon(
			NetworkedCacheableImageView imageView, String url) {
        imageView.loadImage(App.getBareFileId(url), 0.0F, true, App.commonImageDisplayOpt);
        CheckIconHelper.applyIcon(imageView);
	}
	
	/**
	 * Shows only the expansion option whose buynum equals currentCapacity, along with the user's
	 * gold and yuanbao balances, and a title containing the capacity. The content view is attached
	 * after filling; the order changes nothing, because the same inflated view is used.
	 */
	public void showExpansionDialog(int currentCapacity, List<ExpansionInfo> expansionList,Handler handler){
		View view = View.inflate(context, R.layout.package_expansion_dialog, null);
		ListView listView = (ListView) view.findViewById(R.id.listview);
		TextView myGoldTextView = (TextView) view.findViewById(R.id.tv_my_gold);
		TextView myYuanBaoTextView = (TextView) view.findViewById(R.id.tv_my_silver);
		TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
		// The adapter also receives the caller's handler, so messages its rows post reach the same
		// receiver as the dialog's other codes.
		ExpansionAdapter adapter = new ExpansionAdapter(context, filterByBuyNum(currentCapacity, expansionList), handler);
		listView.setAdapter(adapter);
		myGoldTextView.setText(GoldBalanceUtil.getGold()+context.getString(R.string.exchange_gold_title));
		myYuanBaoTextView.setText(GoldBalanceUtil.getYuanbao()+context.getString(R.string.string_yuanbao));
		titleTextView.setText(context.getString(R.string.string_expansion_capacity, currentCapacity));
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		dialog.show();
	}
	
	
	/**
	 * Returns a new list holding at most one entry, the first info whose buynum equals buyNum, or
	 * an empty list when none matches. Example: buyNum 40 with buynums [20, 40, 40] gives only the
	 * first 40 entry, while buyNum 30 gives an empty list and so an empty ListView. A null
	 * expansionList throws NullPointerException in the loop.
	 */
	private List<ExpansionInfo> filterByBuyNum(int buyNum, List<ExpansionInfo> expansionList) {
		List<ExpansionInfo> expansionList_ = new ArrayList<ExpansionInfo>();
		
		for(ExpansionInfo info : expansionList){
			if(buyNum == info.getBuynum()){
				expansionList_.add(info);
				// Returning on the first match keeps later entries with the same buynum out of the
				// list.
				return expansionList_;
			}
		}

		return expansionList_;
	}

	/**
	 * Looks up the gift record for the goods' props id in the local database. If no record is
	 * found, the description and broadcast box keep their layout defaults, but both buttons are
	 * still wired and the dialog is still shown.
	 */
	public void showGiftDialog(PackageGoods goods, Handler handler){
		Gifts gift = App.dbUtil.loadCurGiftById(goods.getProps_id());
		View view = View.inflate(context, R.layout.package_gifts_dialog, null);
		dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		NetworkedCacheableImageView goodsIcon = (NetworkedCacheableImageView) view.findViewById(R.id.iv_goods_icon);
		TextView goodsNameText = (TextView) view.findViewById(R.id.tv_goods_name);
		TextView goodsDesText1 = (TextView) view.findViewById(R.id.tv_goods_des1);
		Button leftBt = (Button) view.findViewById(R.id.bt_left);
		Button rightBt = (Button) view.findViewById(R.id.bt_right);
		CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox_gift_broadcast);
		loadGoodsIcon(goodsIcon, goods.getFileId());
		goodsNameText.setText(goods.getPropsname_label());
		if(gift != null){
			// The money type picks the template: yuanbao gifts use the yuanbao string and all
			// others the default. Both are given price, name and points in that order.
			boolean yuanbao = Gifts.MONEY_TYPE_YUANBAO.equals(gift.getMoneyType());
			String description = App.ctx.getString(R.string.plaza_gift_show_content);
			String price= gift.getPrice();
			description = String.format(yuanbao?App.ctx.getString(R.string.plaza_gift_show_content_yuanbao):description, price, gift.getName(), gift.getPoints());
			//取礼物描述 Desc2
			String gift_ID = gift.getId();
			// A second lookup by the gift's own id supplies Desc2; when that is non-empty it
			// replaces the formatted text entirely.
			if(!TextUtils.isEmpty(gift_ID)){
				Gifts gifts = App.dbUtil.loadCurGiftById(gift_ID);
				if(gifts != null && !TextUtils.isEmpty(gifts.getDesc2())){
					description = gifts.getDesc2();
				}
			}
			goodsDesText1.setText(description);
			checkBox.setOnCheckedChangeListener(new GiftBroadcastCheckListener(this));
			// The broadcast box shows only when getPrecious is exactly "true"; "TRUE", an empty
			// string or null hide it.
			if(!TextUtils.isEmpty(gift.getPrecious()) && gift.getPrecious().equals("true")){
				checkBox.setVisibility(View.VISIBLE);
			}else{
				checkBox.setVisibility(View.GONE);
			}
			
			if("251".equals(gift.getId())){
				
			}else if("252".equals(gift.getId())){
				
			}else if("253".equals(gift.getId())){
				
			}else if("571".equals(gift.getId())){
				
			}else if("406".equals(gift.getId())){
				
			}else if("407".equals(gift.getId())){
				
			}else if("408".equals(gift.getId())){
				
			}else if("574".equals(gift.getId())){
				
			}
		}
		leftBt.setOnClickListener(new GiftLeftClickListener(this, handler, goods));
		// The checkbox goes to the send listener even when no gift record was found, in which case
		// it keeps its layout visibility. Its state is read only when send is clicked.
		rightBt.setOnClickListener(new GiftSendClickListener(this,handler, goods, checkBox));
		dialog.show();
	}
	
	/**
	 * Dismisses the shared dialog; any show method can show the same instance again afterwards.
	 */
	public void dismiss(){
		dialog.dismiss();
	}
}
