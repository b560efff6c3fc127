/*
 * Fills the process-wide static state once in onCreate: context, inflater, screen metrics,
 * preferences, server info, storage folders, the image loader, the database helper, the stored
 * account and settings, and then starts the IM service. Screens and services read and write these
 * public static fields directly, and most of them have no lock. myDatingTask is the exception: the
 * helpers here lock the list object while they walk or change it. Activities register in
 * myActivities so that the kill and finish helpers can close them. The dating-session helpers keep
 * that list newest first and copy records into dbUtil.
 */
package com.elvavan.cnmeach;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.dalrira.Account;
import net.dalrira.Ball;
import net.dalrira.DateRecords;
import net.dalrira.Fellow;
import net.dalrira.MyMasterAndApprenticeStatus;
import net.dalrira.LocalConfigure;
import net.dalrira.ServerInfo;
import net.dalrira.SystemSettings;
import net.dalrira.VersionConfig;
import net.calnovan.DBUtil;

/**
 * The application: holds the process-wide state (context, account, own vCard, settings, paths,
 * the registered activities) that the screens and services read.
 */
public class App extends Application {

    /**
     * Holds the same string as the platform constant, so callers can write
     * App.INPUT_METHOD_SERVICE.
     */
    public static final String INPUT_METHOD_SERVICE = Context.INPUT_METHOD_SERVICE;

    /**
     * Set first in onCreate; static helpers such as isNetAviable, notifyServiceUIdialogDismiss and
     * getCurrentLanguage use it and fail if they run before it is set.
     */
    public static Context ctx;
    public static LayoutInflater layoutinflater;
    public static InputMethodManager imm;
    /**
     * These screen values are read once at startup and are not updated afterwards, for example on
     * rotation.
     */
    public static int screen_width;
    public static int screen_height;
    public static float density;
    public static SharedPreferences settings;
    public static DBUtil dbUtil;
    /**
     * Defaults built when the class loads; onCreate replaces sysSettings with the stored settings.
     */
    public static SystemSettings sysSettings = new SystemSettings();
    public static VersionConfig mVersionConfig = new VersionConfig(false);
    public static LocalConfigure mConfigure = new LocalConfigure();
    /**
     * First taken from the default VersionConfig; onCreate reads it again after loadServerInfo.
     */
    public static ServerInfo serverInfo = mVersionConfig.getServerInfo();

    public static User myVcard = new User();
    public static Account myAccount = new Account();
    /**
     * The chat sessions, newest first; addNewDatingTask and reorderDatingTaskByLastMsg insert at
     * index 0.
     */
    public static List<DateRecords> myDatingTask = new ArrayList<DateRecords>();
    public static List<Fellow> canWithMeSworn = new ArrayList<Fellow>();
    public static MyMasterAndApprenticeStatus myMasterAndApprenticeStatus;
    public static String myCustomName;

    /**
     * Loaded from dbUtil in onCreate; while it is true, isSendDataEnable returns false.
     */
    public static boolean isUserLogoff = false;
    public static boolean isAlreadyLogoff = false;
    public static boolean isThreeLoginSet = false;
    /**
     * Read from the "first" preference, which defaults to true on a fresh install; it also sets
     * isShowGuideActivity.
     */
    public static boolean isFirstUse = false;
    public static boolean isShowGuideActivity = false;
    public static boolean isDatabaseUpdate = false;
    public static boolean isSecondVersionAlert = false;
    public static boolean shoufaRequest = false;
    public static List<String> forbiddentList = new ArrayList<String>();

    public static String ICON_PATH;
    public static String AUDIO_PATH;
    public static String GIFTS_PATH;
    public static String IMAGE_PATH;
    public static String SPLASH_PATH;
    public static String LOG_PATH;
    public static String UPDATE_APK_PATH;
    public static String DOWNLOAD_OTHER_APK_PATH;
    public static String MOLOVE_PATH;
    public static String SHARE_IMAGE_SAVE_PATH;

    /**
     * Kept in registration order, so index 0 is the oldest, bottom activity that killTopActivities
     * leaves open.
     */
    public static ArrayList<BaseActivity> myActivities = new ArrayList<BaseActivity>();

