/*
 * Keeps the signed-in user's own data in one private SharedPreferences file. Objects go through
 * Java serialization into Base64 strings, the VIP list is stored as Gson JSON, and flags and times
 * are stored as booleans and longs. Every save commits at once, and every load falls back to a
 * default (null, a new object, an empty list, false or 0) when the key is missing or unreadable.
 */
package com.elvavan.cnmeach.module.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.elvavan.cnmeach.App;
import com.elvavan.cnmeach.module.personalinfo.User;
import com.elvavan.cnmeach.module.throwball.Ball;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.dalrira.SystemSettings;

/**
 * Keeps the signed-in user's own data and flags (vCard, system settings, VIP centre, my thrown
 * balls, activation and plaza free time) in SharedPreferences.
 */
public class AccountManager {

    private static final String PREFS = "account_manager";

    /**
     * Looked up from App.ctx on every call, so App.ctx must be set before any method here runs.
     */
    private static SharedPreferences prefs() {
        return App.ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Serializes value to bytes and stores them as one NO_WRAP Base64 string. Any failure only
     * prints the stack trace, and because nothing is committed the previously stored value stays.
     */
    private static void saveObject(String key, Serializable value) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bos);
            out.writeObject(value);
            out.close();
            // commit() writes synchronously, so a load right after this sees the new value.
            prefs().edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP))
                    .commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses saveObject. It returns null for a missing key and for data that no longer decodes
     * or deserializes.
     */
    private static Object loadObject(String key) {
        String s = prefs().getString(key, null);
        if (s == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.NO_WRAP)))
                    .readObject();
        } catch (Exception e) {
            return null;
        }
    }

    public static void saveMyVcard(User vcard) {
        saveObject("my_vcard", vcard);
    }

    public static void saveSystemSettings(SystemSettings settings) {
        saveObject("system_settings", settings);
    }

    /** The settings that saveSystemSettings kept, or the defaults. */
    public static SystemSettings loadSystemSettings() {
        Object settings = loadObject("system_settings");
        return settings instanceof SystemSettings ? (SystemSettings) settings : new SystemSettings();
    }

    public static void saveVipCenterInfo(List<?> vipBeans) {
        prefs().edit().putString("vip_center_info", new Gson().toJson(vipBeans)).commit();
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<Ball> loadMyThrowBall() {
        Object balls = loadObject("my_throw_ball");
        // Only the list type is checked; its elements are taken to be Ball.
        return balls instanceof ArrayList ? (ArrayList<Ball>) balls : new ArrayList<Ball>();
    }

    public static boolean isCheckUserFriends() {
        return prefs().getBoolean("check_user_friends", false);
    }

    /** True once the install activation has been accepted (its time is kept until logout). */
    public static boolean isActiviySusccess() {
        // Any positive stored time counts as activated; the default 0 means it never was.
        return prefs().getLong("success_date_time", 0) > 0;
    }

    public static void setSuccessDateTime(long time) {
        prefs().edit().putLong("success_date_time", time).commit();
    }

    public static void savePlazaFreeTime(long endTime) {
        prefs().edit().putLong("plaza_free_time", endTime).commit();
    }

    public static long getPlazaFreeTime() {
        return prefs().getLong("plaza_free_time", 0);
    }
}
