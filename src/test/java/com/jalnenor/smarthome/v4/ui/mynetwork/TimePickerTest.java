/*
 * Checks how the schedule screens set up the time picker. In the US locale the picker is 12-hour,
 * starts at midnight on a new schedule and reopens at the chosen time. In French it is 24-hour,
 * shows stored times as HH:mm and sends the picked time as HHmm. The French test sets the locale
 * and the static profile id itself, and QosTest's after hook restores the locale.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTimePickerDialog;

import java.util.Locale;

public class TimePickerTest extends QosTest {

    @Test
    public void twelveHourPickerStartsAtMidnightAndReopensAtTheShownTime() {
        TrafficPriority screen = fromHome(R.string.qos_home_new_schedule, TrafficPriority.class);
        click(screen.findViewById(R.id.start_time_lay));
        ShadowTimePickerDialog picker = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        assertFalse(picker.getIs24HourView());
        // No time has been chosen yet, so the picker starts at hour 0.
        assertEquals(0, picker.getHourOfDay());

        // 21:05 is shown as 09:05 PM, and the picker reopens at hour 21 and minute 5.
        pickTime(screen, R.id.start_time_lay, 21, 5);
        assertEquals("09:05 PM", text(screen, R.id.start_time_txt));
        click(screen.findViewById(R.id.start_time_lay));
        picker = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        assertEquals(21, picker.getHourOfDay());
        assertEquals(5, picker.getMinute());
    }

    @Test
    public void frenchShowsServerTimesIn24HoursAndSendsHHmm() {
        Locale.setDefault(Locale.FRENCH);
        // The static profile id picks which stored schedule the editor loads; q-1 is the School
        // nights profile checked at the end. Here the editor is opened directly, not from home.
        AppConstants.QOS_PROFILE_ID = "q-1";
        EditTrafficPriority screen = open(EditTrafficPriority.class);
        // The same stored times that EditTrafficPriorityTest sees as 06:00 PM and 09:30 PM appear
        // here in 24-hour form.
        assertEquals("18:00", text(screen, R.id.start_time_txt));
        assertEquals("21:30", text(screen, R.id.end_time_txt));

        click(screen.findViewById(R.id.end_time_lay));
        ShadowTimePickerDialog picker = shadowOf((TimePickerDialog) ShadowDialog.getLatestDialog());
        assertTrue(picker.getIs24HourView());
        assertEquals(21, picker.getHourOfDay());
        assertEquals(30, picker.getMinute());
        pickTime(screen, R.id.end_time_lay, 22, 5);
        assertEquals("22:05", text(screen, R.id.end_time_txt));
        click(screen.findViewById(R.id.traffic_prior_done_txt));

        // The stored value has no separator whatever the display format, so 22:05 becomes 2205.
        assertEquals("2205", schedule("School nights").get("endTime").getAsString());
    }
}
