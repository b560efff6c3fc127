/*
 * Runs the app's background service: it keeps the IM connection (jxa, wrapped by the static
 * adapter), turns each Events.ACTION_REQUEST_* broadcast into a ServiceRequest that sends an IQ or
 * HTTP call, and hands each IQ reply to the request registered under its namespace, which answers
 * with a NOTIFY_UI_* broadcast or an ALXmppEvent. ALXmppEvents reach the top BaseActivity on the
 * main thread. Plaza tweets fill three static caches: plaza, my organisation and a viewed
 * organisation. requestHandlers is filled once in onCreate before the request filter is built from
 * its keys, and the destroyed flag stops every reconnect once onDestroy starts.
 */
package net.calnovan;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;
import com.elvavan.cnmeach.common.util.QiniuUtil;
import com.elvavan.cnmeach.module.animation.IconDownloadRequest;
import com.elvavan.cnmeach.module.animation.PrizeRequest;
import com.elvavan.cnmeach.module.apprentice.ApprenticeRequest;
import com.elvavan.cnmeach.module.backpack.PackageListRequest;
import com.elvavan.cnmeach.module.chat.TipsRequest;
import com.elvavan.cnmeach.module.evaluate.PraiseUserRequest;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.piazza.Tweet;
import com.elvavan.cnmeach.module.protect.ProtectRequest;
import com.elvavan.cnmeach.module.task.MissionAwardRequest;
import com.elvavan.cnmeach.module.throwball.BallReplyRequest;
import com.elvavan.cnmeach.module.throwball.HydrangeaBallRequest;
import com.elvavan.cnmeach.module.wallet.RecordsRequest;

import net.dalrira.DateRecords;
import net.dalrira.FlowerballTrendsGetItem;
import net.dalrira.Message;
import net.dalrira.AdInfo;
import net.dalrira.Fellow;
import net.dalrira.Organization;
import net.dalrira.OrganizationMember;
import net.dalrira.PlazaSendFlowerInfo;
import net.dalrira.RecommendOrgInfo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * The app's service: owns the IM connection (adapter), registers the service's receivers and
 * phone listener, runs the worker thread, and hands replies to the screens: ALXmppEvents to the
 * top screen's handleXxx hook, NOTIFY_UI_* broadcasts to the UiEventListeners (through
 * EventBroadcastReceiver) and plaza results to the last ServiceListener and the tweet caches.
 */
