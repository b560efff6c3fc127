/*
 * Drives RegisterByQQActivity through its login and checks the single ThirdPartyRespond it posts
 * on the default EventBus. The test object subscribes itself in setUp and collects every respond
 * in answers, and signIn builds the screen and polls until it finishes. The system properties
 * stub.qq.openid and stub.qq.nick decide the outcome. With both set, the respond is a success
 * carrying that user; without them it is a failure with no user. tearDown clears both properties
 * so one test's user cannot carry into the next.
 */
package com.talrera.common.register;

import android.os.Looper;

import com.talrera.common.share.core.ShareManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterByQQActivityTest {

    private final List<ThirdPartyRespond> answers = new ArrayList<ThirdPartyRespond>();

    /**
     * EventBus finds this subscriber by the method name onEvent and its ThirdPartyRespond
     * parameter type, and every respond posted while registered is appended.
     */
    public void onEvent(ThirdPartyRespond respond) {
        answers.add(respond);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        System.clearProperty("stub.qq.openid");
        System.clearProperty("stub.qq.nick");
    }

    /** Runs the screen until it finishes (its login starts on a thread of its own), then closes it. */
    private void signIn() throws InterruptedException {
        ActivityController<RegisterByQQActivity> controller = Robolectric.buildActivity(RegisterByQQActivity.class).setup();
        // Runs up to 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 s in all. The
        // sleep gives the login thread time, and idle runs whatever was queued on the main thread.
        for (int i = 0; i < 500 && !controller.get().isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("the screen finishes", controller.get().isFinishing());
        // Takes the finished screen through pause, stop and destroy so it does not outlive the
        // test.
        controller.pause().stop().destroy();
    }

    @Test
    public void signInWithTheStandInsUserGivesTheAccount() throws Exception {
        System.setProperty("stub.qq.openid", "QQOPENID42");
        System.setProperty("stub.qq.nick", "Xiaoming");

        signIn();

        // Exactly one respond is expected; a second post would mean the screen answered twice.
        assertEquals(1, answers.size());
        ThirdPartyRespond respond = answers.get(0);
        assertEquals(ThirdPartyRespond.CODE_SUCCESS, respond.getCode());
        assertEquals(ShareManager.SharePlatform.qq, respond.getPlatform());
        assertEquals("QQOPENID42", respond.getUser().getOpenId());
        assertEquals("Xiaoming", respond.getUser().getNick());
    }

    @Test
    public void signInWithoutAUserIsCancelled() throws Exception {
        // No stub properties are set here, and tearDown cleared any earlier ones, so the login has
        // no user to return.
        signIn();

        assertEquals(1, answers.size());
        assertEquals(ThirdPartyRespond.CODE_FAIL, answers.get(0).getCode());
        assertNull(answers.get(0).getUser());
    }
}
