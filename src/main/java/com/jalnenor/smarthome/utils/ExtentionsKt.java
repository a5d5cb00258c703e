package com.jalnenor.smarthome.utils;

import android.content.Context;

import com.jalnenor.smarthome.R;

public class ExtentionsKt {

    /**
     * Text for a speed result limited by the router's CPU: the link rate stands in for it.
     */
    public static CharSequence getAmazingSpeed(Context context, String value, String unit) {
        return context.getString(R.string.utils_amazing_speed, value, unit);
    }
}
