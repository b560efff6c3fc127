/*
 * Shares through the ShareManager singleton to QQ, WeChat and Sina Weibo and checks the
 * ShareRespond each share posts on the default EventBus. QQ answers in place: the share is logged
 * under the QQStub tag, and the respond is there after one main-looper idle. WeChat and Weibo
 * answer by starting an activity of the app. The test takes that started intent, builds the named
 * activity with it, and only then expects the respond. In every case exactly one respond must
 * arrive, with code 1 and the matching platform.
 */
package com.talrera.common.share.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvavan.cnmeach.wxapi.WXEntryActivity;
import com.talrera.common.share.sinaweibo.SinaWeiboRespond;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareManagerTest {

    private final List<ShareRespond> answers = new ArrayList<ShareRespond>();

    /**
     * Appends each ShareRespond posted while registered; setUp and tearDown bracket the
     * registration, so answers holds only this test's responds.
     */
    public void onEvent(ShareRespond respond) {
        answers.add(respond);
    }

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void qqShareReachesTheStandInAndItsSuccessComesBack() {
        // A plain Activity serves as the share's host, and setup() takes it through create, start
        // and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareParams params = new ShareParams();
        params.setTitle("my title");
        params.setText("my text");
        params.setSiteUrl("http://www.app-site.example");

        ShareManager.getInstance().share(ShareManager.SharePlatform.qq, activity, params);
        // Runs the work the share queued on the main looper, so the log line and the respond exist
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        boolean logged = false;
        // One matching log line under QQStub is enough; it must start with the app-id text and
        // include the title.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("QQStub")) {
            logged |= item.msg.startsWith("share to QQ (app YOUR_QQ_APP_ID)") && item.msg.contains("my title");
        }
        assertTrue("the stand-in logs the share", logged);
        assertEquals(1, answers.size());
        assertEquals(ShareManager.SharePlatform.qq, answers.get(0).sharePlatform);
        // Code 1 is the value each share test expects for a successful share.
        assertEquals(1, answers.get(0).code);
    }

    @Test
    public void wechatShareIsAnsweredThroughTheAppsWXEntryActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareParams params = new ShareParams();
        params.setTitle("wechat title");
        params.setSiteUrl("http://www.app-site.example");
        params.setFlag(1);

        ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, activity, params);
        // The WeChat answer arrives as an activity start on the application, read here from its
        // queue of started intents.
        Intent answer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull("WeChat answers to the declared WXEntryActivity", answer);
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building WXEntryActivity with that intent delivers the answer, and the respond is
        // checked only after this.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();

        assertEquals(1, answers.size());
        assertEquals(ShareManager.SharePlatform.wechat, answers.get(0).sharePlatform);
        assertEquals(1, answers.get(0).code);
    }

    @Test
    public void weiboShareIsAnsweredThroughTheAppsResponseActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareParams params = new ShareParams();
        params.setText("weibo text");

        ShareManager.getInstance().share(ShareManager.SharePlatform.sinaweibo, activity, params);
        // As with WeChat, the answer is an activity start on the application, here naming
        // SinaWeiboRespond.
        Intent answer = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull("Weibo answers to the declared response activity", answer);
        assertEquals(SinaWeiboRespond.class.getName(), answer.getComponent().getClassName());
        // The respond is expected only once SinaWeiboRespond has been built with the started
        // intent.
        Robolectric.buildActivity(SinaWeiboRespond.class, answer).setup();

        assertEquals(1, answers.size());
        assertEquals(ShareManager.SharePlatform.sinaweibo, answers.get(0).sharePlatform);
        assertEquals(1, answers.get(0).code);
    }
}
