/*
 * Shows a map centred on the device's location, with tappable ball markers around it, and lets the
 * user throw, pick up, accept or kick away balls. A location fix moves the camera, and the first
 * usable fix also requests the nearby ball pool; pool, own-ball, fling and throw results then
 * arrive through the onEventMainThread handlers, and pick, get and kick-away replies arrive
 * through the handle* overrides. The int field type holds the screen mode, and togger switches
 * between preview, throw and pick modes by changing the camera, gestures, visible widgets and map
 * overlays. State shared across these paths includes pool, myBall, pickedBall, isSystemBall,
 * touchLatLng and currentBall, and every path that draws markers needs baiduMap, which onCreate
 * sets up before wiring any listener.
 */
package com.elvavan.cnmeach.module.throwball;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltenor.view.image.RoundedDrawable;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.TitleBarActivity;
import com.elvavan.cnmeach.common.dialog.AlertDialogCreator;
import com.elvavan.cnmeach.common.dialog.CommonDialogUtil;
import com.elvavan.cnmeach.common.dialog.PickThrowBallDialogUtil;
import com.elvavan.cnmeach.common.entity.slidmenu.SligConfig;
import com.elvavan.cnmeach.common.util.AlertDialogUtil;
import com.elvavan.cnmeach.common.util.DataUtils;
import com.elvavan.cnmeach.common.util.DatingNotifyManager;
import com.elvavan.cnmeach.common.util.InnerGotoManager;
import com.elvavan.cnmeach.common.util.PreferenceUtils;
import com.elvavan.cnmeach.common.util.ShakeDetector;
import com.elvavan.cnmeach.common.util.ToastManager;
import com.elvavan.cnmeach.common.util.alutils.iapjumper.ALIapJumpUtils;
import com.elvavan.cnmeach.common.util.animation.AnimationUtils;
import com.elvavan.cnmeach.common.util.image.ActivityManager;
import com.elvavan.cnmeach.common.view.BabushkaText;
import com.elvavan.cnmeach.common.view.BubbleView;
import com.elvavan.cnmeach.common.view.cacheimage.NetworkedCacheableImageView;
import com.elvavan.cnmeach.module.account.AccountManager;
import com.elvavan.cnmeach.module.chat.ChatMain;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.media.MediaManager;
import com.talrera.lib.media.player.AudioPlayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.dalrira.DateRecords;
import net.dalrira.PickThrowBallBean;
import net.dalrira.Prop;
import net.dalrira.SystemThrowBallBean;
import net.dalrira.UserThrowBallBean;
import net.dalrira.Voiceintro;
import net.calnovan.ALXmppEvent;
import net.calnovan.IqRequestSender;
import net.calnovan.TalreraService;

/**
 * The map screen. The int field type, changed only in togger, decides which markers are drawn,
 * whether map gestures work, and what the back key does.
 */
public class ThrowBallMapActivity extends TitleBarActivity {

    /**
     * Public int codes with distinct values from 100 to 107. Keep them distinct if more are added.
     */
    public static final int PLAY_VOICE = 100;
    public static final int KICK_BALL = 101;
    public static final int LIKE_BALL = 102;
    public static final int THROW_AWAY_BALL = 103;
    public static final int GET_BALL = 104;
    public static final int BUYVIP_SUCCESS = 105;
    public static final int BUYVIP_FAIL = 106;
    public static final int DATAINFO_DIALOG_DIMISS = 107;
    public static final double DistanceToLatLon = 0.0007;
    private MapView mapView;
    private Button throwButton;
    private Button myThrowButton;
    BaiduMap baiduMap;
    GestureThrowLayout gestureLayout;

    ShakeDetector shakeDetector;
    NetworkedCacheableImageView headImage1;
    NetworkedCacheableImageView headImage2;
    BubbleView bubbleView;
    private Button myBallButton;
    private TextView freeNumText;
    private TextView ballNumText;
    FocusedTextView noticeText;
    HydrangeaPool pool;
    /**
     * The three screen modes stored in type and switched by togger. isInThrowMode is true for
     * THROWDETAILS and PICKDETAILS.
     */
    public static final int PREVIEW = 0;
    public static final int THROWDETAILS = 1;
    public static final int PICKDETAILS = 2;
    private View backView;
    private TextView freeNum3dText;
    private View myThrowLayout;
    /**
     * The user's own avatar, null until it has been downloaded. While it is null,
     * onEventMainThread(MyBall) downloads it; once set, the same bitmap is drawn onto every
     * own-ball marker.
     */
    Bitmap avatarBitmap;
    ImageView animBallImage;
    private Button locButton;
    /**
     * When true, the next pool or own-ball event clears every map overlay before drawing, then
     * resets this flag, so a refresh starts from an empty map.
     */
    public boolean isRefresh = false;
    BitmapDescriptor floatIcon = BitmapDescriptorFactory.fromResource(R.drawable.hydrangea_floated1);
    public ThrowBallMapActivity.LocationListener2 myListener = new LocationListener2();
    /**
     * Only the first usable fix registers the shake detector and requests the ball pool. Later
     * fixes only update the location layer and the camera.
     */
    boolean isFirstLocate = true;
    private ImageView xuliImage;
    float defaultRotation = 0;
    private ImageView newBallTipImage;
    private FocusedTextView marqueeText;
    LatLng lastLatLng;
    Marker tempMarker;
    /**
     * Tell the response handlers whether pickedBall is in pool.systemBalls or pool.userBalls, and
     * whether it was empty. The handlers reset them after acting on them.
     */
    boolean isSystemBall = false;
    boolean isEmptyBall = false;
    PickThrowBallDialogUtil pickDialogUtil;
    private AudioPlayer musicPlayer;
    /**
     * The user behind the picked ball. handleGetThrowBall opens a chat with this user when a user
     * ball is taken successfully.
     */
    UserThrowBallBean pickedUserBall = null;
    ImageView pickAnimImage;
    private MyBall myBall;
    /**
     * Destination and address for a kicked-away ball. On success, handleThrowAwayBall writes these
     * into pickedBall before re-adding it to the pool.
     */
    double throwLat;
    double throwLng;
    String throwAddr;
    NetworkedCacheableImageView eventImage1;
    NetworkedCacheableImageView eventImage2;
    NetworkedCacheableImageView eventImage3;
    private String audioPath;
    /**
     * Set to true by startBallAnim when a throw or kick animation starts.
     */
    public boolean isAnim = false;
    /**
     * The ball the current pick, get or kick-away request refers to. The response handlers remove
     * it from, or re-add it to, the pool lists.
     */
    Ball pickedBall;


