/*
 * Gives every screen a common base. onCreate registers the screen with EventBus and onDestroy
 * unregisters it. Resume and pause are reported to the image ActivityManager. One lazily built
 * ProgressDialog serves as the loading indicator; the showLoadingProgress overloads reuse it and
 * onDestroy dismisses it. Sharing runs through shared flags: startShareFlow sets isSharing,
 * sharedPlatform turns the task flags into a platform code, and completeShare or
 * completeMissionShare post that code to shareResultHandler. completeMissionShare claims an award
 * through missionAwardHandler only when a platform counted. The many empty methods are hooks; a
 * subclass overrides only those it needs, and the rest do nothing.
 */
package com.elvavan.cnmeach.common.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.module.weiboshare.IWeiboShare;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;

import net.calnovan.ALXmppEvent;

/**
 * Base of the app's screens: content helpers, the loading indicator, the activity registry, the
 * server event hooks (handleXxx) and the shared share / update / award state its helpers use.
 */
public class BaseActivity extends FragmentActivity {

    /** Tag of this screen in the bitmap cache and the activity registry. */
    public String name = getClass().getSimpleName();

    public String mMissionId;
    public String missionExtra;
    public int requestOption;
    /**
     * sharedPlatform reads weiboSharedForTask and qqSharedForTask when a share ends. If both are
     * set, weibo wins and code 2 is reported.
     */
    public boolean weiboShared;
    public boolean weiboSharedForTask;
    public boolean qqShared;
    public boolean qqSharedForTask;
    /**
     * Set by startShareFlow and cleared by both completeShare and completeMissionShare.
     */
    public boolean isSharing;
    public com.sina.weibo.sdk.api.share.IWeiboShareAPI mWeiboShareAPI;
    public View sharePopWindowView;
    /**
     * showUpdateDialog sets this before its task even runs, and dialogDismiss clears it.
     */
    public boolean isShowingDialog;
    public View contentView;
    public boolean isEntering;
    public boolean shouldSendDelayed;
    public long delayMillis;
    public TimeoutListener timeoutListener;
    public ActivityDataListener showListener;
    public Handler notifyHandler = new ActivityMessageHandler(this);
    public Handler uiHandler = new RefreshHandler(this);
    /**
     * A no-argument Handler binds to the Looper of the thread building the activity, which for an
     * activity is the main thread, so its posts run on the UI thread.
     */
    public Handler handler = new Handler();
    /** The update prompt: newUpdateDialog when App.isUseNewDialog, else updateDialog. */
    public AlertDialogCreator newUpdateDialog;
    public AlertDialogUtil updateDialog;
    public AlertDialogUtil alertDialogUtil;
    /** Hand this to a share backend; it records the result and finishes the share. */
    public IWeiboShare.ShareCallback shareCallback = new ActivityShareCallback(this);
    /** Tells the server of a finished share: arg1 1 = plain share, 2 = mission share; arg2 = platform code. */
    public Handler shareResultHandler = new ShareResultHandler(this);
    /** Claims the award of mMissionId. */
    public Handler missionAwardHandler = new MissionAwardHandler(this);
    /** Send it a message delayed by the allowed time when entering a chat room; remove it once in. */
    public Handler chatRoomTimeoutHandler = new ChatRoomTimeoutHandler(this);

    /**
     * Stays null until the first showLoadingProgress and is then reused, which is why every other
     * loading method checks for null first.
     */
    private ProgressDialog loadingProgress;
    /**
     * Kept apart from the dialog so that a value set before the dialog exists still applies when
     * it is created. It defaults to true, so back cancels the indicator.
     */
    private boolean loadingCancelable = true;
    protected SligConfig sligConfig = SligConfig.NON;
    protected boolean slidFinish = false;

    /** Told when the screen's content has been shown or hidden. */
    public interface ActivityDataListener {
        void onShow();

        void onDismiss();
    }

    /** Told when entering a chat room takes too long. */
    public interface TimeoutListener {
        void onTimeout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screens with onEvent* methods (e.g. the throw-ball screens) get the parsers' EventBus posts.
        try {
            // EventBus looks up onEvent* methods by name and throws when a class has none. A plain
            // screen therefore lands in the catch and stays unregistered, and onDestroy checks
            // isRegistered for that reason.
            de.greenrobot.event.EventBus.getDefault().register(this);
        } catch (de.greenrobot.event.EventBusException noEventMethods) {
            // This screen has no onEvent* method.
        }
    }

