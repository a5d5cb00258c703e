/*
 * Builds the app's dialogs from one shared instance that screens reach through getInstance. Most
 * are framework AlertDialogs whose positive button calls onPositiveClick and negative button
 * onNegativeClick on the given callback; twoButtons and shareButtons hold that wiring. The
 * instance remembers the progress dialog with the Context it was made for, the open time picker
 * and the open bedtime dialog, so opening a new one reuses or dismisses the earlier one. Static
 * helpers give the display time format, escape Wi-Fi QR text and filter typed characters. Dialogs
 * must be built and shown on the main thread.
 */
package com.jalnenor.smarthome.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.output.model.SecondaryNetwSingleResponse;

import net.glxn.qrgen.android.QRCode;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Every popup of the app. Alerts are framework AlertDialogs; one progress dialog is reused.
 */
public class DialogManager {
    private static final DialogManager sDialogManagerInstance = new DialogManager();

    private Dialog mProgressDialog;
    /**
     * The Context the progress dialog was built with; a dialog belongs to that screen's window, so
     * another screen gets a new one.
     */
    private Context mProgressContext;
    private TimePickerDialog mTimePickerDialog;
    private Dialog mBedTimeDialog;

    public static DialogManager getInstance() {
        return sDialogManagerInstance;
    }

    /**
     * Shows the progress; showing it again for the same screen does nothing.
     */
    public void showProgress(Context context) {
        // Rebuilt when none exists or the screen differs, after hideProgress dismisses the old
        // one. For the same screen the existing dialog is reused and only shown if hidden, so
        // repeated calls stack nothing.
        if (mProgressDialog == null || mProgressContext != context) {
            hideProgress();
            mProgressDialog = new Dialog(context);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setContentView(new ProgressBar(context));
            // Back presses and outside touches can't close it; only hideProgress does.
            mProgressDialog.setCancelable(false);
            mProgressContext = context;
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    /**
     * The dialog object is kept after dismissal so showProgress can reuse it for the same screen.
     */
    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            try {
                mProgressDialog.dismiss();
            } catch (IllegalArgumentException e) {
                // its screen is already gone
            }
        }
    }

