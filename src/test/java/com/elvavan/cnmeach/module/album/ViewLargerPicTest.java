/*
 * Follows a profile's head picture into the full-size viewer. NewFriendInfo is built for a User
 * whose avatar is "photo1", and a click on its avatar starts ViewLargerPic. The first fragment's
 * imageUrl is checked against the media server address from App.serverInfo. A synthetic tap on the
 * image view must then finish the viewer.
 */
package com.elvavan.cnmeach.module.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.module.personalinfo.NewFriendInfo;
import com.elvavan.cnmeach.module.personalinfo.User;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewLargerPicTest {

    @Test
    public void headPictureOfAProfileOpensFullSizeAndATapClosesIt() {
        User bob = new User("bob@example.org");
        bob.setAvatar("photo1");
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), NewFriendInfo.class).putExtra("user", bob);
        NewFriendInfo page = Robolectric.buildActivity(NewFriendInfo.class, profile).setup().get();
        page.findViewById(R.id.iv_avatar).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ViewLargerPic.class.getName(), next.getComponent().getClassName());

        ViewLargerPic photos = Robolectric.buildActivity(ViewLargerPic.class, next).setup().get();
        // Idling lets the viewer's fragment get attached before the fragment manager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ImageDetailFragment shown = (ImageDetailFragment) photos.getSupportFragmentManager().getFragments().get(0);
        // The URL joins the media server's IP and port with the photo servlet path and the avatar
        // id, ending in ".../PhotoServlet/photo1".
        assertEquals("http://" + App.serverInfo.getMediaServerIp() + ":" + App.serverInfo.getMediaServerPort()
                + "/MediaServerMblove/servlet/Proxy/PhotoServlet/photo1", shown.imageUrl);

        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a single tap.
        shown.mImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shown.mImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advancing the main looper by one second lets any delayed handling of the tap run before
        // the finish is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(photos.isFinishing());
    }
}
