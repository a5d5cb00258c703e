/*
 * Wires the two TextView fields of MyNetworksServicesAdapter.ViewHolder to the views of an
 * inflated row, and clears them again on unbind.
 */
package com.jalnenor.smarthome.v4.adapter.mynetworks;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class MyNetworksServicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled in; unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private MyNetworksServicesAdapter.ViewHolder target;

  @UiThread
  public MyNetworksServicesAdapter$ViewHolder_ViewBinding(MyNetworksServicesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row by id and casts the view to TextView; the quoted field name
    // appears in the error raised when the view is absent.
    target.myNetworksServicesNameTxt = Utils.findRequiredViewAsType(source, R.id.my_networks_services_name_txt, "field 'myNetworksServicesNameTxt'", TextView.class);
    target.myNetworksServicesStatusTxt = Utils.findRequiredViewAsType(source, R.id.my_networks_services_status_txt, "field 'myNetworksServicesStatusTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNetworksServicesAdapter.ViewHolder target = this.target;
    // A second call to unbind throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myNetworksServicesNameTxt = null;
    target.myNetworksServicesStatusTxt = null;
  }
}
