/*
 * Connects SettingAlerts to its layout. The constructor looks up eight views in a source view,
 * stores them in the activity's fields, and sends clicks on the push switch, the reset link and
 * the back image to target.onClick. unbind reverses this: it clears the fields, detaches the three
 * click listeners and allows only one call.
 */
package com.jalnenor.smarthome.v4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Holds the target activity, plus each view that got a click listener so that unbind can detach
 * it.
 */
public class SettingAlerts_ViewBinding implements Unbinder {
  private SettingAlerts target;

  private View view7f0801ba;

  private View view7f0805c4;

  private View view7f08057a;

  public SettingAlerts_ViewBinding(SettingAlerts target) {
    // Uses the window's decor view as the source, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SettingAlerts_ViewBinding(final SettingAlerts target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has a different type.
    target.mSettingsAlertsLay = Utils.findRequiredViewAsType(source, R.id.setting_alerts_parent_lay, "field 'mSettingsAlertsLay'", RelativeLayout.class);
    target.mSettingsAlertsHeaderBgLay = Utils.findRequiredViewAsType(source, R.id.settings_alerts_title_lay, "field 'mSettingsAlertsHeaderBgLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.push_switch, "field 'mSwitchButton' and method 'onClick'");
    target.mSwitchButton = Utils.castView(view, R.id.push_switch, "field 'mSwitchButton'", SwitchButton.class);
    view7f08057a = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mVpnSwitchBtn = Utils.findRequiredViewAsType(source, R.id.push_switchonoff, "field 'mVpnSwitchBtn'", SwitchButton.class);
    target.mVpnLay = Utils.findRequiredViewAsType(source, R.id.vpn_lay, "field 'mVpnLay'", RelativeLayout.class);
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mAlertsRecyclerView = Utils.findRequiredViewAsType(source, R.id.alerts_recycler_view, "field 'mAlertsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.reset_to_default, "field 'mResetText' and method 'onClick'");
    target.mResetText = Utils.castView(view, R.id.reset_to_default, "field 'mResetText'", TextView.class);
    view7f0805c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back image has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.content_filtering_title_back_img, "method 'onClick'");
    view7f0801ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingAlerts target = this.target;
    // Clearing target first makes a second unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSettingsAlertsLay = null;
    target.mSettingsAlertsHeaderBgLay = null;
    target.mSwitchButton = null;
    target.mVpnSwitchBtn = null;
    target.mVpnLay = null;
    target.mViewLine = null;
    target.mAlertsRecyclerView = null;
    target.mResetText = null;

    // The listeners are detached so the views no longer hold references back to the activity.
    view7f08057a.setOnClickListener(null);
    view7f08057a = null;
    view7f0805c4.setOnClickListener(null);
    view7f0805c4 = null;
    view7f0801ba.setOnClickListener(null);
    view7f0801ba = null;
  }
}
