/*
 * Looks up each view of GuestWiFiNew by id through ButterKnife's Utils, casts it to the field's
 * type and stores it on the activity. If a view is missing, this fails at once and the error names
 * the quoted field. Five views also get a DebouncingOnClickListener, and each of those views is
 * kept in a private field so unbind can detach its listener. One unbind call ends the binding by
 * nulling the activity's fields and removing the listeners; a second call throws.
 */
package com.jalnenor.smarthome.v4.ui.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

/**
 * Binds GuestWiFiNew's views and routes its clicks to onClick.
 */
public class GuestWiFiNew_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private GuestWiFiNew target;

  private View viewBackLay;

  private View viewPwdShowImg;

  private View viewShareLay;

  /**
   * Holds the edit_lay view, kept only so unbind can remove its click listener.
   */
  private View view2131231326;

  private View viewHeaderLayout;

  @UiThread
  public GuestWiFiNew_ViewBinding(GuestWiFiNew target) {
    // Searches from the window's decor view. The activity's content view must already be set, or
    // the required views are missing and binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuestWiFiNew_ViewBinding(final GuestWiFiNew target, View source) {
    this.target = target;

    // A reusable reference for each view that needs both a field and a click listener.
    View view;
    target.mGuestWiFiParentLay = Utils.findRequiredViewAsType(source, R.id.guest_wifi_parent_lay, "field 'mGuestWiFiParentLay'", RelativeLayout.class);
    target.mGuestWiFiHeaderBgLay = Utils.findRequiredViewAsType(source, R.id.guest_wifi_header_bg_lay, "field 'mGuestWiFiHeaderBgLay'", RelativeLayout.class);
    // Field names and ids differ here: mPlaceholder gets wifi_pwd_txt and durationLay gets
    // speedtest_lay. The ids, not the field names, decide which view each field holds.
    target.mPlaceholder = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_txt, "field 'mPlaceholder'", TextView.class);
    target.durationLay = Utils.findRequiredViewAsType(source, R.id.speedtest_lay, "field 'durationLay'", RelativeLayout.class);
    target.mHeaderTxt = Utils.findRequiredViewAsType(source, R.id.header_txt, "field 'mHeaderTxt'", TextView.class);
    // Uses findRequiredView then castView when a view also needs a listener, so it is looked up
    // only once. The description string appears in the error if the view is absent or of the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.edit_lay, "field 'mEditLay' and method 'onClick'");
    target.mEditLay = Utils.castView(view, R.id.edit_lay, "field 'mEditLay'", RelativeLayout.class);
    view2131231326 = view;
    // Ignores further clicks until the main thread has handled the first one, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSSIDtxt = Utils.findRequiredViewAsType(source, R.id.home_wifi_txt, "field 'mSSIDtxt'", TextView.class);
    target.mSecurityTypeTxt = Utils.findRequiredViewAsType(source, R.id.security_type_txt, "field 'mSecurityTypeTxt'", TextView.class);
    target.priorLay = Utils.findRequiredViewAsType(source, R.id.prior_lay, "field 'priorLay'", RelativeLayout.class);
    target.mPriorityValueTxt = Utils.findRequiredViewAsType(source, R.id.prior_value_txt, "field 'mPriorityValueTxt'", TextView.class);
    // mPwdEdt is bound as a TextView. Any layout view that is a TextView subclass passes the cast.
    target.mPwdEdt = Utils.findRequiredViewAsType(source, R.id.pwd_edt, "field 'mPwdEdt'", TextView.class);
    target.mPwdLay = Utils.findRequiredViewAsType(source, R.id.pwd_lay, "field 'mPwdLay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pwd_show_img, "field 'mPwdShowImg' and method 'onClick'");
    target.mPwdShowImg = Utils.castView(view, R.id.pwd_show_img, "field 'mPwdShowImg'", ImageView.class);
    viewPwdShowImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDurationValueTxt = Utils.findRequiredViewAsType(source, R.id.duration_value_txt, "field 'mDurationValueTxt'", TextView.class);
    target.mBandValueTxt = Utils.findRequiredViewAsType(source, R.id.bands_value_txt, "field 'mBandValueTxt'", TextView.class);
    target.mNetworkType = Utils.findRequiredViewAsType(source, R.id.network_type_value_txt, "field 'mNetworkType'", TextView.class);
    target.mIsolationValueTxt = Utils.findRequiredViewAsType(source, R.id.isolation_value_txt, "field 'mIsolationValueTxt'", TextView.class);
    target.mShareTxt = Utils.findRequiredViewAsType(source, R.id.share_txt, "field 'mShareTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_lay, "field 'share_lay' and method 'onClick'");
    target.share_lay = Utils.castView(view, R.id.share_lay, "field 'share_lay'", LinearLayout.class);
    viewShareLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapImg = Utils.findRequiredViewAsType(source, R.id.mapImg, "field 'mapImg'", ImageView.class);
    // back_lay and header_layout have no field; they are looked up only to receive a listener. All
    // five listeners call the same onClick, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.back_lay, "method 'onClick'");
    viewBackLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout, "method 'onClick'");
    viewHeaderLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @UiThread
  public void unbind() {
    GuestWiFiNew target = this.target;
    // target was set to null by the first unbind, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the activity's view fields read as null, and any later use of them fails.
    target.mGuestWiFiParentLay = null;
    target.mGuestWiFiHeaderBgLay = null;
    target.mPlaceholder = null;
    target.durationLay = null;
    target.mHeaderTxt = null;
    target.mEditLay = null;
    target.mSSIDtxt = null;
    target.mSecurityTypeTxt = null;
    target.priorLay = null;
    target.mPriorityValueTxt = null;
    target.mPwdEdt = null;
    target.mPwdLay = null;
    target.mPwdShowImg = null;
    target.mDurationValueTxt = null;
    target.mBandValueTxt = null;
    target.mNetworkType = null;
    target.mIsolationValueTxt = null;
    target.mShareTxt = null;
    target.share_lay = null;
    target.mapImg = null;

    // Listeners are removed before the references are dropped. The anonymous listeners hold the
    // activity, and without this step the views would keep it reachable.
    viewBackLay.setOnClickListener(null);
    viewBackLay = null;
    viewPwdShowImg.setOnClickListener(null);
    viewPwdShowImg = null;
    viewShareLay.setOnClickListener(null);
    viewShareLay = null;
    view2131231326.setOnClickListener(null);
    view2131231326 = null;
    viewHeaderLayout.setOnClickListener(null);
    viewHeaderLayout = null;
  }
}
