/*
 * Reads and writes string and boolean values in one private SharedPreferences file, with getters
 * for the base URL, authorization and user id built on getStringValue. Writes use apply, so the
 * new value is visible in memory at once and reaches disk in the background.
 */
package com.jalnenor.smarthome.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preference file.
 */
public class PreferenceUtil {

    private static final String PREFS = "smarthome";
    /* Preference key of the cloud service's address; the default is the stand-in server on this machine */
    public static final String BASE_URL_KEY = "base_url";
    /**
     * Used whenever the stored base URL is absent or empty.
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/api" + AppConstants.PATH;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getBaseURL(Context context) {
        String url = getStringValue(context, BASE_URL_KEY);
        return url.isEmpty() ? DEFAULT_BASE_URL : url;
    }

    public static String getStringValue(Context context, String key) {
        // An absent key reads as an empty string, so callers test isEmpty instead of null.
        return prefs(context).getString(key, "");
    }

    public static void storeStringValue(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void storeBoolPreferenceValue(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getAuthorization(Context context) {
        return getStringValue(context, AppConstants.AUTHORIZATION);
    }

    public static String getUserId(Context context) {
        return getStringValue(context, AppConstants.USER_ID);
    }
}
