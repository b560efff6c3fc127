/*
 * Stores one boolean under xmission_got in App.settings. The setters write false or true with a
 * synchronous commit and are skipped when settings is null; the getter reads the value with false
 * as the default.
 */
package net.calnovan;

import android.content.SharedPreferences;

import com.elvavan.cnmeach.App;

public class XmissionFlag {
    
    public static void clearXmissionFlag() {
        if (App.settings != null) {
            SharedPreferences.Editor edit = App.settings.edit();
            edit.putBoolean("xmission_got", false);
            edit.commit();
        }
    }

    public static void setXmissionFlag() {
        if (App.settings != null) {
            SharedPreferences.Editor edit = App.settings.edit();
            edit.putBoolean("xmission_got", true);
            edit.commit();
        }
    }
    public static boolean isXmissionFlag() {
        // App.settings must be non-null here; the setters check for null, but this read does not.
        return App.settings.getBoolean("xmission_got", false);
    }
}
