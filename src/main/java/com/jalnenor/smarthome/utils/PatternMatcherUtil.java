/*
 * Checks a string against Android's stock e-mail pattern; null counts as invalid.
 */
package com.jalnenor.smarthome.utils;

import android.util.Patterns;

public class PatternMatcherUtil {

    public static boolean isEmailValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
