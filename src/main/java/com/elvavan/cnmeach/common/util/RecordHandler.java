/*
 * Drives the recording UI for ChatRecordUtil. Code 1 shows a given intensity. Code 2 polls the
 * recorder's amplitude and reschedules itself every 250 ms while a recorder exists. Code 3 hides
 * the indicator and, if the recorded file exists, calls getVideoTime and clears the level views.
 */
package com.elvavan.cnmeach.common.util;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {
    final ChatRecordUtil recordUtil;

    RecordHandler(ChatRecordUtil chatRecordUtil) {
        recordUtil = chatRecordUtil;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                recordUtil.showIntensity(msg.arg1);
                break;
            case 2:
                if (recordUtil.recorder != null) {
                    // Scales the amplitude to eighths of 32768 plus one, so 16384 gives 5 and 0
                    // gives 1.
                    int amp = recordUtil.recorder.getMaxAmplitude() * 8 / 32768 + 1;
                    recordUtil.showIntensity(amp);
                    // The loop ends when message 2 is removed from recordHandler or the recorder
                    // becomes null.
                    recordUtil.recordHandler.sendEmptyMessageDelayed(2, 250);
                }
                break;
            case 3:
                recordUtil.setIndicatorVisible(false);
                // 确保存在语音文件才计算音频时长
                if (recordUtil.recordFile != null && recordUtil.recordFile.exists()) {
                    recordUtil.getVideoTime();
                    if (recordUtil.levelLayout != null) {
                        if (recordUtil.levelLayout.getChildCount() > 0) {
                            recordUtil.levelLayout.removeAllViews();
                        }
                    }
                }
                break;
        }
    }
}