    /**
     * Non-cancelable, so the OK button is the only way a user closes it, and callback always runs
     * then.
     */
    public void showAlertPopup(Context context, String msg, final InterfaceBtnCallback callback) {
        new AlertDialog.Builder(context).setMessage(msg).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onPositiveClick())
                .show();
    }

    public void showOptionPopup(Context context, String msg, String positive, String negative, InterfaceTwoBtnCallback callback) {
        twoButtons(new AlertDialog.Builder(context).setMessage(msg), positive, negative, callback).show();
    }

    public void showOptionPopupV4(Context context, String title, String msg, String ok, String cancel, int iconRes, InterfaceTwoBtnCallback callback) {
        twoButtons(new AlertDialog.Builder(context).setIcon(iconRes).setTitle(title).setMessage(msg), ok, cancel, callback).show();
    }

    public void showRemoveAccountPopup(Context context, String msg, InterfaceTwoBtnCallback callback) {
        twoButtons(new AlertDialog.Builder(context).setMessage(msg), context.getString(R.string.utils_delete),
                context.getString(android.R.string.cancel), callback).show();
    }

    public void showAlertPopupRemoveRouterAccountCustom(Context context, String title, String msg, String positive, String negative,
                                                        final InterfaceSelectDeviceTwoBtnCallback callback) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> callback.onPositiveClick())
                .setNegativeButton(negative, (dialog, which) -> callback.onNegativeClick())
                .show();
    }

    /**
     * first calls onPositiveClick, second onNegativeClick, cancel only closes.
     */
    public void showOptionProfilePopupV4(Context context, String first, String second, String cancel, InterfaceTwoBtnCallback callback) {
        // twoButtons makes it non-cancelable, so the user must pick one of the three buttons; the
        // neutral one has no listener and only dismisses.
        twoButtons(new AlertDialog.Builder(context), first, second, callback).setNeutralButton(cancel, null).show();
    }

    public void showSetupCompletePopupOnboard(Activity activity, String ok, InterfaceTwoBtnCallback callback) {
        showSetupCompletePopupOnboard(activity, ok, true, callback);
    }

    /**
     * ok calls onPositiveClick; the add-satellite button (only when satellite) onNegativeClick.
     */
    public void showSetupCompletePopupOnboard(Activity activity, String ok, boolean satellite, final InterfaceTwoBtnCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false)
                .setTitle(R.string.utils_setup_complete_title).setMessage(R.string.utils_setup_complete_msg)
                .setPositiveButton(ok, (dialog, which) -> callback.onPositiveClick());
        // Without satellite the dialog has only ok, so onNegativeClick can't be reached.
        if (satellite) {
            builder.setNegativeButton(R.string.utils_add_satellite, (dialog, which) -> callback.onNegativeClick());
        }
        builder.show();
    }

    /**
     * Unlike twoButtons, shareButtons leaves the dialog cancelable, so back closes it without any
     * callback.
     */
    public void showSharePopup(Context context, String question, InterfaceEdtBtnCallback callback) {
        shareButtons(new AlertDialog.Builder(context).setMessage(question), context, callback).show();
    }

    /**
     * The network's Wi-Fi QR code (scanning it joins the network), with a share button.
     */
    public void showQRcodeV4(Context context, SecondaryNetwSingleResponse network, InterfaceEdtBtnCallback callback) {
        // Encryption type 0 is treated as open and any other value as WPA. Example: ssid
        // "Home;Net", password "p:w" and type 2 give "WIFI:T:WPA;S:Home\;Net;P:p\:w;;", while type
        // 0 gives "WIFI:T:nopass;S:Home\;Net;;" with no password part.
        boolean open = network.getEncryptionType() == 0;
        String wifi = "WIFI:T:" + (open ? "nopass" : "WPA") + ";S:" + qrEscape(network.getSsid()) + ";"
                + (open ? "" : "P:" + qrEscape(network.getPassword()) + ";") + ";";
        ImageView qrImg = new ImageView(context);
        // The image is 600 by 600 pixels, and UTF-8 is used so SSIDs with non-ASCII letters
        // survive encoding.
        qrImg.setImageBitmap(QRCode.from(wifi).withSize(600, 600).withCharset("UTF-8").bitmap());
        shareButtons(new AlertDialog.Builder(context).setTitle(network.getSsid()).setView(qrImg), context, callback).show();
    }

    /**
     * Opens a time picker set to current (display pattern; empty or unparsable: now).
     */
    public void showTimePickerDialogV5(Context context, String current, TimePickerDialog.OnTimeSetListener listener) {
        // Starts at now, and only the hour and minute are read below. A null, empty or unparsable
        // current throws inside the try and leaves now; in English "09:30 PM" gives hour 21 and
        // minute 30.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(displayTimeFormat(context).parse(current));
        } catch (Exception e) {
            // keep now
        }
        hideTimePickerDialog();
        // The last argument turns on the 24-hour view for French, matching displayTimeFormat.
        mTimePickerDialog = new TimePickerDialog(context, R.style.DialogTheme, listener, calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), LocaleHelper.getLanguage(context).equalsIgnoreCase("fr"));
        mTimePickerDialog.show();
    }

    public void hideTimePickerDialog() {
        if (mTimePickerDialog != null && mTimePickerDialog.isShowing()) {
            mTimePickerDialog.dismiss();
        }
    }

    /**
     * Start and end time of a bedtime, each changed with the time picker; the positive button
     * hands back "start - end" in the display pattern.
     */
    public void showBedTimePopupV4(final Context context, String start, String end, final InterfaceEdtBtnCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bed_time, null);
        final TextView startTxt = view.findViewById(R.id.bed_time_start_txt);
        final TextView endTxt = view.findViewById(R.id.bed_time_end_txt);
        startTxt.setText(start);
        endTxt.setText(end);
        // One listener serves both labels. v is the tapped TextView: it seeds the picker and
        // receives the picked time in the display pattern, so hour 22 minute 0 becomes "10:00 PM",
        // or "22:00" in French.
        View.OnClickListener pick = v -> showTimePickerDialogV5(context, ((TextView) v).getText().toString(), (picker, hour, minute) -> {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            ((TextView) v).setText(displayTimeFormat(context).format(calendar.getTime()));
        });
        startTxt.setOnClickListener(pick);
        endTxt.setOnClickListener(pick);
        // Dismisses an earlier bedtime dialog still on screen so only one is open.
        bedTimeDismiss();
        // The builder stays cancelable, so back closes it with no callback; OK passes text such as
        // "10:00 PM - 06:30 AM".
        mBedTimeDialog = new AlertDialog.Builder(context).setTitle(R.string.utils_bed_time_title).setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.onPositiveClick(startTxt.getText() + " - " + endTxt.getText()))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onNegativeClick())
                .show();
    }

    public void bedTimeDismiss() {
        if (mBedTimeDialog != null && mBedTimeDialog.isShowing()) {
            mBedTimeDialog.dismiss();
        }
    }

    /**
     * French shows 24-hour "HH:mm", every other language "hh:mm aa".
     */
    public static SimpleDateFormat displayTimeFormat(Context context) {
        // A new instance each call, using the app's locale from LocaleHelper for the AM/PM
        // markers, so no format object is shared between callers.
        return new SimpleDateFormat(LocaleHelper.getLanguage(context).equalsIgnoreCase("fr") ? "HH:mm" : "hh:mm aa",
                LocaleHelper.getLocale(context));
    }

    /**
     * Shared wiring for the two-button popups: non-cancelable, so only a button click closes them.
     */
    private static AlertDialog.Builder twoButtons(AlertDialog.Builder builder, String positive, String negative, final InterfaceTwoBtnCallback callback) {
        return builder.setCancelable(false)
                .setPositiveButton(positive, (dialog, which) -> callback.onPositiveClick())
                .setNegativeButton(negative, (dialog, which) -> callback.onNegativeClick());
    }

    private static AlertDialog.Builder shareButtons(AlertDialog.Builder builder, Context context, final InterfaceEdtBtnCallback callback) {
        return builder.setPositiveButton(R.string.utils_share, (dialog, which) -> callback.onPositiveClick(""))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onNegativeClick());
    }

    public static String qrEscape(String text) {
        // Puts a backslash before each backslash, semicolon, comma, colon and double quote, the
        // characters with meaning in WIFI: text; "a;b" becomes "a\;b", and null gives "".
        return text == null ? "" : text.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }

    /**
     * Drops emoji.
     */
    public static class EmojiExcludeFilter implements InputFilter {
        /**
         * Under the InputFilter contract, null keeps the typed text as it is, and any returned
         * text replaces source from start to end.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Copies only the characters keep accepts: an emoji stored as a surrogate pair loses
            // both halves, and single-char symbols of type OTHER_SYMBOL are dropped too.
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (keep(source.charAt(i))) {
                    kept.append(source.charAt(i));
                }
            }
            // Null when nothing was dropped, so the typed text stays as entered.
            return kept.length() == end - start ? null : kept;
        }

        /**
         * Package-private hook that EmojiExcludeSpecialFilter replaces to change which characters
         * pass.
         */
        boolean keep(char c) {
            return !Character.isSurrogate(c) && Character.getType(c) != Character.OTHER_SYMBOL;
        }
    }

    /**
     * Names: drops emoji and special characters (letters, digits, spaces and - ' . stay).
     */
    public static class EmojiExcludeSpecialFilter extends EmojiExcludeFilter {
        @Override
        boolean keep(char c) {
            // Replaces the parent rule outright; surrogates still fail isLetterOrDigit, so emoji
            // drop too. Example: "Ann-Marie_2!" becomes "Ann-Marie2".
            return Character.isLetterOrDigit(c) || Character.isSpaceChar(c) || "-'.".indexOf(c) >= 0;
        }
    }

    /**
     * SSID and password: drops emoji.
     */
    public static class EmojiExcludeSsidPwdFilter extends EmojiExcludeFilter {
    }
}
