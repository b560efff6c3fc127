package net.calnovan;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.module.piazza.Tweet;

import net.dalrira.DateRecords;
import net.dalrira.FlowerballTrendsGetItem;
import net.dalrira.Message;
import net.dalrira.Organization;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

/**
 * The app's service: owns the IM connection (adapter), registers the service's receivers and
 * phone listener, runs the worker thread, and hands replies to the screens: ALXmppEvents to the
 * top screen's handleXxx hook, NOTIFY_UI_* broadcasts to the UiEventListeners (through
 * EventBroadcastReceiver) and plaza results to the last ServiceListener and the tweet caches.
 */
public class TalreraService extends Service implements XmppEventListener, XmppAdapter.HttpEventListener {

	/** Told of the NOTIFY_UI_* broadcasts that EventBroadcastReceiver relays. */
	public interface UiEventListener {
		void NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE();

		void NOTIFY_UI_RECEIVE_LEAVE_MESSAGE();

		void NOTIFY_UI_RECEIVE_NEW_MESSAGE();

		void NOTIFY_UI_RECEIVE_SECRETARY_NEW_MESSAGE();

		void NOTIFY_UI_NEW_INVITING_REQUEST_ARRIVED();

		void NOTIFY_UI_NEW_INVITING_REQUEST_REMOVED();

		void NOTIFY_UI_GET_MY_INFOMATION();

		void ACTION_REQUEST_UPLOAD_MY_INFOMATION();

		void ACTION_TAKEOFF_GOLD();

		void NOTIFY_UI_GET_TASKCOMPLETE_RESULT();

		void NOTIFY_UI_RECEIVE_HYDRANGEA_BALL();

		void NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG();

		void NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG();

		void NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED();

		void NOTIFY_UI_ORGANIZATION_INFOR();
	}

	/** Told of the plaza lists, pinned tweets, hidden counts and new messages. */
	public interface ServiceListener {
		void onPlazaJxaTweetlist(ArrayList<Tweet> tweets, int count, boolean first, boolean end);

		void onPlazaJxaTweetlistForOrg(ArrayList<Tweet> tweets, int count, boolean first, boolean end);

		void onTopMessageChange();

		void onTopMessageChangeForOrg();

		void onTopMessageChangeForViewOrg();

		void onPlazaJxaHide(int type);

		void onPlazaJxaHideForOrg(int type);

		void onPlazaJxaViewHideForOrg(int type);

		void onPlazaJxaNewmessage(Tweet tweet, boolean newmessage);

		void onPlazaJxaNewmessageForOrg(Tweet tweet, boolean newmessage);

		void onPlazaJxaViewNewmessageForOrg(Tweet tweet, boolean newmessage);
	}

	/** Told of the fast-dating countdown. */
	public interface FastDatingListener {
		void onFastDatingTimerChanged(long tick, long percent);

		void onFastDatingTimerTimeout();
	}

	public static TalreraService instance;
	public static XmppAdapter adapter;
	public static AudioManager audioManager;

	public static int lastid, org_lastid, view_org_lastid, reqtype;
	public static boolean ISNEWMESSAGE, ORG_ISNEWMESSAGE, VIEW_ORG_ISNEWMESSAGE;
	public static int PLAZA_OTHER_ANDME, PLAZA_OTHER_SYSTEM, PLAZA_OTHER_USER;
	public static int ORG_PLAZA_OTHER_ANDME, ORG_PLAZA_OTHER_SYSTEM, ORG_PLAZA_OTHER_USER;
	public static int VIEW_ORG_PLAZA_OTHER_SYSTEM, VIEW_ORG_PLAZA_OTHER_USER;
	public static ArrayList<Tweet> tweets = new ArrayList<Tweet>();
	public static ArrayList<Tweet> org_tweets = new ArrayList<Tweet>();
	public static ArrayList<Tweet> view_org_tweets = new ArrayList<Tweet>();
	public static Tweet systemTopTweet, userTopTweet;
	public static Tweet org_systemTopTweet, org_userTopTweet;
	public static Tweet view_org_systemTopTweet, view_org_userTopTweet;
	public static List<FlowerballTrendsGetItem> mFlowerballTrendsGetItems = new ArrayList<FlowerballTrendsGetItem>();

	private static Intent lastActivity;

