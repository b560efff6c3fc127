/*
 * Serializable voice record with a file url string and six ints, all zero until set. The accessors
 * store and return values with no range checks, so a negative audioLen or voiceScore passes
 * through as given.
 */
package net.dalrira;

import java.io.Serializable;

/**
 * A voice introduction: file url, length and the voice signature values.
 */
public class Voiceintro implements Serializable {
    private static final long serialVersionUID = 1L;
    private String voiceFileUrl;
    /**
     * A plain int whose unit this class does not fix, so callers must agree on one.
     */
    private int audioLen;
    /**
     * This and the next four ints are independent; nothing here derives one from another.
     */
    private int voiceScore;
    private int voiceFreq;
    private int voiceVol;
    private int voiceTimbre;
    private int voiceTone;

    public String getVoiceFileUrl() {
        return voiceFileUrl;
    }

    public void setVoiceFileUrl(String voiceFileUrl) {
        this.voiceFileUrl = voiceFileUrl;
    }

    public int getAudioLen() {
        return audioLen;
    }

    public void setAudioLen(int audioLen) {
        this.audioLen = audioLen;
    }

    public int getVoiceScore() {
        return voiceScore;
    }

    public void setVoiceScore(int voiceScore) {
        this.voiceScore = voiceScore;
    }

    public int getVoiceFreq() {
        return voiceFreq;
    }

    public void setVoiceFreq(int voiceFreq) {
        this.voiceFreq = voiceFreq;
    }

    public int getVoiceVol() {
        return voiceVol;
    }

    public void setVoiceVol(int voiceVol) {
        this.voiceVol = voiceVol;
    }

    public int getVoiceTimbre() {
        return voiceTimbre;
    }

    public void setVoiceTimbre(int voiceTimbre) {
        this.voiceTimbre = voiceTimbre;
    }

    public int getVoiceTone() {
        return voiceTone;
    }

    public void setVoiceTone(int voiceTone) {
        this.voiceTone = voiceTone;
    }
}