    public static String downLoadUrl;
    /**
     * startUpdateDownload starts no download while this is set; onApkDownloaded clears it.
     */
    public static boolean isDownloadingApk = false;
    public static boolean isOffMyPush = false;
    /**
     * The version strings all start at "0" until other code sets them.
     */
    public static String giftVersion = "0";
    public static String propsVersion = "0";
    public static String chatsencesversion = "0";
    public static String forbiddentVersio = "0";
    public static String FAVORITE_FORMY_VERSION = "0";
    public static String FAVORITE_TOMY_VERSION = "0";

    public static String mTaskingId;
    public static boolean isShareChatbarToSinaWeibo = false;
    public static String chatbarQQZoneShareUrl;
    public static boolean isShowGoldShareDialog = false;
    public static boolean isTaskCompletedNotify = false;

    public static boolean isUseNewDialog = true;
    public static boolean isPlayMeachWithInnerWeb = true;
    public static boolean isUIDialogShowing = false;
    public static boolean isRingModeEnable = true;
    public static boolean isNetWorkAviable = true;
    public static int requestSpecType;
    public static int requestSpecCount;
    public static boolean isLoginPlaza = false;
    public static boolean isLoginOrgPlaza = false;
    public static boolean showIsLuYin = false;
    public static boolean wedding6AnimationIsFinish = true;
    public static boolean weddingGiftAnimationIsShou = false;
    public static boolean weddingAnimationIsShow = false;
    public static Ball ball;
    /** Image display options (Universal Image Loader): cached in memory and on disk. */
    public static com.nostra13.universalimageloader.core.DisplayImageOptions normalImageDisplayOptions =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    public static Bitmap adBitmap;
    public static long mFastDatingTick;
    public static long FAST_DATING_START_TIME;
    public static View layout_limit_money;
    public static String swornGiftReceiverJid;
    public static boolean isChooiceSwornGiftTo = false;
    public static boolean isFirstVPager = true;
    public static com.elvavan.cnmeach.module.chat.SmileyUtil smileyUtil = new com.elvavan.cnmeach.module.chat.SmileyUtil();

