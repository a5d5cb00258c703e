package com.jalnenor.smarthome.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.Window;

import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Stateless helper shared through one eagerly created instance.
 */
public class NumberUtil {
    private static final NumberUtil sNumberUtilInstance = new NumberUtil();

    public static NumberUtil getInstance() {
        return sNumberUtilInstance;
    }

    public int getStatusBarHeight(Context context) {
        Rect rectangle = new Rect();
        // The context must be an Activity, or this cast throws ClassCastException.
        Window window = ((Activity) context).getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        // These lookups only read values and discard them.
        window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        window.findViewById(Window.ID_ANDROID_CONTENT).getPaddingTop();
        // The height is the top of the window's visible frame.
        return statusBarHeight;
    }

    /**
     * Usage Widget Scale value
     *
     * @param scaleValue Based on scale value needs to alter "GB, MB, KB"
     * @return scaleUseFormat Scale usage value
     */
    public String usageScaleValStr(String scaleValue) {
        // Throws NumberFormatException on a non-numeric string and NullPointerException on null.
        double sizeDouble = Double.valueOf(scaleValue);
        DecimalFormat formatData = new DecimalFormat("#0.00");
        formatData.setRoundingMode(RoundingMode.HALF_UP);
        // Binary steps of 1024, so 1610612736 gives "1.50"; the unit itself is not returned, so
        // callers must pick it with the same thresholds.
        if (sizeDouble >= 1073741824) {
            sizeDouble = sizeDouble / 1073741824;
            return String.valueOf(formatData.format(sizeDouble));
        } else if (sizeDouble >= 1048576) {
            sizeDouble = sizeDouble / 1048576;
            return String.valueOf(formatData.format(sizeDouble));
        } else if (sizeDouble >= 1024) {
            sizeDouble = sizeDouble / 1024;
            return String.valueOf(formatData.format(sizeDouble));
        } else {
            return String.valueOf(formatData.format(sizeDouble));
        }
    }

    /**
     * Usage Widget Scale value
     *
     * @param scaleValue Based on scale value needs to alter "GB, MB, KB"
     * @return scaleUseFormat Scale usage value
     */
    public String usageScaleValNew(String scaleValue) {
        double sizeDouble = Double.valueOf(scaleValue);
        // Same thresholds as usageScaleValStr, but rounded to a whole number: 1610612736 gives
        // "2".
        DecimalFormat formatData = new DecimalFormat("#0");
        formatData.setRoundingMode(RoundingMode.HALF_UP);
        if (sizeDouble >= 1073741824) {
            sizeDouble = sizeDouble / 1073741824;
            return String.valueOf(formatData.format(sizeDouble));
        } else if (sizeDouble >= 1048576) {
            sizeDouble = sizeDouble / 1048576;
            return String.valueOf(formatData.format(sizeDouble));
        } else if (sizeDouble >= 1024) {
            sizeDouble = sizeDouble / 1024;
            return String.valueOf(formatData.format(sizeDouble));
        } else {
            return String.valueOf(formatData.format(sizeDouble));
        }
    }

    /**
     * Format String to 2 decimal places.
     *
     * @param inDecimal String double value
     * @return 2 digits
     */
    public String speedTwoDigitsValStr(String inDecimal) {
        double sizeDouble = Double.valueOf(inDecimal);
        DecimalFormat formatData = new DecimalFormat("#0.00");
        // HALF_UP rounds ties away from zero, though binary doubles like 2.675 may still round
        // down.
        formatData.setRoundingMode(RoundingMode.HALF_UP);
        return formatData.format(sizeDouble);
    }
}
