/*
 * Tests the voice path of NewThrowBallIndexActivity1. Opening the throw panel and the chat button
 * exposes recordView, a touch down starts recording into recordUtil's recordFile, and a touch up
 * after more than two seconds uploads the recording. The first test checks the POST body and
 * checks that the reply v77 becomes voiceFileUrl and the 3000 ms duration becomes soundLength 3.
 * It also checks that the throw IQ carries both values. The second test keeps the finger down and
 * checks that the record timer stops at 40.
 */
package com.elvavan.cnmeach.module.throwball;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.elvavan.cnmeach.R;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * The love-ball index throws a voice ball: press-to-talk records (ChatRecordUtil), the recording
 * goes to the media server through the IM service, and the throw carries the stored file and its
 * length. Robolectric's MediaRecorder and MediaPlayer stand for the device; the test writes the
 * recorded bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class ThrowBallVoiceTest {

    @Rule
    public BallServer server = new BallServer();

    @Test
    public void recordedVoiceIsUploadedAndThrown() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every source reports a 3000 ms duration, which the screen is expected to turn into a
        // length of 3 seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        server.http("img1.social.example/MediaServerMblove/servlet/AudioServlet", "v77".getBytes());
        server.reply("jabber:moblove:hydrangea:query", "set",
                "<query xmlns='jabber:moblove:hydrangea:query'><ball cost='0' number='1'/></query>");
        server.reply("jabber:moblove:hydrangea:throw", "set",
                "<query xmlns='jabber:moblove:hydrangea:throw'><ball ball_id='h2' orgplazafree='1'/></query>");
        NewThrowBallIndexActivity1 index = Robolectric.buildActivity(NewThrowBallIndexActivity1.class).setup().get();
        index.findViewById(R.id.throwBall).performClick();
        index.findViewById(R.id.btn_chat).performClick();

        long down = SystemClock.uptimeMillis();
        index.recordView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The test writes the recorded bytes into the file the recorder was pointed at, read
        // through reflection, so the upload has a known body to match.
        File file = ReflectionHelpers.getField(index.recordUtil, "recordFile");
        Files.write(file.toPath(), "amr voice bytes".getBytes());
        Thread.sleep(2100); // a voice under 2 s is too short
        // The up event is stamped 2100 ms after the down event, matching the real sleep above.
        index.recordView.dispatchTouchEvent(MotionEvent.obtain(down, down + 2100, MotionEvent.ACTION_UP, 5, 5, 0));

        server.awaitSent("HTTP POST http://img1.social.example:80/MediaServerMblove/servlet/AudioServlet amr voice bytes");
        BallServer.await("the stored voice", () -> index.hasVoice);
        assertEquals("v77", index.voiceFileUrl);
        assertEquals(3, index.soundLength);
        assertTrue(index.throwButton.isEnabled());
        index.throwButton.performClick();
        server.awaitSent("IQ set jabber:moblove:hydrangea:throw", "<voice>v77</voice>", "<rec_len>3</rec_len>");
    }

    @Test
    public void aVoiceHeldPastTheLimitStopsItsTimerThere() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        NewThrowBallIndexActivity1 index = Robolectric.buildActivity(NewThrowBallIndexActivity1.class).setup().get();
        index.findViewById(R.id.throwBall).performClick();
        index.findViewById(R.id.btn_chat).performClick();

        long down = SystemClock.uptimeMillis();
        index.recordView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // While the press is still held, 45 seconds of looper time pass. recordTime must stop at
        // 40 rather than reach 45.
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        assertEquals(40, (int) ReflectionHelpers.getField(index.recordUtil, "recordTime"));
    }
}
