/*
 * Press-and-hold voice recording button. A long press starts a Recorder and vibrates. Touch moves
 * then switch the button between a pressed look and an out-of-bounds cancel look. On release the
 * recording is stopped and then reported, discarded, or reported after a delay through uiHandler.
 * The state, cancelled, recording and soundLevel fields are shared by the touch code, the handler
 * and resetState, and resetState returns all four to idle.
 */
package com.elvavan.cnmeach.common.view;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.elvavan.cnmeach.R;
import com.talrera.lib.media.MediaManager;
import com.talrera.lib.media.recorder.Recorder;

/**
 * 一个长按录音的控件
 *
 */
public class AudioRecordButton extends Button {

    public interface AudioFinishListener {
        public void onAudioFinished(float soundLevel, String audio);
    }

    /**
     * 1 is idle, 2 is pressed inside the bounds, and 3 is finger outside the bounds. The labels
     * and backgrounds for each value are set in setState.
     */
    private int state = 1;

    boolean cancelled = false;
    /**
     * This becomes true only after recorder.start() returns without throwing.
     */
    private boolean recording;
    private Vibrator vibrator;

    private AudioFinishListener finishListener;
    private Recorder recorder;
    /**
     * This is passed to the listener on the immediate-report path, and resetState sets it back to
     * 0.
     */
    float soundLevel = 0.0f;

    /**
     * 主要是实现长按逻辑，如果长按，则开始录音
     */
    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        String audioDir = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/MaiBei_record_audios";
        vibrator = (Vibrator) context
                .getSystemService(Context.VIBRATOR_SERVICE);

        setOnLongClickListener(new OnLongClickListener() {
            public boolean onLongClick(View v) {

                // 录音
                startRecording();

                // Returning false leaves the long press unconsumed, so the framework can still
                // treat the release as a normal click.
                return false;
            }
        });
    }

    final void startRecording() {
        try {
            // The limit is 5 * 60 * 1000 = 300000 ms, which is five minutes. If creating or
            // starting the recorder throws, recording stays false and the release only resets the
            // button.
            recorder = MediaManager.createRecoder(5 * 60 * 1000,
                    recorderCallback);
            recorder.start();
            recording = true;
            vibrator.vibrate(50);
        } catch (Exception e) { // 录音失败
        }
    }

    /**
     * Resets the button and asks uiHandler to show the timeout effect. onStop removes it from
     * uiHandler.
     */
    Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            resetState();
            uiHandler.sendEmptyMessage(111);
        }
    };

    /**
     * This is created while the field initialises, so it is bound to the Looper of the thread that
     * constructs the button.
     */
    Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // The timeout effect disables the button for 3000 ms and plays a short sound.
            if (msg.what == 111) {
                AudioRecordButton.this.setEnabled(false);
                postDelayed(new Runnable() {
                    public void run() {
                        AudioRecordButton.this.setEnabled(true);
                    }
                }, 3000);
                MediaManager.playMessageSound(R.raw.msg2);
            }
            // Delivered 1300 ms after stop, so the recorder can finish writing before its path and
            // volume are read. The listener is checked for null on this path.
            if (msg.what == 274 && finishListener != null) {
                // The recorder is read from msg.obj rather than the field. A recording started
                // within the 1300 ms replaces the field, but this still reports the one that was
                // stopped.
                Recorder finished = (Recorder) msg.obj;
                finishListener.onAudioFinished(finished.getVolome(),
                        finished.getFilePath());

            }

            // Every message is reported as handled, including unknown codes.
            return true;
        }
    });

    private Recorder.Callback recorderCallback = new Recorder.Callback() {
        @Override
        public void onBegin() {

        }

        @Override
        public void onStop(final String file, final long duration) {
            // View.post moves the removal onto the view's thread, whichever thread onStop is
            // called on.
            post(new Runnable() {
                public void run() {
                    uiHandler.removeCallbacks(timeoutRunnable);
                }
            });
        }
    };


    public void setAudioFinishRecorderListener(AudioFinishListener __listener) {
        this.finishListener = __listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The coordinates are relative to this button, which is what isOutOfBounds compares them
        // against.
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // The pressed look shows at once; recording itself waits for the long press.
                setState(2);

                break;
            case MotionEvent.ACTION_MOVE:
                // 根据x, y来判断，是否需要取消
                if (recording) {
                    if (isOutOfBounds(x, y)) {
                        cancelled = true;
                        setState(3);
                    } else {
                        cancelled = false;
                        setState(2);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The long press was never reached, or the recorder failed, so there is nothing to
                // stop.
                if (!recording) {
                    resetState();
                    return super.onTouchEvent(event);
                }

                // With cancelled false, this branch always runs. ACTION_MOVE sets cancelled
                // together with state 3, so a release after dragging out normally falls to the
                // else branch. That branch's state 3 case stops the recording without notifying
                // anyone.
                if (!cancelled || (state != 3 && soundLevel < 0.6f)) {
                    recorder.stop();
                    uiHandler.sendMessageDelayed(
                            uiHandler.obtainMessage(274, recorder), 1300);
                } else {
                    if (state == 2) {
                        recorder.stop();
                        // This reports straight away with the current soundLevel, skipping the
                        // 1300 ms delay.
                        if (finishListener != null) {
                            finishListener.onAudioFinished(
                                    soundLevel, recorder.getFilePath());
                        }
                    } else if (state == 3) {
                        // 想要取消
                        recorder.stop();
                    }
                }

                // Every release that had a recording running ends back in the idle state.
                resetState();
                break;
        }

        return super.onTouchEvent(event);
    }

    private void resetState() {
        cancelled = false;
        setState(1);
        recording = false;
        soundLevel = 0.0f;
    }

    private boolean isOutOfBounds(int x, int y) {
        // There is a 50 px vertical margin and no horizontal one. For example, with a height of
        // 100 a y from -50 to 150 still counts as inside.
        return x < 0 || x > getWidth() || y < -50
                || y > getHeight() + 50;
    }

    /**
     * 设置当前按钮状态
     */
    private void setState(int state) {

        // Background and text are updated only on a real change, so repeated move events cost
        // nothing.
        if (this.state != state) {
            this.state = state;

            switch (this.state) {
                case 1:
                    setBackgroundResource(R.drawable.square_icon_yuyin);
                    setText("按住 说话");
                    break;
                case 2:
                    setBackgroundResource(R.drawable.square_icon_yuyin_press);
                    setText("手指上滑 结束");
                    break;
                case 3:
                    setBackgroundResource(R.drawable.square_icon_yuyin);
                    setText("手指上滑，取消发送");
                    break;
            }

        }
    }

    @Override
    public boolean onPreDraw() {
        return super.onPreDraw();
    }
}
