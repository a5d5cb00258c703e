package com.jalnenor.smarthome.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner that also reports a pick of the entry it already holds (the network type chooser in
 * v5_add_network), so choosing the first type opens the form.
 */
public class ReselectSpinner extends Spinner {

    public ReselectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
