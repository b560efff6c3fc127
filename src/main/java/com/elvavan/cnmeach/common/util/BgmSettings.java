/*
 * Reads and writes two background-music switches in the shared App.settings preferences; both
 * default to enabled when never set, and commit writes synchronously.
 */
package com.elvavan.cnmeach.common.util;

import com.elvavan.cnmeach.App;

public class BgmSettings {

	public static boolean isPlazaMagicBgmEnabled() {
		return App.settings.getBoolean("plaza_magic_bgm", true);
	}
	
	public static void setPlazaMagicBgmEnabled(boolean b) {
		// commit blocks until the preference is written, so the next read of the same key returns
		// the new value.
		App.settings.edit().putBoolean("plaza_magic_bgm", b).commit();
	}
	
	public static boolean isPersonaInfoBgmEnabled() {
		return App.settings.getBoolean("personainfo_bgm", true);
	}
	
	public static void setPersonaInfoBgmEnabled(boolean b) {
		App.settings.edit().putBoolean("personainfo_bgm", b).commit();
	}
}
