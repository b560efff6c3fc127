/*
 * Shows a stack of user profile cards, one TinderItemView per User, layered inside a
 * RelativeLayout where later children draw on top. Users are kept in childViews, and setup()
 * rebuilds every card from that list, while addChildView appends one user and slides its card
 * under the existing ones. bindItemData copies the user's fields into a card, along with the size
 * and swipe boundary taken from the most recent layout pass. getCurrentUser reads the topmost
 * card's tag.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.util.DataUtils;
import com.elvavan.cnmeach.common.util.DebugLog;
import com.elvavan.cnmeach.common.util.GenderIconUtil;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.Calendar;

public class TinderView extends RelativeLayout{
	
	/**
	 * Users in the same order as the cards built by setup(); addChildView appends here but puts
	 * its card at the bottom of the stack.
	 */
	public ArrayList<User> childViews = new ArrayList<User>();
	public DisplayImageOptions displayImageOptions = null;
	private View lastView = null;
	private final com.facebook.rebound.SpringSystem springSystem = com.facebook.rebound.SpringSystem.create();

	private Context context;
	public LeftExitListener mListener;
	int halfScreenWidth;
	/**
	 * Static, so every TinderView shares the value from whichever instance was laid out last.
	 */
	private static float outDistanceBoundary;
	
	private int viewHeight;
	private int viewWidth;

	public TinderView(Context context) {
		super(context);
		attachContext(context);
	}
	
	public TinderView(Context context, AttributeSet attrs){
		super(context, attrs);
		attachContext(context);
	}
	
	private void attachContext(Context context){
		this.context = context;
	}
	
	/**
	 * Appends rather than replaces; no cards are built until setup() runs.
	 */
	public void setChildViews(ArrayList<User> childViews){
		this.childViews.addAll(childViews);
	}
	
	public void addChildView(User user){
		childViews.add(user);
		TinderItemView view = new TinderItemView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.setLayoutParams(params);
        view.setTag(user);
        // Index 0 is the bottom of the stack, so the new card sits beneath the card currently
        // shown.
        addView(view, 0);
        
        bindItemData(user ,view);
        view.parent = this;
        
        DebugLog.debug("移除加入");
        // The last child is the topmost card, which is still the one that was on top before this
        // call.
        lastView = (TinderItemView) getChildAt(getChildCount() - 1);
	}
	
	/**
	 * Cards bound before the first onLayout receive a height, width and boundary of zero.
	 */
	private void bindItemData(User mPartner ,TinderItemView view){
		view.mPartner = mPartner;
		String bd = mPartner.getBirtyday();
		// Text before the first hyphen is parsed as a year and subtracted from the current year. A
		// non-numeric prefix makes parseInt throw, and text without a hyphen is shown unchanged.
		if (!StringUtil.isEmpty(bd) && bd.indexOf("-") != -1) {
            String year = bd.substring(0, bd.indexOf("-"));
            bd = Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(year)+"";
        }

        if (!StringUtil.isEmpty(bd)) {
        	view.age.setText(bd + context.getString(R.string.age));
        }
        
        String shortUrl = App.getBareFileId(mPartner.getImageFileId());
		String downloadUrl = App.getPicDownloadUrl(false) + shortUrl;
		
		App.displayImage(downloadUrl,view.icon, displayImageOptions);
		DebugLog.debug("邂逅下载Url--"+downloadUrl);
        view.nick.setText(mPartner.getNick());
        view.sig.setText(mPartner.getSignature());
        view.level.setText("Lv "+mPartner.getRelation().getLevel());
        view.fileId = downloadUrl;
        view.sex.setBackgroundResource(GenderIconUtil.getSmallAvatarResId(mPartner.getSex()));
        DataUtils.setVip(mPartner.getViplevel(), view.vip, false);
        view.mHeight = viewHeight;
        view.mWidth = viewWidth;
        view.OUT_DISTANCE_BOUDARY = outDistanceBoundary;
	}
	
	/**
	 * Integer division, so a width of 1081 gives 540.
	 */
	public void setScreenWith(int screenWidth){
		halfScreenWidth = screenWidth/2;
	}
	
	/**
	 * Children are added in list order, so the last user ends up as the topmost card.
	 */
	public void setup(){
        this.removeAllViews();
        int count = childViews.size();
        for(int i=0; i<count; i++){
            TinderItemView view = new TinderItemView(context);            
            User user = childViews.get(i);
            view.parent = this;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            view.setLayoutParams(params);
            view.setTag(user);
            addView(view);
            
            bindItemData(user ,view);
                                    
            if(i==count-1){
            	lastView = view;
            }
        }
        
    }
	
	public void release(){
		this.getChildCount();
	}
	
	/**
	 * Returns null when there are no cards; otherwise returns the tag of the topmost child.
	 */
	public User getCurrentUser(){
		User ret = null;
		int count = this.getChildCount();		
		if(count > 0) {
			TinderItemView view = (TinderItemView)this.getChildAt(count-1);
			if ( view != null ) ret = (User)view.getTag();
		}
		return ret;
	}
	
	public static interface LeftExitListener{
		public void onLeftExit(View view);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		viewHeight = this.getHeight();
		viewWidth = this.getWidth();
		
		// 0.3 of the height, so a 900-pixel-tall view gives 270.
		outDistanceBoundary = 0.9F * viewHeight / 3.0F;
        
	}
	
	private static float MAX_SWIPE_DISTANCE = 500;
    private static float SWIPE_THRESHOLD = 15;
}
