/*
 * Connects InviteAdmin to its layout. The constructor looks up the three input fields, the error
 * text, the two layouts and the send button under source, which defaults to the window's decor
 * view, and assigns them to the activity's fields. Cancel, send and the back arrow each get a
 * debouncing click listener that calls the activity's onClick, and unbind nulls the fields and
 * detaches the three listeners.
 */
package com.jalnenor.smarthome.v4.myaccountinsettings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class InviteAdmin_ViewBinding implements Unbinder {
  private InviteAdmin target;

  /**
   * Clickable views are kept here so unbind can remove their listeners; iv_back is held only here,
   * since the activity has no field for it.
   */
  private View view7f080174;

  private View view7f080657;

  private View view7f080312;

  public InviteAdmin_ViewBinding(InviteAdmin target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or, for typed lookups, if the view is not of
   * the expected class, so the layout must match these ids and types.
   */
  public InviteAdmin_ViewBinding(final InviteAdmin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_lay, "field 'cancel_lay' and method 'onClick'");
    target.cancel_lay = Utils.castView(view, R.id.cancel_lay, "field 'cancel_lay'", RelativeLayout.class);
    view7f080174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.email_address_ = Utils.findRequiredViewAsType(source, R.id.email_address_, "field 'email_address_'", EditText.class);
    target.first_name = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'first_name'", EditText.class);
    target.last_name_edt = Utils.findRequiredViewAsType(source, R.id.last_name_edt, "field 'last_name_edt'", EditText.class);
    target.set_reset_pin_parent_lay = Utils.findRequiredViewAsType(source, R.id.set_reset_pin_parent_lay, "field 'set_reset_pin_parent_lay'", RelativeLayout.class);
    target.emaild_eeror = Utils.findRequiredViewAsType(source, R.id.emaild_eeror, "field 'emaild_eeror'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_invite_btn, "field 'send_invite_btn' and method 'onClick'");
    target.send_invite_btn = Utils.castView(view, R.id.send_invite_btn, "field 'send_invite_btn'", LinearLayout.class);
    view7f080657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f080312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteAdmin target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_lay = null;
    target.email_address_ = null;
    target.first_name = null;
    target.last_name_edt = null;
    target.set_reset_pin_parent_lay = null;
    target.emaild_eeror = null;
    target.send_invite_btn = null;

    // Listeners are detached before the references are dropped, so later clicks on these views no
    // longer call onClick.
    view7f080174.setOnClickListener(null);
    view7f080174 = null;
    view7f080657.setOnClickListener(null);
    view7f080657 = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
  }
}
