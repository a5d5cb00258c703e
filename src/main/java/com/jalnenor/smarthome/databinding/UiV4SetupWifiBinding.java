/*
 * Gives callers direct references to every view in the ui_v4_setup_wifi layout, so code can use
 * fields instead of repeated ID lookups. Both inflate overloads end in bind, which looks up each
 * required child by ID in a fixed order and stops at the first one absent. When all are present,
 * bind hands every view to the private constructor, which only stores them. The root must be a
 * RelativeLayout, and it fills both rootView and setupWifiParentLay. A binding holds nothing but
 * these final references, so it describes exactly one view tree for its whole life.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.NoMenuEditText;

/**
 * Implementing ViewBinding lets code that holds only the interface still reach the root through
 * getRoot.
 */
public final class UiV4SetupWifiBinding implements ViewBinding {
  /**
   * Same object as setupWifiParentLay, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final ImageView pendingAlertClose;

  @NonNull
  public final ImageView pendingAlertImg;

  @NonNull
  public final LinearLayout pendingPlaceHolder;

  @NonNull
  public final TextView pendingTxt;

  @NonNull
  public final RelativeLayout pwdLay;

  @NonNull
  public final TextView pwdTxt;

  @NonNull
  public final TextView securityTypeSubTxt;

  @NonNull
  public final RelativeLayout setWifiAlertView;

  @NonNull
  public final Spinner setWifiEncrypBtn;

  @NonNull
  public final ImageView setWifiEyeImg;

  @NonNull
  public final Button setWifiNextBtn;

  /**
   * Declared as the app's NoMenuEditText rather than EditText, so the view at this ID must be that
   * class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final NoMenuEditText setWifiPassEdt;

  @NonNull
  public final EditText setWifiPlaceText;

  /**
   * Same NoMenuEditText typing rule as the password field applies to this ID.
   */
  @NonNull
  public final NoMenuEditText setWifiSsidText;

  @NonNull
  public final TextView setWifiStepLabel;

  @NonNull
  public final TextView setWifiTitleLabel;

