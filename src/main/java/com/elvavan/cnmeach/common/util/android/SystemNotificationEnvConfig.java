/*
 * Holds the modes passed to SystemSoundPlayer.play; SOUND_ONLY is the only one, and it is the only
 * mode that plays.
 */
package com.elvavan.cnmeach.common.util.android;

/**
 * How a notification or effect may reach the user.
 */
public class SystemNotificationEnvConfig {

    public enum SystemSettingsState {
        /** Sound, no vibration. */
        SOUND_ONLY
    }
}