    /**
     * 初始化
     */
    private void bindViews() {
        // Both noticeText and marqueeText below are bound to R.id.tv_marquee, so they are the same
        // view. Likewise, myBallButton and myThrowButton are both bound to R.id.btn_mythrowball.
        freeNumText = (TextView) findViewById(R.id.tv_free_num);
        freeNum3dText = (TextView) findViewById(R.id.tv_free_num_3d);
        myBallButton = (Button) findViewById(R.id.btn_mythrowball);
        gestureLayout = (GestureThrowLayout) findViewById(R.id.gtl_throw);
        bubbleView = (BubbleView) findViewById(R.id.bv_xing);
        headImage1 = (NetworkedCacheableImageView) findViewById(R.id.head1);
        headImage2 = (NetworkedCacheableImageView) findViewById(R.id.head2);
        marqueeText = (FocusedTextView) findViewById(R.id.tv_marquee);
        xuliImage = (ImageView) findViewById(R.id.iv_xuli);
        animBallImage = (ImageView) findViewById(R.id.animBallView);
        throwButton = (Button) findViewById(R.id.btn_throw);
        myThrowButton = (Button) findViewById(R.id.btn_mythrowball);
        mapView = (MapView) findViewById(R.id.bmapView);
        locButton = (Button) findViewById(R.id.requestLocButton);
        noticeText = (FocusedTextView) findViewById(R.id.tv_marquee);

        ballNumText = (TextView) findViewById(R.id.tv_ball_num);
        newBallTipImage = (ImageView) findViewById(R.id.iv_ball_new_unread_tip);
        myThrowLayout = findViewById(R.id.rl_mythrowball);
        backView = findViewById(R.id.iv_back);
        eventImage1 = (NetworkedCacheableImageView) findViewById(R.id.nci_events1);
        eventImage2 = (NetworkedCacheableImageView) findViewById(R.id.nci_events2);
        eventImage3 = (NetworkedCacheableImageView) findViewById(R.id.nci_events3);
        // The reload button recreates the screen through RecreateActivityListener. Its visibility
        // is switched by togger: shown in preview, hidden in the detail modes.
        findViewById(R.id.reload).setOnClickListener(new RecreateActivityListener(this));
        pickAnimImage = (ImageView) findViewById(R.id.anim_pickthrowball);
        // Built here with the activity as context, so it is ready before any pick reply arrives.
        pickDialogUtil = new PickThrowBallDialogUtil(this);
    }


    /**
     * onActivityFinished runs in super.finish. overridePendingTransition(0, 0) has to follow
     * finish to suppress the closing animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * 绑定 事件
     */
    private void bindListeners() {
        // Clicks on the activity itself reach onClick, which handles the my-balls button and the
        // event images.
        throwButton.setOnClickListener(this);
        // The back arrow is visible only in the throw and pick modes. Its click goes to
        // ShowDialogOnClickListener.
        backView.setOnClickListener(new ShowDialogOnClickListener(this));

        myThrowButton.setOnClickListener(this);

        //单击事件
        baiduMap.setOnMarkerClickListener(new BallMarkerClickListener(this));
        throwButton.setOnClickListener(new ClickThrowListener(this));
    }