public class TalreraService extends Service
		implements XmppEventListener, XmppCallbackListener, XmppAdapter.HttpEventListener {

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

	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this instance, so a
	 * service created before the old one is destroyed keeps its reference.
	 */
	public static TalreraService instance;
	/**
	 * Replaced on every onCreate with a new XmppAdapter over that service's jxa, with the service
	 * as its listener; runBackgroundTask, onBroadcastReceived and sendPlazaExitSpecOrg all go
	 * through it.
	 */
	public static XmppAdapter adapter;
	public static AudioManager audioManager;

	public static int lastid, org_lastid, view_org_lastid, reqtype;
	public static boolean ISNEWMESSAGE, ORG_ISNEWMESSAGE, VIEW_ORG_ISNEWMESSAGE;
	public static int PLAZA_OTHER_ANDME, PLAZA_OTHER_SYSTEM, PLAZA_OTHER_USER;
	public static int ORG_PLAZA_OTHER_ANDME, ORG_PLAZA_OTHER_SYSTEM, ORG_PLAZA_OTHER_USER;
	public static int VIEW_ORG_PLAZA_OTHER_SYSTEM, VIEW_ORG_PLAZA_OTHER_USER;
	/**
	 * The three tweet caches are static, so they outlive the service; add() locks each list object
	 * while it checks and appends, and clearRemainTweet empties all three together.
	 */
	public static ArrayList<Tweet> tweets = new ArrayList<Tweet>();
	public static ArrayList<Tweet> org_tweets = new ArrayList<Tweet>();
	public static ArrayList<Tweet> view_org_tweets = new ArrayList<Tweet>();
	/**
	 * One pinned tweet per kind and feed: a pinned tweet with a null or empty username is the
	 * system one, any other the user one; setTopTweet writes them and add() reads them.
	 */
	public static Tweet systemTopTweet, userTopTweet;
	public static Tweet org_systemTopTweet, org_userTopTweet;
	public static Tweet view_org_systemTopTweet, view_org_userTopTweet;
	/**
	 * Swapped for a new, time-sorted list on each trends reply rather than appended to, so readers
	 * always see the items of one reply.
	 */
	public static List<FlowerballTrendsGetItem> mFlowerballTrendsGetItems = new ArrayList<FlowerballTrendsGetItem>();

	private static Intent lastActivity;

	/**
	 * A Vector, so each single add, remove or read locks the list by itself.
	 */
	public Vector<UiEventListener> uiListeners = new Vector<UiEventListener>();
	public List<ServiceListener> serviceListeners = new ArrayList<ServiceListener>();
	public FastDatingListener fastDatingListener;
	public Handler fastDatingHandler;
	public Handler mainHandler;
	public TelephonyManager telephonyManager;
	public String pendingGiftVersion;
	public String pendingPropsVersion;
	/**
	 * Decides which cache an organisation tweet joins: a group equal to its id goes to the org
	 * feed; while it is null every group other than the plaza counts as a viewed organisation.
	 */
	public Organization myOrganization;

	/**
	 * Created in onCreate with a runnable that starts a ReconnectThread when the connection drops,
	 * unless the service is being destroyed; login, logout and the open-stream calls all share
	 * this one instance.
	 */
	Jxa jxa;
	private EventBroadcastReceiver eventReceiver;
	private ServiceBroadcastReceiver serviceReceiver;
	/**
	 * Empty strings until uploadLbsInfo stores a cell position, and they stay empty when the phone
	 * listener could not be registered.
	 */
	private String lac = "", cellid = "", cdmaLat = "", cdmaLng = "";
	private ServiceHandler serviceHandler;
	private ServiceWorkerThread workerThread;
	private PlazaRequestReceiver plazaReceiver;
	/**
	 * Built with the service object and registered in onCreate for time ticks and the app's
	 * lifecycle and login broadcasts; onDestroy unregisters it with the others.
	 */
	private final BroadcastReceiver pushReceiver = new com.elvavan.cnmeach.push.ALPushReceiver();
	private PhoneStateListener phoneListener;
	/**
	 * Set first in onDestroy so that the disconnect runnable and doLogin no longer start
	 * ReconnectThreads while the connection is being closed.
	 */
	private boolean destroyed;

	/** The requests the service answers, by their Events.ACTION_REQUEST_* action. */
	final HashMap<String, ServiceRequest> requestHandlers = new HashMap<String, ServiceRequest>();
	/** The IQ replies that no parser reads, by namespace, to the request that asked. */
	final HashMap<String, ServiceRequest> replyHandlers = new HashMap<String, ServiceRequest>();

	// REQUEST-HANDLERS
	// One entry per Events.ACTION_REQUEST_* broadcast that a screen sends. The default
	// ServiceRequest sends an IQ (namespace, get/set) whose query holds the named extras
	// ("tag" or "tag=extra") and answers with the notify action: extra "code" (int, 0 or the
	// reply's error code) and each child element's text of the reply's query under its tag name.
	// A namespace that a parser of IQParsers reads is answered by that parser (callbacks below).
	// Another request form or answer: an anonymous ServiceRequest overriding send / reply, using
	// only classes that are in the build, or a ServiceRequest subclass of the module whose screens ask.
	private void addRequestHandlers() {
		// third-party sign-in (GetAccountActivity hands on the register screens' ThirdPartyRespond): the
		// platform's account is registered or found on a stream opened without login, and the reply's
		// username and password log in (NOTIFY_UI_LOGIN_SUCCESS / FAILED); the notify tells a refusal (code)
		request(Events.ACTION_REQUEST_THIRD_PART_LOGIN, new ServiceRequest("jabber:iq:register:thirdpart", ALIQType.set,
				Events.NOTIFY_UI_THIRD_PART_LOGIN_RESULT, "platform", "openid", "unionid", "nick", "sex", "avatar") {
			// Sends the sign-in over a stream opened without login, since no account is logged in
			// yet: the varargs are read as tag/value pairs, and a pair whose value is null is left
			// out, so ("platform", "x", "openid", null) sends only a platform element.
			@Override
			protected void sendIq(String... tagsAndValues) {
				ArrayList<AliqParam> list = new ArrayList<AliqParam>();
				// Stops at the last full pair: with five arguments i takes 0 and 2, and the
				// unpaired fifth tag is dropped.
				for (int i = 0; i + 1 < tagsAndValues.length; i += 2) {
					if (tagsAndValues[i + 1] != null) {
						AliqParam param = new AliqParam(tagsAndValues[i]);
						param.setValue(tagsAndValues[i + 1]);
						list.add(param);
					}
				}
				// The IQ id comes from IqNamespaces for this namespace, and the stanza goes out
				// through processOpenStreamFunc, which opens the stream before writing.
				processOpenStreamFunc(AliqUtil.set(list, IqNamespaces.getInstance().getId(namespace), namespace));
			}

			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				// The default reply fills "code" and the query's child texts first, so the
				// username and password are extras by the time they are read here.
				super.reply(answer, pull);
				final String user = answer.getStringExtra("username");
				final String pwd = answer.getStringExtra("password");
				// The password is taken out before the answer is broadcast, so only this method
				// keeps it.
				answer.removeExtra("password");
				// A refused sign-in leaves the answer as the default reply built it, with its
				// error code.
				if (answer.getIntExtra("code", 0) != 0) {
					return;
				}
				// A reply without an error but missing either credential is reported as code -1,
				// and no login starts.
				if (user == null || pwd == null) {
					answer.putExtra("code", -1);
					return;
				}
				// jxa.login returns only when the login ends, so it runs on its own thread; force
				// is true, so the open stream used for the sign-in is closed before the login
				// connects.
				new Thread("login") {
					@Override
					public void run() {
						doLogin(false, user, pwd, "thirdpart", true);
					}
				}.start();
			}
		});
		// sworn: my intimate friends for SwornDialog (items with jid, nick, avatar, hotdegree; no code names
		// its namespace, so it is this service's), then invite the friends picked in SelectSwornObjectActivity
		request(Events.ACTION_REQUEST_GET_MY_INTICATE_FRIENDS_LIST, new ServiceRequest("jabber:moblove:intimate:friends",
				ALIQType.get, null, "start", "count") {
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// The request has no notify action, so the reply is read here: each user readUsers
				// finds becomes a Fellow carrying jid, nick, avatar and hot degree.
				net.dalrira.MyIntimateFriend friends = new net.dalrira.MyIntimateFriend();
				for (User user : readUsers(xml)) {
					Fellow fellow = new Fellow();
					fellow.setJid(user.getJid());
					fellow.setUsername2(user.getNick());
					fellow.setAvatar2(user.getAvatar());
					fellow.setHotdegree(user.getHotdegree());
					friends.getFellows().add(fellow);
				}
				// Sent with whatever readUsers returned, so an empty list is announced as success
				// too.
				service.sendBroadcast(new Intent(Events.NOTIFY_UI_GET_MY_INTICATE_FRIENDS_LIST_SUCCESS).putExtra("friend", friends));
			}
		});
		// Uses the default form: the "jids" extra goes into the query, and the answer carries the
		// code and the reply's child texts.
		request(Events.ACTION_REQUEST_GET_WITH_MY_FRIEND_SWORN, new ServiceRequest("jabber:moblove:sworn:invite", ALIQType.set,
				Events.NOTIFY_UI_GET_WITH_MY_FRIEND_SWORN_IS_SUCCESS, "jids"));
		// guard: module.protect.ProtectRequest gives the notify its screens' extras (form 0 code only, 1 user
		// list, 2 guard info and stone, 3 removal, 4 stone, 5 hug)
		protectRequest(Events.ACTION_REQUEST_GET_MY_PROTECT_USER_LIST, "jabber:moblove:protect:mine", ALIQType.get,
				Events.NOTIFY_UI_REQUEST_GET_MY_PROTECT_USER_LIST_RESULT, 1);
		protectRequest(Events.ACTION_REQUEST_GET_PROTECTOR_LIST, "jabber:moblove:protect:protectors", ALIQType.get,
				Events.NOTIFY_UI_REQUEST_GET_PROTECTOR_LIST_RESULT, 1, "jid");
		protectRequest(Events.ACTION_REQUEST_GET_PROTECT_INFO, "jabber:moblove:protect:info", ALIQType.get,
				Events.NOTIFY_UI_REQUEST_GET_PROTECT_INFO_RESULT, 2, "jid", "protector");
		protectRequest(Events.ACTION_REQUEST_REMOVE_PROTECT, "jabber:moblove:protect:remove", ALIQType.set,
				Events.NOTIFY_UI_REQUEST_REMOVE_PROTECT_RESULT, 3, "jid", "protector");
		protectRequest(Events.ACTION_REQUEST_UPGRADE_PROTECT_LEVEL, "jabber:moblove:protect:upgrade", ALIQType.set,
				Events.NOTIFY_UI_UPGRADE_PROTECT_LEVEL_RESULT, 0, "jid", "level");
		protectRequest(Events.ACTION_REQUEST_MADE_SINCERITY_STONE, "jabber:moblove:stone:made", ALIQType.set,
				Events.NOTIFY_UI_MADE_STONE_RESULT, 4, "jid", "level");
		protectRequest(Events.ACTION_REQUEST_LOOK_STONE, "jabber:moblove:stone:look", ALIQType.get,
				Events.NOTIFY_UI_LOOK_STONE_RESULT, 4, "id", "jid");
		protectRequest(Events.ACTION_REQUEST_LOVE_HUG, "jabber:moblove:stone:hug", ALIQType.set,
				Events.NOTIFY_UI_LOVE_HUG_RESULT, 5, "jid", "type", "anim");
		// profile: my vCard's nick, job and signature (already set in App.myVcard), a friend's note
		// name, my introduction; settings: the voice-broadcast privacy switch; about: the update check
		request(Events.ACTION_REQUEST_SET_MY_NICK, new ServiceRequest("jabber:moblove:vcard:nick", ALIQType.set, null) {
			@Override
			public void send(TalreraService service, Intent request) {
				// The value is read from App.myVcard, not from the broadcast's extras, so the
				// screen has to store the new nick there before it sends the action.
				sendIq("nick", App.myVcard.getNick());
			}
		});
		request(Events.ACTION_REQUEST_SET_MY_JOB, new ServiceRequest("jabber:moblove:vcard:job", ALIQType.set, null) {
			@Override
			public void send(TalreraService service, Intent request) {
				// Same rule as the nick: the job must already be in App.myVcard when the action
				// arrives.
				sendIq("job", App.myVcard.getJob());
			}
		});
		request(Events.ACTION_REQUEST_SET_MY_SIGNATURE, new ServiceRequest("jabber:moblove:vcard:signature", ALIQType.set,
				null) {
			@Override
			public void send(TalreraService service, Intent request) {
				sendIq("signature", App.myVcard.getSignature());
			}
		});
		// my height (NewPersonInfo, from EditPersonalInfoActivity) and the custom title I pick (PersonalTitleActivity)
		request(Events.ACTION_REQUEST_SET_MY_HEIGHT, new ServiceRequest("jabber:moblove:vcard:height", ALIQType.set, null,
				"height"));
		request(Events.ACTION_NOTIFY_SET_TITLES_RESULT, new ServiceRequest("jabber:moblove:vcard:title", ALIQType.set,
				Events.NOTIFY_UI_SET_TITLES_RESULT, "id"));
		request(Events.ACTION_REQUEST_SET_NOTE_NAME, new ServiceRequest("jabber:moblove:notename", ALIQType.set,
				Events.NOTIFY_UI_SET_NOTE_NAME_RESULT) {
			@Override
			public void send(TalreraService service, Intent request) {
				// The note name travels inside the serialized User of extra "user"; only its jid
				// and note name are sent.
				User user = (User) request.getSerializableExtra("user");
				sendIq("jid", user.getJid(), "notename", user.getNoteName());
			}
		});
		request(Events.ACTION_REQUEST_SEARCH_USER, new ServiceRequest("jabber:moblove:search", ALIQType.get, null, "keyword",
				"sex", "agefrom", "ageto", "distance") {
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// The screen gets the list readUsers builds from the reply, as extra "users".
				service.sendBroadcast(new Intent(Events.NOTIFY_UI_GET_SEARCH_RESULT).putExtra("users", readUsers(xml)));
			}
		});
		// the online-notice packages to buy (package elements) and my subscriptions (subscribed elements)
		request(Events.ACTION_REQUEST_SUBSCRIPTION_PACKAGE_LIST, new ServiceRequest("jabber:moblove:subscription",
				ALIQType.get, null) {
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// Every start tag of the reply becomes a ConsumePackage with whatever attributes
				// it has, missing ones null, but only package and subscribed elements are kept;
				// the others are dropped.
				ArrayList<net.dalrira.ConsumePackage> packages = new ArrayList<net.dalrira.ConsumePackage>();
				ArrayList<net.dalrira.ConsumePackage> subscribed = new ArrayList<net.dalrira.ConsumePackage>();
				org.xmlpull.v1.XmlPullParser pull = android.util.Xml.newPullParser();
				pull.setInput(new java.io.StringReader(xml));
				while (pull.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
					if (pull.getEventType() != org.xmlpull.v1.XmlPullParser.START_TAG) {
						continue;
					}
					net.dalrira.ConsumePackage p = new net.dalrira.ConsumePackage();
					p.setType(net.dalrira.ConsumePackage.SUBSCRIBE_PACKAGE);
					p.setId(pull.getAttributeValue(null, "id"));
					p.setDay(pull.getAttributeValue(null, "day"));
					p.setPeople(pull.getAttributeValue(null, "people"));
					p.setPrice(pull.getAttributeValue(null, "price"));
					p.setJid(pull.getAttributeValue(null, "jid"));
					p.setNick(pull.getAttributeValue(null, "nick"));
					p.setExpiredtime(pull.getAttributeValue(null, "expiredtime"));
					if ("package".equals(pull.getName())) {
						packages.add(p);
					} else if ("subscribed".equals(pull.getName())) {
						subscribed.add(p);
					}
				}
				// A missing count attribute is sent as "" so receivers never read a null string.
				String count = queryAttribute(xml, "count");
				service.sendBroadcast(new Intent(Events.NOTIFY_UI_GET_SUBSCRIPTION_PACKAGE_LIST).putExtra("packages", packages)
						.putExtra("subscribed", subscribed).putExtra("count", count == null ? "" : count));
			}
		});
		request(Events.ACTION_REQUEST_EDIT_PERSON_INTRO, new ServiceRequest("jabber:moblove:vcard:intro", ALIQType.set,
				Events.NOTIFY_UI_EDIT_PERSON_INTRO_RESULT, "intro", "smile"));
		request(Events.ACTION_REQUEST_SET_PRIVACY_STATUS, new ServiceRequest("jabber:moblove:privacy", ALIQType.set,
				Events.NOTIFY_UI_SET_PRIVACY_STATUS_SUCCESS, "voice") {
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// A reply holding an error element anywhere sends no notify at all; only an
				// accepted switch reaches the default broadcast.
				if (xml.indexOf("<error") < 0) {
					super.onReply(service, packet, xml);
				}
			}
		});
		// settings: the do-not-disturb mode (SettingMyDnd keeps it itself, no screen waits), and the log-out
		// (LogoutConfirmListener): the IM session ends, off the main thread so that the stream's end is written first
		request(Events.ACTION_REQUEST_SET_NEW_DND_STATE, new ServiceRequest("jabber:moblove:dnd", ALIQType.set, null,
				"state"));
		// Has no namespace and sends no IQ: send is replaced by the logout thread.
		request(Events.ACTION_REQUEST_FINISH_ALL_CHAT_TASK, new ServiceRequest(null, null, null) {
			@Override
			public void send(TalreraService service, Intent request) {
				new Thread("logout") {
					@Override
					public void run() {
						jxa.close();
					}
				}.start();
			}
		});
		request(Events.ACTION_REQUEST_CHECK_VERSION_UPDATE, new ServiceRequest("jabber:moblove:version", ALIQType.get,
				Events.NOTIFY_UI_GET_CHECK_VERSION_UPDATE_RESULT) {
			/** "result": -1 the check failed, 1 the reply's result is 1 (a newer version), else 0. */
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				// Example: code 0 with result "1" stores the reply's latestver, whatsnew, url and
				// force in App.serverInfo and answers 1; result "0" or none answers 0 and leaves
				// serverInfo as it was; any error code answers -1.
				super.reply(answer, pull);
				if (answer.getIntExtra("code", 0) != 0) {
					answer.putExtra("result", -1);
					return;
				}
				boolean newer = "1".equals(answer.getStringExtra("result"));
				if (newer) {
					App.serverInfo.setLatestVer(answer.getStringExtra("latestver"));
					App.serverInfo.setWhatsNew(answer.getStringExtra("whatsnew"));
					App.serverInfo.setNewVersionUrl(answer.getStringExtra("url"));
					App.serverInfo.setForceUpdateState("1".equals(answer.getStringExtra("force")));
				}
				// The int put here replaces the reply's string under the same "result" key, so
				// receivers read it with getIntExtra.
				answer.putExtra("result", newer ? 1 : 0);
			}
		});
		// tasks: a task's or box's award over HTTP
		request(Events.ACTION_REQUEST_SYSTEM_RECEIVE_AWARDS, new MissionAwardRequest());
		request(Events.ACTION_REQUEST_GET_COMMON_TIPS, new TipsRequest("jabber:moblove:tips:common",
				Events.NOTIFY_UI_RECEIVE_THE_COMMON_TIPS));
		request(Events.ACTION_REQUEST_GET_STRIKE_TIPS, new TipsRequest("jabber:moblove:tips:strike",
				Events.NOTIFY_UI_RECEIVE_THE_STRIKE_TIPS));
		request(Events.ACTION_REQUEST_PRAISE_USER, new PraiseUserRequest());
		// discover: the home tab's data and the people I may like (InterestedActivity)
		request(Events.ACTION_REQUEST_TO_GET_HOME_DATA, new ServiceRequest("jabber:moblove:home", ALIQType.get,
				Events.NOTIFY_UI_GET_HOME_DATA) {
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				// Parses the reply itself instead of calling the default reply, and the elements
				// may come in any order; each kind fills its own part of one HomeData.
				net.dalrira.HomeData data = new net.dalrira.HomeData();
				while (pull.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
					if (pull.getEventType() != org.xmlpull.v1.XmlPullParser.START_TAG) {
						continue;
					}
					String tag = pull.getName();
					// An error element ends the parse at once, so that answer carries its code and
					// no "data".
					if ("error".equals(tag)) {
						answer.putExtra("code", Integer.parseInt(pull.getAttributeValue(null, "code").trim()));
						return;
					} else if ("item".equals(tag)) {
						android.os.Bundle fields = attributes(pull);
						// Each item's attributes become one recommended User through toUser.
						data.recommendUsers.add(toUser(fields));
					} else if ("ad".equals(tag)) {
						AdInfo ad = new AdInfo();
						ad.setImageId(pull.getAttributeValue(null, "image"));
						ad.setUrl(pull.getAttributeValue(null, "url"));
						ad.setInner(pull.getAttributeValue(null, "inner"));
						data.adInfos.add(ad);
					} else if ("broadcast".equals(tag)) {
						data.broadcastNick = pull.getAttributeValue(null, "nick");
						// nextText reads the element's text and moves the parser to its end tag,
						// so that text is not seen again by the loop.
						data.broadcastContent = pull.nextText();
					} else if ("mall".equals(tag)) {
						// a points-mall gift of the gallery, its attributes named as PointsGood's fields
						android.os.Bundle fields = attributes(pull);
						net.dalrira.PointsGood good = new net.dalrira.PointsGood();
						// A missing numeric attribute reads as "0", so an absent gift_id,
						// gift_points or gift_sales becomes 0.
						good.setGift_id(Integer.parseInt(fields.getString("gift_id", "0").trim()));
						good.setGift_picurl(fields.getString("gift_picurl"));
						good.setGift_points(Integer.parseInt(fields.getString("gift_points", "0").trim()));
						good.setGift_sales(Integer.parseInt(fields.getString("gift_sales", "0").trim()));
						good.setGift_redirect(fields.getString("gift_redirect"));
						data.malls.add(good);
					} else if ("show".equals(tag)) {
						// the live room, its attributes named as ShowMainZoneItemInfo's fields
						android.os.Bundle fields = attributes(pull);
						// There is one itemInfos: a second show element overwrites the fields of
						// the first.
						data.itemInfos.showRoomId = fields.getString("showRoomId");
						data.itemInfos.showRoomNum = fields.getString("showRoomNum");
						data.itemInfos.showHost = fields.getString("showHost");
						data.itemInfos.showPort = fields.getString("showPort");
						data.itemInfos.largeavatar = fields.getString("largeavatar");
						data.itemInfos.roomName = fields.getString("roomName");
						data.itemInfos.mcName = fields.getString("mcName");
						data.itemInfos.mcId = fields.getString("mcId");
						data.itemInfos.shot = fields.getString("shot");
						data.itemInfos.supports = fields.getString("supports");
						data.itemInfos.gift = fields.getString("gift");
					} else if ("org".equals(tag)) {
						// the recruiting organisation (OrganizationItem's fields) and its member elements
						android.os.Bundle fields = attributes(pull);
						// Also a single org: every member element, wherever it appears, joins this
						// org's member list.
						data.orgs.setId(fields.getString("id"));
						data.orgs.setLogo(fields.getString("logo"));
						data.orgs.setName(fields.getString("name"));
						data.orgs.curmember = fields.getString("curmember");
						data.orgs.maxmember = fields.getString("maxmember");
					} else if ("member".equals(tag)) {
						net.dalrira.Member member = new net.dalrira.Member();
						member.avatar = pull.getAttributeValue(null, "avatar");
						member.gp = pull.getAttributeValue(null, "gp");
						data.orgs.members.add(member);
					}
				}
				answer.putExtra("data", data);
			}
		});
		request(Events.ACTION_REQUEST_TO_GET_FAXIAN_LOOK_DATA, new ServiceRequest("jabber:moblove:look", ALIQType.get,
				null, "gender") {
			/** The users are stored, then the top screen is told (GET_LOOK_LIST, the error's code or 0). */
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// Parsed by hand because the answer is an ALXmppEvent for the top screen, not a
				// broadcast.
				ALXmppEvent event = new ALXmppEvent(ALXmppEventType.GET_LOOK_LIST);
				ArrayList<AdInfo> ads = new ArrayList<AdInfo>();
				ArrayList<net.dalrira.LookUser> looks = new ArrayList<net.dalrira.LookUser>();
				org.xmlpull.v1.XmlPullParser pull = android.util.Xml.newPullParser();
				pull.setInput(new java.io.StringReader(xml));
				while (pull.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
					if (pull.getEventType() != org.xmlpull.v1.XmlPullParser.START_TAG) {
						continue;
					}
					if ("ad".equals(pull.getName())) {
						AdInfo ad = new AdInfo();
						ad.setImageId(pull.getAttributeValue(null, "image"));
						ad.setUrl(pull.getAttributeValue(null, "url"));
						ads.add(ad);
					} else if ("item".equals(pull.getName())) {
						net.dalrira.LookUser look = new net.dalrira.LookUser();
						String jid = pull.getAttributeValue(null, "jid");
						// A bare jid gets "@mk" appended: "1001" becomes "1001@mk"; a jid holding
						// '@', or null, is kept as it is.
						look.setJid(jid != null && jid.indexOf('@') < 0 ? jid + "@mk" : jid);
						look.setNick(pull.getAttributeValue(null, "nick"));
						look.setAvatar(pull.getAttributeValue(null, "avatar"));
						look.setSex(pull.getAttributeValue(null, "sex"));
						look.setAge(pull.getAttributeValue(null, "age"));
						look.setCurcity(pull.getAttributeValue(null, "curcity"));
						looks.add(look);
					} else if ("error".equals(pull.getName())) {
						// An error element without a readable code sets -1, so the event still
						// differs from 0.
						event.setResponseCode(com.elvavan.cnmeach.common.util.NumberParser.parseIntOr(
								pull.getAttributeValue(null, "code"), -1));
					}
				}
				// Stored only while the response code is 0; the event goes out either way.
				if (event.getResponseCode() == 0) {
					App.dbUtil.saveFaxianLookData(ads, looks);
				}
				// onEvent posts the event to the main thread, where the top screen's
				// handleGetLookList gets it.
				service.onEvent(event);
			}
		});
		// organisations (OrganizationActivity, OrganizationDetailActivity): the recommended ones and a
		// search by name or id; no code names their namespaces, so they are this service's, and their
		// replies go to RecommendOrgParser and SearchOrgParser
		request(Events.ACTION_REQUEST_GET_RECOMMEND_ORG, new ServiceRequest("jabber:moblove:org:recommend", ALIQType.get,
				null));
		request(Events.ACTION_REQUEST_SEARCH_ORG, new ServiceRequest("jabber:moblove:org:search", ALIQType.get, null,
				"keyword"));
		// medals (MedalActivity): a user's medals and the activation of one of mine (module.medal.MedalRequest)
		request(Events.ACTION_REQUEST_GET_MEDAL_LIST, new com.elvavan.cnmeach.module.medal.MedalRequest(
				"jabber:moblove:medal:list", ALIQType.get, ALXmppEventType.MEDAL_LIST, "jid"));
		request(Events.ACTION_REQUEST_ACTIVE_MEDAL, new com.elvavan.cnmeach.module.medal.MedalRequest(
				"jabber:moblove:medal:active", ALIQType.set, ALXmppEventType.ACTIVE_MEDAL, "id"));
		ServiceRequest interested = new ServiceRequest("jabber:moblove:interested", ALIQType.get, null, "sex", "start",
				"count") {
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// Each user of the reply is cut down to a LookUser with jid, nick, avatar, sex and
				// age.
				ArrayList<net.dalrira.LookUser> looks = new ArrayList<net.dalrira.LookUser>();
				for (User user : readUsers(xml)) {
					net.dalrira.LookUser look = new net.dalrira.LookUser();
					look.setJid(user.getJid());
					look.setNick(user.getNick());
					look.setAvatar(user.getAvatar());
					look.setSex(user.getSex());
					look.setAge(user.getAge());
					looks.add(look);
				}
				ALXmppEvent event = new ALXmppEvent(ALXmppEventType.GET_INTERESTED_LIST);
				event.setData(looks);
				// The boolean marks the list's end: more="1" gives false, any other value or none
				// gives true.
				event.setBoolean(!"1".equals(queryAttribute(xml, "more")));
				service.onEvent(event);
			}
		};
		// Also filed in replyHandlers right below, because that screen sends the IQ itself;
		// without that entry onIqReply would find no handler for its reply.
		request(Events.ACTION_REQUEST_TO_GET_INTERESTED_LIST, interested);
		// InterestedActivity asks through adapter.xmppGetInterestedList, with no broadcast first.
		replyHandlers.put(interested.namespace, interested);
		// ranking screens: the popularity list, the hall of fame by group, the invite code
		request(Events.ACTION_REQUEST_GET_RANKING_LIST, new ServiceRequest("jabber:moblove:hotlist", ALIQType.get,
				Events.NOTIFY_UI_GET_RANKING_LIST, "type", "start", "count") {
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				// An error element sets the code but the parse goes on, so items after it still
				// join "users".
				ArrayList<User> users = new ArrayList<User>();
				while (pull.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
					if (pull.getEventType() != org.xmlpull.v1.XmlPullParser.START_TAG) {
						continue;
					}
					if ("error".equals(pull.getName())) {
						answer.putExtra("code", Integer.parseInt(pull.getAttributeValue(null, "code").trim()));
					} else if ("item".equals(pull.getName())) {
						android.os.Bundle fields = attributes(pull);
						User user = toUser(fields);
						// The ranking's hot attribute becomes the user's hot degree, on top of the
						// fields toUser reads.
						user.setHotdegree(fields.getString("hot"));
						users.add(user);
					}
				}
				answer.putExtra("users", users);
			}
		});
		request(Events.ACTION_REQUEST_GET_HALL_OF_FAME_FOR_GROUP_LIST, new ServiceRequest(
				net.welvelix.parser.iq.HallOfFameForGroupParser.NAMESPACE, ALIQType.get, null) {
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// The reply goes to HallOfFameForGroupParser with this service as the
				// XmppEventListener it reports to.
				new net.welvelix.parser.iq.HallOfFameForGroupParser().parseIQPackage(packet, xml, (XmppEventListener) service);
			}
		});
		request(Events.ACTION_REQUEST_INVITE_CODE, new ServiceRequest("jabber:moblove:invitecode", ALIQType.get,
				Events.NOTIFY_UI_INVITE_RESULT));
		// Master and apprentice (module.apprentice.ApprenticeRequest gives the notify its screens' extras).
		apprenticeRequest(Events.ACTION_REQEUST_MASTER_AND_APPRENTICE_STATUS, "jabber:moblove:master:status", ALIQType.get,
				Events.NOTIFY_UI_GET_MASTER_AND_APPRENTICE_STATUS, ApprenticeRequest.FORM_STATUS);
		apprenticeRequest(Events.ACTION_REQEUST_THE_APPRENTICE_BEG_LIST, "jabber:moblove:master:beglist", ALIQType.get,
				Events.NOTIFY_UI_GET_THE_APPRENTICE_BEG_LIST, ApprenticeRequest.FORM_USERS);
		apprenticeRequest(Events.ACTION_REQEUST_HANDLE_THE_APPRENTICE_BEG, "jabber:moblove:master:beg:handle", ALIQType.set,
				Events.NOTIFY_UI_HANDLE_THE_APPRENTICE_BEG_RESULT, ApprenticeRequest.FORM_RESULT,
				"jid", "accept", "operate", "comment");
		apprenticeRequest(Events.ACTION_REQEUST_APPRENTICE_TO_GRADUATE, "jabber:moblove:master:graduate", ALIQType.set,
				Events.NOTIFY_UI_APPRENTICE_TO_GRADUATE_RESULT, ApprenticeRequest.FORM_RESULT, "jid");
		apprenticeRequest(Events.ACTION_REQEUST_FIRE_APPRENTICE, "jabber:moblove:master:fire", ALIQType.set,
				Events.NOTIFY_UI_FIRE_APPRENTICE_RESULT, ApprenticeRequest.FORM_RESULT, "jid");
		apprenticeRequest(Events.ACTION_REQEUST_FIRE_MASTER, "jabber:moblove:master:leave", ALIQType.set,
				Events.NOTIFY_UI_FIRE_MASTER_RESULT, ApprenticeRequest.FORM_RESULT);
		apprenticeRequest(Events.ACTION_REQEUST_MY_MASTER_INFORMATION, "jabber:moblove:master:info", ALIQType.get,
				Events.NOTIFY_UI_GET_MY_MASTER_INFORMATION, ApprenticeRequest.FORM_INFORMATION);
		apprenticeRequest(Events.ACTION_REQEUST_MY_APPRENTICE_INFORMATION, "jabber:moblove:master:apprentice:info", ALIQType.get,
				Events.NOTIFY_UI_GET_MY_APPRENTICE_INFORMATION, ApprenticeRequest.FORM_INFORMATION,
				"jid");
		apprenticeRequest(Events.ACTION_REQEUST_MY_APPRENTICE_LIST, "jabber:moblove:master:apprentices", ALIQType.get,
				Events.NOTIFY_UI_GET_MY_APPRENTICE_LIST, ApprenticeRequest.FORM_APPRENTICES,
				"graduate", "jid");
		apprenticeRequest(Events.ACTIONI_REQUEST_USER_APPRENTICE_LIST, "jabber:moblove:master:user:apprentices", ALIQType.get,
				Events.NOTIFY_UI_GET_USER_APPRENTICE_LIST, ApprenticeRequest.FORM_USERS, "jid");
		// favourites (profiles, chat list) and the password change (ChanagePwd)
		request(Events.ACTION_REQUEST_ADD_USER_TO_MY_FAVORITE_LIST, new ServiceRequest("jabber:iq:moblove:favorites:add",
				ALIQType.set, Events.NOTIFY_UI_GET_ADD_FAVORITE_RESULT, "jid"));
		request(Events.ACTION_REQUEST_DELETE_USER_FROM_MY_FAVORITE_LIST, new ServiceRequest(
				"jabber:iq:moblove:favorites:del", ALIQType.set, Events.NOTIFY_UI_GET_DELETE_FAVORITE_RESULT, "jid") {
			// Holds the jid of the last delete sent; one handler serves every delete, so a second
			// delete sent before the first reply replaces it.
			private String pending;

			@Override
			public void send(TalreraService service, Intent request) {
				pending = request.getStringExtra("jid");
				super.send(service, request);
			}

			/** A deletion the server accepted leaves the kept favourites too. */
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				super.reply(answer, pull);
				if (answer.getIntExtra("code", 0) == 0) {
					// The local favourite is removed only when the answer's code is 0, so a
					// refused delete leaves the database as it was.
					App.dbUtil.deleteFavorite(pending, DBUtil.FAVORITE_FOR_MY);
				}
			}
		});
		// "password=pwd" sends extra pwd under tag password, and "oldpassword=orgPwd" sends extra
		// orgPwd under oldpassword.
		request(Events.ACTION_REQUEST_CHANGE_PASSWORD, new ServiceRequest("jabber:iq:moblove:password", ALIQType.set,
				Events.NOTIFY_UI_CHANGE_PASSWORD_FAIL, "password=pwd", "oldpassword=orgPwd") {
			private String pending;

			@Override
			public void send(TalreraService service, Intent request) {
				// The new password is kept so the reply can store it in App.myAccount.
				pending = request.getStringExtra("pwd");
				super.send(service, request);
			}

			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// onReply replaces the default answer: a result IQ with a pending password saves
				// it in App.myAccount and the database and broadcasts success; anything else, an
				// error IQ included, broadcasts only the fail action.
				if (packet.getType() == IQType.result && pending != null) {
					App.myAccount.setPassword(pending);
					App.dbUtil.saveMyAccount(App.myAccount);
					service.sendBroadcast(new Intent(Events.NOTIFY_UI_CHANGE_PASSWORD_SUCCESS));
				} else {
					service.sendBroadcast(new Intent(Events.NOTIFY_UI_CHANGE_PASSWORD_FAIL));
				}
			}
		});
		// the account name and password that ChanagePwd binds (isBind): "result" 0 bound (the name is kept as
		// App.myCustomName), 1 a name was bound already, -1 refused
		request(Events.ACTION_REQUEST_BIND_CUSTOM_ACCOUNT, new ServiceRequest("jabber:iq:moblove:bind", ALIQType.set,
				Events.NOTIFY_UI_GET_BIND_CUSTOM_ACCOUNT_RESULT, "username=name", "password=pwd") {
			private String pending;

			@Override
			public void send(TalreraService service, Intent request) {
				// The name is kept so a successful bind can store it in App.myCustomName.
				pending = request.getStringExtra("name");
				super.send(service, request);
			}

			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				super.reply(answer, pull);
				// Example: code 5 gives -1; code 0 with result "1" gives 1; code 0 with no or
				// unreadable result gives 0, which also stores the pending name.
				int result = answer.getIntExtra("code", 0) != 0 ? -1
						: com.elvavan.cnmeach.common.util.NumberParser.parseIntOr(answer.getStringExtra("result"), 0);
				if (result == 0) {
					App.myCustomName = pending;
				}
				answer.putExtra("result", result);
			}
		});
		request(Events.ACTION_REQUEST_GET_PLAZA_SENDER_LIST_INFO, new ServiceRequest("jabber:moblove:plaza:senders",
				ALIQType.get, null, "msgid=msgId", "orgid=orgId"));
		request(Events.ACTION_REQUEST_GET_SWORN_CONDITION, new ServiceRequest("jabber:moblove:sworn:condition",
				ALIQType.get, null));
		request(Events.ACTION_REQUEST_PLAZA_SEND_FLOWER, new ServiceRequest("jabber:moblove:plaza:flower", ALIQType.set,
				null) {
			@Override
			public void send(TalreraService service, Intent request) {
				// The flower's message and organisation come from a PlazaSendFlowerInfo serialized
				// in the "data" bundle under "sendInfo".
				PlazaSendFlowerInfo info = (PlazaSendFlowerInfo) request.getBundleExtra("data").getSerializable("sendInfo");
				sendIq("msgid", info.getMsgId(), "orgid", info.getOrgId());
			}
		});
		request(Events.ACTION_REQUEST_PLAZA_LOGOUT, new ServiceRequest("jabber:moblove:plaza:exit", ALIQType.set, null,
				"group"));
		request(Events.ACTION_REQUEST_GET_USER_INFOMATION, new ServiceRequest(XmppAdapter.NS_USER_VCARD, ALIQType.get,
				Events.NOTIFY_UI_GET_USER_INFOMATION) {
			@Override
			public void send(TalreraService service, Intent request) {
				// The vCard IQ goes through IqRequestSender rather than sendIq, yet its reply is
				// still matched, because requestReceiver filed this handler under
				// XmppAdapter.NS_USER_VCARD before this call.
				IqRequestSender.sendUserVcard(request.getStringExtra("jid"));
			}

			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				super.reply(answer, pull);
				// The extras the default reply filled, the child texts by tag, also build the
				// "user" extra, so receivers get both.
				answer.putExtra("user", toUser(answer.getExtras()));
			}
		});
		request(Events.ACTION_REQUEST_GET_MY_FAVORITE_LIST, new ServiceRequest("jabber:iq:moblove:favorites",
				ALIQType.get, null, "start", "count") {
			@Override
			public void onReply(TalreraService service, IqPacket packet, String xml) throws Exception {
				// The page is stored before FavoriteListThread runs with the users and whether the
				// reply's more attribute is "1".
				ArrayList<User> users = readUsers(xml);
				App.dbUtil.saveFavorites(users, DBUtil.FAVORITE_FOR_MY);
				new FavoriteListThread(service, users, "1".equals(queryAttribute(xml, "more"))).start();
			}
		});
		// shop: gifts (HTTP send, then the IM notice), backpack, points
		request(Events.ACTION_REQUEST_GIVE_GIFT_TO_USER, new ServiceRequest("jabber:moblove:gift:give", ALIQType.set, null) {
			@Override
			public void send(TalreraService service, Intent request) {
				// The gift goes over HTTP: my jid is both username and from, the target is extra
				// "jid", and intimate and bagid are set only when the broadcast carries them.
				net.dalrira.SendGiftHttpRqWrap rw = new net.dalrira.SendGiftHttpRqWrap();
				rw.setUsername(App.myVcard.getJid());
				rw.setFrom(App.myVcard.getJid());
				rw.setTo(request.getStringExtra("jid"));
				rw.setPropId(request.getStringExtra("id"));
				rw.setNotice(request.getBooleanExtra("notice", false));
				rw.setFree(request.getBooleanExtra("free", false));
				if (request.hasExtra("intimate")) {
					rw.setIntimate(request.getStringExtra("intimate"));
				}
				if (request.hasExtra("bagid")) {
					rw.setBagid(request.getStringExtra("bagid"));
				}
				// GiveGiftCallback gets the gift row loaded from the database by prop id, together
				// with the target jid and the free flag.
				HttpDataAsynHelper.sendGift(rw, new GiveGiftCallback(service, App.dbUtil.loadCurGiftById(rw.getPropId()),
						request.getStringExtra("jid"), rw.getPropId(), rw.isFree()));
			}
		});
		request(Events.ACTION_REQUEST_GET_PACKAGE_LIST, new PackageListRequest("jabber:moblove:package:list",
				Events.NOTIFY_UI_GET_PACKAGE_LIST));
		request(Events.ACTION_REQUEST_PACKAGE_GOODS_ACTION, new ServiceRequest("jabber:moblove:package:goods", ALIQType.set,
				Events.NOTIFY_UI_PACKAGE_GOODS_ACTION, "cellid", "action"));
		request(Events.ACTION_REQUEST_MY_POINTS_HISTORY, new RecordsRequest("jabber:moblove:points:history",
				Events.NOTIFY_UI_GET_MY_POINTS_LIST, "start", "count"));
		request(Events.ACTION_REQUEST_CLEAR_MY_POINTS_HISTORY, new ServiceRequest("jabber:moblove:points:clear", ALIQType.set,
				Events.NOTIFY_UI_CLEAR_MY_POINTS_LIST_RESULT));
		request(Events.ACTION_REQUEST_MY_CONSUMPTION_RECORDS, new RecordsRequest("jabber:moblove:consumption",
				Events.NOTIFY_UI_GET_MY_CONSUMPTION_RECORDS, "type", "yuanbao"));
		request(Events.ACTION_REQUEST_DELETE_MY_CONSUMPTION_RECORDS, new ServiceRequest("jabber:moblove:consumption:delete",
				ALIQType.set, Events.NOTIFY_UI_GET_DELETE_MY_CONSUMPTION_RECORDS_RESULT, "yuanbao"));
		// recharge (net.calnovan.RechargeRequest): the orders of ChargeGoogleConfirmActivity and of the card
		// form of NewRechargeGoogleActivity, the UnionPay order and the status check, over HTTP
		request(Events.ACTION_REQUEST_UPLOAD_RECHARGE_INFO, new RechargeRequest(RechargeRequest.ORDER));
		request(Events.ACTION_REQUEST_SUBMIT_RECHARGE_ORDER, new RechargeRequest(RechargeRequest.CARD));
		request(Events.ACTION_REQUEST_UPPAY_UPLOAD_RECHARGE_INFO, new RechargeRequest(RechargeRequest.UPPAY));
		request(Events.ACTION_REQUEST_CHECK_RECHARGE_STATUS, new RechargeRequest(RechargeRequest.STATUS));
		// animation (module.animation.PrizeRequest): the prize of a smashed gold egg (its id is sent
		// under the extra "") and of a hit red packet
		request(Events.ACTION_REQUEST_GOLDEGG, new PrizeRequest("jabber:moblove:goldegg",
				Events.ACTION_GOLDEGG, "id="));
		request(Events.ACTION_REQUEST_HIT_RED_PACKAGE, new PrizeRequest("jabber:moblove:redpackage:hit",
				Events.NOTIFY_HIT_RED_PACKAGE_RESULT, "id"));
		request(Events.ACTION_REQUEST_DOWNLOAD_ICON_FROM_MEDIA_SERVER, new IconDownloadRequest());
		// the ring box of a wedding (common.util.animation): each step's answer carries its bean, finished when
		// the reply's finish element is 1
		request(Events.ACTION_REQUEST_WEDDING_CHANGE_RING, new ServiceRequest("jabber:moblove:wedding:ring", ALIQType.set,
				Events.NOTIFY_UI_WEDDING_CHANGE_RING, "marryid=marryId") {
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				super.reply(answer, pull);
				net.dalrira.WeddingChangeRingInfo info = new net.dalrira.WeddingChangeRingInfo();
				// A finish child text of "1" marks the ring step done; any other text, or none,
				// leaves it unfinished. The two wedding requests below read finish the same way.
				info.setFinish("1".equals(answer.getStringExtra("finish")));
				answer.putExtra("weddingChangeRingInfo", info);
			}
		});
		request(Events.ACTION_REQUEST_WEDDING_YES_I_DO, new ServiceRequest("jabber:moblove:wedding:yesido", ALIQType.set,
				Events.NOTIFY_UI_GET_WEDDING_YES_I_DO_RESULT, "marryid=marryId") {
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				super.reply(answer, pull);
				net.dalrira.WeddingYesIDoInfo info = new net.dalrira.WeddingYesIDoInfo();
				info.setFinish("1".equals(answer.getStringExtra("finish")));
				answer.putExtra("weddingYesIDoInfo", info);
			}
		});
		request(Events.ACTION_REQUEST_WEDDING_TAKE_RED_PACKET_AND_SUGAR, new ServiceRequest("jabber:moblove:wedding:take",
				ALIQType.set, Events.NOTIFY_UI_GET_TAKE_WEDDING_RED_PACKET_AND_SUGAR, "marryid=marryId", "gift=giftName",
				"id=rianId") {
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				super.reply(answer, pull);
				net.dalrira.WeddingTakeRedPacketAndSugar info = new net.dalrira.WeddingTakeRedPacketAndSugar();
				info.setFinish("1".equals(answer.getStringExtra("finish")));
				answer.putExtra("takeRedPacketAndSugar", info);
			}
		});
		// a chat message's file (ChatMain, ChatMsgUtil: fileid, viewid the message's id, path the folder):
		// AttachmentDownloadThread answers NOTIFY_UI_ATTACHMENT_DOWNLOAD_SUCCESS (path, view_id) or _FAIL
		request(Events.ACTION_DOWNLOAD_ATTACHMENT, new ServiceRequest(null, ALIQType.get, null) {
			@Override
			public void send(TalreraService service, Intent request) {
				// The Message is only a carrier: extra fileid becomes its file id and viewid its
				// message id, which the thread reports back with.
				Message message = new Message();
				message.setFileId(request.getStringExtra("fileid"));
				message.setMsgId(request.getStringExtra("viewid"));
				new AttachmentDownloadThread(service, message, request.getStringExtra("path")).start();
			}
		});
		// throw-ball (module.throwball.BallReplyRequest): the flower-ball boards, and the replies of
		// the IQs that its screens send through IqRequestSender
		request(Events.ACTION_REQUEST_FLOWERBALL_RANKING, new BallReplyRequest("jabber:moblove:flowerball:ranking"));
		// the love-ball index (module.throwball.HydrangeaBallRequest)
		request(Events.ACTION_REQUEST_QUERY_HYDRANGEA_BALL, new HydrangeaBallRequest("jabber:moblove:hydrangea:query",
				Events.NOTIFY_UI_QUERY_HYDRANGEA_BALL_RESULT));
		request(Events.ACTION_REQUEST_THROW_HYDRANGEA_BALL, new HydrangeaBallRequest("jabber:moblove:hydrangea:throw",
				Events.NOTIFY_UI_THROW_HYDRANGEA_BALL_RESULT));
		// the ball's recorded voice (ChatRecordUtil.sendVoiceFileScore: fileUrl the local file, viewId the
		// record view's): uploaded to the media server, the answer names the stored file (fileUrl) and viewId
		request(Events.ACTION_REQUEST_SET_VOICE_FILE_SCORE, new ServiceRequest(null, ALIQType.set, null) {
			@Override
			public void send(final TalreraService service, Intent request) {
				// Captured as final so the upload callback can echo it in the answer.
				final String viewId = request.getStringExtra("viewId");
				QiniuUtil.upload(service, request.getStringExtra("fileUrl"), new QiniuUtil.UploadCallback() {
					@Override
					public void onUploadSuccess(String url) {
						// The answer's fileUrl is the url the upload returned, not the local path
						// that was sent.
						service.sendBroadcast(new Intent(Events.NOTIFY_UI_THE_UPLOAD_VOICE_FILE_RESULT).putExtra("fileUrl", url)
								.putExtra("viewId", viewId));
					}

					@Override
					public void onUploadFailed() {
						service.sendBroadcast(new Intent(Events.NOTIFY_UI_THE_GET_VOICE_SCORE_FAILURE));
					}
				});
			}
		});
		request(Events.ACTION_REQUEST_PICK_UP_HYDRANGEA_BALL, new HydrangeaBallRequest("jabber:moblove:hydrangea:pickup",
				Events.NOTIFY_UI_PICK_UP_HYDRANGEA_BALL_RESULT));
		request(Events.ACTION_REQUEST_RESPONSE_HYDRANGEA_BALL, new HydrangeaBallRequest("jabber:moblove:hydrangea:response",
				Events.NOTIFY_UI_RESPONSE_HYDRANGEA_BALL_RESULT));
		// its trends ticker: the reply's items (attribute time, text the desc), oldest first, become
		// mFlowerballTrendsGetItems, which the notify announces; leaving the index ends the trends
		request(Events.ACTION_REQUEST_FLOWERBALL_TRENDS_GET, new ServiceRequest("jabber:moblove:flowerball:trends:get",
				ALIQType.get, Events.NOTIFY_UI_FLOWERBALL_TRENDS_GET) {
			@Override
			protected void reply(Intent answer, org.xmlpull.v1.XmlPullParser pull) throws Exception {
				// The default reply is not called; each item element's time attribute and text
				// become one FlowerballTrendsGetItem.
				ArrayList<FlowerballTrendsGetItem> items = new ArrayList<FlowerballTrendsGetItem>();
				while (pull.next() != org.xmlpull.v1.XmlPullParser.END_DOCUMENT) {
					if (pull.getEventType() == org.xmlpull.v1.XmlPullParser.START_TAG && "item".equals(pull.getName())) {
						FlowerballTrendsGetItem item = new FlowerballTrendsGetItem();
						// A missing or unreadable time counts as 0.
						item.setTime(com.elvavan.cnmeach.common.util.NumberParser.parseLongOr(pull.getAttributeValue(null, "time"), 0));
						item.setDesc(pull.nextText());
						items.add(item);
					}
				}
				Collections.sort(items, new TrendsTimeComparator(TalreraService.this));
				// The whole list is swapped, so a reply with no items empties the trends.
				mFlowerballTrendsGetItems = items;
			}
		});
		request(Events.ACTION_REQUEST_FLOWERBALL_TRENDS_EXIT, new ServiceRequest("jabber:moblove:flowerball:trends:exit",
				ALIQType.set, null));
		// a picked ball's voice (extras fileid, viewId), saved in App.AUDIO_PATH like a media server icon
		request(Events.ACTION_REQUEST_DOWNLOAD_VOICE_FILE, new ServiceRequest("media:voice", null, null) {
			@Override
			public void send(final TalreraService service, final Intent request) {
				// The download blocks, so it runs on its own thread; the answer is the success or
				// fail action by IconDownloadRequest.download's result.
				new Thread() {
					@Override
					public void run() {
						// The bare id is used both for the download and for the "path" extra,
						// which is App.AUDIO_PATH followed by it.
						String fileId = App.getBareFileId(request.getStringExtra("fileid"));
						Intent answer = new Intent(IconDownloadRequest.download(fileId, App.AUDIO_PATH)
								? Events.NOTIFY_UI_DOWNLOAD_AUDIO_FILE_SUCCESS : Events.NOTIFY_UI_DOWNLOAD_AUDIO_FILE_FAIL);
						answer.putExtra("fileid", fileId);
						answer.putExtra("viewId", request.getStringExtra("viewId"));
						answer.putExtra("path", App.AUDIO_PATH + fileId);
						service.sendBroadcast(answer);
					}
				}.start();
			}
		});
		// after a throw: the gold of the recharge packages (the reply's gold element)
		request(Events.ACTION_REQUEST_RECHARGE_PACKAGE_LIST, new ServiceRequest("jabber:moblove:recharge:package",
				ALIQType.get, Events.NOTIFY_UI_GET_RECHARGE_PACKAGE_LIST));
		// These namespaces have no broadcast action, since their screens send the IQs through
		// IqRequestSender; each gets its own BallReplyRequest straight in replyHandlers.
		for (String ns : new String[] { "jabber:moblove:ball:throwball:get", "jabber:moblove:userball:del",
				"jabber:moblove:ball:throwball:kick", "jabber:moblove:ball:ranking", "jabber:moblove:ball:record" }) {
			replyHandlers.put(ns, new BallReplyRequest(ns));
		}
	}

	/**
	 * One ProtectRequest per guard action, its form choosing which extras the answer gets.
	 */
	private void protectRequest(String action, String namespace, ALIQType type, String notify, int form,
			String... params) {
		request(action, new ProtectRequest(namespace, type, notify, form, params));
	}

	private void apprenticeRequest(String action, String namespace, ALIQType type, String notify, int form,
			String... params) {
		request(action, new ApprenticeRequest(namespace, type, notify, form, params));
	}

	/** Adds the request of a broadcast action (see REQUEST-HANDLERS). */
	void request(String action, ServiceRequest handler) {
		// A second call for the same action replaces the first handler; the receiver's filter is
		// built from these keys once in onCreate, so actions added after that are never received.
		requestHandlers.put(action, handler);
	}

	/** Turns a broadcast Events.ACTION_REQUEST_* into its request; its reply is awaited by namespace. */
	private final BroadcastReceiver requestReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// An action with no handler is ignored.
			ServiceRequest handler = requestHandlers.get(intent.getAction());
			if (handler != null) {
				// The handler is filed under its namespace before the IQ goes out, so a quick
				// reply already finds it; only the last request per namespace is kept. The lock
				// matches the one onIqReply reads under.
				synchronized (replyHandlers) {
					replyHandlers.put(handler.namespace, handler);
				}
				handler.send(TalreraService.this, intent);
			}
		}
	};

	/** An IQ reply that no parser reads: handed to the request of its namespace. */
	void onIqReply(IqPacket packet, String xml) {
		// Only the lookup holds the lock; the handler runs outside it, so a slow reply does not
		// hold up new requests.
		ServiceRequest handler;
		synchronized (replyHandlers) {
			handler = replyHandlers.get(packet.getNamespace());
		}
		try {
			if (handler != null) {
				handler.onReply(this, packet, xml);
			} else if (XmppAdapter.NS_TWEETLIST.equals(packet.getNamespace())) {
				// Tweet-list and publish replies have no request handler and are routed by
				// namespace; a reply of any other unknown namespace is dropped.
				onTweetList(packet, xml);
			} else if (XmppAdapter.NS_PUBLISH.equals(packet.getNamespace())) {
				onPublished(packet, xml);
			}
		} catch (Exception e) {
			// An exception of any handler is printed and goes no further than here.
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is never bound; screens reach it through broadcasts and the static fields.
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
		// The runnable is the connection-lost hook: it starts a ReconnectThread unless onDestroy
		// has begun.
		jxa = new Jxa(this, new Runnable() {
			@Override
			public void run() {
				if (!destroyed) {
					new ReconnectThread(TalreraService.this, false).start();
				}
			}
		});
		// Built after jxa, since the adapter works on it.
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
		// From API 33 a receiver can be registered with an export flag; RECEIVER_NOT_EXPORTED
		// limits it to broadcasts sent by this app, which matters here because the login action
		// carries a username and password.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(loginReceiver, new IntentFilter(Events.ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT), Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(loginReceiver, new IntentFilter(Events.ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT));
		}

		serviceReceiver = new ServiceBroadcastReceiver(this);
		registerReceiver(serviceReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));

		// Must run before the filter is built: the filter takes requestHandlers' keys, and an
		// empty map would leave requestReceiver hearing nothing.
		addRequestHandlers();
		IntentFilter requests = new IntentFilter();
		for (String action : requestHandlers.keySet()) {
			requests.addAction(action);
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(requestReceiver, requests, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(requestReceiver, requests);
		}

		// the local reminders and the push polling: time ticks reach only a receiver registered at run time
		IntentFilter push = new IntentFilter(Intent.ACTION_TIME_TICK);
		for (String action : new String[] { Events.ACTION_OPEN_APPLICATION, Events.ACTION_STOP_APPLICATION,
				Events.NOTIFY_UI_GET_LOGIN_AWARD, Events.NOTIFY_UI_LOGIN_SUCCESS, Events.ACTION_REQUEST_UNBIND_CUSTOM_ACCOUNT }) {
			push.addAction(action);
		}
		registerReceiver(pushReceiver, push);

		plazaReceiver = new PlazaRequestReceiver(this);
		IntentFilter plaza = new IntentFilter(Events.ACTION_PLAZA_TWEETLIST_REQ);
		plaza.addAction(Events.ACTION_PLAZA_PUBLISH_REQ);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(plazaReceiver, plaza, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(plazaReceiver, plaza);
		}

		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			// the listener stops the profile screens' effects on a call
			phoneListener = new ServicePhoneStateListener(this);
			// The two flags are OR-ed into one mask, so a single listener gets both call-state and
			// cell-location changes.
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE
					| PhoneStateListener.LISTEN_CELL_LOCATION);
		} catch (Exception e) {
			// no phone permission: the cell position stays empty
			phoneListener = null;
		}

		// Started last, once the adapter, receivers and handlers exist.
		workerThread = new ServiceWorkerThread(this);
		workerThread.start();
	}

	@Override
	public void onDestroy() {
		destroyed = true;
		// Every receiver registered in onCreate is unregistered here; unregisterReceiver throws
		// for a receiver that was never registered.
		unregisterReceiver(eventReceiver);
		unregisterReceiver(loginReceiver);
		unregisterReceiver(serviceReceiver);
		unregisterReceiver(requestReceiver);
		unregisterReceiver(plazaReceiver);
		unregisterReceiver(pushReceiver);
		// Null when listen failed in onCreate, so there is nothing to remove.
		if (phoneListener != null) {
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
		// Closed after the receivers are gone, so no new request reaches it; destroyed keeps the
		// drop from starting a reconnect.
		jxa.close();
		// A newer service may already have replaced instance; only this service's own reference is
		// cleared.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/** Runs on the worker thread: logs in with the saved account when there is one. */
	public void runBackgroundTask() {
		// Runs only with a saved username and password and a connection that is not logged in; the
		// login neither retries (reconnect false) nor closes a connection first (force false).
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
		// force closes any open connection, such as the open stream of a third-party sign-in, so
		// the login starts fresh.
		if (force) {
			jxa.close();
		}
		// The third argument is the resource the login uses.
		boolean ok = jxa.login(user, pwd, "android");
		if (ok) {
			App.myAccount.setUsername(user);
			App.myAccount.setPassword(pwd);
			// A bare name becomes a full jid: user "1001" gives jid "1001@mk"; a name with '@' is
			// kept as it is.
			App.myVcard.setJid(user.indexOf('@') < 0 ? user + "@mk" : user);
			// A successful login clears isUserLogoff, so time ticks resume reconnecting after a
			// later drop.
			App.isUserLogoff = false;
			App.dbUtil.saveMyAccount(App.myAccount);
		}
		sendBroadcast(new Intent(ok ? Events.NOTIFY_UI_LOGIN_SUCCESS : Events.NOTIFY_UI_LOGIN_FAILED));
		// Retries only when the caller asked and the service is still alive.
		if (!ok && reconnect && !destroyed) {
			new ReconnectThread(this, false).start();
		}
	}

	/** Logs in with the account a login page sends (ACTION_REQUEST_LOGIN_WITH_CUSTOM_ACCOUNT). */
	private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, final Intent intent) {
			// onReceive runs on the main thread and doLogin waits on the network, so the login
			// gets its own thread; force true drops the current connection first.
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
			// The stream is opened before the write, on the same jxa; a failure of either is only
			// printed, and no notify goes out from here.
			jxa.openStream();
			jxa.write(xml);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Called on every time tick: keeps the connection up while an account is saved. */
	public void onBroadcastReceived() {
		// ACTION_TIME_TICK comes once a minute, so a dropped connection is retried within a
		// minute; a user who logged off (isUserLogoff) is left offline.
		if (adapter.xmppCheckLoginState() == Jxa.STATE_OFFLINE && App.myAccount != null
				&& App.myAccount.getUsername() != null && !App.isUserLogoff) {
			new ReconnectThread(this, false).start();
		}
	}

	public String getUuid() {
		// The device's ANDROID_ID setting, read again on each call.
		return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The DES key of the register requests; it is the server's, so it comes from a setting. */
	public static String getUsbPort() {
		// System.getProperty returns null when the property is not set.
		return System.getProperty("meach.des.key");
	}

	public static Intent getLastActivity() {
		return lastActivity;
	}

	public static void clearRemainTweet() {
		// Only the lists are cleared; the pinned top tweets keep their values.
		tweets.clear();
		org_tweets.clear();
		view_org_tweets.clear();
	}

	/** Copies the tweets of from into to, each once. */
	public void filter(List<Tweet> to, List<Tweet> from) {
		for (Tweet t : from) {
			// contains uses Tweet's equals, so each tweet of from is compared with all of to; a
			// tweet already in to, or repeated in from, ends up there once.
			if (!to.contains(t)) {
				to.add(t);
			}
		}
	}

	public void sort(List<Tweet> list) {
		// Sorted in place by TweetIdComparator.
		Collections.sort(list, new TweetIdComparator(this));
	}

	/** Keeps the cell position the phone listener reads, for the next location upload. */
	public void uploadLbsInfo(String lat, String lng, String lac, String cid, String cdmaLat, String cdmaLng) {
		// Only these four values are kept, for the getters below.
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
		// A null token removes every pending callback and message of the handler, so the
		// countdown's next step never runs.
		fastDatingHandler.removeCallbacksAndMessages(null);
	}

	public void endFastDating() {
		// Only App.mFastDatingTick is reset; pending steps are removed by stopFastDatingTimer.
		App.mFastDatingTick = 0;
	}

	/**
	 * Push messages that MyPushService fetched: each is kept in the system conversation and
	 * announced with NOTIFY_UI_RECEIVE_SYSTEM_MESSAGE (extra "msg").
	 */
	public void handleGetMyPushEvent(ArrayList<Message> messages) {
		for (Message message : messages) {
			// Each message is moved into the system chat whatever jid it had, then saved and
			// announced, one broadcast per message.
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
		// Posted so the screens are called on the main thread, whatever thread the parser ran on.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// With no open screen the event is dropped.
				if (App.myActivities.isEmpty()) {
					return;
				}
				// The last entry of App.myActivities is the screen on top, and only it is told.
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
				case THROWAWAYBALL:
					top.handleThrowAwayBall(event);
					break;
				case GET_BAll_POP_LIST:
					top.handleBallPopList(event);
					break;
				case GET_BAll_RECORD_LIST:
					top.handleBallRecordList(event);
					break;
				case GET_INTERESTED_LIST:
					top.handleGetInterestedList(event);
					break;
				case GET_LOOK_LIST:
					top.handleGetLookList(event);
					break;
				case SEARCH_ORG:
					top.handleSearchOrg(event);
					break;
				case MEDAL_LIST:
					top.handleMedalList(event);
					break;
				case ACTIVE_MEDAL:
					top.handleActiveMedal(event);
					break;
				case WEDDING_INFO:
					top.handleWeddingInfo(event);
					break;
				// Event types without a case here are ignored.
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onHttpCheckVerificationEvent(int status, String result) {
		// status becomes "code" and the server's text "result".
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
		// The bitmap goes into the intent as a Parcelable extra.
		intent.putExtra("image", image);
		sendBroadcast(intent);
	}

	@Override
	public void onHttpGetCheckEmailValidEvent(int status) {
		Intent intent = new Intent(Events.NOTIFY_UI_GET_CHECK_EMAIL_VALIDATION_RESULT);
		intent.putExtra("code", status);
		sendBroadcast(intent);
	}

	// ---- parser callbacks: each reaches the screens as the NOTIFY_UI_* broadcast they wait for ----

	private void notifyUi(String action, Object... extras) {
		Intent intent = new Intent(action);
		// Example: ("code", 0, "more", true, "users", list) puts an int, a boolean and a
		// Serializable; keys must be Strings, and an unpaired last key is dropped.
		for (int i = 0; i + 1 < extras.length; i += 2) {
			Object v = extras[i + 1];
			// Integer, Boolean and String are checked first so receivers can read them with
			// getIntExtra, getBooleanExtra and getStringExtra; a null value fails every instanceof
			// and is stored as a null Serializable.
			if (v instanceof Integer) {
				intent.putExtra((String) extras[i], (Integer) v);
			} else if (v instanceof Boolean) {
				intent.putExtra((String) extras[i], (Boolean) v);
			} else if (v instanceof String) {
				intent.putExtra((String) extras[i], (String) v);
			} else {
				intent.putExtra((String) extras[i], (java.io.Serializable) v);
			}
		}
		sendBroadcast(intent);
	}

	@Override
	public void onJxaGetAdBannerNotice(ArrayList<AdInfo> ads) {
		// EventBus subscribers receive the ad list by its type, not through a broadcast.
		EventBus.getDefault().post(ads);
	}

	@Override
	public void onJxaGetOrganizationBlackListResult(int code, boolean hasMore, ArrayList<User> users) {
		notifyUi(Events.NOTIFY_UI_GET_ORGANIZATION_BLACK_LIST_RESULT, "code", code, "more", hasMore, "users", users);
	}

	@Override
	public void onJxaGetOrganizationFundsListResult(int code, ArrayList<OrganizationMember> members, boolean hasMore) {
		notifyUi(Events.NOTIFY_UI_GET_ORGANIZATION_FUNDS_LIST_RESULT, "code", code, "more", hasMore, "members", members);
	}

	@Override
	public void onJxaGetPraisePlazaVoiceResult(int code, String msgId, String orgId) {
		notifyUi(Events.NOTIFY_UI_GET_PRAISE_PLAZA_VOICE_RESULT, "code", code, "msgId", msgId, "orgId", orgId);
	}

	@Override
	public void onJxaGetSwornCondition(int code, int exp, String hotDegree) {
		notifyUi(Events.NOTIFY_UI_SWORN_CONDITION_RESULT, "code", code, "exp", exp, "hotdegree", hotDegree);
	}

	/** The plaza of group was left: its cache is dropped. */
	@Override
	public void onJxaPlazaExit(String group) {
		// Only the viewed organisation's cache is emptied, and only when the group left is the one
		// PlazaFragment.viewOrgId names; the screens are told in every case.
		if (group != null && group.equals(com.elvavan.cnmeach.module.piazza.PlazaFragment.viewOrgId)) {
			view_org_tweets.clear();
		}
		notifyUi(Events.ACTIOIN_PLAZA_LOGOUT, "group", group);
	}

	/** The colour of the plaza font tool and when it ends, posted like the other parser beans. */
	@Override
	public void onJxaPlazaFontTool(String color, String endTime) {
		// Posted as a two-element String array, colour first and end time second.
		EventBus.getDefault().post(new String[] { color, endTime });
	}

	@Override
	public void onJxaPlazaSendFlowerSuccess(int code, Tweet tweet) {
		notifyUi(Events.NOTIFY_UI_PLAZA_SEND_FLOWER_SUCCESS, "code", code, "tweet", tweet);
	}

	@Override
	public void onJxaPlazaSenderList(int code, PlazaSendFlowerInfo info) {
		notifyUi(Events.NOTIFY_UI_GET_PLAZA_SENDER_LIST_SUCCESS, "code", code, "info", info, "users", info.getSenders());
	}

	@Override
	public void onJxaResponseSwornStatus(int code, Fellow fellow) {
		notifyUi(Events.NOTIFY_UI_GET_SWORN_STATE, "code", code, "fellow", fellow);
	}

	@Override
	public void onGetRecommendOrgResult(int code, ArrayList<RecommendOrgInfo> orgs, Organization newOrg) {
		notifyUi(Events.NOTIFY_UI_GET_RECOMMEND_ORG, "code", code, "orgs", orgs, "neworg", newOrg);
	}

	// ---- plaza ----

	/** The plaza free period is over: the screens stop offering free posts. */
	public void sendStopPlazaFree() {
		sendBroadcast(new Intent(Events.ACTION_PLAZA_STOP_FREE));
	}

	/** Leaves the plaza of the organisation being viewed (PlazaFragment.viewOrgId). */
	public void sendPlazaExitSpecOrg() {
		adapter.plazaExit(com.elvavan.cnmeach.module.piazza.PlazaFragment.viewOrgId);
	}

	/** A page of the tweet list: handed to the loader of its group's cache. */
	void onTweetList(IqPacket packet, String xml) throws Exception {
		// Picks the loader by the query's group attribute: null or "0" is the plaza, my
		// organisation's id the org feed, anything else the viewed organisation.
		String group = ServiceRequest.queryAttribute(xml, "group");
		ArrayList<Tweet> list = XmppAdapter.readTweets(xml);
		if (group == null || "0".equals(group)) {
			new PlazaTweetListLoader(this, list).start();
		} else if (myOrganization != null && group.equals(myOrganization.getId())) {
			new OrgTweetListLoader(this, list).start();
		} else {
			new ViewOrgTweetListLoader(this, list).start();
		}
	}

	/** A post was published: the screens are told, and the post joins its feed. */
	void onPublished(IqPacket packet, String xml) throws Exception {
		ArrayList<Tweet> list = XmppAdapter.readTweets(xml);
		// The publish broadcast goes out before the tweets are handled, and each tweet is handled
		// as new (notify true).
		sendBroadcast(new Intent(Events.ACTION_PLAZA_PUBLISH));
		for (Tweet tweet : list) {
			handlePlazaTweet(tweet, true);
		}
	}

	/** A tweet of any feed: goes to the cache of its group. */
	public void handlePlazaTweet(Tweet tweet, boolean notify) {
		String group = tweet.getGroup();
		// Without notify the tweet goes straight into its cache by the same group rule as
		// onTweetList; with notify a new-message task takes it.
		if (!notify) {
			if (group == null || "0".equals(group)) {
				addTweet(tweet, false);
			} else if (myOrganization != null && group.equals(myOrganization.getId())) {
				addOrgTweet(tweet, false);
			} else {
				addViewTweet(tweet, false);
			}
		} else if (group == null || "0".equals(group)) {
			new PlazaNewMessageTask(this, tweet).start();
		} else {
			// The group is copied to the tweet's org id before OrgNewMessageTask runs; its flag is
			// true for any organisation other than mine, and always true while myOrganization is
			// null.
			tweet.setOrgId(group);
			new OrgNewMessageTask(this, tweet, myOrganization == null || !group.equals(myOrganization.getId())).start();
		}
	}

	/**
	 * Puts a tweet into the plaza cache: a pinned one ("topmost" 1) becomes the system or user top
	 * tweet. Returns -1 when it was there already, 1 for a new pinned tweet and 0 for a new tweet
	 * of the list.
	 */
	public int addTweet(Tweet tweet, boolean isNew) {
		// Feed 0 is the plaza; the org and viewed feeds use 1 and 2 below.
		return add(tweet, tweets, 0);
	}

	public int addOrgTweet(Tweet tweet, boolean isNew) {
		return add(tweet, org_tweets, 1);
	}

	public int addViewTweet(Tweet tweet, boolean isNew) {
		return add(tweet, view_org_tweets, 2);
	}

	private int add(Tweet tweet, ArrayList<Tweet> list, int feed) {
		// The list's lock also guards the feed's two top tweets, since they are read and set
		// inside it.
		synchronized (list) {
			if ("1".equals(tweet.getTopmost())) {
				// No username means a system pinned tweet.
				boolean system = tweet.getUsername() == null || tweet.getUsername().length() == 0;
				Tweet old = topTweet(feed, system);
				// A pinned tweet with the id of the current one returns -1 and changes nothing;
				// one with another id replaces it and returns 1, and pinned tweets never join the
				// list.
				if (old != null && old.getId() == tweet.getId()) {
					return -1;
				}
				setTopTweet(feed, system, tweet);
				return 1;
			}
			// Duplicates are found by Tweet's equals; a new tweet is appended at the end, not
			// sorted in.
			if (list.contains(tweet)) {
				return -1;
			}
			list.add(tweet);
			return 0;
		}
	}

	/**
	 * Any feed other than 1 or 2 reads the plaza's top tweets.
	 */
	private static Tweet topTweet(int feed, boolean system) {
		if (feed == 1) {
			return system ? org_systemTopTweet : org_userTopTweet;
		}
		if (feed == 2) {
			return system ? view_org_systemTopTweet : view_org_userTopTweet;
		}
		return system ? systemTopTweet : userTopTweet;
	}

	private static void setTopTweet(int feed, boolean system, Tweet tweet) {
		if (feed == 1) {
			if (system) {
				org_systemTopTweet = tweet;
			} else {
				org_userTopTweet = tweet;
			}
		} else if (feed == 2) {
			if (system) {
				view_org_systemTopTweet = tweet;
			} else {
				view_org_userTopTweet = tweet;
			}
		} else if (system) {
			systemTopTweet = tweet;
		} else {
			userTopTweet = tweet;
		}
	}

	/** Tells the screens of a new plaza tweet. */
	public void notifyNewTweet(Tweet tweet) {
		// A null tweet sends nothing.
		if (tweet != null) {
			Intent intent = new Intent(Events.ACTION_PLAZA_NEWMESSAFE);
			intent.putExtra("tweet", tweet);
			sendBroadcast(intent);
		}
	}

	// ---- chat messages ----

	/**
	 * A chat message that arrived: kept in the history of its chat, the chat record updated, and
	 * the screens told with NOTIFY_UI_RECEIVE_NEW_MESSAGE (extra "msg").
	 */
	void onChatMessage(Message message) {
		// Saved first, so the history holds the message before any screen reacts to the broadcast.
		App.dbUtil.saveDateRecordMessage(message);
		DateRecords record = App.dbUtil.getDateRecordByJid(message.getJid());
		// The first message from a jid creates its chat record, named by the sender's nick or,
		// without one, by the jid.
		if (record == null) {
			record = new DateRecords();
			record.setJid(message.getJid());
			record.setNick(message.getFromNick() != null ? message.getFromNick() : message.getJid());
		}
		record.setLastMsg(message.getBody());
		record.setLastMsgTime(message.getDate().getTime());
		App.dbUtil.saveDateRecord(record);
		App.dbUtil.setDateRecordMsgStatus(message.getJid(), true);
		Intent intent = new Intent(Events.NOTIFY_UI_RECEIVE_NEW_MESSAGE);
		// setPackage limits delivery to this app's own receivers.
		intent.setPackage(getPackageName());
		intent.putExtra("msg", message);
		sendBroadcast(intent);
	}

	/** Sends a file message (ChatMain's voice): its file is uploaded first (QiniuUtil), then sent. */
	public void sendFileMessage(Message message) {
		// The upload runs through QiniuUtil; MessageFileUploadCallback gets the service and the
		// message to finish the send.
		QiniuUtil.upload(this, message.getFilePath(), new MessageFileUploadCallback(this, message));
	}

	/** Sends a message whose file was uploaded: its body and attach element name the stored file (url). */
	public void sendUploadedMessage(Message message, String url) {
		// The file id becomes the uploaded url before the send and the save, so the stored message
		// names the remote file.
		message.setFileId(url);
		adapter.sendFileMessage(message.getJid(), message.getMsgId(), message.getType(), url, message.getRecLen());
		App.dbUtil.saveDateRecordMessage(message);
	}

	// ---- HTTP results ----

	public void onMissionAwardResult(net.dalrira.GetMissionAwardResult result) {
		notifyUi(Events.NOTIFY_UI_RECEIVE_MISSION_AWARD, "result", result);
	}

	public void onSystemAwardResult(net.dalrira.GetSystemAwardResult result) {
		notifyUi(Events.NOTIFY_UI_RECEIVE_GOLD_AWARD, "result", result);
	}

	/** A recharge's status: 200 is success, anything else a failure. */
	public void onRechargeResult(int code, String cardstatus) {
		// The status code goes out in both cases, with cardstatus as given.
		notifyUi(code == 200 ? Events.NOTIFY_UI_RECHARGE_SUCCESS : Events.NOTIFY_UI_RECHARGE_FAIL, "code", code,
				"cardstatus", cardstatus);
	}

	/**
	 * The app server took the order of the RechargeInfo type requestId: an Alipay order's sign goes to
	 * the pay step (NOTIFY_UI_SUBMIT_RECHARGE_ORDER_SUCCESS), another order's upload is told
	 * (NOTIFY_UI_UPLOAD_RECHARGE_INFO_SUCCESS); extra "data" is the sign. Nothing is paid yet.
	 */
	public void setPaid(int requestId, String ordersign) {
		notifyUi(requestId == net.dalrira.RechargeInfo.ALIPAY ? Events.NOTIFY_UI_SUBMIT_RECHARGE_ORDER_SUCCESS
				: Events.NOTIFY_UI_UPLOAD_RECHARGE_INFO_SUCCESS, "data", ordersign);
	}
}