    /** The screen in front is the image ActivityManager's current activity (views that open screens read it). */
    @Override
    protected void onResume() {
        super.onResume();
        com.elvavan.cnmeach.common.util.image.ActivityManager.getActivityManager().notifyLifeCycleStateChanged(
                com.elvavan.cnmeach.common.util.image.ActivityManager.ActivityLifeCycleState.RESUME, this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the resume report, so the manager sees this screen leave the front.
        com.elvavan.cnmeach.common.util.image.ActivityManager.getActivityManager().notifyLifeCycleStateChanged(
                com.elvavan.cnmeach.common.util.image.ActivityManager.ActivityLifeCycleState.PAUSE, this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so the loading dialog does not outlive the window it is
        // attached to.
        dismissLoadingProgress();
        App.unregisterActivity(this);
        // Only a screen that registered in onCreate is unregistered here.
        if (de.greenrobot.event.EventBus.getDefault().isRegistered(this)) {
            de.greenrobot.event.EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** The user id shown for a jid ("12345@server/res" gives "12345"). */
    public String getBareJid(String jid) {
        return com.elvavan.cnmeach.common.util.StringUtil.jidToId(jid);
    }

    public void setContentRes(int layoutId) {
        setContentView(layoutId);
    }

    /**
     * Goes through setContentRes rather than setContentView, so a TitleBarActivity places the
     * layout under its title bar.
     */
    public void setContentLayout(int layoutId) {
        setContentRes(layoutId);
    }

    public void setViewOnclickListener(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        // An id missing from the current layout is ignored without error.
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setViewText(int viewId, String text) {
        View view = findViewById(viewId);
        // instanceof is also false for null, so both a missing view and a non-text view are
        // skipped.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void setSligConfig(SligConfig config) {
        sligConfig = config;
    }

    /** Makes the given back view close this screen. */
    public void initBackView(View backView) {
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void setBackView(View backView) {
        initBackView(backView);
    }

    public void enableSlidFinish(boolean enable) {
        slidFinish = enable;
    }

    public void startMyActivity(Intent intent) {
        startActivity(intent);
    }

    /** Starts a screen on top of this one, keeping the screens between. */
    public void startActivityNoClearTop(Intent intent) {
        startActivity(intent);
    }

    /** Opens the main screen (module.home.MainActivity) on its plaza tab. */
    public void gotoPlaza() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.elvavan.cnmeach.module.home.MainActivity");
        // With CLEAR_TOP and SINGLE_TOP together, an existing MainActivity in the task has the
        // screens above it closed and receives this intent in onNewIntent instead of being
        // recreated.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("tab", "plaza");
        startMyActivity(intent);
    }

    public void startMyActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void showLoadingProgress() {
        // Showing a dialog for a finishing screen risks a window token error, so the call does
        // nothing in that case.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once; later calls show the same instance.
        if (loadingProgress == null) {
            loadingProgress = new ProgressDialog(this);
            loadingProgress.setIndeterminate(true);
        }
        // Applied on every show, so a cancelable value set before the first show still takes
        // effect.
        loadingProgress.setCancelable(loadingCancelable);
        loadingProgress.show();
    }

    public void showLoadingProgress(String message) {
        showLoadingProgress();
        // The null check covers a finishing screen, where showLoadingProgress may have returned
        // before any dialog was built.
        if (loadingProgress != null) {
            loadingProgress.setMessage(message);
        }
    }

    public void dismissLoadingProgress() {
        // Does nothing if the dialog was never shown or is already closed, so it can be called at
        // any time.
        if (loadingProgress != null && loadingProgress.isShowing()) {
            loadingProgress.dismiss();
        }
    }

    public void setLoadingProgressCancelAble(boolean cancelable) {
        loadingCancelable = cancelable;
        // Also updates a dialog that already exists, so the change reaches the dialog now on
        // screen.
        if (loadingProgress != null) {
            loadingProgress.setCancelable(cancelable);
        }
    }

    public void showView(View view) {
        if (view != null) {
            // VISIBLE here pairs with GONE in hideView; GONE also frees the view's layout space,
            // unlike INVISIBLE.
            view.setVisibility(View.VISIBLE);
        }
    }

    public void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void showView(int viewId) {
        // If findViewById returns null, the null check in showView makes this a no-op.
        showView(findViewById(viewId));
    }

    public void hideView(int viewId) {
        hideView(findViewById(viewId));
    }

    /** Shows the loading dialog with a title and message; the listener hears its cancel. */
    public void loadingAlertDialog(int titleRes, int messageRes, android.content.DialogInterface.OnCancelListener cancelListener) {
        showLoadingProgress(getString(messageRes));
        if (loadingProgress != null) {
            // The dialog is reused, so this title and cancel listener stay on it for later
            // showLoadingProgress calls until something replaces them.
            loadingProgress.setTitle(titleRes);
            loadingProgress.setOnCancelListener(cancelListener);
        }
    }

    /** Subclasses set up their views here; the base has nothing to set. */
    protected void setupView(View view) {
    }

    /** Subclasses reload their data here. */
    public void refreshData(boolean force, boolean all) {
    }

    public void refreshData(boolean force) {
        // The one-argument form always passes all as false.
        refreshData(force, false);
    }

    /** Shows the layer above the content; subclasses that have one override this. */
    public void showAbove() {
    }

    /** Called when a dialog of this screen is dismissed through its button. */
    public void dialogDismiss() {
        isShowingDialog = false;
    }

    /** Shows the update prompt for App.serverInfo's latest version. */
    public void showUpdateDialog() {
        isShowingDialog = true;
        // runOnUiThread runs the task at once when called on the UI thread and otherwise posts it
        // there.
        runOnUiThread(new UpdateDialogTask(this));
    }

    /** Starts getting the new version (App downloads it and hands it to the installer). */
    public void startUpdate() {
        com.elvavan.cnmeach.App.startUpdateDownload();
    }

    /** The prompt shown after the update prompt is declined; screens that have one override it. */
    public void showLoginAward() {
    }

    /** A share has started. */
    public void startShareFlow() {
        isSharing = true;
    }

    /** A plain share has ended; a counted share is reported to the server. */
    public void completeShare() {
        isSharing = false;
        // Example: with only weiboSharedForTask set, the message carries arg1 1 and arg2 2. With
        // neither task flag set, arg2 is 1.
        shareResultHandler.obtainMessage(0, 1, sharedPlatform()).sendToTarget();
    }

    /** A share for mission mMissionId has ended; a counted share is reported and its award claimed. */
    public void completeMissionShare() {
        isSharing = false;
        int platform = sharedPlatform();
        shareResultHandler.obtainMessage(0, 2, platform).sendToTarget();
        // The award is claimed only when a task flag was set. For example, qqSharedForTask alone
        // gives 3 and sends the award message, while no flag gives 1 and sends nothing.
        if (platform != 1) {
            missionAwardHandler.sendEmptyMessage(0);
        }
    }

    /** 2 = weibo, 3 = QQ, 1 = no share counted for the task. */
    private int sharedPlatform() {
        // weibo is tested first, so it takes priority when both flags are true.
        return weiboSharedForTask ? 2 : qqSharedForTask ? 3 : 1;
    }

    /** The share award was granted; screens showing rewards override this. */
    public void onShareRewarded() {
    }

    /** The share failed; screens override this. */
    public void onShareFailed() {
    }

    /** The award API path for a mission: its extra, when it names one. */
    public String getAwardApiPath(String extra) {
        // The base returns the extra exactly as given, including null.
        return extra;
    }

    /** Called once the content has slid out. */
    public void onContentHidden() {
    }

    /** Hooks of a screen for the app's exit, close and state events; subclasses override them. */
    protected void onExitEvent() {
    }

    protected void onCloseEvent() {
    }

    protected void onStateEvent() {
    }

    /** Releases the bitmap an image view shows, off the UI thread. */
    public void recycleBitmap(ImageView view) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getDrawable();
        // The drawable is detached from the view before it is handed off, so the view never draws
        // a bitmap that is being released.
        view.setImageDrawable(null);
        // Drawables of any other kind are only detached, not released.
        if (drawable instanceof BitmapDrawable) {
            new BitmapRecycleThread(this, (BitmapDrawable) drawable).start();
        }
    }

    /** Releases the bitmaps this screen holds; subclasses override it. */
    public void destroyBitmapDrawable() {
    }

    // Server event hooks: TalreraService hands each ALXmppEvent to the screen on top.
    public void handleXiuQiuRank(ALXmppEvent event) {
    }

    public void handleGetKeyAttentionList(ALXmppEvent event) {
    }

    public void handleKeyAttention(ALXmppEvent event) {
    }

    public void handleGetMyZuji(ALXmppEvent event) {
    }

    public void handleGetInterestedList(ALXmppEvent event) {
    }

    public void handleGetLookList(ALXmppEvent event) {
    }

    public void handleSearchOrg(ALXmppEvent event) {
    }

    public void handleMedalList(ALXmppEvent event) {
    }

    public void handleActiveMedal(ALXmppEvent event) {
    }

    public void handleShowNewMessageAnimation(ALXmppEvent event) {
    }

    public void handleGetAlipayAuthCode(ALXmppEvent event) {
    }

    /**
     * These hooks are empty in the base, so an event that reaches a screen without an override has
     * no effect.
     */
    public void handlePickThrowBall(ALXmppEvent event) {
    }

    public void handleGetThrowBall(ALXmppEvent event) {
    }

    public void handleThrowAwayBall(ALXmppEvent event) {
    }

    public void handleBallPopList(ALXmppEvent event) {
    }

    public void handleBallRecordList(ALXmppEvent event) {
    }

    public void handleGetLiTangRankInfo(ALXmppEvent event) {
    }

    public void handleWeddingInfo(ALXmppEvent event) {
    }
}
