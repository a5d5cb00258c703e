/*
 * Covers creating a schedule on the new schedule screen. The first test makes a full create and
 * checks that it is stored with its days, times and dragged order and then listed on home. The
 * second test checks the order in which Done reports missing or wrong fields, and the third opens
 * the screen offline. Stored results are read through the qos helpers of QosTest.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.v5.V5Dashboard;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class TrafficPriorityTest extends QosTest {

    @Test
    public void newScheduleIsStoredWithItsDraggedOrderAndListedOnHome() {
        TrafficPriority screen = fromHome(R.string.qos_home_new_schedule, TrafficPriority.class);
        assertEquals(Arrays.asList("Gaming", "Video calls", "Streaming", "Browsing", "Smart home"), order(screen));

        ((EditText) screen.findViewById(R.id.traffic_prior_name_edt)).setText(" Homework ");
        // Days are tapped out of order, but the stored string comes out as 13, Monday before
        // Wednesday.
        click(screen.findViewById(R.id.wed_lay));
        click(screen.findViewById(R.id.mon_lay));
        assertEquals(app.getColor(R.color.white), ((TextView) screen.findViewById(R.id.mon_txt)).getCurrentTextColor());
        // 16:00 and 18:30 are stored as 1600 and 1830.
        pickTime(screen, R.id.start_time_lay, 16, 0);
        pickTime(screen, R.id.end_time_lay, 18, 30);
        // Moving row 0 down one row swaps Gaming and Video calls.
        dragDown(screen, 0);
        click(screen.findViewById(R.id.traffic_prior_done_txt));

        assertEquals(app.getString(R.string.profile_created_success1), latestAlertMessage());
        assertFalse(progressShowing());
        JsonObject stored = schedule("Homework");
        assertNotNull(stored);
        assertEquals("13", stored.get("day").getAsString());
        assertEquals("1600", stored.get("startTime").getAsString());
        assertEquals("1830", stored.get("endTime").getAsString());
        assertEquals(Arrays.asList("Video calls", "Gaming", "Streaming", "Browsing", "Smart home"),
                strings(stored.getAsJsonArray("categories")));
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());

        V5Dashboard home = open(V5Dashboard.class);
        View row = findText(home.getWindow().getDecorView(), "Homework");
        // The home row summary lists the days as short names joined by a comma, followed by the
        // 12-hour range.
        assertEquals("Mon,Wed 04:00 PM - 06:30 PM", ((TextView) row.findViewById(R.id.schedule_details_txt)).getText().toString());
    }

    @Test
    public void doneNamesTheFirstMissingFieldAndStoresNothing() {
        TrafficPriority screen = fromHome(R.string.qos_home_new_schedule, TrafficPriority.class);
        View done = screen.findViewById(R.id.traffic_prior_done_txt);

        // Each Done reports only the first problem, in this order: name, at least one day, start
        // time, end time, and finally start before end.
        click(done);
        assertEquals(app.getString(R.string.qos_name_should_not), latestAlertMessage());
        ((EditText) screen.findViewById(R.id.traffic_prior_name_edt)).setText("Homework");
        click(done);
        assertEquals(app.getString(R.string.qos_select_atleast_one_day), latestAlertMessage());
        click(screen.findViewById(R.id.sun_lay));
        click(done);
        assertEquals(app.getString(R.string.qos_select_a_start_time), latestAlertMessage());
        pickTime(screen, R.id.start_time_lay, 18, 0);
        click(done);
        assertEquals(app.getString(R.string.qos_select_an_end_time), latestAlertMessage());
        pickTime(screen, R.id.end_time_lay, 17, 0);
        click(done);
        // 18:00 to 17:00 fails the last check, start before end.
        assertEquals(app.getString(R.string.start_should_earlier_end), latestAlertMessage());

        // The two seeded profiles are all that remain, so none of the five attempts stored
        // anything.
        assertEquals(2, qos().getAsJsonArray("profiles").size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void doneOnAScreenOpenedOfflineSaysItCouldNotComplete() {
        click(row(open(V5Dashboard.class), R.string.qos_home_new_schedule));
        // Connectivity is cut after the dashboard tap, so only the new screen starts without a
        // network. Its intent is taken from the application's shadow.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TrafficPriority screen = Robolectric.buildActivity(TrafficPriority.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.no_internet), latestAlertMessage());
        ((EditText) screen.findViewById(R.id.traffic_prior_name_edt)).setText("Homework");
        click(screen.findViewById(R.id.sun_lay));
        pickTime(screen, R.id.start_time_lay, 16, 0);
        pickTime(screen, R.id.end_time_lay, 18, 0);
        click(screen.findViewById(R.id.traffic_prior_done_txt));
        // Filling every field while offline still does not save anything. Done shows junk_msg.
        assertEquals(app.getString(R.string.junk_msg), latestAlertMessage());
    }
}
