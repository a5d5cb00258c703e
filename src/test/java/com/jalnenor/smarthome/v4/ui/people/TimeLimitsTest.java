/*
 * Exercises a person's time limits screen, reached through home and the person's details. The
 * spinner has three modes: position 0 is none, 1 is everyday and 2 is custom. Results are checked
 * against the person's bedTimes in server.state(), which holds an allEnable flag and a days array.
 * Each days entry has a day index from 0 to 6 and a bedTime list of ranges with startTime,
 * endTime, enable and idx. Times are stored as HHmm strings and shown in 12-hour form.
 */
package com.jalnenor.smarthome.v4.ui.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class TimeLimitsTest extends CloudTest {

    /** Home → the person's row → Time limits, with the account's CIEP service as the server has it. */
    private TimeLimits openFor(String name) {
        // fromHome is called here with the person's name.
        PeopleDetails person = fromHome(name, PeopleDetails.class);
        click(person.findViewById(R.id.people_details_time_limits_lay));
        // Building from the intent the details screen started gives TimeLimits the extras that
        // screen put in it.
        TimeLimits tl = Robolectric.buildActivity(TimeLimits.class, shadowOf(person).getNextStartedActivity()).setup().get();
        settle();
        return tl;
    }

    private JsonObject bedTimes(String personId) {
        for (JsonElement e : server.state().getAsJsonArray("people")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(personId)) {
                return e.getAsJsonObject().getAsJsonObject("bedTimes");
            }
        }
        // An unknown person id fails the test at once.
        throw new AssertionError(personId);
    }

    private JsonArray day(String personId, int d) {
        for (JsonElement e : bedTimes(personId).getAsJsonArray("days")) {
            if (e.getAsJsonObject().get("day").getAsInt() == d) return e.getAsJsonObject().getAsJsonArray("bedTime");
        }
        // A day with no entry in days reads as an empty list, so its size is 0.
        return new JsonArray();
    }

    private void select(TimeLimits tl, int position) {
        tl.timeLimitSpinner.setSelection(position);
        // settle lets the selection listener run, and the chosen mode decides which panels show.
        settle();
    }

    /** Taps a time text and sets the picker that opens. */
    private void pick(View timeTxt, int hour, int minute) {
        click(timeTxt);
        // TimePickerDialog extends AlertDialog, so the latest alert is the picker, and the
        // positive alert button applies the time.
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateTime(hour, minute);
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);
    }

    private View row(RecyclerView rv, int i) {
        // Rows exist only after measure and layout, so the list is laid out at a fixed size before
        // getChildAt.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(i);
    }

    @Test
    public void opensWithThePersonsSavedLimitsNoneEverydayOrCustom() {
        TimeLimits alex = openFor("Alex");
        // p-2 has the same range on every day, so the screen opens in everyday mode with that
        // range in the from and to fields.
        assertEquals(1, alex.timeLimitSpinner.getSelectedItemPosition());
        assertEquals("10:00 PM", alex.mFromTimeTxt.getText().toString());
        assertEquals("06:00 AM", alex.mToTimeTxt.getText().toString());
        assertTrue(alex.mTimeLimitDescTxt.getText().toString().contains("Alex"));
        assertEquals(View.VISIBLE, alex.saveBtn.getVisibility());

        TimeLimits sam = openFor("Sam");
        // p-1's days differ, so the screen opens in custom mode with a summary per day, and Save
        // is hidden. A day with several ranges joins them with a line break, and a day without
        // ranges shows no_limit.
        assertEquals(2, sam.timeLimitSpinner.getSelectedItemPosition());
        assertEquals(View.VISIBLE, sam.mSunMonLay.getVisibility());
        assertEquals(View.GONE, sam.saveBtn.getVisibility());
        assertEquals("09:00 PM - 07:00 AM", sam.mSunDayTimeTxt.getText().toString());
        assertEquals("09:30 PM - 06:30 AM\n01:00 PM - 03:00 PM", sam.mWedDayTimeTxt.getText().toString());
        assertEquals(sam.getString(R.string.no_limit), sam.mMonDayTimeTxt.getText().toString());

        // Replacing days with an empty array makes the reopened screen fall back to none, with
        // Save shown.
        bedTimes("p-1").add("days", new JsonArray());
        TimeLimits none = openFor("Sam");
        assertEquals(0, none.timeLimitSpinner.getSelectedItemPosition());
        assertEquals(View.GONE, none.mSunMonLay.getVisibility());
        assertEquals(View.VISIBLE, none.saveBtn.getVisibility());
    }

    @Test
    public void everydaySavesOneRangeForAllDaysAndReopensWithIt() {
        TimeLimits tl = openFor("Sam");
        select(tl, 1);
        assertEquals(View.VISIBLE, tl.mFromToLay.getVisibility());
        pick(tl.mFromTimeTxt, 21, 0);
        // A range from 21:00 to 06:30 crosses midnight and is accepted.
        pick(tl.mToTimeTxt, 6, 30);
        click(tl.saveBtn);

        assertTrue(bedTimes("p-1").get("allEnable").getAsBoolean());
        // Everyday writes exactly one entry on each of the seven days, 0 to 6.
        for (int d = 0; d < 7; d++) {
            JsonObject entry = day("p-1", d).get(0).getAsJsonObject();
            assertEquals(1, day("p-1", d).size());
            assertEquals("2100", entry.get("startTime").getAsString());
            assertEquals("0630", entry.get("endTime").getAsString());
        }
        // Reopening reads the values back from the server.
        TimeLimits again = openFor("Sam");
        assertEquals(1, again.timeLimitSpinner.getSelectedItemPosition());
        assertEquals("09:00 PM", again.mFromTimeTxt.getText().toString());
        assertEquals("06:30 AM", again.mToTimeTxt.getText().toString());
    }

    @Test
    public void customAddsEditsSwitchesAndRemovesEntriesOfADay() {
        TimeLimits tl = openFor("Sam");
        // The Sunday card opens the entry list for day 0.
        click(tl.findViewById(R.id.sun_day_card));
        assertEquals(View.VISIBLE, tl.mBedTimeListLay.getVisibility());
        assertEquals(tl.getString(R.string.day_sun), tl.mWeekInfoTxt.getText().toString());

        click(tl.addNewLt);
        // Confirming the add dialog unchanged stores the default 0000 to 1200, added after the
        // existing entry with idx 1.
        clickAlertButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, day("p-1", 0).size());
        JsonObject added = day("p-1", 0).get(1).getAsJsonObject();
        assertEquals("0000", added.get("startTime").getAsString());
        assertEquals("1200", added.get("endTime").getAsString());
        assertEquals(1, added.get("idx").getAsInt());

        // Each entry is edited in its own dialog: pick sets the start time inside it.
        click(row(tl.mBedTimeRecyclerView, 0).findViewById(R.id.bedtime_edit_txt));
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        pick(edit.findViewById(R.id.bed_time_start_txt), 22, 0);
        // The edit dialog's button is clicked directly, because the picker was the last alert
        // shown.
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("2200", day("p-1", 0).get(0).getAsJsonObject().get("startTime").getAsString());

        // The switch writes enable false for that entry as soon as it is tapped.
        click(row(tl.mBedTimeRecyclerView, 1).findViewById(R.id.bedtime_enable_switch));
        assertFalse(day("p-1", 0).get(1).getAsJsonObject().get("enable").getAsBoolean());

        // Removing the added entry leaves one entry on the server and one in the adapter.
        click(row(tl.mBedTimeRecyclerView, 1).findViewById(R.id.bedtime_remove_txt));
        assertEquals(1, day("p-1", 0).size());
        assertEquals(1, tl.mBedTimeRecyclerView.getAdapter().getItemCount());

        // Back from the list hides it, and the Sunday summary now shows the edited start.
        click(tl.findViewById(R.id.header_left_img_lay));
        assertEquals(View.GONE, tl.mBedTimeListLay.getVisibility());
        assertEquals("10:00 PM - 07:00 AM", tl.mSunDayTimeTxt.getText().toString());
    }

    /** With the account's CIEP service off, through the person path. */
    @Test
    public void noneClearsEveryDay() {
        // With services[0] off, saving none still clears every day and sets allEnable to false.
        server.state().getAsJsonArray("services").get(0).getAsJsonObject().addProperty("enabled", false);
        TimeLimits tl = openFor("Alex");
        assertEquals(1, tl.timeLimitSpinner.getSelectedItemPosition());
        select(tl, 0);
        click(tl.saveBtn);
        assertFalse(bedTimes("p-2").get("allEnable").getAsBoolean());
        for (int d = 0; d < 7; d++) assertEquals(0, day("p-2", d).size());
        assertEquals(0, tl.timeLimitSpinner.getSelectedItemPosition());
        // After the save the spinner stays on none, and each day's summary reads no_limit.
        assertEquals(tl.getString(R.string.no_limit), tl.mSatDayTimeTxt.getText().toString());
    }

    @Test
    public void everydayWithEqualTimesShowsInvalidTimeAndSendsNothing() {
        TimeLimits tl = openFor("Sam");
        select(tl, 1);
        pick(tl.mFromTimeTxt, 20, 0);
        pick(tl.mToTimeTxt, 20, 0);
        // Snapshot of the stored limits as JSON text, so any change made by the rejected save
        // would show up.
        String before = bedTimes("p-1").toString();
        click(tl.saveBtn);
        // Equal from and to times are rejected with invalid_time_req.
        assertEquals(tl.getString(R.string.invalid_time_req), latestAlertMessage());
        assertEquals(before, bedTimes("p-1").toString());
    }

    /** Slip V9: day flags from an earlier load must not keep the screen in Custom. */
    @Test
    public void removingTheLastEnabledEntryWithOnlyDisabledLeftFallsBackToNone() {
        // A day-3 entry is disabled in the server state before the screen opens. The screen still
        // opens in custom mode.
        day("p-1", 3).get(0).getAsJsonObject().addProperty("enable", false);
        TimeLimits tl = openFor("Sam");
        assertEquals(2, tl.timeLimitSpinner.getSelectedItemPosition());
        click(tl.findViewById(R.id.sun_day_card));
        click(row(tl.mBedTimeRecyclerView, 0).findViewById(R.id.bedtime_remove_txt));
        click(tl.findViewById(R.id.header_left_img_lay));
        // After the Sunday entry is removed and the list closed, the spinner is back on none with
        // Save shown.
        assertEquals(0, tl.timeLimitSpinner.getSelectedItemPosition());
        assertEquals(View.VISIBLE, tl.saveBtn.getVisibility());
    }
}
