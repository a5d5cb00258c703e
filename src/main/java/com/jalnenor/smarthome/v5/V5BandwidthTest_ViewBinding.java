/*
 * Wires views of a V5BandwidthTest screen from a source view into the target's fields and sets
 * click listeners that forward to target.onClick. The five clicked views are kept so that unbind
 * can remove their listeners. The constructor must run before unbind, and unbind may run only
 * once. Each required lookup fails with a message naming the field or method if the id is missing
 * from the source or the view has another type.
 */
package com.jalnenor.smarthome.v5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

/**
 * Butter Knife binding for V5BandwidthTest: binds nine views and sends the clicks of backBtn, the
 * run button and its layout, the speedtest logo and the privacy link to target.onClick.
 */
public class V5BandwidthTest_ViewBinding implements Unbinder {
  private V5BandwidthTest target;

  /**
   * Each of these five holds a clicked view so that unbind can clear its listener.
   */
  private View backView;

  private View runBtnView;

  private View logoView;

  private View privacyView;

  private View runLayView;

  /**
   * With no source given, views are looked up in the activity's whole window, so its content view
   * must already be set.
   */
  public V5BandwidthTest_ViewBinding(V5BandwidthTest target) {
    this(target, target.getWindow().getDecorView());
  }

  public V5BandwidthTest_ViewBinding(final V5BandwidthTest target, View source) {
    this.target = target;

    View view;
    target.mSpeedTestParentLay = Utils.findRequiredViewAsType(source, R.id.speedtest_parent_lay, "field 'mSpeedTestParentLay'", RelativeLayout.class);
    // This view is both stored in a field and clicked, and the message names both uses so that a
    // missing id points at either one.
    view = Utils.findRequiredView(source, R.id.bandwidth_test_run_btn, "field 'beginButton' and method 'onClick'");
    target.beginButton = Utils.castView(view, R.id.bandwidth_test_run_btn, "field 'beginButton'", TextView.class);
    runBtnView = view;
    // Butter Knife's debouncing listener drops a click that follows another too closely, so rapid
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedtest_lay, "field 'beginBtnLt' and method 'onClick'");
    target.beginBtnLt = Utils.castView(view, R.id.speedtest_lay, "field 'beginBtnLt'", LinearLayout.class);
    runLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeaderTxt = Utils.findRequiredViewAsType(source, R.id.header_txt, "field 'mHeaderTxt'", TextView.class);
    target.bandwidthTestLastRun = Utils.findRequiredViewAsType(source, R.id.bandwidth_test_last_run, "field 'bandwidthTestLastRun'", TextView.class);
    target.mSpeedTestRecyclerView = Utils.findRequiredViewAsType(source, R.id.bandwidth_routername_recyclerview, "field 'mSpeedTestRecyclerView'", RecyclerView.class);
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.mapImg, "field 'mapImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pp_link_txt, "field 'pp_link_txt' and method 'onClick'");
    target.pp_link_txt = Utils.castView(view, R.id.pp_link_txt, "field 'pp_link_txt'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.speedtest_link_lay = Utils.findRequiredViewAsType(source, R.id.speedtest_link_lay, "field 'speedtest_link_lay'", LinearLayout.class);
    // backBtn and the logo are only clicked and are not stored in the target, so unbind clears
    // only their listeners.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.speedtest_logo, "method 'onClick'");
    logoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second unbind throws instead of clearing fields again.
    V5BandwidthTest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpeedTestParentLay = null;
    target.beginButton = null;
    target.beginBtnLt = null;
    target.mHeaderTxt = null;
    target.bandwidthTestLastRun = null;
    target.mSpeedTestRecyclerView = null;
    target.mapImg = null;
    target.pp_link_txt = null;
    target.speedtest_link_lay = null;

    // Removing each listener drops the view's hold on the target through its anonymous listener.
    runBtnView.setOnClickListener(null);
    runBtnView = null;
    runLayView.setOnClickListener(null);
    runLayView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    backView.setOnClickListener(null);
    backView = null;
    logoView.setOnClickListener(null);
    logoView = null;
  }
}
