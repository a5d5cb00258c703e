package com.jalnenor.smarthome.v5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnenor.smarthome.CloudTest;
import com.jalnenor.smarthome.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Locale;

public class MyNetworksTest extends CloudTest {

    private static final String ALEXA = "com.amazon.dee.app";

    /** Opens the home screen and follows its row with the given text. */
    private <T extends Activity> T fromHome(String rowText, Class<T> cls) {
        ViewGroup list = open(V5Dashboard.class).findViewById(R.id.dashboard_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals(rowText)) {
                click(row);
                Intent next = shadowOf(app).getNextStartedActivity();
                assertEquals(cls.getName(), next.getComponent().getClassName());
                T screen = Robolectric.buildActivity(cls, next).setup().get();
                settle();
                return screen;
            }
        }
        throw new AssertionError("no home row " + rowText);
    }

    /** The link text of the Alexa screen opened in the given language. */
    private String alexaLinkIn(String language) {
        Locale.setDefault(new Locale(language));
        RuntimeEnvironment.setQualifiers(language);
        Spanned text = (Spanned) open(V5TrywithAlexa.class).mAlexaColorTxt.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    /** Taps the link span of the Alexa text and returns what it started. */
    private Intent tapAlexaLink(V5TrywithAlexa screen) {
        Spanned text = (Spanned) screen.mAlexaColorTxt.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        spans[0].onClick(screen.mAlexaColorTxt);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void alexaLinkStartsTheAppWhenInstalledElseTheStoreThenTheWebStore() {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName main = new ComponentName(ALEXA, ALEXA + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Web";
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ALEXA));
        pm.addResolveInfoForIntent(web, browser);

        V5TrywithAlexa screen = fromHome(app.getString(R.string.alexa_try_title), V5TrywithAlexa.class);
        Intent app = tapAlexaLink(screen);
        assertEquals(main, app.getComponent());
        assertTrue((app.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        pm.removeActivity(main);
        pm.removePackage(ALEXA);
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ALEXA));
        pm.addResolveInfoForIntent(store, browser);
        assertEquals(store.getData(), tapAlexaLink(screen).getData());

        pm.removeResolveInfosForIntent(store, "browser");
        assertEquals(web.getData(), tapAlexaLink(screen).getData());

        click(screen.findViewById(R.id.back_btn));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void alexaLinkCoversTheAppNameInEachLanguage() {
        Locale before = Locale.getDefault();
        try {
            assertEquals("l'application Alexa", alexaLinkIn("fr"));
            assertEquals("la aplicación Alexa", alexaLinkIn("es"));
            assertEquals("Alexa-App", alexaLinkIn("de"));
            assertEquals("Alexa app", alexaLinkIn("en"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
