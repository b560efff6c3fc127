/*
 * Runs the ring-box flow end to end with a logged-in StandIn service that holds canned replies for
 * the ring and yes-I-do requests. The test then waits on AnimationUtils' static fields and the
 * box's views to see each step finish.
 */
package com.elvavan.cnmeach.common.util.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.base.BaseActivity;

import net.dalrira.JoinWeddingInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandIn;

/**
 * The wedding's ring box: a tap asks the server (the stand-in, through the IM service) to change the rings, its
 * "finished" opens the box; the box's "next" asks for the "yes, I do", whose "finished" shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class WeddingRingBoxTest {

    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void tappedBoxOpensWhenTheRingChangeIsFinishedAndItsNextSaysYes() throws Exception {
        standIn.loggedInService();
        standIn.reply("jabber_moblove_wedding_ring.set.xml", "<query xmlns='jabber:moblove:wedding:ring'><finish>1</finish></query>");
        standIn.reply("jabber_moblove_wedding_yesido.set.xml", "<query xmlns='jabber:moblove:wedding:yesido'><finish>1</finish></query>");
        BaseActivity hall = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // These statics live on across tests in the same JVM, so they are reset before the click;
        // otherwise an earlier run could already show an opened box.
        AnimationUtils.ringBoxLayout = null;
        AnimationUtils.ringBoxOpened = false;
        AnimationUtils.yesOrNoShown = false;
        JoinWeddingInfo info = new JoinWeddingInfo();
        info.setMarryId("m3");
        // The listener sends the ring request with marry id m3, which the check on the sent log
        // looks for.
        new JoinWeddingClickListener(hall, info).onClick(null);
        // The reply arrives asynchronously, so the test waits for ringBoxOpened rather than
        // asserting at once.
        standIn.await(() -> AnimationUtils.ringBoxOpened);
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:wedding:ring") && standIn.sent().contains("<marryid>m3</marryid>"));
        final View box = AnimationUtils.ringBoxLayout;
        assertEquals(View.VISIBLE, box.findViewById(R.id.layout_ring_big).getVisibility());
        // A non-null animation means the big ring was animated as the box opened.
        assertTrue(box.findViewById(R.id.image_ring_big).getAnimation() != null);
        assertEquals(View.VISIBLE, box.findViewById(R.id.button_next).getVisibility());

        box.findViewById(R.id.button_next).performClick();
        standIn.await(() -> box.findViewById(R.id.layout_yes_or_no).getVisibility() == View.VISIBLE);
        assertTrue(standIn.sent().contains("IQ set jabber:moblove:wedding:yesido"));
    }
}
