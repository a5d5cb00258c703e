package com.jalnenor.smarthome;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnenor.smarthome.v5.V5Dashboard;
import com.jalnenor.smarthome.v5.V5SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app from its launcher against the stand-in server and prints what the home screen shows
 * (README: "Start the app"). Not part of the test suite.
 */
public class AppLauncher extends CloudTest {

    @Test
    public void start() {
        V5SplashScreen splash = open(V5SplashScreen.class);
        Intent home = shadowOf(splash).getNextStartedActivity();
        V5Dashboard dashboard = Robolectric.buildActivity(V5Dashboard.class, home).setup().get();
        settle();
        LinearLayout list = dashboard.findViewById(R.id.dashboard_list);
        System.out.println("Home screen (stand-in server at " + server.baseUrl() + "):");
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof TextView) {
                System.out.println("  " + ((TextView) list.getChildAt(i)).getText());
            }
        }
    }
}
