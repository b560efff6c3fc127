/*
 * Saves a voice introduction's scores, length and file URL into App.settings, rebuilds an
 * introduction from the settings, and attaches one to a user.
 */
package com.elvavan.cnmeach.common.util.f;

import android.text.TextUtils;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.common.util.audio.record.AudioRecordHelper;
import com.elvavan.cnmeach.module.personalinfo.User;

import net.dalrira.Voiceintro;

public class VoiceIntroStore {
    public static void saveVoiceIntro(Voiceintro voiceIntro) {
        // Each value gets its own edit and synchronous commit, so saving means seven separate
        // writes; the voiceSig_ keys must match those read in loadVoiceIntro.
        App.settings.edit().putInt("voiceSig_score", voiceIntro.getVoiceScore()).commit();
        App.settings.edit().putInt("voiceSig_vol", voiceIntro.getVoiceVol()).commit();
        App.settings.edit().putInt("voiceSig_timbre", voiceIntro.getVoiceTimbre()).commit();
        App.settings.edit().putInt("voiceSig_freq", voiceIntro.getVoiceFreq()).commit();
        App.settings.edit().putInt("voiceSig_tone", voiceIntro.getVoiceTone()).commit();
        App.settings.edit().putInt("voiceSig_len", voiceIntro.getAudioLen()).commit();
        App.settings.edit().putString("voiceSig_fileUrl", voiceIntro.getVoiceFileUrl()).commit();
    }

    public static Voiceintro loadVoiceIntro() {
        Voiceintro voiceIntro = new Voiceintro();
        // Scores never saved come back as -1. Audio length and file URL are taken from
        // AudioRecordHelper, not from the stored voiceSig_len and voiceSig_fileUrl values.
        voiceIntro.setVoiceFreq(App.settings.getInt("voiceSig_freq", -1));
        voiceIntro.setVoiceVol(App.settings.getInt("voiceSig_vol", -1));
        voiceIntro.setVoiceTimbre(App.settings.getInt("voiceSig_timbre", -1));
        voiceIntro.setVoiceTone(App.settings.getInt("voiceSig_tone", -1));
        voiceIntro.setVoiceScore(App.settings.getInt("voiceSig_score", -1));
        voiceIntro.setAudioLen(AudioRecordHelper.getAudioLength());
        voiceIntro.setVoiceFileUrl(AudioRecordHelper.getVoiceFileUrl());
        return voiceIntro;
    }

    public static void attachVoiceIntro(User user, Voiceintro voiceIntro) {
        // Nothing is attached for a null user, a null introduction or an empty file URL. Otherwise
        // the audio length is replaced by AudioRecordHelper's current value before the
        // introduction is set on the user.
        if (user == null || voiceIntro == null || TextUtils.isEmpty(voiceIntro.getVoiceFileUrl())) {
            return;
        }
        voiceIntro.setAudioLen(AudioRecordHelper.getAudioLength());
        user.setVoiceintro(voiceIntro);
    }
}
