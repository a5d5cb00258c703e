/*
 * Drives the add, edit and details screens for secondary Wi-Fi networks under Robolectric and
 * checks each outcome both on screen and in the JSON "networks" array of server.state(). Each test
 * reaches a screen from the dashboard, or by setting AppConstants.GUEST_WIFI_ID, and follows the
 * intent the previous activity started. It then fills fields and pickers, taps save and reads the
 * latest alert dialog. The static AppConstants fields carry the chosen network from one screen to
 * the next, so the helpers assert on them before following. Sharing is checked by decoding the QR
 * bitmap with ZXing and reading the extras of the chooser intent.
 */
package com.jalnenor.smarthome.v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.GuestWifiEntity;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.v4.ui.add.GuestWiFiNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

public class NetworksTest extends CloudTest {

    /** Spinners report a selection on layout and only on a change, as on a device. */
    @Before
    public void realSpinners() {
        // JUnit runs this before every test, so the property is already set when any screen and
        // its spinners are built.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void fakeSpinners() {
        // Cleared after each test so other test classes in the same JVM get Robolectric's default
        // spinner behaviour back.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void addGuestNetworkThenShareItsQrAndText() throws Exception {
        V5AddNetwork add = addNetworkFromHome();
        click(add.findViewById(R.id.save_lay));
        // Saving before any type is chosen stops at the type check, ahead of every field check.
        assertEquals(add.getString(R.string.select_wireless_type), latestAlertMessage());

        // Position 0 of the type list is the guest entry, as the selected-item assertion shows,
        // and choosing it reveals the second scroll view holding the form.
        chooseType(add, 0);
        assertEquals(View.VISIBLE, add.findViewById(R.id.second_scroll_view).getVisibility());
        assertEquals(add.getString(R.string.guest), spinner(add, R.id.wireless_spinner).getSelectedItem());
        type(add, R.id.add_net_ssid_edt_txt, "Kids Room");
        // The password holds a semicolon, so the QR payload checked at the end must escape it as
        // "\;".
        type(add, R.id.add_net_wifi_pwd_edt, "play;time-42");
        click(add.findViewById(R.id.save_lay));

        JsonObject saved = network("ssid", "Kids Room");
        // A guest network is stored with type 1 and, with no custom duration chosen, as indefinite
        // and isolated.
        assertEquals(1, saved.get("type").getAsInt());
        assertEquals("play;time-42", saved.get("password").getAsString());
        assertTrue(saved.get("indefinite").getAsBoolean());
        assertTrue(saved.get("isolated").getAsBoolean());
        assertEquals(add.getString(R.string.network_added_succesfully), latestAlertMessage());

        // The positive button dismisses the success alert, and the dialog naming the new SSID
        // follows.
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(String.format(add.getString(R.string.new_network), "Kids Room"), latestAlertMessage());
        // The media permission is granted before that dialog is confirmed, and a chooser intent is
        // then expected.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        Intent share = sharedIntent(add);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SSID : Kids Room"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("play;time-42"));
        assertEquals(add.getString(R.string.guest_network_new_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The QR text has the form WIFI:S:<ssid>;T:WPA;P:<password>; and is read from the image
        // the screen kept in AppConstants.GUEST_WIFI_DETAILS.
        assertEquals("WIFI:S:Kids Room;T:WPA;P:play\\;time-42;", scan(AppConstants.GUEST_WIFI_DETAILS.getQrImage()));
    }

    @Test
    public void addCustomNetworkOnOneBand() {
        V5AddNetwork add = addNetworkFromHome();
        // The custom entry is found by its label because the number of entries depends on the
        // account's services: two when the CIEP service is off.
        chooseType(add, spinnerPosition(add, R.id.wireless_spinner_extra, add.getString(R.string.custom_new)));
        assertEquals(View.VISIBLE, add.findViewById(R.id.band_lay).getVisibility());
        // Band spinner position 2 ends up as a saved type of 5, so this test pins that mapping
        // from band choice to stored type.
        select(add, R.id.band_spinner, 2);
        type(add, R.id.add_net_ssid_edt_txt, "Lab 5G");
        type(add, R.id.add_net_wifi_pwd_edt, "lab-password");
        click(add.findViewById(R.id.save_lay));

        assertEquals(add.getString(R.string.network_added_succesfully), latestAlertMessage());
        assertEquals(5, network("ssid", "Lab 5G").get("type").getAsInt());
    }

    @Test
    public void routerWithoutSplitSsidAddsAGuestNetworkWithStartAndEnd() {
        // splitSsid is turned off in the router features before the screen opens, so the form
        // loads with that feature off.
        server.state().getAsJsonObject("features").addProperty("splitSsid", false);
        V5AddNetwork add = addNetworkFromHome();
        chooseType(add, 0);
        type(add, R.id.add_net_ssid_edt_txt, "Party");
        type(add, R.id.add_net_wifi_pwd_edt, "party-time");
        // Tapping the custom layout switches the duration from indefinite to a start and end pair;
        // only the end date is picked, and the times keep their defaults.
        click(add.findViewById(R.id.add_net_custom_lay));
        // two days on, so the end stays a day away even when the default end time has passed midnight
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DAY_OF_MONTH, 2);
        pickDate(add, R.id.add_net_end_date_lay, later);
        click(add.findViewById(R.id.save_lay));

        assertEquals(add.getString(R.string.network_added_succesfully), latestAlertMessage());
        JsonObject saved = network("ssid", "Party");
        assertFalse(saved.get("indefinite").getAsBoolean());
        long end = saved.getAsJsonObject("duration").get("endTime").getAsLong();
        // The 20-hour bound leaves room for a default end time early in the day: with now at 23:00
        // and an end of 00:30 two days on, the end is 25.5 hours away.
        assertTrue(end > System.currentTimeMillis() + 20 * 3600_000L);
    }

    /**
     * The messages come in a fixed order: SSID, then password present, then length, then a start
     * in the past, then start not before end.
     */
    @Test
    public void validationMessagesComeInTheCodesOrder() {
        V5AddNetwork add = addNetworkFromHome();
        chooseType(add, 0);
        assertEquals(add.getString(R.string.please_enter_ssid_name), saveAndRead(add));
        type(add, R.id.add_net_ssid_edt_txt, "Kids Room");
        assertEquals(add.getString(R.string.enter_pwd_wifi), saveAndRead(add));
        // "short" has 5 characters, fewer than the eight the length message asks for.
        type(add, R.id.add_net_wifi_pwd_edt, "short");
        assertEquals(add.getString(R.string.wifi_pass_contains_eight_char), saveAndRead(add));
        type(add, R.id.add_net_wifi_pwd_edt, "long-enough");

        click(add.findViewById(R.id.add_net_custom_lay));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // A start date of yesterday is rejected with start_should_accepts before the end is looked
        // at.
        pickDate(add, R.id.add_net_start_date_lay, yesterday);
        assertEquals(add.getString(R.string.start_should_accepts), saveAndRead(add));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(add, R.id.add_net_start_date_lay, tomorrow);
        pickTime(add, R.id.add_net_start_time_lay, 10);
        pickDate(add, R.id.add_net_end_date_lay, tomorrow);
        // Start and end on the same day at 10:00 are rejected, so equal times count as start not
        // earlier than end.
        pickTime(add, R.id.add_net_end_time_lay, 10);
        assertEquals(add.getString(R.string.start_should_earlier_end), saveAndRead(add));

        // An end at 09:00, an hour before the start, gives the same message.
        pickTime(add, R.id.add_net_end_time_lay, 9);
        assertEquals(add.getString(R.string.start_should_earlier_end), saveAndRead(add));
        // Still two networks in the server state: none of the rejected saves added one.
        assertEquals(2, server.state().getAsJsonArray("networks").size());
    }

    @Test
    public void editFillsTheFormSavesAndDeleteGoesBackTwoScreens() {
        GuestWiFiNew details = detailsFromHome("Reyes Guest");
        click(details.findViewById(R.id.edit_lay));
        // start() is used instead of follow() so the controller is kept and this first edit
        // activity can be destroyed before a second one is built from the same details screen.
        ActivityController<V5AddNetwork> first = start(details, V5AddNetwork.class);
        V5AddNetwork edit = first.get();
        assertEquals(edit.getString(R.string.edit_network), text(edit, R.id.add_people_title_extra).getText().toString());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.second_scroll_view).getVisibility());
        assertEquals("Reyes Guest", text(edit, R.id.add_net_ssid_edt_txt).getText().toString());
        assertEquals("welcome-2024", text(edit, R.id.add_net_wifi_pwd_edt).getText().toString());
        // The stored security type shows as the selected text of the auth spinner.
        assertEquals("WPA2 Personal", spinner(edit, R.id.add_net_auth_type_spinner).getSelectedItem());

