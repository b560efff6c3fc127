/*
 * Shows the splash screen and picks the next screen. onCreate registers WelcomeReceiver and queues
 * a delayed route message on a WelcomeHandler, chosen from the upgrade, logoff, account and
 * first-use flags; the handler then starts that screen and finishes this one. onResume may request
 * an ad, whose reply reaches onResult. If the ad photo loads, AdPhotoLoadListener replaces the
 * route with what 4, which opens the cover page. finish unregisters the receiver.
 */
package com.elvavan.cnmeach.module.startup;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.DateUtil;
import com.elvavan.cnmeach.common.util.StringUtil;
import com.elvavan.cnmeach.common.util.android.ActivityContextHelper;
import com.elvavan.cnmeach.common.util.android.ActivityContextHelperAlt;
import com.elvavan.cnmeach.module.account.AccountManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.lang.ref.WeakReference;
import java.util.Map;

import net.calnovan.PromoLoader;
import net.calnovan.HttpDataAsynHelper;

public class WelcomeActivity extends BaseActivity implements
        PromoLoader.ObjectCallback {
	/**
	 * The key under which App.registerActivity records this activity.
	 */
	private final  String tag = "WelcomeActivity";
	ImageView logoView;
	private Animation logoAnimation;
	
	private View splashView;
	
	/**
	 * Millisecond time stored under welcome_ad_shows_times, where 0 means none is stored; onResult
	 * compares today's day against its day.
	 */
	private long adShowTime;
	
	
	/**
	 * Show count, taken from settings or from the latest ad reply; in checkAdTimes' same-day
	 * branch, any value of 0 or more leads to an ad request.
	 */
	int adShows;
	
    /**
     * The last ad reply; WelcomeHandler reads left_time, photos and link from it for what 4, so it
     * must be set before that message is sent.
     */
    Map<String, Object> adData;
    
    
    /** 主界面 */
    private final int mainMessageWhat = 4000;
    
    /** 数据升级界面 */
    private final int upgradeMessageWhat = 1000;
    
    /**
     * Same value as the literal 4 that AdPhotoLoadListener sends to open the cover.
     */
    private final int coverMessageWhat = 4;
    
    /**
     * Set once an ad reply has shows equal to 0; checkAdTimes then requests an ad even on the same
     * day.
     */
    private boolean noAdShows = false;
    
    /**
     * Registered in initViewsAndReceiver and unregistered in finish.
     */
    private BroadcastReceiver receiver = new WelcomeReceiver(this);
    
    /**
     * Package-private so WelcomeReceiver and AdPhotoLoadListener can remove and send route
     * messages on it.
     */
    Handler handler = new  WelcomeHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(WelcomeActivity.this, tag);
        setContentRes(R.layout.activity_welcome);
        initViewsAndReceiver();
        initLogoAnimation();
        checkLogin();
        sendBroadcast(new Intent(Events.ACTION_OPEN_APPLICATION));
        // Exactly one route message is queued here; a loaded ad photo removes every possible route
        // so that the cover replaces it.
        if (App.isDatabaseUpdate) {
        	// A pending database upgrade outranks every other flag; 1000 opens
        	// UpgradeDataActivity.
        	handler.sendEmptyMessageDelayed(upgradeMessageWhat, 3000);
		}else{
			// A logged-off user or one with no username goes to account setup (3); otherwise 0
			// opens MainActivity, and on first use 4000 lets WelcomeHandler pick between the guide
			// and MainActivity.
			if (App.isUserLogoff) {
				handler.sendEmptyMessageDelayed(3, 3000);
			}else{
				if (App.myAccount.getUsername() != null){
					if(!App.isFirstUse){
						handler.sendEmptyMessageDelayed(0, 3000);					
					}else{
						handler.sendEmptyMessageDelayed(mainMessageWhat, 3000);
					}
				}else{
					handler.sendEmptyMessageDelayed(3, 3000);
				}
			}
		}
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// This runs on every resume, so coming back to this screen can request the ad again.
    	checkAdTimes();
    }
    
    /**
     * Requests an ad when no time is stored, when compareDates of today's day and the stored day
     * returns 1, or else when the last reply had shows 0 or the stored count is 0 or more. Only a
     * negative stored count with noAdShows false skips the request.
     */
    private void checkAdTimes() {
    	 adShowTime = App.settings.getLong("welcome_ad_shows_times", 0);
    	
    	 if (adShowTime == 0) {
			requestAd();
    	}else {
    		if (DateUtil.compareDates(DateUtil.formatDay(System.currentTimeMillis()), DateUtil.formatDay(adShowTime))==1) {
    			requestAd();
    		}else {
    			adShows = App.settings.getInt("welcome_ad_shows", 0);
    			
    			if (noAdShows) {
    				requestAd();
    			} else if (adShows >= 0) {
    				requestAd();
    			}
    		}
		}
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The catch absorbs the IllegalArgumentException that Android throws for a receiver that is
     * not registered, as when finish runs a second time.
     */
    @Override
    public void finish() {
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    /**
     * Goes to the home screen instead of finishing, so this activity and its queued route message
     * stay in place.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
    }
   
    /**
     * The shoufa view shows only while App.shoufaRequest is set, the same flag that makes
     * requestAd skip the ad. The receiver listens for three navigation broadcasts.
     */
    private void initViewsAndReceiver() {
    	
        splashView = findViewById(R.id.shoufa);
        if (App.shoufaRequest) {
            showView(splashView);
        } else {
            hideView(splashView);
        }

        IntentFilter it = new IntentFilter();
        it.addAction(Events.NOTIFY_UI_GOTO_SELECT_SEX_PAGE);
        it.addAction(Events.NOTIFY_UI_GOTO_HOME_PAGE);
        it.addAction(Events.NOTIFY_UI_GOTO_INPUT_NICKNAME_PAGE);
        registerReceiver(receiver, it);
    }

	/**
	 * Loads anim_logo_right onto the logo view; its listener only stops and clears the animation
	 * when it ends.
	 */
	private void initLogoAnimation() {
		 logoView = (ImageView) findViewById(R.id.iv_baise);
	
        logoAnimation = AnimationUtils.loadAnimation(this,
                R.anim.anim_logo_right);
        logoAnimation.setAnimationListener(new LogoAnimationListener(WelcomeActivity.this));
        logoView.setAnimation(logoAnimation);
	}
    
    class LogoAnimationListener implements AnimationListener{

    	private final WeakReference<WelcomeActivity> mActivity;
    	
    	public LogoAnimationListener(WelcomeActivity activity) {
			mActivity = new WeakReference<WelcomeActivity>(activity);
		}
    	
        public void onAnimationEnd(Animation arg0) {
    		// cancel() reports the end again; without this the two call each other forever.
    		mActivity.get().logoAnimation.setAnimationListener(null);
    		mActivity.get().logoAnimation.cancel();
    		mActivity.get().logoView.clearAnimation();
    	}
    	
    	public void onAnimationRepeat(Animation animation) {
    	}
    	
    	public void onAnimationStart(Animation animation) {
    	}
    	
    } 

    /**
     * Sends the request with null and the two helper values only when AccountManager does not
     * report activation as successful.
     */
    private void checkLogin() {
        if (!AccountManager.isActiviySusccess()) {
            HttpDataAsynHelper.requestWithThreeStrings(null,
                    ActivityContextHelper.getValue(WelcomeActivity.this),
                    ActivityContextHelperAlt.getValue(WelcomeActivity.this));
        }
    }

    /**
     * Skipped while App.shoufaRequest is set; passes this activity, which implements
     * PromoLoader.ObjectCallback through onResult.
     */
    private void requestAd() {
        if (!App.shoufaRequest) {
            HttpDataAsynHelper.requestWithOption(WelcomeActivity.this);
        }
    }
    
    @Override
    public void onResult(Object obj) {
    	// The queued route message stays until the ad photo has loaded.
    	adData = (Map<String, Object>)obj;
    	// A null reply or an empty photos value leaves the queued route to run unchanged.
    	if (adData == null) return ;
		String url = (String)adData.get("photos");
		if (TextUtils.isEmpty(url)) return;
		
		if (!TextUtils.isEmpty((String)adData.get("photos")))
		{
			// shows must be a decimal string; anything else makes parseInt throw
			// NumberFormatException.
			int shows = Integer.parseInt((String)adData.get("shows"));
			
			if (shows == 0) {
				noAdShows = true;
			}
			
			// The count and the current time are saved only when compareDates returns 1; otherwise
			// the stored values stay as they were.
			if (DateUtil.compareDates(DateUtil.formatDay(System.currentTimeMillis()), DateUtil.formatDay(adShowTime))==1) {
				adShows = shows;
				saveAdShows(adShows);
				App.settings.edit().putLong("welcome_ad_shows_times", System.currentTimeMillis()).commit();
			}
			
			// The photo loads whether or not the counters were saved.
			loadAdPhoto();
		}
		
    }
    
    /**
     * Drops the queued route once the ad photo has loaded. These are the same what values onCreate
     * may queue; a new route code must be added here too or it will race the ad.
     */
    void removeRouteMessages() {
		handler.removeMessages(0);
		handler.removeMessages(3);
		handler.removeMessages(4000);
		handler.removeMessages(1000);
    }

    /**
     * commit writes synchronously, so the count is stored before onResult continues.
     */
    private void saveAdShows(int adShows) {
    	App.settings.edit().putInt("welcome_ad_shows", adShows).commit();
	}

	private void loadAdPhoto(){
    	// Without an initialised ImageLoader no ad is shown; the queued route still runs.
    	if (ImageLoader.getInstance().isInited() == false) {
    		return ;
    	}
    	if (adData == null) {
    		return ;
    	}
    	String url = (String)adData.get("photos");
    	// loadImage gets no target view; the bitmap comes back to AdPhotoLoadListener.
    	if (!StringUtil.isEmpty(url))
    	{
    		ImageLoader.getInstance().loadImage(url, new AdPhotoLoadListener(WelcomeActivity.this));
    	}
    }
    
}


/**
 * Only a completed load replaces the queued route with the cover; on failure or cancel the route
 * queued by onCreate runs as planned.
 */
class AdPhotoLoadListener implements ImageLoadingListener{
	
	/**
	 * Held weakly, so a pending image load does not keep the activity reachable.
	 */
	private final WeakReference<WelcomeActivity> mActivity;
	
	public AdPhotoLoadListener(WelcomeActivity activity) {
		mActivity = new WeakReference<WelcomeActivity>(activity);
	}
	@Override
	public void onLoadingCancelled(String arg0, View arg1) {
	}
	
	@Override
	public void onLoadingComplete(String url, View arg1, Bitmap bmp) {
		// the handler opens the cover page with the ad data and the loaded photo, unless the splash
		// has already routed on
		WelcomeActivity activity = mActivity.get();
		if (activity == null || activity.isFinishing()) return;
		activity.removeRouteMessages();
		// App.adBitmap carries the photo to the cover page, because only the ad strings go into
		// the intent.
		App.adBitmap = bmp;
		// Sent with no delay, so the cover opens at once instead of after the three-second route.
		activity.handler.sendEmptyMessage(4);
	}
	
	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
	}
	
	@Override
	public void onLoadingStarted(String arg0, View arg1) {
	}
	
}
