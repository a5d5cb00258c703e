/*
 * Fills the V5ThingsSat screen's view fields and routes their clicks, ButterKnife style. The
 * constructor looks up each required view by id in the source view, casts it to the field's type
 * and stores it on the target. On the clickable views it sets a debouncing listener that forwards
 * every click to the target's single onClick method. Views that carry a listener are also kept
 * here so unbind can detach them; unbind nulls the target's fields and may run only once per
 * binding.
 */
package com.jalnenor.smarthome.v5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class V5ThingsSat_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then uses that null as its
   * already-cleared marker.
   */
  private V5ThingsSat target;

  /**
   * Each of these View fields holds one clicked view only so unbind can remove its listener; there
   * are eleven, matching the eleven setOnClickListener calls in the constructor.
   */
  private View editTxtView;

  private View deleteLayView;

  private View brightTotLayView;

  private View ledTotLayView;

  private View speedtestLayView;

  private View cancelTxtView;

  private View addiLayView;

  private View tryAgainBtnView;

  private View havingExpiredTxtView;

  private View havingPendingTxtView;

  private View pendingAlertCloseView;

  /**
   * Binds against the target's window decor view, so the target's content view must already be set
   * or the required lookups fail.
   */
  public V5ThingsSat_ViewBinding(V5ThingsSat target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source or a view has the wrong class, the Utils lookup throws and
   * binding stops at that view. The description strings only name the field or method in that
   * error.
   */
  public V5ThingsSat_ViewBinding(final V5ThingsSat target, View source) {
    this.target = target;

    // Reused scratch variable: a view that is both a field and a click target is found once, cast
    // into the field, saved for unbind, then given its listener.
    View view;
    target.mThingsSatParentLay = Utils.findRequiredViewAsType(source, R.id.things_sat_parent_lay, "field 'mThingsSatParentLay'", RelativeLayout.class);
    // The description names both the field and onClick, so a failed lookup of edit_txt reports
    // both uses of that view.
    view = Utils.findRequiredView(source, R.id.edit_txt, "field 'mEditLayout' and method 'onClick'");
    target.mEditLayout = Utils.castView(view, R.id.edit_txt, "field 'mEditLayout'", TextView.class);
    editTxtView = view;
    // Every listener in this constructor forwards to the same target.onClick, so the target has to
    // tell clicks apart by the view's id. The debouncing base class ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_lay, "field 'mDeleteLay' and method 'onClick'");
    target.mDeleteLay = Utils.castView(view, R.id.delete_lay, "field 'mDeleteLay'", LinearLayout.class);
    deleteLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mThingsSatHeaderBgLay = Utils.findRequiredViewAsType(source, R.id.things_header_bg_lay, "field 'mThingsSatHeaderBgLay'", RelativeLayout.class);
    target.mSatNameTxt = Utils.findRequiredViewAsType(source, R.id.sat_name_txt, "field 'mSatNameTxt'", TextView.class);
    target.mSatStatusTxt = Utils.findRequiredViewAsType(source, R.id.sat_status_txt, "field 'mSatStatusTxt'", TextView.class);
    target.mBandWidthTxt = Utils.findRequiredViewAsType(source, R.id.bandwidth_txt, "field 'mBandWidthTxt'", TextView.class);
    target.mAdditionalValueTxt = Utils.findRequiredViewAsType(source, R.id.addi_txt, "field 'mAdditionalValueTxt'", TextView.class);
    target.mConnRouterTxt = Utils.findRequiredViewAsType(source, R.id.conn_router_txt, "field 'mConnRouterTxt'", TextView.class);
    target.mConnRouterStatus = Utils.findRequiredViewAsType(source, R.id.conn_router_status_txt, "field 'mConnRouterStatus'", TextView.class);
    target.mBrightnessValueTxt = Utils.findRequiredViewAsType(source, R.id.bright_value_txt, "field 'mBrightnessValueTxt'", TextView.class);
    target.mLedValueTxt = Utils.findRequiredViewAsType(source, R.id.led_value_txt, "field 'mLedValueTxt'", TextView.class);
    target.mLocationStatusTxt = Utils.findRequiredViewAsType(source, R.id.living_room_txt, "field 'mLocationStatusTxt'", TextView.class);
    target.mLocationCount = Utils.findRequiredViewAsType(source, R.id.location_name_txt, "field 'mLocationCount'", TextView.class);
    target.mBelongsToHead = Utils.findRequiredViewAsType(source, R.id.head_belongs_txt, "field 'mBelongsToHead'", TextView.class);
    target.belongsLayout = Utils.findRequiredViewAsType(source, R.id.belongs_to_lay, "field 'belongsLayout'", RelativeLayout.class);
    // Plain View fields such as brightView use findRequiredView without a cast, so any view class
    // is accepted for them.
    target.brightView = Utils.findRequiredView(source, R.id.bright_view, "field 'brightView'");
    view = Utils.findRequiredView(source, R.id.bright_tot_lay, "field 'brightLayout' and method 'onClick'");
    target.brightLayout = Utils.castView(view, R.id.bright_tot_lay, "field 'brightLayout'", RelativeLayout.class);
    brightTotLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ledView = Utils.findRequiredView(source, R.id.led_view, "field 'ledView'");
    view = Utils.findRequiredView(source, R.id.led_tot_lay, "field 'ledLayout' and method 'onClick'");
    target.ledLayout = Utils.castView(view, R.id.led_tot_lay, "field 'ledLayout'", RelativeLayout.class);
    ledTotLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.expiredLay = Utils.findRequiredViewAsType(source, R.id.expired_alert_view, "field 'expiredLay'", RelativeLayout.class);
    target.mPendingLay = Utils.findRequiredViewAsType(source, R.id.pending_alert_view, "field 'mPendingLay'", RelativeLayout.class);
    target.connTxt = Utils.findRequiredViewAsType(source, R.id.head_options_txt, "field 'connTxt'", TextView.class);
    target.connLay = Utils.findRequiredViewAsType(source, R.id.connection_lay, "field 'connLay'", RelativeLayout.class);
    // speedView takes the view with id addi_view, while speedLay below takes speedtest_lay.
    target.speedView = Utils.findRequiredView(source, R.id.addi_view, "field 'speedView'");
    view = Utils.findRequiredView(source, R.id.speedtest_lay, "field 'speedLay' and method 'onClick'");
    target.speedLay = Utils.castView(view, R.id.speedtest_lay, "field 'speedLay'", RelativeLayout.class);
    speedtestLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.connImg = Utils.findRequiredViewAsType(source, R.id.router_status_img, "field 'connImg'", ImageView.class);
    target.mRgOnline = Utils.findRequiredViewAsType(source, R.id.rg_conn_type, "field 'mRgOnline'", ImageView.class);
    target.mPendingTxt = Utils.findRequiredViewAsType(source, R.id.pending_txt, "field 'mPendingTxt'", TextView.class);
    target.sat_img = Utils.findRequiredViewAsType(source, R.id.sat_img, "field 'sat_img'", ImageView.class);
    target.routerImg = Utils.findRequiredViewAsType(source, R.id.routerImg, "field 'routerImg'", ImageView.class);
    target.printImg = Utils.findRequiredViewAsType(source, R.id.printImg, "field 'printImg'", ImageView.class);
    target.pending_alert_img = Utils.findRequiredViewAsType(source, R.id.pending_alert_img, "field 'pending_alert_img'", ImageView.class);
    target.wifiImg2 = Utils.findRequiredViewAsType(source, R.id.wifiImg2, "field 'wifiImg2'", ImageView.class);
    // From here on the views get only a click listener and no field on the target; the saved
    // reference is the only handle this class keeps on them.
    view = Utils.findRequiredView(source, R.id.cancel_txt, "method 'onClick'");
    cancelTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addi_lay, "method 'onClick'");
    addiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.try_again_btn, "method 'onClick'");
    tryAgainBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.having_expired_txt, "method 'onClick'");
    havingExpiredTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.having_pending_txt, "method 'onClick'");
    havingPendingTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_alert_close, "method 'onClick'");
    pendingAlertCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was already nulled; the local copy
   * lets the rest of the method keep using the target after the field is cleared.
   */
  @Override
  public void unbind() {
    V5ThingsSat target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the target's references to the views, so target code that
    // reads these fields after unbind gets null.
    target.mThingsSatParentLay = null;
    target.mEditLayout = null;
    target.mDeleteLay = null;
    target.mThingsSatHeaderBgLay = null;
    target.mSatNameTxt = null;
    target.mSatStatusTxt = null;
    target.mBandWidthTxt = null;
    target.mAdditionalValueTxt = null;
    target.mConnRouterTxt = null;
    target.mConnRouterStatus = null;
    target.mBrightnessValueTxt = null;
    target.mLedValueTxt = null;
    target.mLocationStatusTxt = null;
    target.mLocationCount = null;
    target.mBelongsToHead = null;
    target.belongsLayout = null;
    target.brightView = null;
    target.brightLayout = null;
    target.ledView = null;
    target.ledLayout = null;
    target.expiredLay = null;
    target.mPendingLay = null;
    target.connTxt = null;
    target.connLay = null;
    target.speedView = null;
    target.speedLay = null;
    target.connImg = null;
    target.mRgOnline = null;
    target.mPendingTxt = null;
    target.sat_img = null;
    target.routerImg = null;
    target.printImg = null;
    target.pending_alert_img = null;
    target.wifiImg2 = null;

    // Removing each listener also releases that anonymous listener's captured reference to the
    // target.
    editTxtView.setOnClickListener(null);
    editTxtView = null;
    deleteLayView.setOnClickListener(null);
    deleteLayView = null;
    brightTotLayView.setOnClickListener(null);
    brightTotLayView = null;
    ledTotLayView.setOnClickListener(null);
    ledTotLayView = null;
    speedtestLayView.setOnClickListener(null);
    speedtestLayView = null;
    cancelTxtView.setOnClickListener(null);
    cancelTxtView = null;
    addiLayView.setOnClickListener(null);
    addiLayView = null;
    tryAgainBtnView.setOnClickListener(null);
    tryAgainBtnView = null;
    havingExpiredTxtView.setOnClickListener(null);
    havingExpiredTxtView = null;
    havingPendingTxtView.setOnClickListener(null);
    havingPendingTxtView = null;
    pendingAlertCloseView.setOnClickListener(null);
    pendingAlertCloseView = null;
  }
}
