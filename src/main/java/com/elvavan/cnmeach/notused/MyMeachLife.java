/*
 * Screen showing the current user's nickname, signature and avatar above a list of that user's
 * life entries. onCreate wires the views, fills the profile from App.myVcard and broadcasts a
 * request with the user's JID. The reply arrives in handleGetMyZuji, which rebuilds the list
 * container from the returned entries. Images are loaded under this activity's tag, so the bitmap
 * cache can release them by that tag in onStop and onDestroy.
 */
package com.elvavan.cnmeach.notused;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.view.MeachlifeItem;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;

import java.util.ArrayList;

import net.dalrira.MeachLife;
import net.calnovan.ALXmppEvent;

public class MyMeachLife extends TitleBarActivity {

	/**
	 * Used both as the activity registration name and as the bitmap cache tag for the avatar and
	 * item images, so releaseTag can find them.
	 */
	private final String tag = "MyMeachLife"; 
	
	private LinearLayout meachLifeContainer; 
	
	private TextView nickView; 
	
	private TextView signatureView; 
	
	private NetworkedCacheableImageView avatarView; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.registerActivity(this, this.tag);
		setContentLayout(R.layout.meachlife);
		setupViews(); 
		fillMyInfo(); 
		requestMeachLife(); 
	}
	
	/**
	 * The request goes out as a broadcast carrying the user's JID; App.myVcard must be non-null
	 * here because getJid is called on it directly.
	 */
	private void requestMeachLife() {
		if(App.isSendDataEnable()) {
			showLoadingProgress();
			Intent intent = new Intent(Events.ACTIONI_REQUEST_GET_MEACH_LIFE); 
			intent.putExtra("jid", App.myVcard.getJid());
			sendBroadcast(intent); 
		}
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
		// onDestroy passes true and onStop passes false to releaseTag for the same tag.
		App.getApplication(this).getBitmapCache().releaseTag(true, tag);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		App.getApplication(this).getBitmapCache().releaseTag(false, tag);
	}
	
	private void setupViews() {
		leftUseImageButton(false);
		setSligConfig(SligConfig.NON); 
		hideRightButton(true);
		setCenterTextViewMessage(R.string.string_my_meachlife);

		setBackView(findViewById(R.id.view_back));
		
		nickView = (TextView)this.findViewById(R.id.nick_tv); 
		avatarView = (NetworkedCacheableImageView)this.findViewById(R.id.avatar_iv); 
		signatureView = (TextView)this.findViewById(R.id.sig_tv); 
		meachLifeContainer = (LinearLayout)this.findViewById(R.id.meachlife_main); 
	}
	
	private void fillMyInfo() {
		if(App.myVcard != null) {
			String nick = App.myVcard.getNick(); 
			// An empty nickname leaves the layout's existing text, while the signature is set even
			// when empty.
			if(!StringUtil.isEmpty(nick)) {
				nickView.setText(nick); 
			}
		
			loadAvatar(); 
			
			String signature = App.myVcard.getSignature();
			signatureView.setText(signature); 
		}
	}
	
	/**
	 * The container is cleared before each fill, so a repeated reply replaces the list rather than
	 * doubling it. With no entries the container stays visible but empty, and no footer is added.
	 */
	private void showMeachLifeList(ArrayList<MeachLife> items) {
		
		dismissLoadingProgress(); 
		
		meachLifeContainer.setVisibility(View.VISIBLE); 
		meachLifeContainer.removeAllViews(); 
		if(items != null && items.size() > 0) {
			for(MeachLife item : items) {
				addMeachLifeItem(item); 
			}
			addFootPoints(); 
		}
		
	}
	
	private void addMeachLifeItem(MeachLife itemInfo) {
		MeachlifeItem item = new MeachlifeItem(this, tag);
		item.showMeachlife(this, itemInfo); 
		meachLifeContainer.addView(item); 
	}
	
	/**
	 * Footer of two dot items and one text item, added only after at least one entry.
	 */
	private void addFootPoints() {
		MeachlifeItem footItem = new MeachlifeItem(this, tag); 
		footItem.showMeachlifeFootPoint(this); 
		meachLifeContainer.addView(footItem); 
		
		MeachlifeItem footItem1 = new MeachlifeItem(this, tag); 
		footItem1.showMeachlifeFootPoint(this); 
		meachLifeContainer.addView(footItem1); 
		
		MeachlifeItem footTextItem = new MeachlifeItem(this, tag); 
		footTextItem.showMeachlifeFootTv(this); 
		meachLifeContainer.addView(footTextItem); 
	}
	
	/**
	 * The default image is set first so it shows while the network load runs; the load uses size
	 * 200 and this activity's tag.
	 */
	private void loadAvatar() {
		setDefaultAvatar(); 
		String fileId = App.getBareFileId(App.myVcard.getThumbAvatar());
		avatarView.loadImage(fileId, false, 200, tag);
	}
	
	private void setDefaultAvatar() {
		avatarView.setImageResource(R.drawable.flash_183);
	}
	
	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch(view.getId()) {
		default: {
			
		} break; 
		}
	}
	
	@Override
	public void handleGetMyZuji(ALXmppEvent event) {
		super.handleGetMyZuji(event);
		
		dismissLoadingProgress();
		
		// The data is cast without a check; showMeachLifeList treats a null list as empty.
		final ArrayList<MeachLife> items = (ArrayList<MeachLife>)event.getData();
		showMeachLifeList(items); 
		return;
	}
	
}
