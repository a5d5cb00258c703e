/*
 * Connects a ProtectIQDetailsAdapter.ViewHolder's title and value text views to an inflated row by
 * id, and clears both fields again on unbind.
 */
package com.jalnenor.smarthome.v4.adapter.people;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class ProtectIQDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProtectIQDetailsAdapter.ViewHolder target;

  @UiThread
  public ProtectIQDetailsAdapter$ViewHolder_ViewBinding(ProtectIQDetailsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_detail, "field 'mTitle'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.value_detail, "field 'mValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProtectIQDetailsAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mValue = null;
  }
}
