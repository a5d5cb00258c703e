/*
 * Checks the router onboarding screen, where the user enters an account number, against the test
 * server's JSON state. Each test may first change server.state() or stored preferences. It then
 * opens the screen, enters a number through submit, and checks three things: what was stored,
 * which alert appeared, and which activity started next. started reads Robolectric's queue of
 * started intents, so each call uses up one intent.
 */
package com.jalnenor.smarthome.v4.ui.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.ui.device.RouterSetup5;
import com.jalnenor.smarthome.v4.ui.device.SetupWifi;
import com.jalnenor.smarthome.v5.V5Dashboard;
import com.jalnenor.smarthome.v5.V5ScanSatellite;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class RouterAuthenticationTest extends CloudTest {

    /**
     * Types the number straight into the field and taps Next, then returns the same screen so a
     * test can submit again on it, as the three-attempt test does.
     */
    private RouterAuthentication submit(RouterAuthentication screen, String number) {
        screen.mAccountNumberEdt.setText(number);
        click(screen.findViewById(R.id.secure_next_btn));
        return screen;
    }

    /**
     * Returns the class name of the next activity this screen started, or null when there is none;
     * Robolectric removes the intent it returns, so two calls in a row see different starts.
     */
    private static String started(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The primary object of the first entry in the server's routers array; tests change it before
     * submitting so the account lookup returns the changed data.
     */
    private JsonObject primaryOfR1() {
        return server.state().getAsJsonArray("routers").get(0).getAsJsonObject().getAsJsonObject("primary");
    }

    @Test
    public void homeEntriesOpenOnboardingAndRouterSetup() {
        V5Dashboard home = open(V5Dashboard.class);
        // Both rows are tapped on the same dashboard; each started() call picks up only the intent
        // from the click just before it.
        click(row(home, R.string.onboarding_add_router));
        assertEquals(RouterAuthentication.class.getName(), started(home));
        click(row(home, R.string.onboarding_router_setup));
        assertEquals(RouterSetup5.class.getName(), started(home));
    }

    @Test
    public void knownAccountWithCustomSsidEndsOnDashboardAfterSetupCompletePopup() {
        // With satellite turned off, the positive button of the setup-complete popup leads to the
        // dashboard rather than to the satellite scan.
        server.state().getAsJsonObject("features").addProperty("satellite", false);
        RouterAuthentication screen = submit(open(RouterAuthentication.class), "500100200");

        // Account 500100200 resolves to router r-1, whose details end up in the shared router
        // entity.
        assertEquals("r-1", AppConstants.ROUTER_DETAILS_ENTITY.getRouterId());
        // the account's service provider and its active white label's colour are kept
        assertEquals("sp-20", PreferenceUtil.getStringValue(app, AppConstants.SP_ID));
        assertEquals("#1565C0", PreferenceUtil.getStringValue(app, "APP_PRIMARY_COLOR"));
        assertEquals(app.getString(R.string.utils_setup_complete_msg), latestAlertMessage());
        // Nothing is started until the setup-complete popup is answered.
        assertNull(started(screen));
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(V5Dashboard.class.getName(), started(screen));
    }

    @Test
    public void satelliteRouterGoesOnToScanSatelliteThroughThePopupsOtherButton() {
        // The seed state keeps satellite on, so the same popup's negative button leads to
        // V5ScanSatellite.
        RouterAuthentication screen = submit(open(RouterAuthentication.class), "500100200");

        assertTrue(AppConstants.FEATURES.isSatellite());
        clickAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(V5ScanSatellite.class.getName(), started(screen));
    }

    @Test
    public void defaultSsidGoesToSetupWifiWithoutPopup() {
        // A primary SSID in this form is what the screen treats as default, so it goes straight to
        // Wi-Fi setup and shows no popup.
        primaryOfR1().addProperty("ssid", "zyxel_10A1");
        RouterAuthentication screen = submit(open(RouterAuthentication.class), "500100200");

        assertEquals(SetupWifi.class.getName(), started(screen));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void emptyNumberSendsNothingUnknownNumberShowsServerMessageThenThreeAttempts() {
        RouterAuthentication screen = submit(open(RouterAuthentication.class), "");
        assertEquals(app.getString(R.string.please_enter_account), latestAlertMessage());
        // Exactly one shown dialog means no progress dialog was opened, so no request went out for
        // the empty number.
        assertEquals("only the alert, no progress: nothing sent", 1, ShadowDialog.getShownDialogs().size());

        // The unknown number 999 shows the server's message word for word twice; the third failure
        // shows the three-attempts text instead and starts nothing.
        submit(screen, "999");
        assertEquals("Account number 999 was not found", latestAlertMessage());
        submit(screen, "999");
        assertEquals("Account number 999 was not found", latestAlertMessage());
        submit(screen, "999");
        assertEquals(app.getString(R.string.three_attempts), latestAlertMessage());
        assertNull(started(screen));
    }

    @Test
    public void referrerFdSignsInAgainWithStoredCredentialsAndStoresTheSession() {
        server.state().getAsJsonObject("user").addProperty("referrer", "FD");
        // the email comes from home; the password is what My account stored, the device id what the sign-in stored
        PreferenceUtil.storeStringValue(app, AppConstants.USER_PASSWORD, "Secret#123");
        PreferenceUtil.storeStringValue(app, AppConstants.DEVICE_ID, "md-7");
        // Opening through the dashboard row puts the home email in place, so the sign-in uses it
        // with the stored password and device id.
        submit(fromHome(R.string.onboarding_add_router, RouterAuthentication.class), "500100200");

        // The server's token becomes the stored authorization and u-1001 the user id, while the
        // device id stays md-7.
        assertEquals(server.state().get("token").getAsString(), PreferenceUtil.getAuthorization(app));
        assertEquals("u-1001", PreferenceUtil.getUserId(app));
        assertEquals("md-7", PreferenceUtil.getStringValue(app, AppConstants.DEVICE_ID));
        assertEquals(app.getString(R.string.utils_setup_complete_msg), latestAlertMessage());
    }
}