	public Vector<UiEventListener> uiListeners = new Vector<UiEventListener>();
	public List<ServiceListener> serviceListeners = new ArrayList<ServiceListener>();
	public FastDatingListener fastDatingListener;
	public Handler fastDatingHandler;
	public Handler mainHandler;
	public TelephonyManager telephonyManager;
	public String pendingGiftVersion;
	public String pendingPropsVersion;
	public Organization myOrganization;

	Jxa jxa;
	private EventBroadcastReceiver eventReceiver;
	private ServiceBroadcastReceiver serviceReceiver;
	private String lac = "", cellid = "", cdmaLat = "", cdmaLng = "";
	private ServiceHandler serviceHandler;
	private ServiceWorkerThread workerThread;
	private boolean destroyed;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		mainHandler = new Handler(Looper.getMainLooper());
		fastDatingHandler = new Handler(Looper.getMainLooper());
		serviceHandler = new ServiceHandler(this);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		jxa = new Jxa(this, new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					new ReconnectThread(TalreraService.this, false).start();
				}
			}
		});
		adapter = new XmppAdapter(jxa, this);

		eventReceiver = new EventBroadcastReceiver(this);
		IntentFilter events = new IntentFilter();
		for (String action : new String[] { Events.NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE, Events.NOTIFY_UI_RECEIVE_LEAVE_MESSAGE,
				Events.NOTIFY_UI_RECEIVE_FAVOTITE_MESSAGE, Events.NOTIFY_UI_GET_DELETE_FAVORITE_RESULT,
				Events.NOTIFY_UI_THE_DELETE_TO_ME_FAVORITE_SUCCESS, Events.NOTIFY_UI_RECEIVE_SECRETARY_NEW_MESSAGE,
				Events.NOTIFY_UI_RECEIVE_NEW_MESSAGE, Events.ACTION_NOTIFY_GIFT_RECEIVE_REQUEST,
				Events.NOTIFY_UI_NEW_INVITING_REQUEST_ARRIVED, Events.NOTIFY_UI_NEW_INVITING_REQUEST_REMOVED,
				Events.NOTIFY_UI_GET_MY_INFOMATION, Events.ACTION_REQUEST_UPLOAD_MY_INFOMATION, Events.ACTION_TAKEOFF_GOLD,
				Events.ACTION_PAGE_OPENED, Events.NOTIFY_UI_GET_TASKCOMPLETE_RESULT, Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL,
				Events.NOTIFY_UI_RECEIVE_HYDRANGEA_BALL_MSG, Events.NOTIFY_UI_HYDRANGEA_BALL_IS_PICK_UP_MSG,
				Events.NOTIFY_UI_THE_APPRENTICE_BEG_COUNT_RECEIVED, Events.NOTIFY_UI_ORGANIZATION_INFOR }) {
			events.addAction(action);
		}
		registerReceiver(eventReceiver, events);
		registerReceiver(loginReceiver, new IntentFilter(Events.ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT));

		serviceReceiver = new ServiceBroadcastReceiver(this);
		registerReceiver(serviceReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

		workerThread = new ServiceWorkerThread(this);
		workerThread.start();
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		unregisterReceiver(eventReceiver);
		unregisterReceiver(loginReceiver);
		unregisterReceiver(serviceReceiver);
		jxa.close();
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/** Runs on the worker thread: logs in with the saved account when there is one. */
	public void runBackgroundTask() {
		if (App.myAccount != null && App.myAccount.getUsername() != null && App.myAccount.getPassword() != null
				&& adapter.xmppCheckLoginState() != Jxa.STATE_LOGGED_IN) {
			doLogin(false, App.myAccount.getUsername(), App.myAccount.getPassword(), "start", false);
		}
	}

	/**
	 * Logs in on the IM connection. A failed login is tried again through ReconnectThread when
	 * reconnect is set.
	 */
	public void doLogin(boolean reconnect, String user, String pwd, String reason, boolean force) {
		if (force) {
			jxa.close();
		}
		boolean ok = jxa.login(user, pwd, "android");
		if (ok) {
			App.myAccount.setUsername(user);
			App.myAccount.setPassword(pwd);
			App.isUserLogoff = false;
			App.dbUtil.saveMyAccount(App.myAccount);
		}
		sendBroadcast(new Intent(ok ? Events.NOTIFY_UI_LOGIN_SUCCESS : Events.NOTIFY_UI_LOGIN_FAILED));
		if (!ok && reconnect && !destroyed) {
			new ReconnectThread(this, false).start();
		}
	}

	/** Logs in with the account a login page sends (ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT). */
	private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, final Intent intent) {
			new Thread("login") {
				@Override
				public void run() {
					doLogin(false, intent.getStringExtra("username"), intent.getStringExtra("password"), "login", true);
				}
			}.start();
		}
	};

	/** Drops the old connection before a reconnect logs in again. */
	public void prepareReconnect() {
		jxa.close();
	}

	/** Sends a stanza on a stream opened without login (registration, password reset). */
	public void processOpenStreamFunc(String xml) {
		try {
			jxa.openStream();
			jxa.write(xml);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Called on every time tick: keeps the connection up while an account is saved. */
	public void onBroadcastReceived() {
		if (adapter.xmppCheckLoginState() == Jxa.STATE_OFFLINE && App.myAccount != null
				&& App.myAccount.getUsername() != null && !App.isUserLogoff) {
			new ReconnectThread(this, false).start();
		}
	}

	public String getUuid() {
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The DES key of the register requests; it is the server's, so it comes from a setting. */
	public static String getUsbPort() {
		return System.getProperty("meach.des.key");
	}

	public static Intent getLastActivity() {
		return lastActivity;
	}

	public static void clearRemainTweet() {
		tweets.clear();
		org_tweets.clear();
		view_org_tweets.clear();
	}

	/** Copies the tweets of from into to, each once. */
	public void filter(List<Tweet> to, List<Tweet> from) {
		for (Tweet t : from) {
			if (!to.contains(t)) {
				to.add(t);
			}
		}
	}

	public void sort(List<Tweet> list) {
		Collections.sort(list, new TweetIdComparator(this));
	}

	/** Keeps the cell position the phone listener reads, for the next location upload. */
	public void uploadLbsInfo(String lat, String lng, String lac, String cid, String cdmaLat, String cdmaLng) {
		this.lac = lac;
		this.cellid = cid;
		this.cdmaLat = cdmaLat;
		this.cdmaLng = cdmaLng;
	}

	public String getLac() {
		return lac;
	}

	public String getCellid() {
		return cellid;
	}

	public String getCdmaLat() {
		return cdmaLat;
	}

	public String getCdmaLng() {
		return cdmaLng;
	}

	public void stopFastDatingTimer() {
		fastDatingHandler.removeCallbacksAndMessages(null);
	}

	public void endFastDating() {
		App.mFastDatingTick = 0;
	}

	/**
	 * Push messages that MyPushService fetched: each is kept in the system conversation and
	 * announced with NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE (extra "msg").
	 */
	public void handleGetMyPushEvent(ArrayList<Message> messages) {
		for (Message message : messages) {
			message.setJid(DateRecords.SYSTEM_CHAT_HISTORY_JID);
			App.dbUtil.saveDateRecordMessage(message);
			Intent intent = new Intent(Events.NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE);
			intent.putExtra("msg", message);
			sendBroadcast(intent);
		}
	}

	// ---- replies ----

	/** Parser results: handed to the top screen on the main thread. */
	@Override
	public void onEvent(final ALXmppEvent event) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (App.myActivities.isEmpty()) {
					return;
				}
				BaseActivity top = App.myActivities.get(App.myActivities.size() - 1);
				switch (event.getType()) {
				case PICK_THROWBALL:
					top.handlePickThrowBall(event);
					break;
				case GET_THROWBALL:
					top.handleGetThrowBall(event);
					break;
				case XIUQIU_RANK:
					top.handleXiuQiuRank(event);
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onHttpCheckVerificationEvent(int status, String result) {
		Intent intent = new Intent(Events.NOTIFY_UI_CHECK_VERIFICATION_RESULT);
		intent.putExtra("code", status);
		intent.putExtra("result", result);
		sendBroadcast(intent);
	}

	@Override
	public void onHttpGetCheckCodeValidEvent(int status) {
		Intent intent = new Intent(Events.NOTIFY_UI_CHECK_CODE_REGISTER_INFO);
		intent.putExtra("code", status);
		sendBroadcast(intent);
	}

	@Override
	public void onHttpGetVerificationImageEvent(int status, Bitmap image) {
		Intent intent = new Intent(Events.NOTIFY_UI_GET_VERIFICATION_RESULT);
		intent.putExtra("code", status);
		intent.putExtra("image", image);
		sendBroadcast(intent);
	}

	@Override
	public void onHttpGetCheckEmailValidEvent(int status) {
		Intent intent = new Intent(Events.NOTIFY_UI_GET_CHECK_EMAIL_VALIDATION_RESULT);
		intent.putExtra("code", status);
		sendBroadcast(intent);
	}
}
