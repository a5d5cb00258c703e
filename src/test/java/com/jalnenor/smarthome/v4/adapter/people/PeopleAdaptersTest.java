/*
 * Hosts two people adapters in a bare RecyclerView laid out at 1080×1920 and checks what they
 * bind. The ProtectIQ details adapter is fed a LinkedHashMap, and rows are expected in insertion
 * order with key and value, the first three values in the alert colour. A scroll over 100 entries
 * checks that reused rows have no alert colour on screen. The time limits adapter marks one option
 * and moves the mark on tap. It reports the tapped index as a string through the callback's
 * positive method.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.ProtectIQProof;
import com.jalnenor.smarthome.utils.InterfaceEdtBtnCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/** The two people adapters no first-commit screen hosts, each in a plain list. */
@RunWith(RobolectricTestRunner.class)
public class PeopleAdaptersTest {

    /**
     * JUnit makes a new test instance per method, so each test gets a fresh resumed activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        // No content view is set. Explicit measure and layout are what create the row children.
        layout(rv);
        return rv;
    }

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void protectIQDetailsShowsEachEntryInOrderFirstThreeInTheAlertColour() {
        // LinkedHashMap keeps insertion order, which the row position checks rely on.
        LinkedHashMap<String, String> details = new LinkedHashMap<>();
        details.put("Threat", "Malware");
        details.put("Source", "203.0.113.9");
        details.put("Device", "Sam's laptop");
        details.put("Time", "21:04");
        RecyclerView rv = show(new ProtectIQDetailsAdapter(details, activity, new ProtectIQProof()));
        assertEquals(4, rv.getChildCount());
        assertEquals("Source", text(rv.getChildAt(1), R.id.title_detail));
        assertEquals("203.0.113.9", text(rv.getChildAt(1), R.id.value_detail));
        int alert = activity.getColor(R.color.danger_500_alert);
        // Row 2 (Device) is the third entry and uses the alert colour. Row 3 (Time) does not.
        assertEquals(alert, ((TextView) rv.getChildAt(2).findViewById(R.id.value_detail)).getCurrentTextColor());
        assertNotEquals(alert, ((TextView) rv.getChildAt(3).findViewById(R.id.value_detail)).getCurrentTextColor());
    }

    @Test
    public void protectIQDetailsRecycledRowsDropTheAlertColour() {
        LinkedHashMap<String, String> details = new LinkedHashMap<>();
        for (int i = 0; i < 100; i++) details.put("Key " + i, "Value " + i);
        RecyclerView rv = show(new ProtectIQDetailsAdapter(details, activity, new ProtectIQProof()));
        // After a 300 px scroll, no row still on screen may carry the alert colour, including
        // views reused for later keys.
        rv.scrollBy(0, 300);
        int alert = activity.getColor(R.color.danger_500_alert);
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertNotEquals(alert, ((TextView) rv.getChildAt(i).findViewById(R.id.value_detail)).getCurrentTextColor());
        }
    }

    @Test
    public void timeLimitsEnabledMovesTheSelectionAndReportsTheIndex() {
        StringBuilder picked = new StringBuilder();
        RecyclerView rv = show(new TimeLimitsEnabledAdapter(activity, new ArrayList<>(Arrays.asList("Off", "School nights", "Weekends")),
                new InterfaceEdtBtnCallback() {
                    @Override
                    public void onPositiveClick(String value) {
                        picked.append(value);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }));
        // Option 0 starts selected, and the last row hides its divider.
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.time_limits_enabled_img_lay).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(2).findViewById(R.id.time_limits_enabled_view).getVisibility());

        // Tapping row 2 reports "2". The relayout rebinds rows, so the mark moves to row 2 and row
        // 0's becomes INVISIBLE rather than GONE.
        rv.getChildAt(2).performClick();
        layout(rv);
        assertEquals("2", picked.toString());
        assertEquals(View.INVISIBLE, rv.getChildAt(0).findViewById(R.id.time_limits_enabled_img_lay).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(2).findViewById(R.id.time_limits_enabled_img_lay).getVisibility());
    }
}
