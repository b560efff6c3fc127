/*
 * Reads and writes boolean flags in one private preferences file through App.ctx, so App.ctx must
 * be set before any call.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvavan.cnmeach.App;

/**
 * Boolean flags (guides and tips already shown) kept in SharedPreferences.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs() {
        return App.ctx.getSharedPreferences("preference_utils", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanVal(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void saveBooleanVal(String key, boolean value) {
        // commit writes synchronously and blocks the caller until the write is done.
        prefs().edit().putBoolean(key, value).commit();
    }
}
