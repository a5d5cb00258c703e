/*
 * Wires the schedule name and details TextViews of MyPriorities1Adapter.ViewHolder to an inflated
 * row, and releases them on unbind.
 */
package com.jalnenor.smarthome.v4.adapter.mynetworks;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class MyPriorities1Adapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPriorities1Adapter.ViewHolder target;

  @UiThread
  public MyPriorities1Adapter$ViewHolder_ViewBinding(MyPriorities1Adapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is looked up by id in the row and cast to TextView; a missing view raises an
    // error that names the quoted field.
    target.mScheduleNameTxt = Utils.findRequiredViewAsType(source, R.id.schedule_name_txt, "field 'mScheduleNameTxt'", TextView.class);
    target.mScheduleDetailsTxt = Utils.findRequiredViewAsType(source, R.id.schedule_details_txt, "field 'mScheduleDetailsTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPriorities1Adapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScheduleNameTxt = null;
    target.mScheduleDetailsTxt = null;
  }
}
