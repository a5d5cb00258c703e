/*
 * Drives the device detail screen the way a user reaches it: dashboard, then the person's details
 * list, then a device row. openDevice keeps that screen's ActivityController in a field, so a test
 * can pause, restart and resume the screen around the edit screen. Tests seed or reshape the
 * server's devices, chartFilters and routers before opening. They then check the option rows, the
 * usage totals and their units, the chart data, and the period grid and tabs. They also check how
 * the internet-access switch, the edit screen and the belongs-to row write back to the server
 * state or to AppConstants.
 */
package com.jalnenor.smarthome.v4.ui.things;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.LineData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.v4.ui.people.PeopleDetails;
import com.jalnenor.smarthome.v5.V5Dashboard;
import com.jalnenor.smarthome.v5.V5ThingsEdit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FamilyComputerTest extends CloudTest {

    /**
     * Controller of the device screen opened most recently; each openDevice call replaces it, and
     * the edit test uses it to stop and later restart the screen while the edit screen is in
     * front.
     */
    private ActivityController<FamilyComputer> device;

    /** Home screen (loads the shared state) → the person's row → a tap on one of their devices. */
    private FamilyComputer openDevice(String personName, int row) {
        V5Dashboard home = open(V5Dashboard.class);
        LinearLayout list = home.findViewById(R.id.dashboard_list);
        // Clicks every dashboard TextView whose text equals the name, so the name has to match a
        // row exactly for a person screen to start.
        for (int i = 0; i < list.getChildCount(); i++) {
            View entry = list.getChildAt(i);
            if (entry instanceof TextView && ((TextView) entry).getText().toString().equals(personName)) click(entry);
        }
        // The person screen is built from the intent the dashboard started, and settle() runs
        // before its device list is clicked.
        PeopleDetails person = Robolectric.buildActivity(PeopleDetails.class, shadowOf(home).getNextStartedActivity()).setup().get();
        settle();
        // row is the child index in the person's device list: 0 is the first device and 1 the
        // second.
        click(((RecyclerView) person.findViewById(R.id.people_details_recycler_view)).getChildAt(row));
        Intent next = shadowOf(person).getNextStartedActivity();
        // setup() takes the screen through create, start and resume; settle() follows before any
        // view is read.
        device = Robolectric.buildActivity(FamilyComputer.class, next).setup();
        settle();
        return device.get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Value and unit joined by one space, matching expected strings such as 647.46 followed by the
     * kbytes resource.
     */
    private static String usage(FamilyComputer fc) {
        return fc.mUsageVal.getText() + " " + fc.mUsageUnit.getText();
    }

    private Switch internetSwitch(FamilyComputer fc) {
        // The first option row holds the internet-access switch, and it is looked up again on each
        // call.
        return fc.mFamilyComputerOptionsRecyclerView.getChildAt(0).findViewById(R.id.options_switch);
    }

    private JsonObject serverDevice(String deviceId) {
        // Linear search of the server's devices array by deviceId; an id that is not there fails
        // the test with the id as the message.
        for (Object e : server.state().getAsJsonArray("devices")) {
            JsonObject d = (JsonObject) e;
            if (d.get("deviceId").getAsString().equals(deviceId)) return d;
        }
        throw new AssertionError(deviceId);
    }

    @Test
    public void opensWithDeviceAndFirstPeriodChart() {
        FamilyComputer fc = openDevice("Sam", 0);

        assertEquals("Sam's phone", fc.mDeviceName.getText().toString());
        assertEquals(app.getString(R.string.things_online), fc.mDeviceStatus.getText().toString());
        View access = fc.mFamilyComputerOptionsRecyclerView.getChildAt(0);
        assertEquals(app.getString(R.string.internet_access), text(access, R.id.options_title_txt));
        assertTrue(internetSwitch(fc).isChecked());
        // CIEP on (seed): the network priority row, then the IP row, whose value stays clear of its title
        assertEquals(app.getString(R.string.on_v4), text(fc.mFamilyComputerOptionsRecyclerView.getChildAt(1), R.id.options_value_txt));
        View ip = fc.mFamilyComputerOptionsRecyclerView.getChildAt(2);
        assertEquals("192.168.1.21", text(ip, R.id.options_value_txt));
        // The value's left edge lies right of the title's right edge, so after layout the two
        // texts do not overlap.
        assertTrue(ip.findViewById(R.id.options_value_txt).getLeft() > ip.findViewById(R.id.options_title_txt).getRight());
        assertEquals("Sam", text(fc.mFamilyComputerBelongsToRecyclerView.getChildAt(0), R.id.belongs_to_title_txt));

        // The seed has four chart filters, so the grid shows four periods and the first one
        // (minutes) is selected on open.
        assertEquals(4, fc.type_grid.getAdapter().getCount());
        assertEquals(app.getString(R.string.f_min), fc.selected_month.getText().toString());
        // min: downloads 120000+240000+180000, uploads 30000+52000+41000 = 663000 bytes
        assertEquals("647.46 " + app.getString(R.string.kbytes), usage(fc));
        assertEquals(app.getString(R.string.kbytes), fc.yaxisBytesUnit.getText().toString());
        LineData data = fc.mFamilyComputerLineChart.getData();
        assertEquals("Download", data.getDataSetByIndex(1).getLabel());
        assertEquals(3, data.getDataSetByIndex(1).getValues().size());
        // The second download point, 240000 bytes, is plotted as 240000 / 1024 = 234.375, so the
        // y-axis uses the same unit as the total.
        assertEquals(240000 / 1024f, data.getDataSetByIndex(1).getValues().get(1).getY(), 0.001);
        // For the minute period, x-axis labels are clock times such as 09:15 PM.
        assertTrue(fc.mFamilyComputerLineChart.getXAxis().getValueFormatter().getFormattedValue(2).matches("\\d\\d:\\d\\d [AP]M"));
        assertEquals(View.VISIBLE, fc.graphLegendLt.getVisibility());
    }

    @Test
    public void periodGridAndTabsLoadThatPeriod() {
        FamilyComputer fc = openDevice("Sam", 0);

        // Grid child 1 is the hour filter; the total and the y-axis unit both change to megabytes.
        click(fc.type_grid.getChildAt(1));
        assertEquals(app.getString(R.string.f_hour), fc.selected_month.getText().toString());
        assertEquals("270.00 " + app.getString(R.string.mbytes), usage(fc));
        assertEquals(app.getString(R.string.mbytes), fc.yaxisBytesUnit.getText().toString());

        // Each tab shows only its own row of choices and reloads with its own filter: the month
        // tab shows linear_month, hides linear_day and gives a gigabyte total.
        click(fc.month_linear);
        assertEquals(View.VISIBLE, fc.linear_month.getVisibility());
        assertEquals(View.GONE, fc.linear_day.getVisibility());
        assertEquals("3.54 " + app.getString(R.string.gbytes), usage(fc));

        // day_linear_3 gives the same total as the first filter, and week_linear the same as grid
        // child 1.
        click(fc.day_linear_3);
        assertEquals(View.VISIBLE, fc.linear_day.getVisibility());
        assertEquals("647.46 " + app.getString(R.string.kbytes), usage(fc));

        click(fc.week_linear);
        assertEquals(View.VISIBLE, fc.linear_week.getVisibility());
        assertEquals("270.00 " + app.getString(R.string.mbytes), usage(fc));
    }

    @Test
    public void fifthFilterMonthDrawsItsChart() {
        // Adds a fifth filter and month usage with two points for d-1, so grid child 4 exists and
        // its chart has two download values.
        server.state().getAsJsonArray("chartFilters").add(JsonParser.parseString("{type:'month', stepMs:2592000000}"));
        serverDevice("d-1").getAsJsonObject("usage").add("month", JsonParser.parseString("[[1073741824, 104857600], [2147483648, 209715200]]"));
        FamilyComputer fc = openDevice("Sam", 0);

        click(fc.type_grid.getChildAt(4));
        assertEquals(app.getString(R.string.f_month), fc.selected_month.getText().toString());
        assertEquals(2, fc.mFamilyComputerLineChart.getData().getDataSetByIndex(1).getValues().size());
    }

    @Test
    public void tabsWithoutTheirFilterTypeDoNothing() {
        // Keeps only the first two filters, so no filter type matches the month tab; the click
        // leaves the month row hidden and the minute total unchanged.
        JsonArray filters = server.state().getAsJsonArray("chartFilters");
        while (filters.size() > 2) filters.remove(2);
        FamilyComputer fc = openDevice("Sam", 0);

        click(fc.month_linear);
        assertEquals(View.GONE, fc.linear_month.getVisibility());
        assertEquals("647.46 " + app.getString(R.string.kbytes), usage(fc));
    }

    @Test
    public void emptyPeriodShowsZeroAndNoLegend() {
        // Alex's first device has nothing for the opening period, so the total is 0.00 with the
        // plain bytes unit and the legend is hidden.
        FamilyComputer fc = openDevice("Alex", 0);

        assertEquals("0.00 " + app.getString(R.string.bytes), usage(fc));
        assertEquals(View.GONE, fc.graphLegendLt.getVisibility());
    }

    @Test
    public void internetAccessSwitchChangesServerAndStatus() {
        FamilyComputer fc = openDevice("Sam", 0);

        // Each toggle writes connected2network for d-1 in the server state and updates the status:
        // off shows the paused text, on shows online again.
        click(internetSwitch(fc));
        assertFalse(serverDevice("d-1").get("connected2network").getAsBoolean());
        assertEquals(app.getString(R.string.online_paused), fc.mDeviceStatus.getText().toString());
        assertFalse(internetSwitch(fc).isChecked());

        click(internetSwitch(fc));
        assertTrue(serverDevice("d-1").get("connected2network").getAsBoolean());
        assertEquals(app.getString(R.string.things_online), fc.mDeviceStatus.getText().toString());

        // unreachable server: the switch falls back to the cached state
        server.stop();
        // With the server stopped, the request times out; the timeout alert appears and the switch
        // and status go back to the cached online state.
        click(internetSwitch(fc));
        assertEquals(app.getString(R.string.request_timeout), latestAlertMessage());
        assertTrue(internetSwitch(fc).isChecked());
        assertEquals(app.getString(R.string.things_online), fc.mDeviceStatus.getText().toString());
    }

    @Test
    public void editRenamesTheDeviceAndBackShowsTheNewName() {
        // Row 1 opens Sam's second device, whose current name is "Sam's laptop".
        FamilyComputer fc = openDevice("Sam", 1);
        click(fc.mFamilyComputerTitleEditLay);
        // The device screen is paused and stopped as if covered, and the edit screen is built from
        // the intent that the edit tap started.
        device.pause().stop();
        ActivityController<V5ThingsEdit> controller = Robolectric.buildActivity(V5ThingsEdit.class,
                shadowOf(fc).getNextStartedActivity()).setup();
        V5ThingsEdit edit = controller.get();
        EditText name = edit.findViewById(R.id.things_edit_name_edt);
        assertEquals("Sam's laptop", name.getText().toString());

        name.setText("");
        click(edit.findViewById(R.id.things_edit_save_txt));
        // An empty name is refused with the "name is required" message and nothing is saved.
        assertEquals("name is required", latestAlertMessage());

        name.setText("Study laptop");
        click(edit.findViewById(R.id.things_edit_save_txt));
        assertEquals(app.getString(R.string.device_updated_successfully), latestAlertMessage());
        // Confirming the success alert finishes the edit screen. The device screen, once restarted
        // and settled, shows the new name, and so does a fresh open through the person list, which
        // shows the rename reached the server.
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(edit.isFinishing());
        controller.pause().stop().destroy();
        device.restart().resume();
        settle();
        assertEquals("Study laptop", fc.mDeviceName.getText().toString());
        assertEquals("Study laptop", openDevice("Sam", 1).mDeviceName.getText().toString());

        server.stop();
        // A freshly opened edit screen that saves while the server is stopped shows the timeout
        // alert.
        click(open(V5ThingsEdit.class).findViewById(R.id.things_edit_save_txt));
        assertEquals(app.getString(R.string.request_timeout), latestAlertMessage());
    }

    @Test
    public void belongsToRowOpensThatPerson() {
        FamilyComputer fc = openDevice("Alex", 0);
        // The belongs-to row opens PeopleDetails and records the person's id and name in four
        // shared AppConstants fields, here p-2 and Alex.
        click(fc.mFamilyComputerBelongsToRecyclerView.getChildAt(0));
        assertEquals(PeopleDetails.class.getName(), shadowOf(fc).getNextStartedActivity().getComponent().getClassName());
        assertEquals("p-2", AppConstants.PERSONIDREMOVE);
        assertEquals("Alex", AppConstants.PERSONNAME);
        assertEquals("p-2", AppConstants.PROFILE_ID);
        assertEquals("Alex", AppConstants.PROFILE_NAME);
    }

    @Test
    public void noRouterShowsOnboardNoticeAndSendsNothing() {
        // With an empty routers array, the screen asks for a router to be onboarded and leaves the
        // name blank; after the alert is dismissed the chart still has no data, so no usage was
        // loaded.
        server.state().add("routers", new JsonArray());
        FamilyComputer fc = openDevice("Sam", 0);

        assertEquals(app.getString(R.string.please_on_board_router), latestAlertMessage());
        assertEquals("", fc.mDeviceName.getText().toString());
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertNull(fc.mFamilyComputerLineChart.getData());
    }
}
