/*
 * Fills the three view fields of a MyPrioritiesDeviceAdapter.ViewHolder by resource id and nulls
 * them in unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the view is absent
 * or of the wrong type; unbind clears target before the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class MyPrioritiesDeviceAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against a second unbind.
   */
  private MyPrioritiesDeviceAdapter.ViewHolder target;

  public MyPrioritiesDeviceAdapter$ViewHolder_ViewBinding(MyPrioritiesDeviceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.myPrioritiesDeviceNameTxt = Utils.findRequiredViewAsType(source, R.id.my_priorities_device_name_txt, "field 'myPrioritiesDeviceNameTxt'", TextView.class);
    target.myPrioritiesDeviceTxt = Utils.findRequiredViewAsType(source, R.id.my_priorities_device_txt, "field 'myPrioritiesDeviceTxt'", TextView.class);
    target.myPrioritiesDeviceView = Utils.findRequiredViewAsType(source, R.id.my_priorities_device_view, "field 'myPrioritiesDeviceView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPrioritiesDeviceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPrioritiesDeviceView = null;
    target.myPrioritiesDeviceNameTxt = null;
    target.myPrioritiesDeviceTxt = null;
  }
}