    @Override
    public void onCreate() {
        // Set before anything else so that code run during startup can already use the static
        // helpers.
        ctx = this;
        super.onCreate();
        // The private preferences file that holds the "first" flag read below.
        settings = getSharedPreferences("meach_settings", Context.MODE_PRIVATE);
        layoutinflater = LayoutInflater.from(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        density = dm.density;
        mVersionConfig.loadServerInfo();
        // Read again so that it holds the values loadServerInfo loaded, not the default from class
        // loading.
        serverInfo = mVersionConfig.getServerInfo();
        // The folders are made before the image loader and the database start, so the storage
        // paths exist before anything needs them.
        initPaths();
        // Universal Image Loader must be initialized before any displayImage call, and it throws
        // if it is not.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Created before the account, the logoff flag and the chat-history check below, which all
        // read from it.
        dbUtil = new DBUtil(this);
        com.elvavan.cnmeach.common.util.image.ActivityManager.getActivityManager()
                .setActivityLifeCycleListener(new com.elvavan.cnmeach.common.util.NoticeItemShowController());
        myAccount = dbUtil.loadMyAccount();
        isUserLogoff = dbUtil.loadUserLogoff();
        sysSettings = com.elvavan.cnmeach.module.account.AccountManager.loadSystemSettings();
        // the guide shows until GuideActivity writes "first"; the data upgrade (UpgradeDataActivity)
        // makes the chat history tables that a store from before them lacks
        isFirstUse = settings.getBoolean("first", true);
        isShowGuideActivity = isFirstUse;
        isDatabaseUpdate = !dbUtil.hasChatHistory();
        // the IM service (net.calnovan.TalreraService) owns the connection
        startService(new Intent().setClassName(this, "net.calnovan.TalreraService"));
    }

    private void initPaths() {
        // Prefers the app's folder on external storage; getExternalFilesDir returns null when that
        // storage is unavailable, and then internal storage is used.
        File base = getExternalFilesDir(null);
        if (base == null) {
            base = getFilesDir();
        }
        // Every folder path ends with "/", so a bare file name can be appended to it, as
        // getLocalFileByFileId does.
        String root = base.getAbsolutePath() + "/";
        ICON_PATH = root + "icon/";
        AUDIO_PATH = root + "audio/";
        GIFTS_PATH = root + "gifts/";
        IMAGE_PATH = root + "image/";
        SPLASH_PATH = root + "splash/";
        LOG_PATH = root + "log/";
        UPDATE_APK_PATH = root + "update/";
        DOWNLOAD_OTHER_APK_PATH = root + "apk/";
        MOLOVE_PATH = root;
        SHARE_IMAGE_SAVE_PATH = root + "share/share_image.jpg";
        // SHARE_IMAGE_SAVE_PATH names a file, so its parent "share/" is created in its place;
        // MOLOVE_PATH is the root itself.
        for (String p : new String[] { ICON_PATH, AUDIO_PATH, GIFTS_PATH, IMAGE_PATH, SPLASH_PATH,
                LOG_PATH, UPDATE_APK_PATH, DOWNLOAD_OTHER_APK_PATH, root + "share/" }) {
            // The mkdirs result is not checked; folders that already exist are left as they are.
            new File(p).mkdirs();
        }
    }

    public static App getApplication(Context context) {
        // The cast only works when App is the application class of the process; otherwise it
        // throws ClassCastException.
        return (App) context.getApplicationContext();
    }

    public static boolean isNetAviable() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives false when the connectivity service is missing or no network is active.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tells the service that the UI dialog on top is gone, so it may show its pending alert. */
    public static void notifyServiceUIdialogDismiss() {
        android.content.Intent intent = new android.content.Intent(com.elvavan.cnmeach.common.entity.Events.NOTIFY_SERVICE_NEED_SHOW_ALERT_DIALOG);
        // Receivers of this action can tell by this extra that the dialog was closed.
        intent.putExtra("uiDialogDismiss", true);
        ctx.sendBroadcast(intent);
    }

    /** Hides the product toast after a result toast; no screen in this build shows one, so there is nothing to hide. */
    public static void dismissProductToast() {
    }

    /** Data may be sent when the network is up and the user has not logged off. */
    public static boolean isSendDataEnable() {
        return isNetAviable() && !isUserLogoff;
    }

    public static boolean isLogEnable() {
        return mVersionConfig.isShowLog();
    }

    public static String getCurrentLanguage() {
        Locale locale = ctx.getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 7 dp at
        // density 1.5 is 10.5, plus 0.5 gives 11. This overload uses the density captured at
        // startup.
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        // Reads the given context's current metrics instead of the density captured at startup.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getMyLat() {
        return mConfigure.getLat();
    }

    public static String getMyLng() {
        return mConfigure.getLng();
    }

    public static String jid2username(String jid) {
        if (jid == null) {
            return null;
        }
        // "user@host/res" gives "user"; a jid with no '@' is returned whole.
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }

    /** The file id without any server prefix or path: the part after the last '/'. */
    public static String getBareFileId(String fileId) {
        if (fileId == null) {
            return null;
        }
        // "a/b/c.jpg" gives "c.jpg"; an id with no '/' is returned whole.
        int slash = fileId.lastIndexOf('/');
        return slash < 0 ? fileId : fileId.substring(slash + 1);
    }

    /** The local path of the file id's cached copy in the given folder, or null when it is not there. */
    public static String getLocalFileByFileId(String dir, String fileId) {
        // dir must end with a separator, because it is joined to the name directly; a null fileId
        // makes the path end in "null".
        String path = dir + getBareFileId(fileId);
        return new java.io.File(path).isFile() ? path : null;
    }

    /** The media server's download address for a file id. */
    public static String getNetImgPath(String fileId) {
        return getPicDownloadUrl(false) + getBareFileId(fileId);
    }

    /** Shows the picture at url in the view through Universal Image Loader and its caches. */
    public static void displayImage(String url, android.widget.ImageView view, DisplayImageOptions options) {
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    public static String getPicDownloadUrl(boolean thumb) {
        return "http://" + serverInfo.getMediaServerIp() + ":" + serverInfo.getMediaServerPort() + "/";
    }

    /** Buys a prop or privilege ("props", "subscribe") by its id; the answer goes to callback. */
    public static void buyPrivilege(String id, String type, String moneyType, net.calnovan.HttpDataAsynHelper.ResultCallback callback) {
        net.dalrira.BuyPrivilegeHttpRqWrap rw = new net.dalrira.BuyPrivilegeHttpRqWrap();
        // The buyer is named by the jid of the own vCard.
        rw.setUsername(myVcard.getJid());
        rw.setId(id);
        rw.setType(type);
        rw.setMoneyType(moneyType);
        net.calnovan.HttpDataAsynHelper.buyPrivilege(rw, callback);
    }

    public static void registerActivity(BaseActivity activity, String tag) {
        // An activity already in the list is not added again, so it keeps its original position.
        if (!myActivities.contains(activity)) {
            myActivities.add(activity);
        }
    }

    public static void unregisterActivity(BaseActivity activity) {
        myActivities.remove(activity);
    }

    public static int checkSpecActivityPosition(BaseActivity activity) {
        return myActivities.indexOf(activity);
    }

    /** Finishes every registered activity but the bottom one. */
    public static void killTopActivities() {
        // Walks from the top down to index 1 and leaves index 0. The finished activities stay in
        // the list until they unregister themselves.
        for (int i = myActivities.size() - 1; i > 0; i--) {
            myActivities.get(i).finish();
        }
    }

    public static void killAllActivities() {
        // Loops over a copy so that the loop is not disturbed if the list changes while activities
        // finish; the list is then emptied either way.
        for (BaseActivity activity : new ArrayList<BaseActivity>(myActivities)) {
            activity.finish();
        }
        myActivities.clear();
    }

    /** The dating record with the given jid in myDatingTask, or null. */
    public static DateRecords getDatingRecordFromTaskList(String jid) {
        // Locks the list while it searches and returns the first match; a null jid always gives
        // null.
        synchronized (myDatingTask) {
            for (DateRecords record : myDatingTask) {
                if (record != null && jid != null && jid.equals(record.getJid())) {
                    return record;
                }
            }
        }
        return null;
    }

    /** Empties myDatingTask off the calling thread when clearAll is set. */
    public static void removeAllDatingTask(boolean clearAll) {
        // The list is emptied on a new thread, so it may still hold records when this method
        // returns.
        new ClearDatingTaskThread(clearAll).start();
    }

    /** Shows the share popup for the given content and link at the bottom of the activity. */
    public static void createSharePopupWindow_new(BaseActivity activity,
            com.elvavan.cnmeach.module.weiboshare.ShareContentParam param, String shareUrl,
            String defaultPlatform, boolean flag1, boolean flag2, boolean flag3) {
        String title = com.elvavan.cnmeach.common.util.share.ShareParamsFactory.getTitle(activity);
        // A non-empty shareUrl replaces the link already in param; otherwise param keeps its own.
        if (!TextUtils.isEmpty(shareUrl)) {
            param.shareUrl = shareUrl;
        }
        View parent = layoutinflater.inflate(R.layout.share_active_layout, null);
        // The last argument makes the popup focusable, so it takes key and touch input while it is
        // shown.
        android.widget.PopupWindow popup = new android.widget.PopupWindow(parent,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        // INVISIBLE hides the plaza entry but keeps its space in the layout.
        parent.findViewById(R.id.rl_plaza).setVisibility(View.INVISIBLE);
        parent.findViewById(R.id.btn_share_weixin).setOnClickListener(new RecommendShareClickListener(popup, activity, param, title, param.shareContent));
        parent.findViewById(R.id.btn_share_sina).setOnClickListener(new RecommendShareSecondListener(popup, activity, param, title, param.shareContent));
        parent.findViewById(R.id.btn_share_pengyouquan).setOnClickListener(new RecommendShareThirdListener(popup, activity, param, title, param.shareContent));
        parent.findViewById(R.id.btn_share_qqzone).setOnClickListener(new RecommendShareFourthListener(popup, activity, param, title, param.shareContent));
        parent.findViewById(R.id.btn_cancle).setOnClickListener(new DismissPopupSecondListener(popup));
        popup.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    /** The headers every task-server request carries: who asks, with the session token. */
    public static java.util.HashMap<String, String> getTaskDefaultHeads() {
        java.util.HashMap<String, String> heads = new java.util.HashMap<String, String>();
        // Null fields are left out, so an account with no username or token gives an empty map.
        if (myAccount.getUsername() != null) {
            heads.put("username", myAccount.getUsername());
        }
        if (myAccount.getToken() != null) {
            heads.put("token", myAccount.getToken());
        }
        return heads;
    }

    /** Options for pictures of goods and icons: kept in memory and on disk. */
    public static DisplayImageOptions commonImageDisplayOpt =
            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    /** As commonImageDisplayOpt, kept on disk only. */
    public static DisplayImageOptions commonImageWithoutCacheMemoryDisplayOpt =
            new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();
    /** As commonImageDisplayOpt, with round corners. */
    public static DisplayImageOptions roundImageDisplayOptions =
            new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(20)).build();

    /**
     * Each App instance has its own cache, and it is created with a capacity argument of
     * 4,194,304.
     */
    private final com.elvavan.cnmeach.common.util.image.ImageCache bitmapCache =
            new com.elvavan.cnmeach.common.util.image.ImageCache(4 * 1024 * 1024);

    /** The memory cache of pictures, with the pictures each screen (cache tag) shows. */
    public com.elvavan.cnmeach.common.util.image.ImageCache getBitmapCache() {
        return bitmapCache;
    }

    /** Finishes the registered activities below the given one, the root one too when includeRoot is set. */
    public static void finishActivitiesBelow(BaseActivity activity, boolean includeRoot) {
        // Posted to the main looper, so the finishing runs on the main thread whichever thread
        // calls this, and only after the caller returns.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new ActivityFinisher(activity, includeRoot));
    }

    /** Purges the cached gifts, pictures and icons when the device runs low on memory. */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // The purge runs on a new thread so that this callback returns at once.
        new ClearMediaCacheThread(this).start();
    }

    /** Downloads the new version's package from the address the server gave, once at a time. */
    public static void startUpdateDownload() {
        // Starts nothing without a non-empty address from the server; downLoadUrl keeps the
        // address that was used.
        if (!isDownloadingApk && !TextUtils.isEmpty(serverInfo.getNewVersionUrl())) {
            downLoadUrl = serverInfo.getNewVersionUrl();
            new ApkDownloadThread(downLoadUrl, UPDATE_APK_PATH, "update.apk").start();
        }
    }

    /** The update download has ended: a whole file is handed to the installer, else the user is told. */
    public static void onApkDownloaded(final boolean ok, final String path) {
        // Cleared before the installer opens, so a new download may start at once.
        isDownloadingApk = false;
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(android.net.Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
                    // NEW_TASK is needed because ctx is the application context, not an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else {
                    android.widget.Toast.makeText(ctx, ctx.getString(R.string.string_downloading_fail, ctx.getString(R.string.app_name)),
                            android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Opens an in-app link or web address of a popup's action button, then finishes the screen when asked. */
    public static void executeAction(BaseActivity activity, String url, boolean finishAfter) {
        // An empty url does nothing, and the screen is not finished either.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Every url, in-app or web, is opened in WebViewActivity under the "url" extra.
        Intent intent = new Intent(activity, com.elvavan.cnmeach.module.browser.WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
        if (finishAfter) {
            activity.finish();
        }
    }

    /** The share way of a popup button: 2222 WeChat, 2223 Weibo, 2224 WeChat moments, 2225 Qzone. */
    private static void shareTo(BaseActivity activity, int way, ShareParams params) {
        // Any way other than 2223 or 2225 goes to the default platform; 2224 also sets flag 1 on
        // params.
        ShareManager.SharePlatform platform = ShareManager.SharePlatform.wechat;
        if (way == 2223) {
            platform = ShareManager.SharePlatform.sinaweibo;
        } else if (way == 2225) {
            platform = ShareManager.SharePlatform.qzone;
        } else if (way == 2224) {
            params.setFlag(1);
        }
        // The activity is told that a share starts before the share is handed to ShareManager.
        activity.startShareFlow();
        ShareManager.getInstance().share(platform, activity, params);
    }

    /** Shares the text (with the download address in it) the given way. */
    public static void shareActiveOutside(BaseActivity activity, String text, int way, String imageUrl) {
        ShareParams params = new ShareParams();
        params.setTitle(ctx.getString(R.string.app_name));
        params.setText(text);
        params.setSiteUrl(ctx.getString(R.string.string_download_url));
        params.setImageUrl(imageUrl);
        shareTo(activity, way, params);
    }

    /** Shares a recommended content (title, text and its link) the given way. */
    public static void shareRecommendBG(BaseActivity activity, com.elvavan.cnmeach.module.weiboshare.ShareContentParam param,
            int way, String title, String content) {
        ShareParams params = new ShareParams();
        params.setTitle(title);
        params.setText(content);
        // Uses the app's download address when the content has no link of its own.
        params.setSiteUrl(TextUtils.isEmpty(param.shareUrl) ? ctx.getString(R.string.string_download_url) : param.shareUrl);
        shareTo(activity, way, params);
    }

    /** The popup (share_active_layout) that shares the app's download address to WeChat, Weibo, moments or Qzone. */
    public static void showShareDownloadLinkPopup(BaseActivity activity, String title) {
        // Uses the same layout and hidden plaza entry as createSharePopupWindow_new, but the
        // buttons share the download link with the given title.
        View parent = layoutinflater.inflate(R.layout.share_active_layout, null);
        android.widget.PopupWindow popup = new android.widget.PopupWindow(parent,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT, true);
        parent.findViewById(R.id.rl_plaza).setVisibility(View.INVISIBLE);
        parent.findViewById(R.id.btn_share_weixin).setOnClickListener(new ShareDownloadLinkListener(popup, title, activity));
        parent.findViewById(R.id.btn_share_sina).setOnClickListener(new ShareDownloadLinkWeiboListener(popup, title, activity));
        parent.findViewById(R.id.btn_share_pengyouquan).setOnClickListener(new ShareDownloadLinkSecondListener(popup, title, activity));
        parent.findViewById(R.id.btn_share_qqzone).setOnClickListener(new ShareDownloadLinkThirdListener(popup, title, activity));
        parent.findViewById(R.id.btn_cancle).setOnClickListener(new DismissPopupListener(popup));
        popup.showAtLocation(activity.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
    }

    /** Puts a record in front of the chat sessions; a record new to the local store is saved there. */
    public static void addNewDatingTask(DateRecords record) {
        synchronized (myDatingTask) {
            // contains uses equals, so an equal record already in the list is not added again.
            if (record != null && !myDatingTask.contains(record)) {
                myDatingTask.add(0, record);
            }
        }
        // The store is checked by jid rather than by equals, so a record already in the list can
        // still be saved when the store has none for its jid.
        if (record != null && dbUtil.getDateRecordByJid(record.getJid()) == null) {
            dbUtil.saveDateRecord(record);
        }
    }

    /** Ends a dating session: the record stays in the store, no longer appointing, and leaves myDatingTask. */
    public static void removeDatingTask(DateRecords record) {
        if (record == null) {
            return;
        }
        // The state is saved before the record leaves the list, and the removal runs on a new
        // thread.
        record.setAppointtingState(false);
        dbUtil.saveDateRecord(record);
        ArrayList<DateRecords> records = new ArrayList<DateRecords>();
        records.add(record);
        new RemoveDatingTaskThread(records).start();
    }

    /** Drops a deleted record from myDatingTask. */
    public static void deleteDatingTask(DateRecords record) {
        synchronized (myDatingTask) {
            myDatingTask.remove(record);
        }
    }

    /** Takes a message's record (nick, avatar, last message, time, unread) into the store and moves it to the front. */
    public static void reorderDatingTaskByLastMsg(DateRecords record, net.dalrira.Message message) {
        DateRecords saved = dbUtil.getDateRecordByJid(record.getJid());
        // The stored copy takes the new values and is the one kept, so its other fields survive
        // the update.
        if (saved != null) {
            saved.setNick(record.getNick());
            saved.setImageFileId(record.getImageFileId());
            saved.setLastMsg(record.getLastMsg());
            saved.setLastMsgTime(record.getLastMsgTime());
            saved.setIsExistUnreadMsg(record.isExistUnreadMsg());
            saved.setCreateType(record.getCreateType());
            record = saved;
        }
        // Each message that arrives with the unread flag adds one to the count, for example 2
        // becomes 3.
        if (record.isExistUnreadMsg()) {
            record.unreadMsgCount++;
        }
        dbUtil.saveDateRecord(record);
        synchronized (myDatingTask) {
            // Removing the record first keeps it in the list once; it then goes to the front, the
            // newest position.
            myDatingTask.remove(record);
            myDatingTask.add(0, record);
        }
    }

    /**
     * Clears the unread flags and counts in memory only; nothing is written to dbUtil.
     */
    public static void updateAllDatingTaskMessageReaded() {
        synchronized (myDatingTask) {
            for (DateRecords record : myDatingTask) {
                record.setIsExistUnreadMsg(false);
                record.unreadMsgCount = 0;
            }
        }
    }

    public static void setDatingTaskUnreadMsg(String jid, boolean unread) {
        // Changes only the copy in memory, and an unknown jid is ignored.
        DateRecords record = getDatingRecordFromTaskList(jid);
        if (record != null) {
            record.setIsExistUnreadMsg(unread);
        }
    }

    /** Filters the media cache: every plain file may be purged. */
    public class CacheFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.isFile();
        }
    }
}
