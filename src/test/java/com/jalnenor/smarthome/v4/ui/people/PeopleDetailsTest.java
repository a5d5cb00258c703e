/*
 * Checks the person details screen opened from a person's row on the dashboard. It covers the
 * person's name, the device list with online and offline status, which device taps open
 * FamilyComputer, and the link to time limits. Tap results are read from static AppConstants
 * fields and from started intents. The second test clears every person's paused flag in
 * server.state() to show that an offline device opens only while its person is paused.
 */
package com.jalnenor.smarthome.v4.ui.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.v4.ui.things.FamilyComputer;
import com.jalnenor.smarthome.v5.V5Dashboard;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PeopleDetailsTest extends CloudTest {

    /** Opens the person's screen as the home screen does: a tap on their row. */
    private PeopleDetails openFromHome(String name) {
        V5Dashboard home = open(V5Dashboard.class);
        LinearLayout list = home.findViewById(R.id.dashboard_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicks each direct TextView child of the list whose text equals the name. Only
            // direct children of the LinearLayout are searched.
            if (list.getChildAt(i) instanceof TextView && ((TextView) list.getChildAt(i)).getText().toString().equals(name)) click(list.getChildAt(i));
        }
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails if the tap started a different screen.
        assertEquals(PeopleDetails.class.getName(), next.getComponent().getClassName());
        PeopleDetails details = Robolectric.buildActivity(PeopleDetails.class, next).setup().get();
        settle();
        return details;
    }

    private View row(PeopleDetails details, int i) {
        RecyclerView rv = details.findViewById(R.id.people_details_recycler_view);
        // RecyclerView creates its child rows only after measure and layout, so the list is laid
        // out at a fixed 1080 by 1920 before getChildAt.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePersonsDevicesAndATapOnAnOnlineOneOpensItsDetails() {
        PeopleDetails sam = openFromHome("Sam");
        assertEquals("Sam", text(sam.getWindow().getDecorView(), R.id.people_details_name_txt));
        assertEquals("Sam's phone", text(row(sam, 0), R.id.people_edit_devices_name_txt));
        assertEquals(sam.getString(R.string.things_online), text(row(sam, 0), R.id.people_edit_devices_status_txt));
        // The adapter holds exactly two devices for this person.
        assertEquals(2, ((RecyclerView) sam.findViewById(R.id.people_details_recycler_view)).getAdapter().getItemCount());

        click(row(sam, 1));
        // The tap stores the tapped device's id in the shared entity, and that device's details
        // screen is FamilyComputer.
        assertEquals("d-2", AppConstants.DEVICE_DETAILS_ENTITY.getDeviceId());
        assertEquals(FamilyComputer.class.getName(), shadowOf(sam).getNextStartedActivity().getComponent().getClassName());

        click(sam.findViewById(R.id.people_details_time_limits_lay));
        assertEquals(TimeLimits.class.getName(), shadowOf(sam).getNextStartedActivity().getComponent().getClassName());
        // The time limits link stores the person's id and name in these static fields.
        assertEquals("p-1", AppConstants.PERSONIDREMOVE);
        assertEquals("Sam", AppConstants.PERSONNAME);
    }

    @Test
    public void anOfflineDeviceOpensOnlyWhileThePersonIsPaused() {
        PeopleDetails alex = openFromHome("Alex");
        // For a paused person, the offline device shows offline_paused with its arrow and opens
        // when tapped.
        assertEquals(alex.getString(R.string.offline_paused), text(row(alex, 0), R.id.people_edit_devices_status_txt));
        assertEquals(View.VISIBLE, row(alex, 0).findViewById(R.id.arrow).getVisibility());
        click(row(alex, 0));
        assertEquals(FamilyComputer.class.getName(), shadowOf(alex).getNextStartedActivity().getComponent().getClassName());

        // Every person is unpaused in the server state, then the screen is reopened so it loads
        // the change.
        for (JsonElement p : server.state().getAsJsonArray("people")) p.getAsJsonObject().addProperty("paused", false);
        PeopleDetails unpaused = openFromHome("Alex");
        assertEquals(unpaused.getString(R.string.things_offline), text(row(unpaused, 0), R.id.people_edit_devices_status_txt));
        assertEquals(View.GONE, row(unpaused, 0).findViewById(R.id.arrow).getVisibility());
        click(row(unpaused, 0));
        // The tap still records the device id, but no screen starts.
        assertEquals("d-3", AppConstants.DEVICE_DETAILS_ENTITY.getDeviceId());
        assertNull(shadowOf(unpaused).getNextStartedActivity());
    }
}
