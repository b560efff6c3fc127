/*
 * Measures a recorded voice file's length in whole seconds off the UI thread and hands the result
 * back to the owning ChatRecordUtil. doInBackground builds and prepares the shared mediaPlayer on
 * recordFile when none exists, reads its duration, then releases the player and clears the field.
 * onPostExecute posts message 3 to uiHandler with the seconds and the file path, then passes the
 * same path to sendVoiceFileScore.
 */
package com.elvavan.cnmeach.common.util;

import android.media.MediaPlayer;
import android.os.Message;
import android.util.Log;

import com.elvavan.cnmeach.common.util.image.AsyncTask;

import java.io.IOException;

class AudioDurationTask extends AsyncTask<String, Integer, Integer> {
    final ChatRecordUtil recordUtil;

    AudioDurationTask(ChatRecordUtil chatRecordUtil) {
        recordUtil = chatRecordUtil;
    }

    @Override
    protected Integer doInBackground(String... params) {
        int duration = 0;
        try {
            if (recordUtil.mediaPlayer == null) {
                recordUtil.mediaPlayer = new MediaPlayer();
                Log.v(recordUtil.tag, "文件playingFile:" + recordUtil.recordFile.getCanonicalPath());
                try {
					recordUtil.mediaPlayer.setDataSource(recordUtil.recordFile.getCanonicalPath());
                    recordUtil.mediaPlayer.prepare();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // getDuration gives milliseconds and integer division truncates, so 1999 ms becomes 1.
            // Any value outside 1..50 is then reported as 1, e.g. 0 after a failed prepare or 60
            // for a long file.
            duration = recordUtil.mediaPlayer.getDuration() / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 异常语音也为其赋值为1
        if (duration < 1 || duration > 50) {
            duration = 1;
        }
        String recordTime = String.valueOf(duration);
        // Releasing frees the native player. Nulling the field makes the check above build a fresh
        // player on the next run.
        recordUtil.mediaPlayer.release();
        recordUtil.mediaPlayer = null;

        return duration;
    }

    @Override
    protected void onPostExecute(Integer result) {
        Message msg = recordUtil.uiHandler.obtainMessage();
        // arg1 carries the duration in seconds and obj carries the absolute path of the recorded
        // file.
        msg.what = 3;
        msg.arg1 = result;
        msg.obj = recordUtil.recordFile.getAbsolutePath();
        recordUtil.uiHandler.sendMessage(msg);
        recordUtil.sendVoiceFileScore(recordUtil.recordFile.getAbsolutePath());
        super.onPostExecute(result);
    }
}
