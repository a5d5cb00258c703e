/*
 * Connects AdminDetailsActivity to its layout. The constructor finds each view under source, which
 * defaults to the window's decor view, and stores it in the activity's fields. Clicks on the
 * send-invite button and the back arrow go to the activity's onClick through a debouncing
 * listener, and unbind clears both the fields and the listeners.
 */
package com.jalnenor.smarthome.v4.myaccountinsettings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class AdminDetailsActivity_ViewBinding implements Unbinder {
  private AdminDetailsActivity target;

  /**
   * The send-invite button and back arrow views are kept here so unbind can remove their
   * listeners; the back arrow has no field in the activity.
   */
  private View view7f080657;

  private View view7f080312;

  public AdminDetailsActivity_ViewBinding(AdminDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdminDetailsActivity_ViewBinding(final AdminDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.name_txt = Utils.findRequiredViewAsType(source, R.id.name_txt, "field 'name_txt'", TextView.class);
    target.email_txt = Utils.findRequiredViewAsType(source, R.id.email_txt, "field 'email_txt'", TextView.class);
    target.user_added_txt = Utils.findRequiredViewAsType(source, R.id.user_added_txt, "field 'user_added_txt'", TextView.class);
    target.account_status_text = Utils.findRequiredViewAsType(source, R.id.account_status, "field 'account_status_text'", TextView.class);
    // A required lookup throws an exception naming the field if the layout lacks the id, so the
    // layout must contain every id looked up here.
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
    AdminDetailsActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_txt = null;
    target.email_txt = null;
    target.user_added_txt = null;
    target.account_status_text = null;
    target.send_invite_btn = null;

    // Listeners are removed before the references are dropped, so later clicks on these views no
    // longer reach onClick.
    view7f080657.setOnClickListener(null);
    view7f080657 = null;
    view7f080312.setOnClickListener(null);
    view7f080312 = null;
  }
}
