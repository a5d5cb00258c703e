/*
 * It sets no content view, starts V5Dashboard and finishes at once, so back from home does not
 * return here.
 */
package com.jalnenor.smarthome.v5;

import android.os.Bundle;

import com.jalnenor.smarthome.main.BaseActivity;

/**
 * Launcher: opens the home screen.
 */
public class V5SplashScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nextScreen(V5Dashboard.class);
        finish();
    }
}
