/*
 * Fills the four view fields of a TrafficPriorityAdapter.ViewHolder by resource id and nulls them
 * in unbind. Each lookup uses Utils.findRequiredViewAsType, which fails if the view is absent or
 * of the wrong type; unbind clears target before the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.jalnenor.smarthome.v4.adapter.mynetwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class TrafficPriorityAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is the guard against a second unbind.
   */
  private TrafficPriorityAdapter.ViewHolder target;

  public TrafficPriorityAdapter$ViewHolder_ViewBinding(TrafficPriorityAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.trafficPriorityNameTxt = Utils.findRequiredViewAsType(source, R.id.traffic_priority_name_txt, "field 'trafficPriorityNameTxt'", TextView.class);
    target.trafficPriorityTxt = Utils.findRequiredViewAsType(source, R.id.traffic_priority_txt, "field 'trafficPriorityTxt'", TextView.class);
    target.trafficPriorityView = Utils.findRequiredViewAsType(source, R.id.traffic_priority_view, "field 'trafficPriorityView'", LinearLayout.class);
    // The image with id traffic_priority_next_img is the one the adapter shows or hides as the
    // row's check mark.
    target.trafficPriorityCheck = Utils.findRequiredViewAsType(source, R.id.traffic_priority_next_img, "field 'trafficPriorityCheck'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrafficPriorityAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trafficPriorityNameTxt = null;
    target.trafficPriorityTxt = null;
    target.trafficPriorityView = null;
    target.trafficPriorityCheck = null;
  }
}