        type(edit, R.id.add_net_ssid_edt_txt, "Reyes Visitors");
        click(edit.findViewById(R.id.save_lay));
        assertEquals(edit.getString(R.string.network_update_succesfully), latestAlertMessage());
        // The updated entry is found by its eventId, since its SSID has just changed.
        assertEquals("Reyes Visitors", network("eventId", "ev-1").get("ssid").getAsString());

        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        // The negative button of the dialog that follows the success alert closes the edit screen,
        // as the isFinishing check shows.
        clickAlertButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(edit.isFinishing());
        // The finished first edit activity is taken through the rest of its lifecycle before the
        // details screen starts another one.
        first.pause().stop().destroy();

        click(details.findViewById(R.id.edit_lay));
        edit = follow(details, V5AddNetwork.class);
        assertEquals("Reyes Visitors", text(edit, R.id.add_net_ssid_edt_txt).getText().toString());
        // A delete asks for confirmation, removes the entry from the server state, and its success
        // alert's positive button finishes both the edit and the details screens.
        click(edit.findViewById(R.id.edit_net_delete_btn));
        assertEquals(edit.getString(R.string.delete_msg), latestAlertMessage());
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(edit.getString(R.string.deleted_successfully), latestAlertMessage());
        assertNull(network("eventId", "ev-1"));
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        assertTrue(details.isFinishing());
    }

    @Test
    public void detailsShowTheNetworkShareItAndOpenTheEdit() throws Exception {
        GuestWiFiNew details = detailsFromHome("Reyes Office");
        assertEquals("Reyes Office", text(details, R.id.home_wifi_txt).getText().toString());
        assertEquals(details.getString(R.string.work_from_home), text(details, R.id.network_type_value_txt).getText().toString());
        assertEquals("WPA2/WPA3 Personal", text(details, R.id.security_type_txt).getText().toString());
        assertEquals("2.4GHz, 5GHz", text(details, R.id.bands_value_txt).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.speedtest_lay).getVisibility());
        // The duration value holds a line break, so it spans at least two lines.
        assertTrue(text(details, R.id.duration_value_txt).getText().toString().contains("\n"));
        TextView pwd = text(details, R.id.pwd_edt);
        assertEquals("desk-work-9", pwd.getText().toString());
        // The password starts masked by a transformation method; tapping the eye icon removes it,
        // so the plain text shows.
        assertNotNull(pwd.getTransformationMethod());
        click(details.findViewById(R.id.pwd_show_img));
        assertNull(pwd.getTransformationMethod());

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        click(details.findViewById(R.id.share_lay));
        AlertDialog qr = ShadowAlertDialog.getLatestAlertDialog();
        // The QR dialog's view is the ImageView itself, so its drawable's bitmap can be decoded
        // directly.
        Bitmap code = ((BitmapDrawable) ((ImageView) shadowOf(qr).getView()).getDrawable()).getBitmap();
        assertTrue(scan(code).contains("S:Reyes Office;"));
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        Intent share = sharedIntent(details);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("SSID : Reyes Office"));
        assertEquals(details.getString(R.string.work_from_home_network_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));

        click(details.findViewById(R.id.edit_lay));
        // Tapping edit stores the shown network's eventId in AppConstants.GUEST_WIFI_ID before
        // starting the edit screen.
        assertEquals("ev-2", AppConstants.GUEST_WIFI_ID);
        follow(details, V5AddNetwork.class);
    }

    @Test
    public void shareBeforeTheNetworkLoadedDoesNothing() {
        V5Dashboard home = open(V5Dashboard.class);
        click(row(home, "Reyes Office"));
        // The server is stopped after the row tap but before the details screen is built, so its
        // load fails and share has no network to work from.
        server.stop();
        GuestWiFiNew details = follow(home, GuestWiFiNew.class);
        click(details.findViewById(R.id.share_lay));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** V7: the priority row needs people to be visible, also once the data has loaded. */
    @Test
    public void priorityRowOnlyWhenPeopleAreVisible() {
        // Each call opens a fresh dashboard and details screen, so the peopleVisible change is
        // read by the second load.
        assertEquals(View.VISIBLE, detailsFromHome("Reyes Office").findViewById(R.id.prior_lay).getVisibility());
        server.state().addProperty("peopleVisible", false);
        assertEquals(View.GONE, detailsFromHome("Reyes Office").findViewById(R.id.prior_lay).getVisibility());
    }

    /** The seed account has CIEP on: Work from home is offered and saved; with CIEP off it is not offered. */
    @Test
    public void workFromHomeOnlyWithTheCiepService() {
        V5AddNetwork add = addNetworkFromHome();
        chooseType(add, spinnerPosition(add, R.id.wireless_spinner_extra, add.getString(R.string.work_from_home)));
        type(add, R.id.add_net_ssid_edt_txt, "Desk");
        type(add, R.id.add_net_wifi_pwd_edt, "desk-pass-1");
        click(add.findViewById(R.id.save_lay));
        assertEquals(add.getString(R.string.network_added_succesfully), latestAlertMessage());
        // The work-from-home type is stored as 2.
        assertEquals(2, network("ssid", "Desk").get("type").getAsInt());

        // The first service in the seed is turned off; the fresh dashboard visit then leaves only
        // two entries in the type list.
        server.state().getAsJsonArray("services").get(0).getAsJsonObject().addProperty("enabled", false);
        V5AddNetwork without = addNetworkFromHome();
        assertEquals(2, spinner(without, R.id.wireless_spinner_extra).getCount());
    }

    /** V1: with isolation off the priority switch stays off, and so does its text. */
    @Test
    public void priorityStatusFollowsTheSwitchWhenIsolationIsOff() {
        // The seeded JSON is changed in place before the screen opens, so the form loads type 3
        // with isolation off and smartQos on, yet the switch is expected to stay off.
        JsonObject custom = network("eventId", "ev-1");
        custom.addProperty("type", 3);
        custom.addProperty("isolated", false);
        custom.addProperty("smartQos", true);
        V5AddNetwork edit = editDirectly("ev-1");
        assertFalse(((Checkable) edit.findViewById(R.id.prioritization_switch)).isChecked());
        assertEquals(edit.getString(R.string.off_small), text(edit, R.id.prioritization_status).getText().toString());
    }

    /** V2: editing checks the end, not the start, whatever was saved before. */
    @Test
    public void editingAGuestNetworkThatStartedChecksOnlyItsEnd() {
        JsonObject guest = network("eventId", "ev-1");
        // The seeded guest gets a duration that started two days ago and ended a day ago.
        guest.addProperty("indefinite", false);
        long day = 24 * 3600_000L;
        JsonObject duration = new JsonObject();
        duration.addProperty("startTime", System.currentTimeMillis() - 2 * day);
        duration.addProperty("endTime", System.currentTimeMillis() - day);
        guest.add("duration", duration);
        // GUEST_WIFI_DETAILS is static and outlives each screen, so it is replaced with an empty
        // entity before this screen opens.
        AppConstants.GUEST_WIFI_DETAILS = new GuestWifiEntity();
        V5AddNetwork edit = editDirectly("ev-1");
        // Saving the form as loaded fails on the past end, not on the past start.
        assertEquals(edit.getString(R.string.end_should_accepts), saveAndRead(edit));

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        pickDate(edit, R.id.add_net_end_date_lay, tomorrow);
        click(edit.findViewById(R.id.save_lay));
        assertEquals(edit.getString(R.string.network_update_succesfully), latestAlertMessage());
        assertTrue(guest.getAsJsonObject("duration").get("endTime").getAsLong() > System.currentTimeMillis());
    }

    private V5AddNetwork addNetworkFromHome() {
        V5Dashboard home = open(V5Dashboard.class);
        click(row(home, R.string.add_network_v4));
        // The add row must leave GUEST_WIFI_ID empty; a non-empty id is what editDirectly sets
        // before the screen shows edit mode.
        assertEquals("", AppConstants.GUEST_WIFI_ID);
        return follow(home, V5AddNetwork.class);
    }

    private GuestWiFiNew detailsFromHome(String ssid) {
        V5Dashboard home = open(V5Dashboard.class);
        click(row(home, ssid));
        // The details screen's network comes from the static SECONDARY_NETWORK, so checking its
        // SSID confirms that the matching row was tapped.
        assertEquals(ssid, AppConstants.SECONDARY_NETWORK.getSsid());
        return follow(home, GuestWiFiNew.class);
    }

    private V5AddNetwork editDirectly(String eventId) {
        // The screen is opened with no intent extras, so the static id set here is what selects
        // the network to edit.
        AppConstants.GUEST_WIFI_ID = eventId;
        return open(V5AddNetwork.class);
    }

    private <T extends Activity> T follow(Activity from, Class<T> cls) {
        return start(from, cls).get();
    }

    private <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // screen can be followed only once, and the class check fails fast on a wrong target.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible;
        // settle() then runs before the controller is returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, next).setup();
        settle();
        return controller;
    }

    /** Taps the type chooser and picks an entry, as its drop-down does. */
    private void chooseType(V5AddNetwork add, int position) {
        // The text view opens the chooser as a user tap would, and the spinner selection then
        // picks the entry.
        click(add.findViewById(R.id.wireless_spinner_txt_extra));
        select(add, R.id.wireless_spinner_extra, position);
    }

    /** Picks a spinner entry as its drop-down does, then lets the screen lay out. */
    private void select(Activity a, int id, int position) {
        spinner(a, id).setSelection(position);
        // With real spinner selection the selection callback is posted, so 100 ms of main-looper
        // time passes to run it before settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    private int spinnerPosition(Activity a, int id, String item) {
        Spinner s = spinner(a, id);
        for (int i = 0; i < s.getCount(); i++) {
            // Items are compared with equals, so this finds the first entry whose label matches
            // exactly.
            if (item.equals(s.getItemAtPosition(i))) return i;
        }
        throw new AssertionError("no entry " + item);
    }

    private void pickDate(Activity a, int layId, Calendar day) {
        click(a.findViewById(layId));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as DatePickerDialog.updateDate expects, so it is passed
        // unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private void pickTime(Activity a, int layId, int hour) {
        click(a.findViewById(layId));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The minute is always 0, so pickTime(a, id, 10) sets 10:00.
        picker.updateTime(hour, 0);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private String saveAndRead(V5AddNetwork a) {
        click(a.findViewById(R.id.save_lay));
        String message = latestAlertMessage();
        // The alert is dismissed after reading, so the next save on the same screen shows a new
        // one.
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        return message;
    }

    private void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    private static Spinner spinner(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Returns the live JsonObject held in the server state, so tests that change it change what
     * the server serves; gives null when nothing matches, and every entry must have the key, since
     * get returns null for a missing one.
     */
    private JsonObject network(String key, String value) {
        for (JsonElement e : server.state().getAsJsonArray("networks")) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The chooser's share intent; its image is a cached file served by the FileProvider. */
    private Intent sharedIntent(Activity from) {
        // The share goes out through startActivityForResult as a chooser that wraps the real share
        // intent in EXTRA_INTENT.
        Intent chooser = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.jalnenor.smarthome.provider", image.getAuthority());
        assertEquals("image/jpeg", from.getContentResolver().getType(image));
        return share;
    }

    /**
     * ARGB pixels are copied row by row with a stride of the width, RGBLuminanceSource turns them
     * into luminance, and HybridBinarizer thresholds that for the reader.
     */
    private static String scan(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // QRCodeReader throws when it finds no code, which fails the test, rather than returning
        // an empty text.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }
}
