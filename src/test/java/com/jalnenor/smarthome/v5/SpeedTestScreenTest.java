/*
 * Checks the router speed-test screen, V5BandwidthTest, against server.state(): the router list
 * with stored results, a run that tests each listed router in turn, its failure, timeout and
 * offline alerts, cleanup when the screen closes mid-run, and its two browser links. A run moves
 * forward only when the test idles the main looper ten seconds per poll. The @Before hook sets
 * msToFinish to Long.MAX_VALUE, so a run finishes by poll count alone. rows() lays out the
 * RecyclerView at a fixed size and joins each row's texts so that assertions can search them.
 */
package com.jalnenor.smarthome.v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static android.content.DialogInterface.BUTTON_POSITIVE;

public class SpeedTestScreenTest extends CloudTest {

    /** The text of each row of the router list, laid out at once. */
    private static List<String> rows(V5BandwidthTest screen) {
        RecyclerView rv = screen.findViewById(R.id.bandwidth_routername_recyclerview);
        // Exact 1080 by 1920 specs force a layout pass, so the RecyclerView creates and binds its
        // visible rows; before that pass it has no child views.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) rv.getChildAt(i);
            StringBuilder text = new StringBuilder();
            // Every child of a row is cast to TextView, and each text is followed by a space, so
            // figures from neighbouring cells stay apart.
            for (int j = 0; j < row.getChildCount(); j++) text.append(((TextView) row.getChildAt(j)).getText()).append(' ');
            rows.add(text.toString());
        }
        return rows;
    }

    private static String button(V5BandwidthTest screen) {
        return ((TextView) screen.findViewById(R.id.bandwidth_test_run_btn)).getText().toString();
    }

    @Before
    public void runsEndByPollsAlone() {
        // the stand-in also ends a run after a span of real time, which a slow machine could reach
        server.state().getAsJsonObject("speedTest").addProperty("msToFinish", Long.MAX_VALUE);
    }

    /** Lets the screen's 10 s poll delay pass, then waits for the poll's answer. */
    private void nextPoll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        settle();
    }

    private void runButton(V5BandwidthTest screen) {
        click(screen.findViewById(R.id.bandwidth_test_run_btn));
    }

    @Test
    public void openingListsEntitledRoutersWithLastResultsAndLastRunTime() {
        V5BandwidthTest screen = fromHome(R.string.speed_test_header, V5BandwidthTest.class);
        List<String> rows = rows(screen);
        // Only two rows are shown although the routers array holds at least three entries: just
        // the entitled routers are listed.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("Living room") && rows.get(0).contains("388.2") && rows.get(0).contains("95.1"));
        assertTrue(rows.get(1), rows.get(1).contains("Upstairs") && rows.get(1).contains(screen.getString(R.string.speed_no_result)));
        // The pattern uses non-breaking spaces, as the screen's text does; format receives a
        // double of milliseconds and uses its long value.
        String date = new SimpleDateFormat("MMM\u00A0dd,\u00A0yyyy", Locale.getDefault()).format(1717000000000.0);
        assertEquals(date, ((TextView) screen.findViewById(R.id.bandwidth_test_last_run)).getText().toString());
        assertEquals(screen.getString(R.string.speed_test_v4), button(screen));
    }

    @Test
    public void runTestsEachEntitledRouterInTurnAndShowsItsNewFigures() {
        V5BandwidthTest screen = fromHome(R.string.speed_test_header, V5BandwidthTest.class);
        runButton(screen);
        // Each router takes two polls: after the first, the button still names the first router;
        // after the second, it names the next router, and the first row shows its new figures.
        assertEquals(screen.getString(R.string.testing_on_device) + " Living room...", button(screen));
        assertTrue(((ImageView) screen.findViewById(R.id.mapImg)).getDrawable() instanceof AnimatedVectorDrawable);
        nextPoll();
        assertEquals(screen.getString(R.string.testing_on_device) + " Living room...", button(screen));
        nextPoll();
        assertEquals(screen.getString(R.string.testing_on_device) + " Upstairs...", button(screen));
        assertTrue(rows(screen).get(0), rows(screen).get(0).contains("412.6") && rows(screen).get(0).contains("98.3"));
        nextPoll();
        nextPoll();
        assertEquals(screen.getString(R.string.done), button(screen));
        assertTrue(rows(screen).get(1), rows(screen).get(1).contains("236.4") && rows(screen).get(1).contains("61.9"));
        // Four polls in all bring Done; after a further 3 s the button returns to its start label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(screen.getString(R.string.speed_test_v4), button(screen));
    }

    @Test
    public void failureTimeoutAndOfflineEachShowTheirMessage() {
        V5BandwidthTest screen = fromHome(R.string.speed_test_header, V5BandwidthTest.class);
        // the first router drops off after the list loaded: its run fails with the server's reason
        server.state().getAsJsonArray("routers").get(0).getAsJsonObject().addProperty("status", "DISCONNECTED");
        runButton(screen);
        nextPoll();
        nextPoll();
        assertEquals("Router is disconnected", latestAlertMessage());
        clickAlertButton(BUTTON_POSITIVE);
        assertEquals(screen.getString(R.string.testing_on_device) + " Upstairs...", button(screen));

        // the second router's run never completes: after 90 s the timeout shows
        server.state().getAsJsonObject("speedTest").addProperty("pollsToFinish", 1000);
        // The second router's run began at the poll that ended the first one, so nine more
        // 10-second polls make the 90 s that brings the timeout.
        for (int i = 0; i < 9; i++) nextPoll();
        assertEquals(screen.getString(R.string.request_timeout), latestAlertMessage());
        clickAlertButton(BUTTON_POSITIVE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(screen.getString(R.string.speed_test_v4), button(screen));

        ConnectivityManager cm = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, tapping run shows the no_internet alert at once.
        shadowOf(cm).setActiveNetworkInfo(null);
        runButton(screen);
        assertEquals(screen.getString(R.string.no_internet), latestAlertMessage());
    }

    @Test
    public void closingTheScreenMidRunStopsItsPollsAndTimeout() {
        // With 1000 polls to finish, the run never ends by itself.
        server.state().getAsJsonObject("speedTest").addProperty("pollsToFinish", 1000);
        click(row(open(V5Dashboard.class), R.string.speed_test_header));
        // The controller is kept so the screen can be paused, stopped and destroyed in the middle
        // of a run.
        ActivityController<V5BandwidthTest> controller = Robolectric.buildActivity(V5BandwidthTest.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        runButton(controller.get());
        controller.pause().stop().destroy();
        // Ten polls make 100 s, past the 90 s timeout, so no alert means both the polling and the
        // timeout stopped with the screen.
        for (int i = 0; i < 10; i++) nextPoll();
        assertNull(latestAlertMessage());
    }

    @Test
    public void linksOpenTheBrowser() {
        V5BandwidthTest screen = fromHome(R.string.speed_test_header, V5BandwidthTest.class);
        click(screen.findViewById(R.id.speedtest_logo));
        Intent logo = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, logo.getAction());
        assertEquals("http://www.speedtest.net/", logo.getDataString());
        click(screen.findViewById(R.id.pp_link_txt));
        assertEquals("http://www.speedtest.net/privacy", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void failedRequestsOutsideARunStartNoTest() {
        // the server cannot delete its copies of the results after the screen cached them
        server.state().remove("speedTests");
        V5BandwidthTest screen = fromHome(R.string.speed_test_header, V5BandwidthTest.class);
        assertEquals(screen.getString(R.string.speed_test_v4), button(screen));
    }

    @Test
    public void aRouterMissingFromTheCachedResultsStillCompletes() {
        // first visit while the account has only its first router: that topology is cached
        JsonArray routers = server.state().getAsJsonArray("routers");
        // Removing index 1 twice takes out the second and third entries; they are added back in
        // the same order after the first visit ends.
        JsonObject second = routers.remove(1).getAsJsonObject();
        JsonObject third = routers.remove(1).getAsJsonObject();
        fromHome(R.string.speed_test_header, V5BandwidthTest.class).finish();
        routers.add(second);
        routers.add(third);

        V5BandwidthTest screen = fromHome(R.string.speed_test_header, V5BandwidthTest.class);
        runButton(screen);
        // Four polls, two for each listed router, end with Done and no alert, even though one
        // router was missing from the cached results.
        for (int i = 0; i < 4; i++) nextPoll();
        assertNull(latestAlertMessage());
        assertEquals(screen.getString(R.string.done), button(screen));
    }
}
