/*
 * Opens the editor for an existing schedule the way a user does, from its row on home. The first
 * test checks that the editor loads the stored name, days, times and category order, and that Done
 * writes the edits back to the same profile. The second test checks that delete removes the
 * profile from the qos state. Both actions end in an alert whose positive button closes the
 * editor.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnenor.smarthome.R;

import org.junit.Test;

import java.util.Arrays;

public class EditTrafficPriorityTest extends QosTest {

    @Test
    public void opensFilledFromTheServerAndDoneUpdatesIt() {
        EditTrafficPriority screen = fromSchedule("School nights");
        assertEquals("School nights", text(screen, R.id.traffic_prior_name_edt));
        // Selected days show white text and unselected days show black_600.
        assertEquals(app.getColor(R.color.white), ((TextView) screen.findViewById(R.id.thu_txt)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.black_600), ((TextView) screen.findViewById(R.id.fri_txt)).getCurrentTextColor());
        // Times appear in 12-hour form because QosTest sets the US locale.
        assertEquals("06:00 PM", text(screen, R.id.start_time_txt));
        assertEquals("09:30 PM", text(screen, R.id.end_time_txt));
        assertEquals(Arrays.asList("Video calls", "Browsing", "Streaming", "Gaming", "Smart home"), order(screen));

        ((EditText) screen.findViewById(R.id.traffic_prior_name_edt)).setText("School days");
        // Friday starts unselected, so this tap adds it.
        click(screen.findViewById(R.id.fri_lay));
        // Moving position 1 down one row swaps Browsing and Streaming.
        dragDown(screen, 1);
        click(screen.findViewById(R.id.traffic_prior_done_txt));

        assertEquals(app.getString(R.string.profile_updated_success), latestAlertMessage());
        assertFalse(progressShowing());
        JsonObject stored = schedule("School days");
        // The id is unchanged, so the edit updated the existing profile instead of adding a new
        // one.
        assertEquals("q-1", stored.get("id").getAsString());
        // Days are stored as one digit per selected day. TrafficPriorityTest shows Monday and
        // Wednesday stored as 13, so adding Friday here gives 12345.
        assertEquals("12345", stored.get("day").getAsString());
        assertEquals(Arrays.asList("Video calls", "Streaming", "Browsing", "Gaming", "Smart home"),
                strings(stored.getAsJsonArray("categories")));
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deleteRemovesItFromTheServer() {
        EditTrafficPriority screen = fromSchedule("Weekend games");
        // The request goes out on this tap with no confirmation step, because the next line
        // already expects the success alert.
        click(screen.findViewById(R.id.traffic_delete_lay));

        assertEquals(app.getString(R.string.profile_deleted_succe), latestAlertMessage());
        assertFalse(progressShowing());
        // schedule returns null once no profile has this name.
        assertNull(schedule("Weekend games"));
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }
}
