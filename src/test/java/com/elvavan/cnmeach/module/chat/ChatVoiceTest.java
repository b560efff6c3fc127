/*
 * Tests voice messages in the chat with u7 through the StandIn, with canned HTTP replies standing
 * for the media servlets under MEDIA. setUp mounts the storage and makes every media source report
 * a duration of 3000 ms. The recording tests feed the record button touch events and idle the main
 * looper past the button's delays. The sending test reads the recorder's file path by reflection
 * and writes bytes into it before releasing the button. The playback test waits for a pushed voice
 * row, taps it and checks that playback started and that the downloaded file holds the servlet's
 * bytes.
 */
package com.elvavan.cnmeach.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.R;
import com.elvavan.cnmeach.common.view.AudioRecordButton;
import com.talrera.lib.media.recorder.Recorder;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import net.dalrira.DateRecords;
import net.dalrira.Message;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import server.StandIn;

/**
 * Voice in a chat with u7: the held record button sends the recording (its file to the media
 * server, then the voice message), and a tap on a pushed voice fetches its file and plays it.
 * Robolectric's MediaRecorder and MediaPlayer stand for the device; the test writes the recorded bytes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {

    /**
     * Base of the media servlets: uploads go to AudioServlet and downloads to Proxy/AudioServlet
     * followed by the file id.
     */
    private static final String MEDIA = "http://img1.social.example/MediaServerMblove/servlet/";

    @Rule
    public StandIn standIn = new StandIn();
    private ChatMain chat;

    @Before
    public void setUp() throws Exception {
        standIn.loggedInService();
        App.myVcard.setJid("u1@mk");
        DateRecords record = new DateRecords();
        record.setJid("u7@mk");
        record.setNick("Seven");
        chat = Robolectric.buildActivity(ChatMain.class, new Intent(App.ctx, ChatMain.class).putExtra("info", record))
                .setup().get();
        // a phone with its storage card, where every voice file lasts 3 s
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Every source reports 3000 ms, which is why the pushed voice shows 3" and the sent attach
        // carries reclen 3.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void heldRecordButtonSendsVoice() throws Exception {
        // The upload answers with the file id and a trailing newline; the attach below must carry
        // v42 without it.
        standIn.replyHttp(MEDIA + "AudioServlet", "v42\n");
        AudioRecordButton record = (AudioRecordButton) chat.findViewById(R.id.chat_record);
        long down = SystemClock.uptimeMillis();
        // Press at (5, 5), inside the button; the one-second idle lets the recording start and
        // create its file.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The recorder is a private field, so its file path is read by reflection.
        String file = ((Recorder) ReflectionHelpers.getField(record, "recorder")).getFilePath();
        // The bytes are written by hand and must show up as the upload's body in the log.
        Files.write(Paths.get(file), "aac voice bytes".getBytes(StandardCharsets.UTF_8));
        // Releasing three seconds after the press inside the button ends the recording; the 1300
        // ms idle lets the posted steps up to the upload run.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        standIn.await(() -> standIn.sent().contains("<attach type='1' fileid='v42' reclen='3'/>"));
        // The log writes the URL with the default port 80, which is why it differs from MEDIA.
        assertTrue(standIn.sent().contains("HTTP POST " + "http://img1.social.example:80/MediaServerMblove/servlet/AudioServlet aac voice bytes"));
        ArrayList<Message> history = App.dbUtil.loadDateRecordMessages("u7@mk");
        Message voice = history.get(history.size() - 1);
        // The last history message is a voice of type 1 that keeps the upload's file id and the
        // local recording's path.
        assertEquals(1, voice.getType());
        assertEquals("v42", voice.getFIleId());
        assertEquals(file, voice.getFilePath());
    }

    @Test
    public void recordingSlidOutOfTheButtonIsNotSent() throws Exception {
        AudioRecordButton record = (AudioRecordButton) chat.findViewById(R.id.chat_record);
        long down = SystemClock.uptimeMillis();
        record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Moving to y -200 takes the finger above the button, so the release there cancels the
        // recording and nothing reaches the history.
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 2000, MotionEvent.ACTION_MOVE, 5, -200, 0));
        record.dispatchTouchEvent(MotionEvent.obtain(down, down + 3000, MotionEvent.ACTION_UP, 5, -200, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));

        assertTrue(App.dbUtil.loadDateRecordMessages("u7@mk").isEmpty());
    }

    @Test
    public void pushedVoicePlaysOnTap() throws Exception {
        standIn.replyHttp(MEDIA + "Proxy/AudioServlet/v9", "amr voice bytes");
        standIn.reply("push/m2.xml", "<message from='u7@mk/android' to='u1@mk' id='m2' type='chat'>"
                + "<body>v9</body><attach type='1' fileid='v9' reclen='3'/></message>");
        ListView list = (ListView) chat.findViewById(R.id.chat_msg_list);
        // Waiting for one laid-out child as well as one item, because the row's views are read
        // directly below.
        standIn.await(() -> list.getAdapter().getCount() == 1 && list.getChildCount() == 1);
        assertTrue(list.getChildAt(0).findViewById(R.id.chat_voice).isShown());
        assertEquals("3\"", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.chat_time_txt)).getText().toString());

        // Tapping the row is what makes the screen download the file and start playing it.
        list.performItemClick(list.getChildAt(0), 0, 0);

        // Playback starts only after the download has finished, so the test polls until it does.
        standIn.await(() -> chat.msgUtil.video.isPlayAudio());
        Message voice = (Message) list.getAdapter().getItem(0);
        // The file behind the message must hold exactly the bytes the proxy servlet returned.
        assertEquals("amr voice bytes", new String(Files.readAllBytes(Paths.get(voice.getFilePath())), StandardCharsets.UTF_8));
    }
}
