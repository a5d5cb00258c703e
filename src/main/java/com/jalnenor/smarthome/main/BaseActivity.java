/*
 * Base activity that records every live instance in a static list, in creation order. That list is
 * used to finish the screens behind the current one and to check which screen came directly before
 * it. It also hides the keyboard when a non-text view is touched, and tints views with the primary
 * colour through ImageUtil. Every runtime permission answer goes to one stored callback. Request
 * results get an empty success handler and a failure handler that only hides progress.
 */
package com.jalnenor.smarthome.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.ImageUtil;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceTwoBtnCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of every screen: navigation over the app's own screen stack, keyboard and colour helpers,
 * permission requests and the default request callbacks.
 */
public class BaseActivity extends Activity implements InterfaceBtnCallback {

    /* The app's live screens, oldest first */
    private static final List<BaseActivity> sScreens = new ArrayList<>();

    public Dialog alertErrorDialog;
    /**
     * Only the callback from the latest askAccessPermission call is kept, so an earlier request
     * still waiting gets its answer delivered to the newer callback.
     */
    private InterfaceTwoBtnCallback mPermissionCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each screen is added after super.onCreate, so list order is creation order and indexOf
        // gives how deep a screen sits.
        sScreens.add(this);
    }

    @Override
    protected void onDestroy() {
        // finish() alone does not take a screen out of the list. A screen finished through
        // clearScreen stays listed until its onDestroy runs.
        sScreens.remove(this);
        super.onDestroy();
    }

    @Override
    public void onPositiveClick() {
    }

    public void onRequestSuccess(Object response) {
    }

    /**
     * Screens that need more than hiding the shared progress dialog must override this.
     */
    public void onRequestFailure(Object request, Throwable t) {
        DialogManager.getInstance().hideProgress();
    }

    public void setupUI(View view) {
        // Text fields are skipped so that touching one does not hide the keyboard it opens. Every
        // other view, containers included, hides the keyboard on touch, and returning false leaves
        // the touch to the view's own handling.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard(BaseActivity.this);
                return false;
            });
        }
        // The method recurses through the whole tree, so call it on the root after the layout is
        // set; views added later get no listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setupUI(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void hideSoftKeyboard(Activity activity) {
        View focused = activity.getCurrentFocus();
        // With nothing focused there is no window token, and the keyboard is left as it is.
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    public void nextScreen(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void previousScreen(Class<?> cls) {
        // NEW_TASK with CLEAR_TASK starts the target as the root of a fresh task.
        startActivity(new Intent(this, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The loop finishes every tracked screen, this one included. It walks a copy, so changes
        // to sScreens cannot disturb the iteration.
        for (BaseActivity screen : new ArrayList<>(sScreens)) {
            screen.finish();
        }
    }

    public void backScreen() {
        finish();
    }

    public void backScreen(int count) {
        // This finishes the count - 1 screens directly below this one, then this one. For example,
        // backScreen(2) closes this screen and the one before it, and backScreen(1) closes only
        // this one.
        clearScreen(count - 1);
        finish();
    }

    public void clearScreen() {
        // Passing this screen's own index finishes every screen below it; at index 3 it finishes
        // indices 2, 1 and 0.
        clearScreen(sScreens.indexOf(this));
    }

    public void clearScreen(int count) {
        int index = sScreens.indexOf(this);
        // The loop walks down from just below this screen and stops at index 0 or after count
        // screens; at index 4 with count 2 it finishes 3 and 2. A count of 0 or less finishes
        // nothing, and if this screen is not listed the index is -1 and nothing runs.
        for (int i = index - 1; i >= 0 && i >= index - count; i--) {
            sScreens.get(i).finish();
        }
    }

    public boolean checkPreviousScreen(Class<?> cls) {
        int index = sScreens.indexOf(this);
        // Index 0 means no tracked screen lies below, which gives false. isInstance also matches
        // subclasses, and a screen still listed after finish() counts as previous.
        return index > 0 && cls.isInstance(sScreens.get(index - 1));
    }

    public void changeDrawableColor(View view) {
        ImageUtil.changeDrawableColor(view, this);
    }

    public void changeTextColor(TextView textView) {
        textView.setTextColor(ImageUtil.getPrimaryColor(this));
    }

    public void changeIconColor(ImageView imageView) {
        ImageUtil.changeIconColor(imageView, this);
    }

    public void trackUserActivityInPendo(String category, String event) {
        Log.i("Analytics", category + ": " + event);
    }

    public void trackEvents(String event, String category, String label, String item, String value, String action) {
        Log.i("Analytics", event + " " + category + " " + label + " " + item + " " + value + " " + action);
    }

    /**
     * Asks for the permissions; false when it had to ask, the callback then gets the answer.
     */
    public boolean askAccessPermission(List<String> permissions, int requestCode, InterfaceTwoBtnCallback callback) {
        mPermissionCallback = callback;
        // The request is always sent and false always returned, even when every permission is
        // already held; the answer arrives later in onRequestPermissionsResult.
        requestPermissions(permissions.toArray(new String[0]), requestCode);
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked, so every request ends in the same stored callback.
        if (mPermissionCallback == null) {
            return;
        }
        // The first denied result calls onNegativeClick once and stops. Only when all results are
        // granted does onPositiveClick run. An empty grantResults array, which the platform passes
        // when a request is cancelled, counts as granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mPermissionCallback.onNegativeClick();
                return;
            }
        }
        mPermissionCallback.onPositiveClick();
    }

    public void datePickerDialogDismiss(DatePickerDialog dialog) {
        // The guard ignores a null or already hidden dialog instead of calling dismiss on it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void timePickerDialogDismiss(TimePickerDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void alertDismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void sysOut(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

    public String getAppName() {
        return getString(R.string.app_name);
    }

    public boolean IsScreenModePortrait() {
        // Only portrait gives true; landscape and an undefined orientation both give false.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
