package com.elvavan.cnmeach;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvavan.cnmeach.common.base.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.elvavan.cnmeach.module.personalinfo.User;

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

    public static final String INPUT_METHOD_SERVICE = Context.INPUT_METHOD_SERVICE;

    public static Context ctx;
    public static LayoutInflater layoutinflater;
    public static InputMethodManager imm;
    public static int screen_width;
    public static int screen_height;
    public static float density;
    public static SharedPreferences settings;
    public static DBUtil dbUtil;
    public static SystemSettings sysSettings = new SystemSettings();
    public static VersionConfig mVersionConfig = new VersionConfig(false);
    public static LocalConfigure mConfigure = new LocalConfigure();
    public static ServerInfo serverInfo = mVersionConfig.getServerInfo();

    public static User myVcard = new User();
    public static Account myAccount = new Account();
    public static List<DateRecords> myDatingTask = new ArrayList<DateRecords>();
    public static List<Fellow> canWithMeSworn = new ArrayList<Fellow>();
    public static MyMasterAndApprenticeStatus myMasterAndApprenticeStatus;
    public static String myCustomName;

    public static boolean isUserLogoff = false;
    public static boolean isAlreadyLogoff = false;
    public static boolean isThreeLoginSet = false;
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

    public static ArrayList<BaseActivity> myActivities = new ArrayList<BaseActivity>();

    public static String downLoadUrl;
    public static boolean isDownloadingApk = false;
    public static boolean isOffMyPush = false;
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

    @Override
    public void onCreate() {
        ctx = this;
        super.onCreate();
        settings = getSharedPreferences("meach_settings", Context.MODE_PRIVATE);
        layoutinflater = LayoutInflater.from(this);
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screen_width = dm.widthPixels;
        screen_height = dm.heightPixels;
        density = dm.density;
        mVersionConfig.loadServerInfo();
        serverInfo = mVersionConfig.getServerInfo();
        initPaths();
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        dbUtil = new DBUtil(this);
        myAccount = dbUtil.loadMyAccount();
        isUserLogoff = dbUtil.loadUserLogoff();
        // the IM service (net.calnovan.TalreraService) owns the connection
        startService(new Intent().setClassName(this, "net.calnovan.TalreraService"));
    }

    private void initPaths() {
        File base = getExternalFilesDir(null);
        if (base == null) {
            base = getFilesDir();
        }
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
        for (String p : new String[] { ICON_PATH, AUDIO_PATH, GIFTS_PATH, IMAGE_PATH, SPLASH_PATH,
                LOG_PATH, UPDATE_APK_PATH, DOWNLOAD_OTHER_APK_PATH, root + "share/" }) {
            new File(p).mkdirs();
        }
    }

    public static App getApplication(Context context) {
        return (App) context.getApplicationContext();
    }

    public static boolean isNetAviable() {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Tells the service that the UI dialog on top is gone, so it may show its pending alert. */
    public static void notifyServiceUIdialogDismiss() {
        android.content.Intent intent = new android.content.Intent(com.elvavan.cnmeach.common.entity.Events.NOTIFY_SERVICE_NEED_SHOW_ALERT_DIALOG);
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
        return (int) (dp * density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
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
        int at = jid.indexOf('@');
        return at < 0 ? jid : jid.substring(0, at);
    }

    /** The file id without any server prefix or path: the part after the last '/'. */
    public static String getBareFileId(String fileId) {
        if (fileId == null) {
            return null;
        }
        int slash = fileId.lastIndexOf('/');
        return slash < 0 ? fileId : fileId.substring(slash + 1);
    }

    /** The local path a file id is cached under in the given folder. */
    public static String getLocalFileByFileId(String dir, String fileId) {
        return dir + getBareFileId(fileId);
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

    public static void registerActivity(BaseActivity activity, String tag) {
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
        for (int i = myActivities.size() - 1; i > 0; i--) {
            myActivities.get(i).finish();
        }
    }

    public static void killAllActivities() {
        for (BaseActivity activity : new ArrayList<BaseActivity>(myActivities)) {
            activity.finish();
        }
        myActivities.clear();
    }

    /** The dating record with the given jid in myDatingTask, or null. */
    public static DateRecords getDatingRecordFromTaskList(String jid) {
        for (DateRecords record : myDatingTask) {
            if (record != null && jid != null && jid.equals(record.getJid())) {
                return record;
            }
        }
        return null;
    }

    /** Empties myDatingTask off the calling thread when clearAll is set. */
    public static void removeAllDatingTask(boolean clearAll) {
        new ClearDatingTaskThread(clearAll).start();
    }

    /** Shows the share popup for the given content and link at the bottom of the activity. */
    public static void createSharePopupWindow_new(BaseActivity activity,
            com.elvavan.cnmeach.module.weiboshare.ShareContentParam param, String shareUrl,
            String defaultPlatform, boolean flag1, boolean flag2, boolean flag3) {
        new com.elvavan.cnmeach.common.util.ShareUtil(activity).createSharePopupWindow(
                com.elvavan.cnmeach.common.util.share.ShareParamsFactory.getTitle(activity),
                param.shareContent, null, shareUrl, 0);
    }

    /** The headers every task-server request carries: who asks, with the session token. */
    public static java.util.HashMap<String, String> getTaskDefaultHeads() {
        java.util.HashMap<String, String> heads = new java.util.HashMap<String, String>();
        if (myAccount.getUsername() != null) {
            heads.put("username", myAccount.getUsername());
        }
        if (myAccount.getToken() != null) {
            heads.put("token", myAccount.getToken());
        }
        return heads;
    }

    /** Filters the media cache: every plain file may be purged. */
    public class CacheFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            return file.isFile();
        }
    }
}
