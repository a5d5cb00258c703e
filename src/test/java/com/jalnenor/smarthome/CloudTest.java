package com.jalnenor.smarthome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.core.content.FileProvider;

import com.jalnenor.smarthome.cloud.CloudServer;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v5.V5Dashboard;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

/**
 * Base of the tests that run screens against the stand-in cloud server, started fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class CloudTest {

    protected CloudServer server;
    protected Application app;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // a device's clock has run a while: the HTTP library orders its immediate tasks by a counter that must stay below it
        ShadowSystemClock.advanceBy(Duration.ofHours(1));
        server = new CloudServer(0);
        PreferenceUtil.storeStringValue(app, PreferenceUtil.BASE_URL_KEY, server.baseUrl());
        // each test starts as the app does: the account's services are known once home has loaded them
        AppConstants.CIEP_ENABLED = false;
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // FileProvider keeps its roots per authority for the whole run; each test has its own data dir
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void stopServer() {
        settle();
        server.stop();
    }

    protected <T extends Activity> T open(Class<T> cls) {
        T activity = Robolectric.buildActivity(cls).setup().get();
        settle();
        return activity;
    }

    /** Opens the home screen, taps its row with the given text and opens the screen it starts. */
    protected <T extends Activity> T fromHome(int rowText, Class<T> cls) {
        return fromHome(app.getString(rowText), cls);
    }

    protected <T extends Activity> T fromHome(String rowText, Class<T> cls) {
        click(row(open(V5Dashboard.class), rowText));
        T screen = Robolectric.buildActivity(cls, shadowOf(app).getNextStartedActivity()).setup().get();
        settle();
        return screen;
    }

    /** The home screen's entry row with the given text. */
    protected View row(Activity home, int rowText) {
        return row(home, app.getString(rowText));
    }

    protected View row(Activity home, String rowText) {
        ViewGroup list = home.findViewById(R.id.dashboard_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof TextView && ((TextView) row).getText().toString().equals(rowText)) {
                return row;
            }
        }
        throw new AssertionError("no home row " + rowText);
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected void settle() {
        long deadline = System.currentTimeMillis() + 10_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = runningCalls() > 0 || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            sleep();
        }
    }

    protected void click(View view) {
        view.performClick();
        settle();
    }

    protected void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
    }

    protected String latestAlertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    protected void clickAlertButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        settle();
    }

    private static int runningCalls() {
        try {
            Field field = APIRequestHandler.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(APIRequestHandler.getInstance());
            return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
