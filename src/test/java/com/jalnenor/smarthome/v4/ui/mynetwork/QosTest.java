/*
 * Base class for the traffic priority tests. It sets the default locale to US around each test and
 * provides helpers that open screens from the dashboard, read the priority list and the server's
 * qos state, drag rows and set times as a user would. Each screen is built from the intent the
 * dashboard started. Each interaction is followed by settle before any result is read.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.v4.adapter.mynetwork.TrafficPriorityDragDropAdapter;
import com.jalnenor.smarthome.v5.V5Dashboard;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Traffic priority screens reached from the home screen, as a user reaches them. */
abstract class QosTest extends CloudTest {

    /**
     * Holds the locale found before the test so restoreLocale can put it back. TimePickerTest
     * switches to French inside a test and relies on this restore.
     */
    private Locale locale;

    @Before
    public void englishLocale() {
        locale = Locale.getDefault();
        // Assertions that expect 12-hour text such as 06:00 PM depend on this setting.
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Opens the home screen, taps the schedule named {@code name} in its list and opens the editor it starts. */
    protected EditTrafficPriority fromSchedule(String name) {
        V5Dashboard home = open(V5Dashboard.class);
        // When the match lies inside a RecyclerView, findText returns the whole row, so the click
        // reaches the row's listener and not just the label.
        click(findText(home.getWindow().getDecorView(), name));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Fails early if the tap started a different screen.
        assertEquals(EditTrafficPriority.class.getName(), next.getComponent().getClassName());
        // Building from the dashboard's intent gives the editor whatever extras the dashboard put
        // in it.
        EditTrafficPriority screen = Robolectric.buildActivity(EditTrafficPriority.class, next).setup().get();
        settle();
        return screen;
    }

    /** The row (direct child of a list) or view whose text is {@code text}. */
    protected static View findText(View root, String text) {
        // contentEquals compares the CharSequence directly, so styled text matches as well as
        // plain text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                // Searches depth-first and returns the first match. When the parent is a
                // RecyclerView, it returns the parent's direct child, the row, instead of the
                // nested text view; for example, a label inside the third row returns that third
                // row.
                if (found != null) return group instanceof RecyclerView ? group.getChildAt(i) : found;
            }
        }
        return null;
    }

    protected static List<String> order(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.new_schedule_recyclerView);
        // Copies the adapter's data, so later drags do not change a list the test already holds.
        return new ArrayList<>(((TrafficPriorityDragDropAdapter) list.getAdapter()).getData());
    }

    /** Drags the row at {@code position} by its handle one row down. */
    protected void dragDown(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.new_schedule_recyclerView);
        // The row must be bound on screen, because findViewHolderForAdapterPosition returns null
        // for a position that is not.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        View handle = row.findViewById(R.id.drag_priority_handle_img);
        // Coordinates are relative to the list: the row offset plus the handle offset, centred
        // horizontally on the handle and vertically on the row.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 2, 0));
        // The small first move puts one event between down and the long move. The long move ends
        // 1.3 row heights below the start, past the middle of the next row, which is how far the
        // tests need for a move of exactly one position.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + row.getHeight() * 1.3f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + row.getHeight() * 1.3f, 0));
        settle();
    }

    /** Taps a time row and sets the picker it opens. */
    protected TimePickerDialog pickTime(Activity screen, int rowId, int hour, int minute) {
        click(screen.findViewById(rowId));
        // Expects the tap to have opened a TimePickerDialog as the latest dialog; otherwise the
        // cast fails.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime takes the hour as 0 to 23 whatever the picker's display mode.
        picker.updateTime(hour, minute);
        // The positive button runs the screen's time-set callback, which writes the shown text.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return picker;
    }

    protected String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** True while a dialog other than an alert (the progress) is still showing. */
    protected static boolean progressShowing() {
        // getShownDialogs covers every dialog shown during the test, and alert dialogs are
        // skipped. A success or error alert still on screen therefore does not count as progress.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof android.app.AlertDialog) && d.isShowing()) return true;
        }
        return false;
    }

    protected JsonObject qos() {
        return server.state().getAsJsonObject("qos");
    }

    /**
     * Searches the qos profiles by name and returns the first match, or null when none matches.
     */
    protected JsonObject schedule(String name) {
        for (JsonElement e : qos().getAsJsonArray("profiles")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * Each element must be a JSON primitive, because getAsString throws otherwise.
     */
    protected static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsString()));
        return out;
    }
}
