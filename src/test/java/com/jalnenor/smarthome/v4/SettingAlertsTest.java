/*
 * Tests the alerts settings screen against the test server. shown() reads the laid-out rows back
 * into one "Category: type=on, …" string that is compared with SEED. Switch taps must reach the
 * server's alerts array, and reset must put the defaults back. The push switch hands off to the
 * system notification settings, and the VPN switch asks before turning on. Network failures must
 * show the matching alert.
 */
package com.jalnenor.smarthome.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.kyleduo.switchbutton.SwitchButton;

import com.jalnenor.smarthome.v5.V5Dashboard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** SettingAlerts against the stand-in server (jobs SA-1…SA-8). */
public class SettingAlertsTest extends CloudTest {

    /**
     * The alerts array on the server is flat in this same order: index 0 is Router disconnected, 1
     * is Speed test completed, and so on through 4, Threat blocked.
     */
    private static final String SEED = "Network: Router disconnected=on, Speed test completed=off"
            + " | Devices: New device joined=on, Device paused by schedule=off | Security: Threat blocked=on";

    /** The list as shown: "Category: type=on, type=off | …". */
    private static String shown(SettingAlerts screen) {
        RecyclerView list = screen.findViewById(R.id.alerts_recycler_view);
        StringBuilder text = new StringBuilder();
        // Only children that are laid out are read, so rows scrolled out of view would be missing
        // from the string.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            text.append(i > 0 ? " | " : "").append(((TextView) row.findViewById(R.id.alert_category_name_txt)).getText()).append(": ");
            ViewGroup types = row.findViewById(R.id.alert_types_lay);
            for (int j = 0; j < types.getChildCount(); j++) {
                View type = types.getChildAt(j);
                text.append(j > 0 ? ", " : "").append(((TextView) type.findViewById(R.id.alert_type_name_txt)).getText())
                        .append(((SwitchButton) type.findViewById(R.id.alert_type_switch)).isChecked() ? "=on" : "=off");
            }
        }
        return text.toString();
    }

    private static SwitchButton typeSwitch(SettingAlerts screen, int category, int type) {
        RecyclerView list = screen.findViewById(R.id.alerts_recycler_view);
        // category and type are child positions: the row in the list and the switch within that
        // row's types layout.
        ViewGroup types = list.getChildAt(category).findViewById(R.id.alert_types_lay);
        return types.getChildAt(type).findViewById(R.id.alert_type_switch);
    }

    private boolean serverAlert(int index) {
        return server.state().getAsJsonArray("alerts").get(index).getAsJsonObject().get("enabled").getAsBoolean();
    }

    /** With the account's CIEP service off, home → "Alerts" has no VPN row. */
    @Test
    public void openingFromHomeListsAlertTypesByCategoryInServerOrder() {
        // Service index 0 is disabled on the server before the screen is reached from home.
        server.state().getAsJsonArray("services").get(0).getAsJsonObject().addProperty("enabled", false);
        SettingAlerts screen = fromHome(R.string.settings_alerts_title, SettingAlerts.class);
        assertEquals(SEED, shown(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reset_to_default).getVisibility());
        assertTrue(((SwitchButton) screen.findViewById(R.id.push_switch)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.vpn_lay).getVisibility());
    }

    @Test
    public void switchingAnAlertTypeOffIsSavedOnTheServer() {
        SettingAlerts screen = open(SettingAlerts.class);
        click(typeSwitch(screen, 0, 0));
        // The change is sent in the background, so the test waits for server alert 0 to turn off
        // before reopening.
        waitUntil(() -> !serverAlert(0));
        screen.finish();
        // Reopening loads from the server again, which proves the change was stored and not only
        // shown.
        assertEquals(SEED.replace("Router disconnected=on", "Router disconnected=off"), shown(open(SettingAlerts.class)));
    }

    @Test
    public void resetRestoresTheDefaultsAndReloads() {
        SettingAlerts screen = open(SettingAlerts.class);
        // Threat blocked (category 2, type 0) turns off, so server index 4 becomes false. Speed
        // test completed (category 0, type 1) turns on, so index 1 becomes true.
        click(typeSwitch(screen, 2, 0));
        click(typeSwitch(screen, 0, 1));
        // Both changes must reach the server first so reset does not race them.
        waitUntil(() -> !serverAlert(4) && serverAlert(1));
        click(screen.findViewById(R.id.reset_to_default));
        waitUntil(() -> SEED.equals(shown(screen)));
        assertTrue(serverAlert(4));
        assertFalse(serverAlert(1));
    }

    @Test
    public void pushSwitchOpensNotificationSettingsAndReturningWithThemOffHidesTheList() {
        SettingAlerts screen = open(SettingAlerts.class);
        click(screen.findViewById(R.id.push_switch));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.intent.getAction());
        // The screen must start settings with request code 100 and pass its own package so
        // settings opens this app's page.
        assertEquals(100, started.requestCode);
        assertEquals(screen.getPackageName(), started.intent.getStringExtra("android.provider.extra.APP_PACKAGE"));

        shadowOf((NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        // Notifications are disabled before the result comes back, so the screen sees them off on
        // return. Result code 0 is RESULT_CANCELED.
        shadowOf(screen).receiveResult(started.intent, 0, null);
        settle();
        assertFalse(((SwitchButton) screen.findViewById(R.id.push_switch)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.alerts_recycler_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.reset_to_default).getVisibility());
    }

    /** The seed account has CIEP on: the VPN row shows the server's value. */
    @Test
    public void vpnSwitchConfirmsBeforeSendingOnAndSendsOff() {
        SettingAlerts screen = fromHome(R.string.settings_alerts_title, SettingAlerts.class);
        SwitchButton vpn = screen.findViewById(R.id.push_switchonoff);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vpn_lay).getVisibility());
        assertFalse(vpn.isChecked());
        // The user id saved in preferences once home has loaded.
        assertEquals("u-1001", PreferenceUtil.getUserId(screen));

        click(vpn);
        // The switch stays off until the popup is accepted and the server answers.
        assertFalse(vpn.isChecked());
        assertEquals(screen.getString(R.string.vpn_detected_1), latestAlertMessage());
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil(vpn::isChecked);
        assertTrue(server.state().getAsJsonObject("vpn").get("vpnEnabled").getAsBoolean());

        // Turning the VPN off sends without a popup. settle lets the response update the switch.
        click(vpn);
        waitUntil(() -> !server.state().getAsJsonObject("vpn").get("vpnEnabled").getAsBoolean());
        settle();
        assertFalse(vpn.isChecked());
    }

    @Test
    public void aTimeoutShowsRequestTimeoutAndOfflineShowsNoInternet() {
        // With the server stopped, loading times out. Later, no active network gives the
        // no-internet alert and an empty list.
        server.stop();
        SettingAlerts screen = open(SettingAlerts.class);
        assertEquals(screen.getString(R.string.request_timeout), latestAlertMessage());
        screen.finish();

        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        screen = open(SettingAlerts.class);
        assertEquals(screen.getString(R.string.no_internet), latestAlertMessage());
        assertEquals("", shown(screen));
    }
}
