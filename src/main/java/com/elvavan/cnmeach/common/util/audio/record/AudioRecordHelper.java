/*
 * Holds the last recording as process-wide static state. Other code writes the public fields and
 * readers use the getters, so every screen sees the same values.
 */
package com.elvavan.cnmeach.common.util.audio.record;

/**
 * The voice intro recorded last: its length in seconds and the URL it was uploaded to (null
 * before any upload).
 */
public class AudioRecordHelper {

    public static int audioLength;
    public static String voiceFileUrl;

    public static int getAudioLength() {
        return audioLength;
    }

    public static String getVoiceFileUrl() {
        return voiceFileUrl;
    }
}