  /**
   * Not found by ID: bind assigns the root itself here, so this is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout setupWifiParentLay;

  @NonNull
  public final RelativeLayout setupWifiTitleLay;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ImageView spinnerDropDownImg;

  @NonNull
  public final RelativeLayout spinnerLay;

  @NonNull
  public final TextView textView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private UiV4SetupWifiBinding(@NonNull RelativeLayout rootView, @NonNull TextView locationTxt,
      @NonNull ImageView pendingAlertClose, @NonNull ImageView pendingAlertImg,
      @NonNull LinearLayout pendingPlaceHolder, @NonNull TextView pendingTxt,
      @NonNull RelativeLayout pwdLay, @NonNull TextView pwdTxt, @NonNull TextView securityTypeSubTxt,
      @NonNull RelativeLayout setWifiAlertView, @NonNull Spinner setWifiEncrypBtn,
      @NonNull ImageView setWifiEyeImg, @NonNull Button setWifiNextBtn,
      @NonNull NoMenuEditText setWifiPassEdt, @NonNull EditText setWifiPlaceText,
      @NonNull NoMenuEditText setWifiSsidText, @NonNull TextView setWifiStepLabel,
      @NonNull TextView setWifiTitleLabel, @NonNull RelativeLayout setupWifiParentLay,
      @NonNull RelativeLayout setupWifiTitleLay, @NonNull TextView skip,
      @NonNull ImageView spinnerDropDownImg, @NonNull RelativeLayout spinnerLay,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.locationTxt = locationTxt;
    this.pendingAlertClose = pendingAlertClose;
    this.pendingAlertImg = pendingAlertImg;
    this.pendingPlaceHolder = pendingPlaceHolder;
    this.pendingTxt = pendingTxt;
    this.pwdLay = pwdLay;
    this.pwdTxt = pwdTxt;
    this.securityTypeSubTxt = securityTypeSubTxt;
    this.setWifiAlertView = setWifiAlertView;
    this.setWifiEncrypBtn = setWifiEncrypBtn;
    this.setWifiEyeImg = setWifiEyeImg;
    this.setWifiNextBtn = setWifiNextBtn;
    this.setWifiPassEdt = setWifiPassEdt;
    this.setWifiPlaceText = setWifiPlaceText;
    this.setWifiSsidText = setWifiSsidText;
    this.setWifiStepLabel = setWifiStepLabel;
    this.setWifiTitleLabel = setWifiTitleLabel;
    this.setupWifiParentLay = setupWifiParentLay;
    this.setupWifiTitleLay = setupWifiTitleLay;
    this.skip = skip;
    this.spinnerDropDownImg = spinnerDropDownImg;
    this.spinnerLay = spinnerLay;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes are not resolved against any container
   * and nothing gets attached.
   */
  @NonNull
  public static UiV4SetupWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false, and attaching happens afterwards with addView, so bind
   * receives the layout's own root and never the parent. Parent is still passed so the root gets
   * layout params that suit it. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static UiV4SetupWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_v4_setup_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds these IDs, including one inflated elsewhere. The root must
   * be a RelativeLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static UiV4SetupWifiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // id always holds the last ID tried, so after a break it names the first missing view. For
    // example, if location_txt and pwd_txt are both absent, the first check breaks and the message
    // names only location_txt.
    missingId: {
      id = R.id.location_txt;
      // findChildViewById searches rootView's descendants and returns null when none matches; that
      // null is the only failure signal used here.
      TextView locationTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.pending_alert_close;
      ImageView pendingAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (pendingAlertClose == null) {
        break missingId;
      }

      id = R.id.pending_alert_img;
      ImageView pendingAlertImg = ViewBindings.findChildViewById(rootView, id);
      if (pendingAlertImg == null) {
        break missingId;
      }

      id = R.id.pending_place_holder;
      LinearLayout pendingPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (pendingPlaceHolder == null) {
        break missingId;
      }

      id = R.id.pending_txt;
      TextView pendingTxt = ViewBindings.findChildViewById(rootView, id);
      if (pendingTxt == null) {
        break missingId;
      }

      id = R.id.pwd_lay;
      RelativeLayout pwdLay = ViewBindings.findChildViewById(rootView, id);
      if (pwdLay == null) {
        break missingId;
      }

      id = R.id.pwd_txt;
      TextView pwdTxt = ViewBindings.findChildViewById(rootView, id);
      if (pwdTxt == null) {
        break missingId;
      }

      id = R.id.security_type_sub_txt;
      TextView securityTypeSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (securityTypeSubTxt == null) {
        break missingId;
      }

      id = R.id.set_wifi_alert_view;
      RelativeLayout setWifiAlertView = ViewBindings.findChildViewById(rootView, id);
      if (setWifiAlertView == null) {
        break missingId;
      }

      id = R.id.set_wifi_encryp_btn;
      Spinner setWifiEncrypBtn = ViewBindings.findChildViewById(rootView, id);
      if (setWifiEncrypBtn == null) {
        break missingId;
      }

      id = R.id.set_wifi_eye_img;
      ImageView setWifiEyeImg = ViewBindings.findChildViewById(rootView, id);
      if (setWifiEyeImg == null) {
        break missingId;
      }

      id = R.id.set_wifi_next_btn;
      Button setWifiNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (setWifiNextBtn == null) {
        break missingId;
      }

      id = R.id.set_wifi_pass_edt;
      NoMenuEditText setWifiPassEdt = ViewBindings.findChildViewById(rootView, id);
      if (setWifiPassEdt == null) {
        break missingId;
      }

      id = R.id.set_wifi_place_text;
      EditText setWifiPlaceText = ViewBindings.findChildViewById(rootView, id);
      if (setWifiPlaceText == null) {
        break missingId;
      }

      id = R.id.set_wifi_ssid_text;
      NoMenuEditText setWifiSsidText = ViewBindings.findChildViewById(rootView, id);
      if (setWifiSsidText == null) {
        break missingId;
      }

      id = R.id.set_wifi_step_label;
      TextView setWifiStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (setWifiStepLabel == null) {
        break missingId;
      }

      id = R.id.set_wifi_title_label;
      TextView setWifiTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (setWifiTitleLabel == null) {
        break missingId;
      }

      // No lookup happens at this step, so id keeps the previous value and a later failure still
      // reports the later ID.
      RelativeLayout setupWifiParentLay = (RelativeLayout) rootView;

      id = R.id.setup_wifi_title_lay;
      RelativeLayout setupWifiTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (setupWifiTitleLay == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.spinner_drop_down_img;
      ImageView spinnerDropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropDownImg == null) {
        break missingId;
      }

      id = R.id.spinner_lay;
      RelativeLayout spinnerLay = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLay == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so each of the 23 public fields is non-null.
      return new UiV4SetupWifiBinding((RelativeLayout) rootView, locationTxt, pendingAlertClose,
          pendingAlertImg, pendingPlaceHolder, pendingTxt, pwdLay, pwdTxt, securityTypeSubTxt,
          setWifiAlertView, setWifiEncrypBtn, setWifiEyeImg, setWifiNextBtn, setWifiPassEdt,
          setWifiPlaceText, setWifiSsidText, setWifiStepLabel, setWifiTitleLabel, setupWifiParentLay,
          setupWifiTitleLay, skip, spinnerDropDownImg, spinnerLay, textView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps the @NonNull promise on every field instead of letting a
    // null surface later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
