package com.elvavan.cnmeach.common.util.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;
import com.elvavan.cnmeach.common.entity.Events;

import net.dalrira.JoinWeddingInfo;
import net.dalrira.WeddingChangeRingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The wedding's ring box: a tap asks to change the rings; the server's "finished" opens the box once. */
@RunWith(RobolectricTestRunner.class)
public class WeddingRingBoxTest {

    @Test
    public void tappedBoxOpensWhenTheRingChangeIsFinished() {
        BaseActivity hall = Robolectric.buildActivity(BaseActivity.class).setup().get();
        AnimationUtils.ringBoxLayout = null;
        AnimationUtils.ringBoxOpened = false;
        JoinWeddingInfo info = new JoinWeddingInfo();
        info.setMarryId("m3");
        new JoinWeddingClickListener(hall, info).onClick(null);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent request = sent.get(sent.size() - 1);
        assertEquals(Events.ACTION_REQUEST_WEDDING_CHANGE_RING, request.getAction());
        assertEquals("m3", request.getStringExtra("marryId"));
        assertTrue(!AnimationUtils.ringBoxOpened);

        WeddingChangeRingInfo done = new WeddingChangeRingInfo();
        done.setFinish(true);
        hall.sendBroadcast(new Intent(Events.NOTIFY_UI_WEDDING_CHANGE_RING).putExtra("weddingChangeRingInfo", done));
        ShadowLooper.idleMainLooper();
        assertTrue(AnimationUtils.ringBoxOpened);
        View box = AnimationUtils.ringBoxLayout;
        assertEquals(View.VISIBLE, box.findViewById(R.id.layout_ring_big).getVisibility());
        assertTrue(box.findViewById(R.id.image_ring_big).getAnimation() != null);
        assertEquals(View.VISIBLE, box.findViewById(R.id.button_next).getVisibility());
    }
}
