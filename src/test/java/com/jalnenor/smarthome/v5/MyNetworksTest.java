/*
 * Covers the My networks map with its tabs, the satellite detail screen, the service rows and the
 * Alexa screen, each reached through the dashboard with fromHome or opened directly. row forces a
 * fixed measure and layout so list children exist before they are read. assertStarted compares the
 * next intent recorded on the application with a class. The Alexa tests add package-manager
 * entries to control which of three intents the link produces. They also switch the default locale
 * and the resource qualifiers to check the link text in each language, restoring the default
 * locale at the end.
 */
package com.jalnenor.smarthome.v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.v4.ui.arlo.ArloListOfCameras;
import com.jalnenor.smarthome.v4.ui.services.GlobalServices;
import com.jalnenor.smarthome.v4.ui.services.RGService;
import com.jalnenor.smarthome.v4.ui.servify.Servify;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Locale;

public class MyNetworksTest extends CloudTest {

    /**
     * Package name used both for the installed Alexa activity and in the two store URIs the link
     * falls back to.
     */
    private static final String ALEXA = "com.amazon.dee.app";

    /** Row i of a list, after a layout pass. */
    private static View row(RecyclerView list, int i) {
        // A RecyclerView has no child views until it is measured and laid out, so each call forces
        // an exact 1080 by 1920 pass before getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private void assertStarted(Class<?> cls) {
        // Reads the next start recorded on the application's shadow and compares only the
        // component's class name.
        assertEquals(cls.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myNetworksShowsTheMapSwitchesPanesAddsAndLeaves() {
        MyNetworksNewV5 screen = fromHome(R.string.my_networks_title, MyNetworksNewV5.class);
        RecyclerView map = screen.mMyNetworksRecyclerView;
        // Three routers in the map: row 0 is Living room with two devices, row 1 holds Sam's
        // laptop and row 2 shows as disconnected.
        assertEquals(3, map.getAdapter().getItemCount());
        View main = row(map, 0);
        assertEquals("Living room", text(main, R.id.router_name_txt));
        RecyclerView devices = main.findViewById(R.id.map_child_recycler_view);
        assertEquals(2, devices.getAdapter().getItemCount());
        assertEquals("Family TV", text(row(devices, 1), R.id.map_child_name_txt));
        assertEquals("Sam's laptop", text(row((RecyclerView) row(map, 1).findViewById(R.id.map_child_recycler_view), 0), R.id.map_child_name_txt));
        assertEquals(app.getString(R.string.disconnected), text(row(map, 2), R.id.router_status_txt));

        // every tab of every header shows its pane only
        int[][] tabs = {{R.id.my_networks_e_services_txt, 1}, {R.id.my_networks_s_usage_txt, 2}, {R.id.my_networks_u_equipment_txt, 0},
                {R.id.my_networks_e_usage_txt, 2}, {R.id.my_networks_u_services_txt, 1}, {R.id.my_networks_s_equipment_txt, 0},
                {R.id.my_networks_usage_txt, 2}, {R.id.my_networks_u_txt, 2}, {R.id.my_networks_services_txt, 1},
                {R.id.my_networks_s_txt, 1}, {R.id.my_networks_equipment_txt, 0}, {R.id.my_networks_e_txt, 0}};
        // Pane index matches the second value of each tabs entry (0 equipment, 1 services, 2
        // usage); the twelve entries give four tabs per pane, and after each click only that pane
        // may be visible.
        View[] panes = {screen.mMyNetworksEquipmentLay, screen.mMyNetworksServicesLay, screen.mMyNetworksUsageLay};
        for (int[] tab : tabs) {
            click(screen.findViewById(tab[0]));
            for (int p = 0; p < panes.length; p++) {
                assertEquals(p == tab[1] ? View.VISIBLE : View.GONE, panes[p].getVisibility());
            }
        }

        // A leftover guest Wi-Fi id is set first so the test can see the add button reset it to ""
        // as V5AddNetwork starts.
        AppConstants.GUEST_WIFI_ID = "ev-1";
        click(screen.myNetworksTitleAddImg);
        assertStarted(V5AddNetwork.class);
        assertEquals("", AppConstants.GUEST_WIFI_ID);
        // The home footer starts the dashboard, and the title's back image finishes the screen.
        click(screen.findViewById(R.id.home_ft_lay));
        assertStarted(V5Dashboard.class);
        click(screen.findViewById(R.id.my_networks_title_back_img));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void satelliteShowsItsDetailsClosesItsAlertAndOpensSpeedTest() {
        // Dashboard satellite rows use the sat_entry format with the satellite's name; Garage is
        // offline with a pending alert, and its router, Living room, is online.
        V5ThingsSat screen = fromHome(app.getString(R.string.sat_entry, "Garage"), V5ThingsSat.class);
        assertEquals("Garage", screen.mSatNameTxt.getText().toString());
        assertEquals(app.getString(R.string.things_offline), screen.mSatStatusTxt.getText().toString());
        assertEquals("Living room", screen.mConnRouterTxt.getText().toString());
        assertEquals(app.getString(R.string.things_online), screen.mConnRouterStatus.getText().toString());
        assertEquals(View.VISIBLE, screen.mPendingLay.getVisibility());
        click(screen.findViewById(R.id.pending_alert_close));
        assertEquals(View.GONE, screen.mPendingLay.getVisibility());

        click(screen.speedLay);
        assertStarted(V5BandwidthTest.class);
        // The edit layout starts no activity on this screen.
        click(screen.mEditLayout);
        assertNull(shadowOf(app).getNextStartedActivity());
        click(screen.findViewById(R.id.cancel_txt));
        assertTrue(screen.isFinishing());

        V5ThingsSat online = fromHome(app.getString(R.string.sat_entry, "Upstairs"), V5ThingsSat.class);
        assertEquals(app.getString(R.string.things_online), online.mSatStatusTxt.getText().toString());
    }

    /** Each kind of service row opens its screen with the service's name and state; back returns to My networks. */
    @Test
    public void servicesOpenTheirScreenWithNameAndState() {
        MyNetworksNewV5 screen = fromHome(R.string.my_networks_title, MyNetworksNewV5.class);
        RecyclerView services = screen.findViewById(R.id.my_networks_services_recycler_view);
        // Parallel arrays by row index: the screen class, the name shown and the state shown; row
        // 3 shows the plain name "Parental tips".
        Class<?>[] kinds = {GlobalServices.class, ArloListOfCameras.class, Servify.class, RGService.class};
        String[] names = {app.getString(R.string.utils_service_ciep), app.getString(R.string.utils_service_arlo),
                app.getString(R.string.utils_service_servify), "Parental tips"};
        String[] states = {app.getString(R.string.on), app.getString(R.string.off_v4), app.getString(R.string.on),
                app.getString(R.string.off_v4)};
        assertEquals(4, services.getAdapter().getItemCount());
        for (int i = 0; i < kinds.length; i++) {
            assertEquals(names[i], text(row(services, i), R.id.my_networks_services_name_txt));
            assertEquals(states[i], text(row(services, i), R.id.my_networks_services_status_txt));
            click(row(services, i));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(kinds[i].getName(), next.getComponent().getClassName());
            // asSubclass throws if a class does not extend RGService, which fails the test; each
            // built screen must repeat the row's name and state and finish on back.
            RGService service = (RGService) Robolectric.buildActivity(kinds[i].asSubclass(RGService.class), next).setup().get();
            assertEquals(names[i], text(service.getWindow().getDecorView(), R.id.service_name_txt));
            assertEquals(states[i], text(service.getWindow().getDecorView(), R.id.service_status_txt));
            click(service.findViewById(R.id.service_back_lay));
            assertTrue(service.isFinishing());
        }
    }

    /** The link text of the Alexa screen opened in the given language. */
    private String alexaLinkIn(String language) {
        // Both Java's default locale and Robolectric's resource qualifiers are switched before the
        // screen is opened.
        Locale.setDefault(new Locale(language));
        RuntimeEnvironment.setQualifiers(language);
        Spanned text = (Spanned) open(V5TrywithAlexa.class).mAlexaColorTxt.getText();
        // Takes the first clickable span and returns the exact text it covers.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    /** Taps the link span of the Alexa text and returns what it started. */
    private Intent tapAlexaLink(V5TrywithAlexa screen) {
        Spanned text = (Spanned) screen.mAlexaColorTxt.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Calls the span's onClick directly, as a tap would, then reads the intent it started.
        spans[0].onClick(screen.mAlexaColorTxt);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void alexaLinkStartsTheAppWhenInstalledElseTheStoreThenTheWebStore() {
        // Registers a launcher activity for the Alexa package and a browser that handles the web
        // store URL; checkActivities(true) makes a start with no matching activity throw instead
        // of being recorded.
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(ALEXA, ALEXA + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Web";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ALEXA));
        pm.addResolveInfoForIntent(web, browser);

        V5TrywithAlexa screen = fromHome(R.string.alexa_try_title, V5TrywithAlexa.class);
        // The local variable app hides the inherited field here; with Alexa installed, the link
        // starts its main component with FLAG_ACTIVITY_NEW_TASK set.
        Intent app = tapAlexaLink(screen);
        assertEquals(main, app.getComponent());
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // Once the package is gone, the market: URI resolves through the browser entry, so the
        // link starts it; after that entry is removed, only the https store page is left.
        pm.removeActivity(main);
        pm.removePackage(ALEXA);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ALEXA));
        pm.addResolveInfoForIntent(store, browser);
        assertEquals(store.getData(), tapAlexaLink(screen).getData());

        pm.removeResolveInfosForIntent(store, "browser");
        assertEquals(web.getData(), tapAlexaLink(screen).getData());

        click(screen.findViewById(R.id.back_btn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alexaLinkCoversTheAppNameInEachLanguage() {
        // The default locale is saved and restored in finally, because alexaLinkIn changes it for
        // each language.
        Locale before = Locale.getDefault();
        try {
            assertEquals("l'application Alexa", alexaLinkIn("fr"));
            assertEquals("la aplicación Alexa", alexaLinkIn("es"));
            assertEquals("Alexa-App", alexaLinkIn("de"));
            assertEquals("Alexa app", alexaLinkIn("en"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
