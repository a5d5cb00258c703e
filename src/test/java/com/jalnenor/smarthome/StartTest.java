/*
 * Checks the start path and the request handler against the local cloud server that CloudTest
 * starts for each test. The launcher test confirms that home opens and that its answers fill the
 * shared static state. Request tests confirm that an answer arrives parsed on the main looper,
 * that an HTTP error brings the server's message and a 404 code, and that a refused connection
 * arrives as an IOException with an empty error code. One test pins two generated ids.
 */
package com.jalnenor.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.DeviceEntity;
import com.jalnenor.smarthome.output.model.FeaturesResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v5.V5Dashboard;
import com.jalnenor.smarthome.v5.V5SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.ServerSocket;

public class StartTest extends CloudTest {

    /** Records the callbacks of the request handler, with the thread they ran on. */
    public static class Recorder extends BaseActivity {
        /**
         * Holds the last answer passed to onRequestSuccess.
         */
        Object success;
        Object failureArg;
        Throwable failure;
        /**
         * Set by whichever callback ran last.
         */
        boolean onMainThread;

        @Override
        public void onRequestSuccess(Object response) {
            success = response;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }

        @Override
        public void onRequestFailure(Object request, Throwable t) {
            // Unlike onRequestSuccess, this calls the base handler first.
            super.onRequestFailure(request, t);
            failureArg = request;
            failure = t;
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Test
    public void launcherOpensHomeWithItsEntriesAndLoadsSharedState() {
        V5SplashScreen splash = open(V5SplashScreen.class);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(V5Dashboard.class.getName(), home.getComponent().getClassName());
        // The splash finishes right after starting home.
        assertTrue(splash.isFinishing());

        // Home is built from the intent the splash started, and settle waits until its requests
        // have been answered.
        V5Dashboard dashboard = Robolectric.buildActivity(V5Dashboard.class, home).setup().get();
        settle();
        // row throws an AssertionError when no row has this text, so these calls act as the
        // assertions.
        row(dashboard, R.string.settings_alerts_title);
        row(dashboard, R.string.speed_test_header);
        assertFalse(AppConstants.ROUTER_MAP_RESPONSE.getRouters().isEmpty());
        assertNotNull(AppConstants.ROUTER_MODELS);
    }

    @Test
    public void pinnedIdsKeepTheirValues() {
        // Asserts that these two generated ids keep fixed values.
        assertEquals(2131231326, R.id.edit_lay);
        assertEquals(2131231473, R.id.header_layout);
    }

    @Test
    public void requestDeliversTheParsedObjectOnTheMainLooper() {
        Recorder recorder = Robolectric.buildActivity(Recorder.class).setup().get();
        AppConstants.BASE_URL = server.baseUrl();
        APIRequestHandler.getInstance().refreshBaseUrl();
        APIRequestHandler.getInstance().getFeaturesAvailability(recorder);
        // Nothing has arrived before settle runs the looper, which shows that delivery is
        // asynchronous.
        assertEquals(null, recorder.success);
        settle();
        assertTrue(recorder.success instanceof FeaturesResponse);
        assertTrue(recorder.onMainThread);
    }

    @Test
    public void httpErrorSetsTheStatusAndCarriesTheServerMessage() {
        Recorder recorder = Robolectric.buildActivity(Recorder.class).setup().get();
        AppConstants.BASE_URL = server.baseUrl();
        APIRequestHandler.getInstance().refreshBaseUrl();
        // An unknown device id makes the server answer 404, and the failure callback gets a
        // DeviceEntity as its request argument.
        APIRequestHandler.getInstance().deviceAPICall("no-such-device", recorder);
        settle();
        assertTrue(recorder.failureArg instanceof DeviceEntity);
        // An HTTP error is not an IOException, so screens such as V5ThingsEdit show its message
        // rather than the timeout text.
        assertFalse(recorder.failure instanceof IOException);
        assertFalse(recorder.failure.getMessage().isEmpty());
        assertEquals("404", AppConstants.ERROR_CODE);
        assertEquals("404", AppConstants.RESPONSECODE);
    }

    @Test
    public void refusedConnectionArrivesAsIOException() throws IOException {
        int port;
        // Binding to port 0 picks a free port, and closing it at once leaves nothing listening, so
        // the later connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // The unreachable URL goes through preferences and getBaseURL, the same path the home
        // screen's onResume takes.
        PreferenceUtil.storeStringValue(app, PreferenceUtil.BASE_URL_KEY, "http://127.0.0.1:" + port + "/api/v1/");
        Recorder recorder = Robolectric.buildActivity(Recorder.class).setup().get();
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(recorder);
        APIRequestHandler.getInstance().refreshBaseUrl();
        APIRequestHandler.getInstance().getFeaturesAvailability(recorder);
        settle();
        assertTrue(recorder.failure instanceof IOException);
        // No HTTP status was received, and the recorded error code is asserted to be empty.
        assertEquals("", AppConstants.ERROR_CODE);
    }
}
