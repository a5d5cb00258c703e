/*
 * Connects a SetupWifi screen to its layout. The constructor looks up each required view by id,
 * stores the typed views in the screen's fields, and sends clicks on six views to the screen's
 * single onClick(View) through debouncing listeners. Every view with a listener is also kept in
 * this object's own fields, because three of them have no field on the screen and unbind needs all
 * six to detach their listeners. unbind undoes the constructor and can run only once per instance.
 */
package com.jalnenor.smarthome.v4.ui.device;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.NoMenuEditText;

public class SetupWifi_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null target means the bindings have already been cleared.
   */
  private SetupWifi target;

  private View mNextBtnView;

  private View mSkipView;

  /**
   * mOnClickView1 to mOnClickView3 hold the back, alert-close and spinner drop-down views, which
   * get click listeners but have no field on the screen.
   */
  private View mOnClickView1;

  private View mEyeImgView;

  private View mOnClickView2;

  private View mOnClickView3;

  /**
   * Searches from the window's decor view, so the screen's content view must already be set or the
   * required lookups fail.
   */
  public SetupWifi_ViewBinding(SetupWifi target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetupWifi_ViewBinding(final SetupWifi target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
    // is missing from source or the view has another type, so one bad id stops the whole binding.
    target.mSetupWifiParentLay = Utils.findRequiredViewAsType(source, R.id.setup_wifi_parent_lay, "field 'mSetupWifiParentLay'", RelativeLayout.class);
    target.mSetupWifiTitleLay = Utils.findRequiredViewAsType(source, R.id.setup_wifi_title_lay, "field 'mSetupWifiTitleLay'", RelativeLayout.class);
    target.mNetworkNameEdt = Utils.findRequiredViewAsType(source, R.id.set_wifi_ssid_text, "field 'mNetworkNameEdt'", NoMenuEditText.class);
    target.mAuthTypeSpinner = Utils.findRequiredViewAsType(source, R.id.set_wifi_encryp_btn, "field 'mAuthTypeSpinner'", Spinner.class);
    // The eye icon is looked up once, then cast into the field and given a listener, and the
    // description names both field and method so an error shows which binding needed it.
    view = Utils.findRequiredView(source, R.id.set_wifi_eye_img, "field 'mPwdInVisibleImg' and method 'onClick'");
    target.mPwdInVisibleImg = Utils.castView(view, R.id.set_wifi_eye_img, "field 'mPwdInVisibleImg'", ImageView.class);
    mEyeImgView = view;
    // Every listener forwards to the same onClick, so the screen tells the views apart by id, and
    // the debouncing base drops a click that arrives before the previous one has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPwdEdt = Utils.findRequiredViewAsType(source, R.id.set_wifi_pass_edt, "field 'mPwdEdt'", NoMenuEditText.class);
    target.mPlaceTxt = Utils.findRequiredViewAsType(source, R.id.set_wifi_place_text, "field 'mPlaceTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.skip, "field 'skip' and method 'onClick'");
    target.skip = Utils.castView(view, R.id.skip, "field 'skip'", TextView.class);
    mSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mPwdConfirmPwdLay = Utils.findRequiredViewAsType(source, R.id.pwd_lay, "field 'mPwdConfirmPwdLay'", RelativeLayout.class);
    target.setWifiAlertView = Utils.findRequiredViewAsType(source, R.id.set_wifi_alert_view, "field 'setWifiAlertView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.set_wifi_next_btn, "field 'set_wifi_next_btn' and method 'onClick'");
    target.set_wifi_next_btn = Utils.castView(view, R.id.set_wifi_next_btn, "field 'set_wifi_next_btn'", Button.class);
    mNextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.securityTypeSubTxt = Utils.findRequiredViewAsType(source, R.id.security_type_sub_txt, "field 'securityTypeSubTxt'", TextView.class);
    // From here on the views are bound only for clicks, so they are found with findRequiredView
    // and never cast.
    view = Utils.findRequiredView(source, R.id.wifi_back, "method 'onClick'");
    mOnClickView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pending_alert_close, "method 'onClick'");
    mOnClickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_drop_down_img, "method 'onClick'");
    mOnClickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetupWifi target = this.target;
    // Clearing target before anything else makes a second call reach this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor filled, so the screen no longer holds its views after
    // unbinding.
    target.mSetupWifiParentLay = null;
    target.mSetupWifiTitleLay = null;
    target.mNetworkNameEdt = null;
    target.mAuthTypeSpinner = null;
    target.mPwdInVisibleImg = null;
    target.mPwdEdt = null;
    target.mPlaceTxt = null;
    target.skip = null;
    target.mPwdConfirmPwdLay = null;
    target.setWifiAlertView = null;
    target.set_wifi_next_btn = null;
    target.securityTypeSubTxt = null;

    // Removing the listeners drops the anonymous listeners' captured reference to target.
    mEyeImgView.setOnClickListener(null);
    mEyeImgView = null;
    mSkipView.setOnClickListener(null);
    mSkipView = null;
    mNextBtnView.setOnClickListener(null);
    mNextBtnView = null;
    mOnClickView1.setOnClickListener(null);
    mOnClickView1 = null;
    mOnClickView2.setOnClickListener(null);
    mOnClickView2 = null;
    mOnClickView3.setOnClickListener(null);
    mOnClickView3 = null;
  }
}