    /**
     * Builds a small view for one ball and shows it as an info window over the marker. The text
     * says how many people nearby can pick it up, with the count in red, and gives the ball's
     * address in blue.
     */
    void showBallInfoWindow(Marker marker, Ball ball) {
        // Hides any open info window first, so only one ball's window is shown at a time.
        baiduMap.hideInfoWindow();
        View view = View.inflate(this, R.layout.pop_my_ball, null);
        BabushkaText bt_around = (BabushkaText) view.findViewById(R.id.bt_around);
        bt_around.clearSpans();
        bt_around.addSpan(new BabushkaText.StyledSpan.Builder(
                "附近超过").setColor(Color.parseColor("#303030")).build());
        bt_around.addSpan(new BabushkaText.StyledSpan.Builder(
                ball.receive_num).setColor(Color.parseColor("#ff0000")).build());
        bt_around.addSpan(new BabushkaText.StyledSpan.Builder(
                "人能捡到").setColor(Color.parseColor("#303030")).build());
        bt_around.buildText();

        BabushkaText text = (BabushkaText) view.findViewById(R.id.tv_address);
        text.clearSpans();
        text.addSpan(new BabushkaText.StyledSpan.Builder(
                "我在").setColor(Color.parseColor("#303030")).build());
        text.addSpan(new BabushkaText.StyledSpan.Builder(
                ball.ball_addr).setColor(Color.parseColor("#0025FF")).build());
        text.buildText();
        // The y offset is minus half the marker icon's height. Markers are anchored at their
        // centre, so this lifts the window to the icon's top edge; for example, a 120 px icon
        // gives an offset of -60.
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view),
                marker.getPosition(), -marker.getIcon().getBitmap().getHeight() / 2, new BallInfoWindowClickListener(this, ball));
        baiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order: stop location updates, turn off the location layer, then destroy and
        // null the map view. The location listener returns early when mapView is null, so a fix
        // delivered after this point is ignored.
        locationClient.stop();
        baiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        // The shake detector is created in onCreate, so it exists here even if it was never
        // registered.
        shakeDetector.unregister();
        // The receiver registered in onCreate is unregistered here.
        if (newBallReceiver != null) {
            unregisterReceiver(newBallReceiver);
        }
    }

    /**
     * Must run after bindViews, because refreshNewBallTip writes to views found there.
     */
    private void initStateAndPrefs() {
        // 读取Preference中的数据
        refreshNewBallTip();
        // Stores false under isShowFirstInBallTip on every launch of this screen.
        PreferenceUtils.saveBooleanVal("isShowFirstInBallTip", false);
    }

    /**
     * Reads the unread ball count, stored as a string with a default of "0". A positive count
     * shows the red tip image; zero or a negative count hides it. The count text is hidden in both
     * branches. For example, "3" shows the tip and "0" hides it. A non-numeric stored value makes
     * parseInt throw NumberFormatException.
     */
    final void refreshNewBallTip() {
        String throwBallUnReadNumStr = App.settings.getString("throw_ball_new_read_num", "0");
        String throwBallReceiveNumStr = App.settings.getString("throw_ball_new_receive_num", "0");
        int throwBallUnReadNum = Integer.parseInt(throwBallUnReadNumStr);
        if (throwBallUnReadNum > 0) {
            newBallTipImage.setVisibility(View.VISIBLE);
            ballNumText.setVisibility(View.GONE);
        } else {
            ballNumText.setVisibility(View.GONE);
            newBallTipImage.setVisibility(View.GONE);
        }
    }

    /**
     * Gets the map from mapView, hides the compass, scale and zoom controls, turns on the location
     * layer, then starts the location client. Every later use of baiduMap depends on this running
     * first.
     */
    private void initBaiduMap() {
        baiduMap = mapView.getMap();
        baiduMap.setCompassPosition(new Point(-1, -1));
        baiduMap.getUiSettings().setCompassEnabled(false);
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        //开启位置图层
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setMapType(1);
        setLocationConfig();

        // The locate button is handled by RestartAnimationListener, not by onClick.
        RestartAnimationListener restartAnimationListener = new RestartAnimationListener(this);
        locButton.setOnClickListener(restartAnimationListener);

        // 定位初始化
        locationClient = new LocationClient(this);
        // The listener is registered before start, so the first fix reaches myListener.
        locationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        // Asks the location client for device direction and a street address. The address arrives
        // in BDLocation.getAddrStr, which the listener copies into addrStr.
        option.setNeedDeviceDirect(true);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        locationClient.setLocOption(option);
        locationClient.start();
    }

    /**
     * 设置定位图层
     */
    private void setLocationConfig() {
        // Sets the location layer to normal mode, with direction shown and a custom icon for the
        // user's own position.
        baiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL,
                true, BitmapDescriptorFactory.fromResource(R.drawable.xiuqiu_icon_touxiang)));
    }

    /**
     * Centres the camera on the location last given to baiduMap. It must therefore run after
     * setMyLocationData. Preview uses zoom 17 with a flat view; the other modes use zoom 18 tilted
     * by -35, matching togger.
     */
    private void moveMapToCurrent() {
        //定位到指定位置
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(new LatLng(baiduMap.getLocationData().latitude
                , baiduMap.getLocationData().longitude)).zoom(type == PREVIEW ? 17 : 18).overlook(type == PREVIEW ? 0 : -35);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * Registers newBallReceiver for the app's new-ball broadcast action. onDestroy unregisters it.
     */
    private void registerNewBallReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.elvavan.cnmeach.NEW_BALL_ACTION");
        registerReceiver(newBallReceiver, filter);
    }

    private void initLocationHelper() {

        // Created with the application context. It is registered, and its listener set, only in
        // the location listener, once a usable fix arrives.
        shakeDetector = new ShakeDetector(getApplicationContext());
    }

    /**
     * Created as a field initialiser with this activity, so it exists before
     * registerNewBallReceiver is called in onCreate.
     */
    private BroadcastReceiver newBallReceiver = new NewBallReceiver(this);
    LocationClient locationClient;
    public boolean isClickThrow = false;
    /**
     * Reset to 0 on each pool event, before the marquee restarts.
     */
    int marqueeIndex = 0;
    /**
     * Marker icons keyed by ball fileid. addBallMarker and addBallMarkerWithImage draw from it on
     * a hit; on a miss they start a download instead of drawing.
     */
    Map<String, BitmapDescriptor> iconCache = new HashMap<String, BitmapDescriptor>();
    String provinceStr = "";
    String cityStr = "";
    /**
     * The last address from the location client, or "" when none came. It is URL-encoded into the
     * share link.
     */
    String addrStr = "";
    /**
     * Schedules the hiding of own-ball info windows. removeCallbacksAndMessages(null) cancels a
     * pending hide before a new window is shown, so an older timer cannot close the new window
     * early.
     */
    Handler delayHandler = new ThrowBallHandler2(this);
    /**
     * Same values as PREVIEW, THROWDETAILS and PICKDETAILS.
     */
    private final int previewMode = 0;
    private final int throwDetailsMode = 1;
    private final int pickDetailsMode = 2;
    /**
     * Voice playback state read by handleVoiceAction: 0 starts playback and 2 stops it. stopVoice
     * sets it back to 0.
     */
    int actionState = 0;

    /**
     * Receives location fixes from the location client.
     */
    public class LocationListener2 implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The loading progress is dismissed on every callback, including a null or ignored
            // fix, so the spinner does not stay up.
            dismissLoadingProgress();
            // A null fix, or one that arrives after onDestroy has nulled mapView, is ignored.
            if (location == null || mapView == null) {
            } else {

                // With no connected network, the no-network dialog is shown and the fix is not
                // used, whatever its location type.
                if (!isNetworkAvailable(ThrowBallMapActivity.this)) {
                    showNoNetworkDialog();
                } else {
                    // The listed location type codes lead to the location-disabled dialog. Any
                    // other code is treated as a usable fix.
                    switch (location.getLocType()) {
                        case 0:
                        case 62:
                        case 63:
                        case 65:
                        case 67:
                        case 68:
                            showLocationDisabledDialog();
                            break;

                        default:
                            // A new MapRotationListener replaces the shake listener on every
                            // usable fix.
                            shakeDetector.setShakeListener(new MapRotationListener(ThrowBallMapActivity.this));
                            if (isFirstLocate) {
                                shakeDetector.register();
                                // The first fix requests the nearby ball pool with the user id and
                                // the coordinates as strings. The reply is delivered to
                                // onEventMainThread(HydrangeaPool).
                                IqRequestSender.sendBallPoolGet(App.myVcard.getIdFromJid(), location.getLatitude() + "", location.getLongitude() + "");
                                isFirstLocate = false;
                            }
                            // The location data carries the fix's accuracy radius along with its
                            // coordinates.
                            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                                    .latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                            baiduMap.setMyLocationData(locData);
                            // Runs after setMyLocationData, because moveMapToCurrent reads the
                            // location back from baiduMap.
                            moveMapToCurrent();
                            addrStr = location.getAddrStr() != null ? location.getAddrStr() : "";
                            // When isClickThrow has been set, the next usable fix clears it and
                            // switches to throw mode at the position just stored.
                            if (isClickThrow) {
                                isClickThrow = false;
                                togger(THROWDETAILS, baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
                            }
                            break;
                    }
                }
            }

        }

    }

    /**
     * Applies a ball-pool result: optionally clears the map, shows at most one event image,
     * rebuilds the marquee and the price label, and draws pool markers only in preview mode.
     */
    public void onEventMainThread(HydrangeaPool event) {
        dismissLoadingProgress();
        if (isRefresh) {
            isRefresh = false;
            baiduMap.clear();
        }
        // A ShowReloadRunnable is posted to run after 5000 ms on each pool event.
        eventImage1.postDelayed(new ShowReloadRunnable(this), 5000);
        // All three event images are hidden first. Only the one whose position is "1", "2" or "3"
        // is then shown; any other position leaves all three hidden.
        eventImage1.setVisibility(View.GONE);
        eventImage2.setVisibility(View.GONE);
        eventImage3.setVisibility(View.GONE);

        if (event.events != null) {
            if (event.events.position.equals("1")) {
                eventImage1.setVisibility(View.VISIBLE);
                eventImage1.loadImage(event.events.fileid);
            } else if (event.events.position.equals("2")) {
                eventImage2.setVisibility(View.VISIBLE);
                eventImage2.loadImage(event.events.fileid);
            } else if (event.events.position.equals("3")) {
                eventImage3.setVisibility(View.VISIBLE);
                eventImage3.loadImage(event.events.fileid);
            }
            // Clicks on any event image go to onClick, which opens pool.events.url. They are wired
            // only when the pool has events.
            eventImage1.setOnClickListener(this);
            eventImage2.setOnClickListener(this);
            eventImage3.setOnClickListener(this);
        }
        marqueeIndex = 0;
        // Stored for the fling, throw and pick handlers, and for togger, which re-adds its markers
        // in preview mode.
        pool = event;
        ArrayList<Ball> balls = event.lastBalls;

        // Joins one sentence per recently picked ball, each followed by spaces, into a single
        // marquee string. An empty list gives "".
        String bb = "";
        for (Ball ball : balls) {
            bb += ball.receive_nick + "在" + ball.receive_addr + "捡到了" + ball.throw_nick + "的球，开启了他们奇缘的第一页    ";
        }

        noticeText.setText(bb);
        showMarquee(balls);
        // When no free throws remain, the label shows price, currency and "per throw"; for
        // example, price "10" with moneyType "gold" reads 10金币／次. Otherwise it shows the remaining
        // free count. Both the normal and the 3D label get the same text.
        if (event.freeBallNum.equals("0")) {
            freeNumText.setText(event.price + getMoneyTypeName((event)) + "／次");
            freeNum3dText.setText(event.price + getMoneyTypeName((event)) + "／次");
        } else {
            freeNumText.setText("免费／" + event.freeBallNum + "次");
            freeNum3dText.setText("免费／" + event.freeBallNum + "次");
        }
        // In throw and pick modes, the map shows other content, so pool markers are left off here.
        // togger adds them when it returns to preview.
        if (!isInThrowMode()) {
            addBallsToMap(event);
        }
    }

    final boolean isInThrowMode() {
        return type == PICKDETAILS || type == THROWDETAILS;
    }

    /**
     * Draws every system ball, then every user ball. If either list is null, nothing is drawn,
     * rather than drawing a partial map.
     */
    private void addBallsToMap(HydrangeaPool event) {
        if (event == null || event.systemBalls == null || event.userBalls == null) {
            return;
        }
        for (Ball b : event.systemBalls) {
            addBallMarker(b);
        }
        for (Ball b : event.userBalls) {
            addBallMarker(b);
        }
    }

    public static String shareImagePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/throwball.png";

    /**
     * Adds one pool ball marker. With a cached icon, the marker is placed at the ball's
     * coordinates, anchored at its centre, and carries the ball in its extras under "ball" so the
     * marker click listener can read it. Without one, the image is downloaded into the ball folder
     * under its fileid, and the callback receives the ball. lat and lng must be numeric strings,
     * or parseDouble throws.
     */
    void addBallMarker(Ball ball) {
        if (iconCache.containsKey(ball.fileid)) {
            BitmapDescriptor bitmapDescriptor = iconCache.get(ball.fileid);
            MarkerOptions option = new MarkerOptions().position(new LatLng(Double.parseDouble(ball.lat),
                    Double.parseDouble(ball.lng))).icon(bitmapDescriptor).anchor(0.5f, 0.5f).perspective(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ball", ball);
            option.extraInfo(bundle);
            Marker ballMarker = (Marker) (baiduMap.addOverlay(option));
            ballMarker.setPerspective(false);
        } else {
            TalreraHttp.createHttp().download(
                    App.getNetImgPath(ball.fileid),
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/ball", ball.fileid, true, false, new BallMarkerDownloadCallback(this, ball));
        }
    }

    @NonNull
    private String getMoneyTypeName(HydrangeaPool event) {
        // "gold" gives the gold-coin label; any other value gives the silver-coin label.
        return event.moneyType.equals("gold") ? "金币" : "银币";
    }

    private void showMarquee(ArrayList<Ball> balls) {
        // Posted to the view's queue, so the marquee runnable runs on the UI thread after the
        // current work.
        noticeText.post(new BallSequenceRunnable(this, balls));
    }

    /**
     * Returns to preview, centred on the last location the map was given.
     */
    final void resetToPreview() {
        togger(PREVIEW, baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude);
    }

    /**
     * Switches the screen mode. Each case records the mode in the field type, moves the camera,
     * sets gestures and widget visibility, and decides which overlays are on the map. The latitude
     * and longitude are the camera target.
     */
    public void togger(int type, final double latitude, final double longitude) {

        // Any open info window is closed first, because the map may be cleared or moved below.
        baiduMap.hideInfoWindow();
        switch (type) {

            case PREVIEW:
                this.type = PREVIEW;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(new LatLng(latitude, longitude)).overlook(
                        0).zoom(17);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                baiduMap.getUiSettings().setAllGesturesEnabled(true);
                throwButton.setVisibility(View.VISIBLE);
                locButton.setVisibility(View.VISIBLE);
                myThrowLayout.setVisibility(View.VISIBLE);
                backView.setVisibility(View.INVISIBLE);
                marqueeText.setVisibility(View.VISIBLE);
                gestureLayout.setVisibility(View.GONE);
                freeNumText.setVisibility(View.VISIBLE);
                findViewById(R.id.reload).setVisibility(View.VISIBLE);
                showTitleBar();
                // Pool markers come back whenever preview is entered, because the throw and pick
                // modes clear the map.
                addBallsToMap(pool);
                // Set by PICKDETAILS, which clears the map without redrawing own balls. Replaying
                // the stored own-ball event here puts them back.
                if (pendingRefresh) {
                    onEventMainThread(myBall);
                    pendingRefresh = false;
                }
                break;
            case THROWDETAILS:
                this.type = THROWDETAILS;
                hideHeadView();
                MapStatus.Builder builder3 = new MapStatus.Builder();
                builder3.target(new LatLng(latitude, longitude)).overlook(
                        -35).zoom(18);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder3.build()));
                // Map gestures are off, so the gesture layer receives the throw swipe instead of
                // the map panning.
                baiduMap.getUiSettings().setAllGesturesEnabled(false);
                locButton.setVisibility(View.INVISIBLE);
                myThrowLayout.setVisibility(View.INVISIBLE);
                marqueeText.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);
                throwButton.setVisibility(View.INVISIBLE);
                gestureLayout.setVisibility(View.VISIBLE);
                freeNumText.setVisibility(View.INVISIBLE);
                gestureLayout.setDisable(false);
                findViewById(R.id.reload).setVisibility(View.INVISIBLE);
                hideTitleBar();
                // The map is cleared and only the user's own balls are redrawn.
                // onEventMainThread(myBall) skips drawing while MyThrowBallActivity is on top.
                baiduMap.clear();
                onEventMainThread(myBall);
                hideHeadView();
                // Own balls have just been redrawn, so no replay is needed on the way back to
                // preview.
                pendingRefresh = false;
                // Posted so the throw guide runs after the gesture layer, made visible above, has
                // been laid out.
                gestureLayout.post(new ShowThrowGuideRunnable(this));
                break;
            case PICKDETAILS:
                this.type = PICKDETAILS;
                hideHeadView();
                MapStatus.Builder builder2 = new MapStatus.Builder();
                builder2.target(new LatLng(latitude, longitude)).overlook(
                        -35).zoom(18);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder2.build()));
                baiduMap.getUiSettings().setAllGesturesEnabled(false);
                locButton.setVisibility(View.INVISIBLE);
                myThrowLayout.setVisibility(View.INVISIBLE);
                marqueeText.setVisibility(View.GONE);
                backView.setVisibility(View.VISIBLE);
                throwButton.setVisibility(View.INVISIBLE);                gestureLayout.setVisibility(View.INVISIBLE);
                // The gesture layer is hidden and disabled, so no throw can start while a picked
                // ball is being shown.
                gestureLayout.setDisable(true);
                freeNumText.setVisibility(View.INVISIBLE);
                findViewById(R.id.reload).setVisibility(View.INVISIBLE);
                hideTitleBar();
                baiduMap.clear();
                // The map was cleared without redrawing own balls, so the return to preview must
                // replay myBall.
                pendingRefresh = true;
                break;
            default:
                break;
        }
    }

    @NonNull
    void addBallMarkerWithImage(Bitmap bitmap, Ball ball, boolean shouldShow) {
        if (iconCache.containsKey(ball.fileid)) {
            BitmapDescriptor bitmapDescriptor = iconCache.get(ball.fileid);
            Bitmap bitmap2 = bitmapDescriptor.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
            Marker marker2 = createBallMarker(bitmap2, bitmap, ball);
            if (shouldShow) {
                delayHandler.removeCallbacksAndMessages(null);
                showBallInfoWindow(marker2, ball);
                delayHandler.postDelayed(new HideInfoWindowRunnable(this), 3000);
            }
        } else {
            TalreraHttp.createHttp().download(
                    App.getNetImgPath(ball.fileid),
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/ball", ball.fileid, true, false, new BallMarkerCallback(this, bitmap, ball, shouldShow));
        }
    }

    /**
     * Paints the avatar, with rounded corners of radius 180 and margin 0, onto the ball image, in
     * a square a quarter of the ball's width, centred horizontally and with its top a quarter of
     * the way down. For example, a 200x200 ball gets a 50x50 avatar at x 75, y 50. The marker's
     * extras mark it as the user's own ball under ISMYBALL.
     */
    Marker createBallMarker(Bitmap ballImage, Bitmap avatarBitmap, Ball ball) {
        Canvas canvas = new Canvas(ballImage);
        RoundedBitmapDisplayer.RoundedDrawable drawable = new RoundedBitmapDisplayer.RoundedDrawable(avatarBitmap, 180, 0);
        Bitmap bitmap3 = RoundedDrawable.drawableToBitmap(drawable, ballImage.getWidth() / 4, ballImage.getWidth() / 4);
        canvas.drawBitmap(bitmap3, (ballImage.getWidth() - bitmap3.getWidth()) / 2, ballImage.getHeight() / 4, new Paint());

        MarkerOptions option2 = new MarkerOptions().position(new LatLng(Double.parseDouble(ball.lat),
                Double.parseDouble(ball.lng))).icon(BitmapDescriptorFactory.fromBitmap(ballImage)).zIndex(0).anchor(0.5f, 0.5f).perspective(false);
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("ball", ball);
        bundle2.putBoolean(ISMYBALL, true);
        option2.extraInfo(bundle2);
        Marker ball2Marker = (Marker) (baiduMap.addOverlay(option2));
        ball2Marker.setPerspective(false);
        return ball2Marker;
    }

    /**
     * The map point where the last fling ended. reverseGeoCode looks it up, and a successful throw
     * animates toward it.
     */
    LatLng touchLatLng;
    Ball currentBall;

    /**
     * Converts the fling's end point on screen into map coordinates, then starts a new currentBall
     * there. With no free throws, shown by an empty or "0" count, the buy dialog opens. Otherwise
     * the gesture layer is disabled, so a second fling cannot start, and the spot is reverse
     * geocoded.
     */
    public void onEventMainThread(FlingEvent event) {

        Point point = new Point();
        point.x = event.finaX;
        point.y = event.finaY;
        touchLatLng = baiduMap.getProjection().fromScreenLocation(point);
        currentBall = new Ball();
        currentBall.lat = touchLatLng.latitude + "";
        currentBall.lng = touchLatLng.longitude + "";
        if (TextUtils.isEmpty(pool.freeBallNum) || pool.freeBallNum.equals("0")) {
            showBuyBallDialog(pool.freeBallTotalNum, pool.moneyType, pool.price);
        } else {
            gestureLayout.setDisable(true);
            reverseGeoCode();
        }
    }

    /**
     * Chooses the debug or release base from the version config. It then appends id 1, the user
     * id, the current coordinates, and the address URL-encoded as UTF-8. Java always supports
     * UTF-8, so the catch branch, which would return the base alone, is not reached in practice.
     */
    @NonNull
    private String buildShareUrl() {
        String shareUrl = "";

        if (App.mVersionConfig.getDebugVersion()) {
            shareUrl = "http://dev.throwball.example/client/ball/index?";
        } else
            shareUrl = "http://m.throwball.example/client/ball/index?";
        try {
            shareUrl += String.format("id=%s&username=%s&lat=%s&lng=%s&area=%s", "1", App.myVcard.getIdFromJid(), baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude, URLEncoder.encode(addrStr, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        return shareUrl;
    }

    /**
     * Handles the throw reply. Codes 101, 102 and 103 re-enable the gesture layer; 102 also offers
     * recharge, and 103 explains the nearby throw limit. Any other code is a success: the returned
     * ball joins the user's own balls, the free count and labels are updated, and the throw
     * animation starts.
     */
    public void onEventMainThread(ThrowBean bean) {
        if (bean.code.equals("101")) {
            gestureLayout.setDisable(false);
        } else if (bean.code.equals("102")) {
            gestureLayout.setDisable(false);
            CommonDialogUtil.showRechargeDialog(
                    this,
                    "",
                    "     购买失败，余额不足，请充值    ");
        } else if (bean.code.equals("103")) {
            gestureLayout.setDisable(false);
            showAlertDialog("附近500米内，你已抛出2颗绣球,不能再抛，请走动到其他地方再抛。", "好的");
        } else {
            currentBall = bean.ball;
            myBall.balls.add(currentBall);
            pool.freeBallNum = bean.free_num;
            if (bean.free_num.equals("0")) {
                freeNumText.setText(pool.price + getMoneyTypeName((pool)) + "／次");
                freeNum3dText.setText(pool.price + getMoneyTypeName((pool)) + "／次");
            } else {
                freeNumText.setText("免费／" + pool.freeBallNum + "次");
                freeNum3dText.setText("免费／" + pool.freeBallNum + "次");
            }
            // startBallAnim takes its start as lat and lng, here the current location, and its
            // destination as the first argument, here the touched point. Image type 0 marks a
            // throw.
            startBallAnim(touchLatLng, baiduMap.getLocationData().latitude, baiduMap.getLocationData().longitude, 0);
        }
    }

    /**
     * Extras key that createBallMarker sets to true, marking a marker as the user's own ball.
     */
    public final String ISMYBALL = "ismyball";

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Passes the share link built from the current location and address to the my-balls
            // screen.
            case R.id.btn_mythrowball:
                Intent throwIntent = new Intent(this, MyThrowBallActivity.class);
                throwIntent.putExtra("shareUrl", buildShareUrl());
                startMyActivity(throwIntent);
                break;
            // All three event images open the same pool.events.url through the in-app jump
            // handler, which is created in onCreate.
            case R.id.nci_events1:
            case R.id.nci_events2:
            case R.id.nci_events3:
                InnerGotoManager.getInstance().gotoInner(this, jumpUtils.getJumpHandler(), pool.events.url, "app", false);
                break;
        }
    }

    /**
     * The current screen mode. isInThrowMode, moveMapToCurrent, togger and onKeyDown all read it.
     */
    public int type = PREVIEW;

    /**
     * True after PICKDETAILS has cleared the user's own balls from the map. It tells the next
     * switch to preview to redraw them.
     */
    private boolean pendingRefresh = false;
    boolean isReady = true;
    boolean isLoaded = false;

    /**
     * Starts the pick frame animation, used as the image's background, then after 850 ms hands the
     * picked user and system beans to ShowBallInfoRunnable.
     */
    private void showPickAnim(UserThrowBallBean user, SystemThrowBallBean system) {
        pickAnimImage.setVisibility(View.VISIBLE);
        pickAnimImage.setBackgroundResource(R.drawable.pick_ball_show_user_info_frame);
        ((AnimationDrawable) pickAnimImage.getBackground()).start();
        pickAnimImage.postDelayed(new ShowBallInfoRunnable(this, user, system), 850);
    }

    /**
     * A one-button dialog; the right button is given an empty name.
     */
    private void showNoNetworkDialog() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this, false, false, "无法获取到位置", "没有网络，请连接wifi或打开网络,");
        alertDialogUtil.setLeftButtonName(getString(R.string.dialog_know));
        alertDialogUtil.setLeftKeyListener(new DismissDialogClickListener(this, alertDialogUtil));
        alertDialogUtil.setRightButtonName("");
        alertDialogUtil.showDialog();
    }

    /**
     * Tells the user how many free throws there are per day and what the next throw costs. The
     * right button, which names the price, is handled by RunAndDismissListener; cancel only
     * dismisses.
     */
    private void showBuyBallDialog(String freeBallTotalNum, String moneyType, String price) {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this, false, false, "提示", "每天只能免费抛" + freeBallTotalNum + "次绣球，再抛需要\n" + "支付" + price + (moneyType.equals("gold") ? "金币" : "银币"));
        alertDialogUtil.setLeftButtonName("取消");
        alertDialogUtil.setLeftKeyListener(new DismissDialogListener(this, alertDialogUtil));
        alertDialogUtil.setRightButtonName("支付" + price + (moneyType.equals("gold") ? "金币" : "银币"));
        alertDialogUtil.setRightKeyListener(new RunAndDismissListener(this, alertDialogUtil));
        alertDialogUtil.showDialog();
    }

    /**
     * The left button is labelled for sorting the bag and only dismisses. The right button is
     * labelled give up and goes to OpenMallListener.
     */
    private void showBagFullDialog() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this, false, false, "", "您的背包已满，请先整理背包   ");
        alertDialogUtil.setLeftButtonName("整理背包");
        alertDialogUtil.setLeftKeyListener(new DismissOnlyListener(this, alertDialogUtil));
        alertDialogUtil.setRightButtonName("放弃");
        alertDialogUtil.setRightKeyListener(new OpenMallListener(this, alertDialogUtil));
        alertDialogUtil.showDialog();
    }

    /**
     * Fills the price into the VIP2 message resource. The left button starts the VIP2 purchase.
     */
    private void showBuyVip2Dialog(String price) {
        String dialog_pick_throwball_error_107 = getString(R.string.dialog_pick_throwball_error_107);
        String msg = String.format(dialog_pick_throwball_error_107, price);
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this, false, false, "", msg);
        alertDialogUtil.setLeftButtonName("购买VIP2");
        alertDialogUtil.setLeftKeyListener(new Vip2PurchaseListener(this, alertDialogUtil));
        alertDialogUtil.setRightButtonName("取消");
        alertDialogUtil.setRightKeyListener(new CloseDialogListener(this, alertDialogUtil));
        alertDialogUtil.showDialog();
    }

    /**
     * Same layout as the VIP2 dialog, with the VIP3 message, purchase listener and price.
     */
    private void showBuyVip3Dialog(String price) {
        String dialog_pick_throwball_error_108 = getString(R.string.dialog_pick_throwball_error_108);
        String msg = String.format(dialog_pick_throwball_error_108, price);
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this, false, false, "", msg);
        alertDialogUtil.setLeftButtonName("购买VIP3");
        alertDialogUtil.setLeftKeyListener(new Vip3PurchaseListener(this, alertDialogUtil));
        alertDialogUtil.setRightButtonName("取消");
        alertDialogUtil.setRightKeyListener(new ConfirmDialogListener(this, alertDialogUtil));
        alertDialogUtil.showDialog();
    }

    ALIapJumpUtils jumpUtils;

    /**
     * Explains that finding nearby balls needs location access. The right button opens settings.
     */
    private void showLocationDisabledDialog() {
        AlertDialogUtil alertDialogUtil = new AlertDialogUtil(this, false, false, "无法获取到位置", "发现附近的绣球，需要获取你的地理位置，\n请先开启你的定位。");
        alertDialogUtil.setLeftButtonName("取消");
        alertDialogUtil.setLeftKeyListener(new CancelDialogListener(this, alertDialogUtil));
        alertDialogUtil.setRightButtonName("设置");
        alertDialogUtil.setRightKeyListener(new OpenSettingsListener(this));
        alertDialogUtil.showDialog();
    }

    /**
     * Returns true as soon as any network reports CONNECTED. A missing connectivity service, or a
     * null or empty network list, gives false. The state and type of each network checked are
     * printed to standard output.
     */
    public boolean isNetworkAvailable(Activity activity) {
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取网络连接信息
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    System.out.println(i + "===状态===" + networkInfo[i].getState());
                    System.out.println(i + "===类型===" + networkInfo[i].getTypeName());
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Set-up order matters. bindViews comes first because every later step uses its views.
     * initBaiduMap must come before bindListeners, which reads baiduMap. The location listener
     * uses shakeDetector, so initLocationHelper must create it before the first fix is delivered.
     */
    @Override
    protected
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.registerActivity(this, getClass().getSimpleName());
        setContentLayout(R.layout.throw_ball_map_activity);
        setCenterTextViewMessage(R.string.throwball_title_text);
        showTitleBar();
        showLoadingProgress();
        rightUseImageButton(true);
        showRightButton(this.getString(R.string.mythrowball_rank_text));

        // The title bar's right button opens the ranking through OpenPopRankClickListener.
        setRightButtonClickListener(new OpenPopRankClickListener(this));
        setSligConfig(SligConfig.NON);
        enableSlidFinish(false);
        leftUseImageButton(false);

        bindViews();
        initStateAndPrefs();
        initBaiduMap();
        bindListeners();
        registerNewBallReceiver();
        initLocationHelper();
        showLoadingProgress();
        // Requests the user's own thrown balls, marking the request with "false".
        IqRequestSender.sendThrowBallGet(App.myVcard.getIdFromJid(), "false");
        // onClick uses this for the event images, so it must exist before the first pool event
        // shows them.
        jumpUtils = new ALIapJumpUtils(this);

        // Posted so the ball guide runs after the first layout pass.
        backView.post(new ShowBallGuideRunnable(this));
    }

    /**
     * Hides the bubble and both head images, keeping their space in the layout. togger calls this
     * when entering the throw and pick modes.
     */
    public void hideHeadView() {
        bubbleView.setVisibility(View.INVISIBLE);
        headImage1.setVisibility(View.INVISIBLE);
        headImage2.setVisibility(View.INVISIBLE);
    }

    public void showHeadView() {
        bubbleView.setVisibility(View.VISIBLE);
        headImage1.setVisibility(View.VISIBLE);
        headImage2.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Shows a one-button ball dialog. Pressing the button goes to DismissAndRefreshCallback with
     * the dialog, so every error reply shown through here shares that close behaviour.
     */
    final void showAlertDialog(String info, String button) {
        AlertDialogCreator creator = AlertDialogCreator.createOneButtonNormalForBallDialog(this, false);
        creator.setMessage(info);
        creator.setCentralButtonName(button);
        creator.setCenterKeyListener(new DismissAndRefreshCallback(this, creator));
        creator.showDialog();
    }

    /**
     * Buys a privilege of type "props" by id. The callback receives the code so it can act on the
     * result.
     */
    final void buyProp(String id, final String code) {

        App.buyPrivilege(id, "props", "", new BuyPrivilegeCallback(this, code));
    }

    /**
     * Looks the prop up in the local database. A VIP prop sets the VIP flag and level; a HOMEPAGE
     * prop sets the home effects to this prop id. Either one saves the user's card afterwards. An
     * unknown id or any other type changes nothing.
     */
    void applyProp(String prop_id) {
        Prop prop = App.dbUtil.getPropByProp(prop_id);
        if (prop != null) {
            if (prop.getPropType().equals("VIP")) {
                App.myVcard.setIsVip(true);
                App.myVcard.setViplevel(prop.getPropLevel());
                AccountManager.saveMyVcard(App.myVcard);
            } else if (prop.getPropType().equals("HOMEPAGE")) {
                App.myVcard.setHomeEffects(prop_id);
                AccountManager.saveMyVcard(App.myVcard);

            }
        }
    }


    /**
     * super.onKeyDown is never called, and true is returned for every key code. Back closes the
     * screen from preview and returns to preview from the other modes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == PREVIEW) {
                finish();
            } else {
                resetToPreview();
            }
        }
        return true;
    }

    /**
     * Joins province, city, district and street with no separators.
     */
    @NonNull
    String formatAddress(ReverseGeoCodeResult result) {
        ReverseGeoCodeResult.AddressComponent info = result.getAddressDetail();
        return info.province + info.city + info.district + info.street;
    }

    /**
     * Starts a reverse geocode of touchLatLng, which must already be set, as the fling handler
     * does. A new GeoCoder is made on each call, and its result goes to ReverseGeoListener.
     */
    final void reverseGeoCode() {

        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new ReverseGeoListener(this));
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(touchLatLng));
    }


    /**
     * Builds the local voice path from the audio folder and the file name, and keeps it in
     * audioPath so it is still available after the download finishes.
     */
    void playUserVoice(UserThrowBallBean userBall) {
        Voiceintro voiceintro = userBall.getVoiceintro();
        audioPath = App.AUDIO_PATH + "/" + voiceintro.getVoiceFileUrl();
        downloadVoice(TalreraService.adapter.getVoiceUrl(voiceintro.getVoiceFileUrl()), audioPath, voiceintro.getVoiceFileUrl());
    }

    private void downloadVoice(String downloadUrl, String savePath, String fileId) {
        TalreraHttp.createHttp().download(downloadUrl, savePath, fileId, true, false, new ThrowBallHttpCallback(this));
    }

    /**
     * A new player is created on each call and starts playing the given file at once.
     */
    void playMusic(String audioPath2) {
        musicPlayer = MediaManager.createMusicPlayer(this, new AudioPlayerListener(this));
        musicPlayer.play(audioPath2);

    }

    /**
     * actionState 0 downloads and plays the voice; 2 stops it. Any other value does nothing.
     */
    private void handleVoiceAction(UserThrowBallBean userThrowBall) {
        switch (actionState) {
            case 0:
                playUserVoice(userThrowBall);
                break;
            case 2:
                stopVoice();
                break;
        }
    }

    /**
     * Resets the state first, so the next action starts playback again even if nothing was
     * playing.
     */
    private void stopVoice() {
        actionState = 0;
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.stop();

        }
    }

    /**
     * Parses pickedBall's string coordinates, switches to pick mode centred on the ball, then
     * plays the pick animation.
     */
    private void pickAndShowUser(UserThrowBallBean user, SystemThrowBallBean system) {
        togger(PICKDETAILS, Double.parseDouble(pickedBall.getLat()), Double.parseDouble(pickedBall.getLng()));
        showPickAnim(user, system);

    }

    /**
     * Handles the pick reply. Code 0 shows the picked ball's user and system details in pick mode.
     * Codes 103 and 104 drop pickedBall from whichever pool list isSystemBall points to, then
     * reset the flag; its marker stays until the map is next redrawn. Codes 101 to 111 each map to
     * a matching message or purchase dialog, and any other code shows a generic pick failure.
     */
    @Override
    public void handlePickThrowBall(ALXmppEvent event) {
        super.handlePickThrowBall(event);
        dismissLoadingProgress();
        String dialog_pick_throwball_103;
        String dialog_pick_throwball_110;
        switch (event.getResponseCode()) {
            case 0:
                PickThrowBallBean pickThrowBallBean = (PickThrowBallBean) event.getData();
                UserThrowBallBean user = pickThrowBallBean.getUserThrowBallBean();
                SystemThrowBallBean system = pickThrowBallBean.getSystemThrowBallBean();
                pickAndShowUser(user, system);
                break;
            case 101:
                String dialog_pick_throwball_error_101 = getString(R.string.dialog_pick_throwball_error_101);
                showAlertDialog(dialog_pick_throwball_error_101, getString(R.string.dialog_know));
                break;
            case 102:
                String cityName = (String) event.getData2();
                String dialog_pick_throwball_error_1021 = getString(R.string.dialog_pick_throwball_error_102);
                String msg = String.format(dialog_pick_throwball_error_1021, cityName);
                String dialog_pick_throwball_tip_1 = getString(R.string.dialog_pick_throwball_tip_1);
                showAlertDialog(msg, dialog_pick_throwball_tip_1);
                break;
            case 103:
                if (isSystemBall) {
                    pool.systemBalls.remove(pickedBall);

                } else {
                    pool.userBalls.remove(pickedBall);
                }
                isSystemBall = false;
                dialog_pick_throwball_103 = getString(R.string.dialog_pick_throwball_error_103);
                showAlertDialog(dialog_pick_throwball_103, getString(R.string.dialog_know));
                break;
            case 104:
                if (isSystemBall) {
                    pool.systemBalls.remove(pickedBall);
                } else {
                    pool.userBalls.remove(pickedBall);
                }
                isSystemBall = false;
                String dialog_pick_throwball_error_104 = getString(R.string.dialog_pick_throwball_error_104);
                showAlertDialog(dialog_pick_throwball_error_104, getString(R.string.dialog_show_pick_again_text));

                break;
            case 105:
                String dialog_pick_throwball_error_105 = getString(R.string.dialog_pick_throwball_error_105);
                showAlertDialog(dialog_pick_throwball_error_105, getString(R.string.dialog_pick_throwball_tip_2));
                break;
            case 106:
                showBagFullDialog();
                break;
            case 107:
                String vip2_price = (String) event.getData1();
                showBuyVip2Dialog(vip2_price);
                break;
            case 108:
                String vip3_price = (String) event.getData1();
                showBuyVip3Dialog(vip3_price);
                break;
            case 109:
                dialog_pick_throwball_103 = getString(R.string.dialog_pick_throwball_error_109);
                showAlertDialog(dialog_pick_throwball_103, getString(R.string.dialog_know));
                break;

            case 110:
                dialog_pick_throwball_110 = getString(R.string.dialog_pick_throwball_error_110);
                showAlertDialog(dialog_pick_throwball_110, getString(R.string.dialog_know));
                break;
            case 111:
                dialog_pick_throwball_110 = getString(R.string.dialog_pick_throwball_error_111);
                showAlertDialog(dialog_pick_throwball_110, getString(R.string.dialog_know));
                break;
            default:
                String connect_fail_text = "捡球失败";
                showAlertDialog(connect_fail_text, getString(R.string.dialog_know));
                break;

        }
    }

    /**
     * Handles the reply to taking a ball. On code 0 the ball leaves the pool. A system ball shows
     * a toast that depends on isEmptyBall; a user ball shows a liked toast and opens a chat with
     * pickedUserBall. resetToPreview then redraws the markers from the updated pool, and both
     * flags are reset. Error codes match handlePickThrowBall, except that unknown codes reuse the
     * 109 message.
     */
    @Override
    public void handleGetThrowBall(ALXmppEvent event) {
        super.handleGetThrowBall(event);
        dismissLoadingProgress();
        String connect_fail_text;
        String dialog_pick_throwball_103;
        String dialog_pick_throwball_110;
        switch (event.getResponseCode()) {
            case 0:
                if (isSystemBall) {
                    pool.systemBalls.remove(pickedBall);
                    if (isEmptyBall) {
                        ToastManager.getInstance().showCenterToast("空绣球已消失");
                    } else {
                        ToastManager.getInstance().showCenterToast("领取成功");
                    }
                } else {
                    pool.userBalls.remove(pickedBall);
                    ToastManager.getInstance().showCenterToast("已喜欢");
                    openChatWith(pickedUserBall);
                }
                resetToPreview();
                isSystemBall = false;
                isEmptyBall = false;

                break;
            case 101:
                connect_fail_text = getString(R.string.dialog_pick_throwball_error_101);
                showAlertDialog(connect_fail_text, getString(R.string.dialog_know));
                break;
            case 102:
                String cityName = (String) event.getData2();
                String dialog_pick_throwball_error_102 = getString(R.string.dialog_pick_throwball_error_102);
                String connect_fail_text2 = String.format(dialog_pick_throwball_error_102, cityName);
                String tip = getString(R.string.dialog_pick_throwball_tip_1);
                showAlertDialog(connect_fail_text2, tip);
                break;
            case 103:
                if (isSystemBall) {
                    pool.systemBalls.remove(pickedBall);
                } else {
                    pool.userBalls.remove(pickedBall);
                }
                isSystemBall = false;
                String text = getString(R.string.dialog_pick_throwball_error_103);
                showAlertDialog(text, getString(R.string.dialog_know));
                break;
            case 104:
                if (isSystemBall) {
                    pool.systemBalls.remove(pickedBall);
                } else {
                    pool.userBalls.remove(pickedBall);
                }
                isSystemBall = false;
                dialog_pick_throwball_103 = getString(R.string.dialog_pick_throwball_error_104);
                showAlertDialog(dialog_pick_throwball_103, getString(R.string.dialog_show_pick_again_text));

                break;
            case 105:
                connect_fail_text = getString(R.string.dialog_pick_throwball_error_105);
                showAlertDialog(connect_fail_text, getString(R.string.dialog_pick_throwball_tip_2));
                break;
            case 106:
                showBagFullDialog();
                break;
            case 107:
                String vip2_price = (String) event.getData1();
                showBuyVip2Dialog(vip2_price);
                break;
            case 108:
                String vip3_price = (String) event.getData1();
                showBuyVip3Dialog(vip3_price);
                break;
            case 109:
                connect_fail_text = getString(R.string.dialog_pick_throwball_error_109);
                showAlertDialog(connect_fail_text, getString(R.string.dialog_know));
                break;
            case 110:
                dialog_pick_throwball_110 = getString(R.string.dialog_pick_throwball_error_110);
                showAlertDialog(dialog_pick_throwball_110, getString(R.string.dialog_know));
                break;
            case 111:
                dialog_pick_throwball_110 = getString(R.string.dialog_pick_throwball_error_111);
                showAlertDialog(dialog_pick_throwball_110, getString(R.string.dialog_know));
                break;
            default:
                connect_fail_text = getString(R.string.dialog_pick_throwball_error_109);
                showAlertDialog(connect_fail_text, getString(R.string.dialog_know));
                break;

        }
    }

    /**
     * Handles the kick-away reply. On code 0, the old coordinates are read before they are
     * overwritten. The ball then takes the new spot and address, rejoins the user balls, and
     * animates from its old position to the new one with image type 1. Codes 103 and 104 drop the
     * ball from the pool, as in the other handlers.
     */
    @Override
    public void handleThrowAwayBall(ALXmppEvent event) {
        super.handleThrowAwayBall(event);
        dismissLoadingProgress();
        String connect_fail_text;
        String text;
        switch (event.getResponseCode()) {
            case 0:
                String oldLatStr = pickedBall.getLat();
                String oldLngStr = pickedBall.getLng();
                pickedBall.setLat(String.valueOf(throwLat));
                pickedBall.setLng(String.valueOf(throwLng));
                pickedBall.setBall_addr(throwAddr);
                pool.userBalls.add(pickedBall);
                startBallAnim(new LatLng(throwLat, throwLng), Double.parseDouble(oldLatStr), Double.parseDouble(oldLngStr), 1);
                ToastManager.getInstance().showCenterToast("踢走成功");
                break;

            case 101:
                connect_fail_text = getString(R.string.dialog_pick_throwball_error_101);
                showAlertDialog(connect_fail_text, getString(R.string.dialog_know));
                break;
            case 102:
                String cityName = (String) event.getData2();
                String text2 = getString(R.string.dialog_pick_throwball_error_102);
                connect_fail_text = String.format(text2, cityName);
                String tip = getString(R.string.dialog_pick_throwball_tip_1);
                showAlertDialog(connect_fail_text, tip);
                break;
            case 103:
                if (isSystemBall) {
                    pool.systemBalls.remove(pickedBall);
                } else {
                    pool.userBalls.remove(pickedBall);
                }
                isSystemBall = false;
                text = getString(R.string.dialog_pick_throwball_error_103);
                showAlertDialog(text, getString(R.string.dialog_know));
                break;
            case 104:
                if (isSystemBall) {
                    pool.systemBalls.remove(pickedBall);
                } else {
                    pool.userBalls.remove(pickedBall);
                }
                isSystemBall = false;
                text = getString(R.string.dialog_pick_throwball_error_104);
                showAlertDialog(text, getString(R.string.dialog_show_pick_again_text));
                break;
            case 106:
                showBagFullDialog();
                break;
            default:
                connect_fail_text = "踢走失败";
                showAlertDialog(connect_fail_text, getString(R.string.dialog_know));
                break;
        }

    }

    /**
     * lat and lng give the start point and lastLatLng the destination. typeImage is 0 for a throw
     * and 1 for a kick. The runnable is posted so it runs after the image change above has been
     * applied.
     */
    private void startBallAnim(LatLng lastLatLng, double lat,
                               double lng, int typeImage) {
        isAnim = true;
        animBallImage.setImageResource(R.drawable.hydrangea_floated1);
        animBallImage.post(new BallThrowRunnable(this, lat, lng, lastLatLng, typeImage));
    }

    /**
     * A null user is ignored. The user's existing dating record is reused if there is one;
     * otherwise a new one is built and registered. The chat then opens with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void openChatWith(UserThrowBallBean ap22) {
        if (ap22 != null) {
            DateRecords datingRecord = App.getDatingRecordFromTaskList(ap22.getUsername());
            if (datingRecord == null) {
                datingRecord = buildDateRecord(ap22);

                DatingNotifyManager.getInstance().addDatingRecord(datingRecord);
            }
            if (datingRecord != null) {
                Intent intent = new Intent(this, ChatMain.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("info", datingRecord);
                startMyActivity(intent);
            }
        }
    }

    private DateRecords buildDateRecord(UserThrowBallBean ap22) {

        DateRecords datingRecord = new DateRecords();

        // The scene is a random whole number from 0 to 3, stored as a string.
        datingRecord.setScene("" + new Random().nextInt(4));
        datingRecord.setCreateType(0);
        datingRecord.setJid(ap22.getUsername());
        datingRecord.setNick(ap22.getNick());
        datingRecord.setImageFileId(ap22.getAvatar());
        datingRecord.setSex(ap22.getSex());
        datingRecord.setViplevel("" + ap22.getViplevel());
        // The verification flag is stored as its number in text form, and is replaced by "true"
        // when it is 1. For example, 0 gives "0" and 1 gives "true".
        datingRecord.setVauthed("" + ap22.getVauthed());
        if (ap22.getVauthed() == 1) {
            datingRecord.setVauthed("true");
        }
        datingRecord.setDateTime(System.currentTimeMillis());
        return datingRecord;
    }


    /**
     * Handles the user's own balls. It does nothing while MyThrowBallActivity is on top. On the
     * first call the avatar is downloaded, and the callback receives this result. Once the avatar
     * is loaded, each own ball is drawn with it and no info window is opened. togger replays the
     * stored result to redraw own balls after the map has been cleared.
     */
    public void onEventMainThread(MyBall myBall) {
        dismissLoadingProgress();
        if (ActivityManager.instance.isActivityOnTop(MyThrowBallActivity.class.getSimpleName())) {
            return;
        }
        if (isRefresh) {
            isRefresh = false;
            baiduMap.clear();
        }
        Logger.d("cccccccccccccccccccc");
        // Stored so togger can replay it when entering throw mode or after leaving pick mode.
        this.myBall = myBall;
        if (avatarBitmap == null) {
            TalreraHttp.createHttp().download(
                    App.getNetImgPath(App.myVcard.getAvatar()),
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/ball", "headicon", true, false, new MyBallAvatarCallback(this, myBall)
            );
        } else {
            for (Ball ball2 : myBall.balls) {
                addBallMarkerWithImage(avatarBitmap, ball2, false);
            }
        }


    }


}
