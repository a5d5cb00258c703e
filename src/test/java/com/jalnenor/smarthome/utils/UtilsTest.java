package com.jalnenor.smarthome.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnenor.smarthome.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Activity activity;
    private final StringBuilder got = new StringBuilder();

    @Before
    public void setUp() {
        Locale.setDefault(Locale.US);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
    }

    private String pickTime(String current) {
        got.setLength(0);
        DialogManager.getInstance().showTimePickerDialogV5(activity, current, (view, h, m) -> got.append(h).append(':').append(m));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return got.toString();
    }

    @Test
    public void timePickerStartsAtTheShownTimeIn12hAndFrench24h() {
        assertEquals("21:30", pickTime("09:30 PM"));
        assertEquals("0:5", pickTime("12:05 AM"));
        Locale.setDefault(Locale.FRENCH);
        assertEquals("21:30", pickTime("21:30"));
    }

    @Test
    public void bedTimePopupReturnsStartDashEndInTheDisplayPattern() {
        DialogManager.getInstance().showBedTimePopupV4(activity, "09:00 PM", "07:00 AM", new InterfaceEdtBtnCallback() {
            public void onPositiveClick(String value) {
                got.append(value);
            }

            public void onNegativeClick() {
            }
        });
        AlertDialog bedTime = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        TextView start = bedTime.findViewById(R.id.bed_time_start_txt);
        start.performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        picker.updateTime(22, 15);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("10:15 PM", start.getText().toString());
        bedTime.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("10:15 PM - 07:00 AM", got.toString());
    }

    @Test
    public void progressIsShownOnceAndHidingItLeavesAlertsOpen() {
        DialogManager.getInstance().showProgress(activity);
        Dialog progress = ShadowDialog.getLatestDialog();
        DialogManager.getInstance().showProgress(activity);
        assertEquals(progress, ShadowDialog.getLatestDialog());
        DialogManager.getInstance().showAlertPopup(activity, "Saved", () -> got.append("ok"));
        DialogManager.getInstance().hideProgress();
        DialogManager.getInstance().hideProgress();
        assertFalse(progress.isShowing());
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ok", got.toString());
    }

    @Test
    public void keyByValueAndInputFilters() {
        Map<String, Integer> types = new LinkedHashMap<>();
        types.put("None", 0);
        types.put("WPA2", 3);
        assertEquals("WPA2", TextUtil.getKeyByValue(types, 3));
        assertNull(TextUtil.getKeyByValue(types, 7));

        EditText edit = new EditText(activity);
        edit.setFilters(new android.text.InputFilter[]{new DialogManager.EmojiExcludeFilter()});
        edit.setText("Home\uD83D\uDE00 5G@");
        assertEquals("Home 5G@", edit.getText().toString());
        edit.setFilters(new android.text.InputFilter[]{new DialogManager.EmojiExcludeSpecialFilter()});
        edit.setText(new SpannableStringBuilder("Jean-Luc@\uD83D\uDE00"));
        assertEquals("Jean-Luc", edit.getText().toString());
    }
}
