/*
 * Tests ThrowBallMapActivity against a BallServer rule that answers IQ queries by namespace and
 * serves HTTP image bytes. setUp scripts the ball-pool and receive replies, serves one PNG for
 * both the ball's file id and the user's avatar, grants location permissions and pushes a GPS
 * location, all before building the activity, so the pool request goes out with those coordinates.
 * The tests then wait on server.awaitSent for outgoing requests and on BallServer.await for screen
 * state.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * The throw-ball map from its start (JumpMessageHandler opens it with no extras): the location fix
 * asks for the ball pool, its balls become markers, tapping one sends :receive and shows the
 * thrower; a fling throws a ball with :throw. "My balls" opens with the share URL of the fix.
 */
@RunWith(RobolectricTestRunner.class)
public class ThrowBallMapActivityTest {

    @Rule
    public BallServer server = new BallServer();
    /**
     * Built fresh in setUp for each test, after the server replies and the location are in place.
     */
    private ThrowBallMapActivity map;

    @Before
    public void setUp() throws Exception {
        App.myVcard.setAvatar("av1");
        // One PNG answers both image paths. Each key is the host of App.getNetImgPath for that id
        // followed by the id as the path.
        byte[] png = png();
        server.http(new URL(App.getNetImgPath("f1")).getHost() + "/f1", png);
        server.http(new URL(App.getNetImgPath("av1")).getHost() + "/av1", png);
        // The pool reply holds one user ball, b7, at the same coordinates as the simulated
        // location, and a tap on the map's centre is expected to reach it.
        server.reply("jabber:moblove:ball:ballpool:get", "get", "<query xmlns='jabber:moblove:ball:ballpool:get'>"
                + "<freeball total_num='3' remain_num='2'/><money type='gold' price='10'/>"
                + "<pool_system_balls/><pool_user_balls><ball ball_id='b7' ball_type='2' fileid='f1' ball_lat='23.13'"
                + " ball_lng='113.26' ball_addr='Tianhe' receive_num='4'/></pool_user_balls><latest_receives/></query>");
        server.reply("jabber:moblove:ball:receive", "get", "<query xmlns='jabber:moblove:ball:receive'>"
                + "<balltype>2</balltype><user_ball><username>u7</username><nick>Nick Seven</nick><age>23</age>"
                + "<sex>female</sex><zodiac>Leo</zodiac><address>Tianhe</address><vauthed>0</vauthed><viplevel>0</viplevel><voiceintro url=''/>"
                + "</user_ball></query>");
        // Permissions and an enabled GPS provider must be in place before the location is
        // simulated and the activity is built, or no location reaches it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
        map = Robolectric.buildActivity(ThrowBallMapActivity.class).setup().get();
    }

    private static byte[] png() {
        // A 40×40 opaque bitmap compressed as PNG at quality 100 gives valid image bytes for the
        // loader.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFE91E63);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * A down event and an up event at the same point, 50 ms apart, form a single tap on the given
     * view.
     */
    private void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void poolBallsAreMarkersPickedByTapAndThrownByFling() throws Exception {
        server.awaitSent("IQ get jabber:moblove:ball:ballpool:get", "<lat>23.13</lat>");
        // The marker is ready once the image for f1 has landed in iconCache, so the tap waits for
        // it.
        BallServer.await("the ball's marker", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return map.iconCache.containsKey("f1");
            }
        });
        View mapView = map.findViewById(R.id.bmapView);
        tap(mapView, mapView.getWidth() / 2f, mapView.getHeight() / 2f);

        server.awaitSent("IQ get jabber:moblove:ball:receive", "<ball_id>b7</ball_id>");
        BallServer.await("the thrower's dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // text gathers every TextView in the dialog, so the thrower's nick can be matched
                // wherever the layout puts it.
                return dialog != null && dialog.isShowing() && text(dialog.getWindow().getDecorView()).contains("Nick Seven");
            }
        });
        assertTrue(map.type == ThrowBallMapActivity.PICKDETAILS);

        // A FlingEvent posted on the default EventBus throws a ball. The throw IQ must carry the
        // user's latitude and a ball position.
        FlingEvent fling = new FlingEvent();
        fling.finaX = 10;
        fling.finaY = 10;
        EventBus.getDefault().post(fling);
        server.awaitSent("IQ set jabber:moblove:ball:throw", "<user_lat>23.13</user_lat>", "<ball_lat>");
    }

    @Test
    public void theMarqueeScrollsFromItsStartAgainAfterARestart() {
        FocusedTextView marquee = (FocusedTextView) map.findViewById(R.id.tv_marquee);
        // After 300 ms the marquee has scrolled. reStart must reset it so that 100 ms later its
        // offset is positive yet below the earlier offset.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        int scrolled = marquee.getScrollX();
        marquee.reStart();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(marquee.getScrollX() + " after " + scrolled, marquee.getScrollX() > 0 && marquee.getScrollX() < scrolled);
    }

    @Test
    public void myBallsOpensWithTheShareUrlOfTheFix() throws Exception {
        server.awaitSent("IQ get jabber:moblove:ball:ballpool:get");
        map.findViewById(R.id.btn_mythrowball).performClick();
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(MyThrowBallActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("shareUrl");
        // The share URL must contain the simulated latitude and end with an empty area parameter.
        assertTrue(url, url.contains("lat=23.13") && url.endsWith("&area="));
    }

    @Test
    public void theTitleBackButtonClosesTheMap() throws Exception {
        server.awaitSent("IQ get jabber:moblove:ball:ballpool:get");
        map.findViewById(R.id.title_left_button).performClick();
        assertTrue(map.isFinishing());
    }

    /**
     * A depth-first walk that appends each TextView's text and a newline and recurses into every
     * ViewGroup. Views of any other kind add nothing.
     */
    static String text(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                all.append(text(group.getChildAt(i)));
            }
        }
        return all.toString();
    }
}
