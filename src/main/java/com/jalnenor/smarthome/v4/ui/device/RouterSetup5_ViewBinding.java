/*
 * Connects RouterSetup5's annotated fields to views looked up under a root view, and gives three
 * buttons click listeners that forward to the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as that root. unbind reverses the work: it nulls the
 * target's fields, detaches every listener, and can run only once.
 */
package com.jalnenor.smarthome.v4.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class RouterSetup5_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here marks the bindings as cleared.
   */
  private RouterSetup5 target;

  /**
   * Keeps each clickable view so that unbind can remove its listener later.
   */
  private View view7f08070c;

  private View view7f080605;

  private View view7f080603;

  public RouterSetup5_ViewBinding(RouterSetup5 target) {
    this(target, target.getWindow().getDecorView());
  }

  public RouterSetup5_ViewBinding(final RouterSetup5 target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found under source or the view is not of the given type; the quoted
    // text names the field in that error.
    target.mScanDeviceParentLay = Utils.findRequiredViewAsType(source, R.id.scan_device_parent_lay, "field 'mScanDeviceParentLay'", RelativeLayout.class);
    target.mScanDeviceTitleLay = Utils.findRequiredViewAsType(source, R.id.scan_device_title_lay, "field 'mScanDeviceTitleLay'", RelativeLayout.class);
    target.mScanDeviceTxt = Utils.findRequiredViewAsType(source, R.id.scan_device_txt, "field 'mScanDeviceTxt'", TextView.class);
    target.mSystemIsTxt = Utils.findRequiredViewAsType(source, R.id.system_is_txt, "field 'mSystemIsTxt'", TextView.class);
    // Looks the view up once as a plain View so it can be cast into the field and also receive a
    // listener.
    view = Utils.findRequiredView(source, R.id.systemis_btn, "field 'systemis_btn' and method 'onClick'");
    target.systemis_btn = Utils.castView(view, R.id.systemis_btn, "field 'systemis_btn'", LinearLayout.class);
    view7f08070c = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it forwards them to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_device_close_btn, "method 'onClick'");
    view7f080605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_device_back_btn, "method 'onClick'");
    view7f080603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    RouterSetup5 target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScanDeviceParentLay = null;
    target.mScanDeviceTitleLay = null;
    target.mScanDeviceTxt = null;
    target.mSystemIsTxt = null;
    target.systemis_btn = null;

    // Removing the listeners drops the anonymous classes that reference the activity, so the views
    // no longer keep it reachable.
    view7f08070c.setOnClickListener(null);
    view7f08070c = null;
    view7f080605.setOnClickListener(null);
    view7f080605 = null;
    view7f080603.setOnClickListener(null);
    view7f080603 = null;
  }
}
