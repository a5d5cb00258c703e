package com.jalnenor.smarthome.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The app language is the device language: text formatted with getLocale is parsed with the
 * default locale elsewhere, so both must be the same.
 */
public class LocaleHelper {

    public static String getLanguage(Context context) {
        return getLocale(context).getLanguage();
    }

    public static Locale getLocale(Context context) {
        return Locale.getDefault();
    }
}
