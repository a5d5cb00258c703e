/*
 * Exercises the default priority screen. A drag reorders the categories, Done saves the order to
 * the qos state's defaultOrder, and a reopened screen shows the saved order. It also checks that
 * setData replaces the list with the categories of a profile response. List order and drags come
 * from the QosTest helpers.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.google.gson.Gson;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.QOSSpecificProfileResponse;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class DefaultPriorityTest extends QosTest {

    @Test
    public void draggedOrderIsSavedAndShownOnReopening() {
        DefaultPriority screen = fromHome(R.string.qos_home_default_priority, DefaultPriority.class);
        assertEquals(Arrays.asList("Gaming", "Video calls", "Streaming", "Browsing", "Smart home"), order(screen));

        // Dragging row 2 one row down swaps positions 2 and 3, so Streaming, Browsing becomes
        // Browsing, Streaming.
        dragDown(screen, 2);
        click(screen.findViewById(R.id.done_txt));

        List<String> saved = Arrays.asList("Gaming", "Video calls", "Browsing", "Streaming", "Smart home");
        assertEquals(app.getString(R.string.updated_successfully), latestAlertMessage());
        // The progress dialog must be gone by the time the success alert shows.
        assertFalse(progressShowing());
        assertEquals(saved, strings(qos().getAsJsonArray("defaultOrder")));
        // Confirming the alert closes the screen.
        clickAlertButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());

        // A new screen loads the order from the server, so this proves the order was stored and
        // not just kept by the closed screen.
        assertEquals(saved, order(fromHome(R.string.qos_home_default_priority, DefaultPriority.class)));
    }

    @Test
    public void setDataShowsTheResponsesCategories() {
        DefaultPriority screen = fromHome(R.string.qos_home_default_priority, DefaultPriority.class);
        // The list takes the categories in response order. The JSON uses unquoted names and single
        // quotes, which Gson.fromJson accepts because it parses leniently.
        screen.setData(new Gson().fromJson("{profiles:[{category:'Streaming'},{category:'Gaming'}]}", QOSSpecificProfileResponse.class));
        assertEquals(Arrays.asList("Streaming", "Gaming"), order(screen));
    }
}
