/*
 * Fills the three view fields of a MyPrioritiesTrafficAdapter.ViewHolder by resource id and nulls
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

public class MyPrioritiesTrafficAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against a second unbind.
   */
  private MyPrioritiesTrafficAdapter.ViewHolder target;

  public MyPrioritiesTrafficAdapter$ViewHolder_ViewBinding(MyPrioritiesTrafficAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.myPrioritiesTrafficNameTxt = Utils.findRequiredViewAsType(source, R.id.my_priorities_traffic_name_txt, "field 'myPrioritiesTrafficNameTxt'", TextView.class);
    target.myPrioritiesTrafficTxt = Utils.findRequiredViewAsType(source, R.id.my_priorities_traffic_txt, "field 'myPrioritiesTrafficTxt'", TextView.class);
    target.myPrioritiesTrafficView = Utils.findRequiredViewAsType(source, R.id.my_priorities_traffic_view, "field 'myPrioritiesTrafficView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPrioritiesTrafficAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myPrioritiesTrafficView = null;
    target.myPrioritiesTrafficNameTxt = null;
    target.myPrioritiesTrafficTxt = null;
  }
}
