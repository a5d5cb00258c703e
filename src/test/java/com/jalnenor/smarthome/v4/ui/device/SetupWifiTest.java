/*
 * Checks the Wi-Fi step of onboarding and the locate-you step by opening each activity directly
 * and clicking its views. openFor puts the router id into the static
 * AppConstants.ROUTER_DETAILS_ENTITY before the screen opens, and the screen saves to that router.
 * Results are read from the primary entry of the third router in server.state(). Navigation is
 * checked through the intents the screens start.
 */
package com.jalnenor.smarthome.v4.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;

import com.google.gson.JsonObject;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.v5.V5Dashboard;

import org.junit.Test;

/** The Wi-Fi step of onboarding (SetupWifi) and the locate-you step (RouterSetup5). */
public class SetupWifiTest extends CloudTest {

    /**
     * Takes one started intent off Robolectric's record, so repeated calls do not return the same
     * launch twice.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Index 2 of the seeded routers is the router the tests pass as r-3. Its primary entry holds
     * the ssid, password and encryptionType that a save writes.
     */
    private JsonObject primaryOfR3() {
        return server.state().getAsJsonArray("routers").get(2).getAsJsonObject().getAsJsonObject("primary");
    }

    private SetupWifi openFor(String routerId, String ssid, String password) {
        // Set before open, because the screen takes the router it saves to from this static
        // entity.
        AppConstants.ROUTER_DETAILS_ENTITY.setRouterId(routerId);
        SetupWifi screen = open(SetupWifi.class);
        screen.mNetworkNameEdt.setText(ssid);
        screen.mPwdEdt.setText(password);
        return screen;
    }

    @Test
    public void nextSetsTheRoutersPrimarySsidEyeTogglesBackLeaves() {
        SetupWifi screen = openFor("r-3", "Garage Net", "garage-pass-1");
        // The eye image toggles masking: the first tap removes PasswordTransformationMethod and
        // the second tap restores it.
        click(screen.findViewById(R.id.set_wifi_eye_img));
        assertFalse(screen.mPwdEdt.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(screen.findViewById(R.id.set_wifi_eye_img));
        assertTrue(screen.mPwdEdt.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Spinner position 1 is stored here as encryptionType 1.
        screen.mAuthTypeSpinner.setSelection(1);
        click(screen.set_wifi_next_btn);
        assertEquals("Garage Net", primaryOfR3().get("ssid").getAsString());
        assertEquals("garage-pass-1", primaryOfR3().get("password").getAsString());
        assertEquals(1, primaryOfR3().get("encryptionType").getAsInt());
        // A successful save moves on to the dashboard.
        assertEquals(V5Dashboard.class.getName(), started(screen));

        // Back still closes the screen after the save has started the dashboard.
        click(screen.findViewById(R.id.wifi_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFailedSaveShowsTheServersMessageOrTheTimeout() {
        SetupWifi screen = openFor("r-3", "", "garage-pass-1");
        // An empty SSID is sent, and the server's validation message is shown word for word.
        click(screen.set_wifi_next_btn);
        assertEquals("ssid is required", latestAlertMessage());
        // With the server stopped, the same click ends in the app's timeout string. The seeded
        // SSID is still stored after both failures.
        server.stop();
        click(screen.set_wifi_next_btn);
        assertEquals(app.getString(R.string.request_timeout), latestAlertMessage());
        assertEquals("CXNK0010A3", primaryOfR3().get("ssid").getAsString());
    }

    @Test
    public void skipLeavesTheSsid() {
        // Skip saves nothing, so the short password is never checked: the dashboard opens and the
        // seeded SSID stays.
        SetupWifi screen = openFor("r-3", "Garage Net", "short");
        click(screen.skip);
        assertEquals(V5Dashboard.class.getName(), started(screen));
        assertEquals("CXNK0010A3", primaryOfR3().get("ssid").getAsString());
    }

    @Test
    public void routerSetup5BackOpensRouterSetup4ConfirmAndCloseOpenScanDevice() {
        RouterSetup5 screen = open(RouterSetup5.class);
        // The confirm button and the close button both lead to ScanDevice, while back leads to
        // RouterSetup4.
        click(screen.findViewById(R.id.systemis_btn));
        assertEquals(ScanDevice.class.getName(), started(screen));
        click(screen.findViewById(R.id.scan_device_close_btn));
        assertEquals(ScanDevice.class.getName(), started(screen));
        click(screen.findViewById(R.id.scan_device_back_btn));
        assertEquals(RouterSetup4.class.getName(), started(screen));
    }
}
