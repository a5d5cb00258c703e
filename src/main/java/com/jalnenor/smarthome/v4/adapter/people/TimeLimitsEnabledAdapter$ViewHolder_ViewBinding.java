/*
 * Connects a TimeLimitsEnabledAdapter.ViewHolder to one inflated row. The name text, the selection
 * layout and the separator layout are each found by id and checked against their expected type.
 * unbind nulls the three fields again, and it throws if the binding was already cleared.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class TimeLimitsEnabledAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TimeLimitsEnabledAdapter.ViewHolder target;

    @UiThread
    public TimeLimitsEnabledAdapter$ViewHolder_ViewBinding(TimeLimitsEnabledAdapter.ViewHolder target, View source) {
        this.target = target;

        target.timeLimitsEnabledNameTxt = Utils.findRequiredViewAsType(source, R.id.time_limits_enabled_name_txt, "field 'timeLimitsEnabledNameTxt'", TextView.class);

        target.timeLimitsEnabledImgLay =  Utils.findRequiredViewAsType(source,R.id.time_limits_enabled_img_lay,"field 'timeLimitsEnabledImgLay'", RelativeLayout.class);

        target.timeLimitsEnabledView = Utils.findRequiredViewAsType(source, R.id.time_limits_enabled_view, "field 'timeLimitsEnabledView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimeLimitsEnabledAdapter.ViewHolder target = this.target;
        // A repeated unbind throws here instead of clearing the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeLimitsEnabledNameTxt = null;
        target.timeLimitsEnabledImgLay = null;
        target.timeLimitsEnabledView = null;
    }
}
