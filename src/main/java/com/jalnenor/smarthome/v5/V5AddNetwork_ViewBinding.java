/*
 * Connects V5AddNetwork's fields to the views of its layout and sends their taps to its onClick.
 * The constructor looks up each view in the source view, casts it to the field's type and stores
 * it in the target. Fifteen clickable views also get a listener and are kept in private fields so
 * unbind can detach them. unbind must come after the constructor and only once: it clears the
 * target's fields and the listeners, and a second call throws.
 */
package com.jalnenor.smarthome.v5;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.utils.NoMenuEditText;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds V5AddNetwork's views and routes its clicks to onClick. Every id is required, so a layout
 * without one of them fails when binding.
 */
public class V5AddNetwork_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which checks it so that a second call is refused.
   */
  private V5AddNetwork target;

  /**
   * Each view* field keeps a clickable view only so that unbind can remove its listener; nothing
   * else in this class reads them.
   */
  private View viewCancelLayLeft;

  private View viewSpinnerDropDownImg;

  private View viewAddNetStartDateLay;

  private View viewAddNetStartTimeLay;

  private View viewAddNetEndDateLay;

  private View viewAddNetEndTimeLay;

  private View viewWireSpinnerDropDownImg;

  private View viewWirelessSpinnerTxtExtra;

  private View viewWireSpinnerDropDownImgExtra;

  private View viewBandDropDownImg;

  private View viewAddNetEndlessLay;

  private View viewAddNetCustomLay;

  private View viewEditNetDeleteBtn;

  private View viewAddNetPwdEyeImg;

  private View viewSaveLay;

  @UiThread
  public V5AddNetwork_ViewBinding(V5AddNetwork target) {
    // The window's decor view is the source, so ids are searched across the whole window; the
    // content view must already be set when this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public V5AddNetwork_ViewBinding(final V5AddNetwork target, View source) {
    // Stored so that unbind can reach the target; the anonymous listeners below capture the final
    // parameter instead of this field.
    this.target = target;

    // One temporary is reused for every clickable view: it is found untyped, cast for the field,
    // saved for unbind, and then given its listener.
    View view;
    // findRequiredViewAsType finds and casts in one call; the quoted text only names the field in
    // the error raised when the id is missing or the view has another type.
    target.mAddNetworkParentLay = Utils.findRequiredViewAsType(source, R.id.add_network_parent_lay, "field 'mAddNetworkParentLay'", RelativeLayout.class);
    target.mGuestNetworkNameEdt = Utils.findRequiredViewAsType(source, R.id.add_net_ssid_edt_txt, "field 'mGuestNetworkNameEdt'", NoMenuEditText.class);
    // Clickable views are first found as a plain View because the private field keeps that
    // reference, and castView then checks the type for the target field.
    view = Utils.findRequiredView(source, R.id.add_net_pwd_eye_img, "field 'mPwdInVisibleImg' and method 'onClick'");
    target.mPwdInVisibleImg = Utils.castView(view, R.id.add_net_pwd_eye_img, "field 'mPwdInVisibleImg'", ImageView.class);
    viewAddNetPwdEyeImg = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a quick double tap reaches onClick once; the tapped view is passed on so onClick can branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGuestNetworkPwdEdt = Utils.findRequiredViewAsType(source, R.id.add_net_wifi_pwd_edt, "field 'mGuestNetworkPwdEdt'", NoMenuEditText.class);
    target.mPwdConfirmPwdLay = Utils.findRequiredViewAsType(source, R.id.pwd_confirm_pwd_lay, "field 'mPwdConfirmPwdLay'", LinearLayout.class);
    target.mAuthTypeSpinner = Utils.findRequiredViewAsType(source, R.id.add_net_auth_type_spinner, "field 'mAuthTypeSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.wire_spinner_drop_down_img, "field 'mTypeDropImg' and method 'onClick'");
    target.mTypeDropImg = Utils.castView(view, R.id.wire_spinner_drop_down_img, "field 'mTypeDropImg'", ImageView.class);
    viewWireSpinnerDropDownImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end date and time texts are fields only; the layouts around them, bound
    // further down, are what take the taps.
    target.mStartDateTxt = Utils.findRequiredViewAsType(source, R.id.add_net_start_date_txt, "field 'mStartDateTxt'", TextView.class);
    target.mEndDateTxt = Utils.findRequiredViewAsType(source, R.id.add_net_end_date_txt, "field 'mEndDateTxt'", TextView.class);
    target.mStartTimeTxt = Utils.findRequiredViewAsType(source, R.id.add_net_start_time_txt, "field 'mStartTimeTxt'", TextView.class);
    target.mEndTimeTxt = Utils.findRequiredViewAsType(source, R.id.add_net_end_time_txt, "field 'mEndTimeTxt'", TextView.class);
    // Follows the same pattern as the first drop-down image, on its own id and with its own
    // private field.
    view = Utils.findRequiredView(source, R.id.wire_spinner_drop_down_img_extra, "field 'mTypeDropImgExtra' and method 'onClick'");
    target.mTypeDropImgExtra = Utils.castView(view, R.id.wire_spinner_drop_down_img_extra, "field 'mTypeDropImgExtra'", ImageView.class);
    viewWireSpinnerDropDownImgExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Three spinners are bound as fields only, and no click listener is set on them in this class.
    target.mWirelessSpinner = Utils.findRequiredViewAsType(source, R.id.wireless_spinner, "field 'mWirelessSpinner'", Spinner.class);
    target.mTypeChooserSpinner = Utils.findRequiredViewAsType(source, R.id.wireless_spinner_extra, "field 'mTypeChooserSpinner'", Spinner.class);
    target.mBandSpinner = Utils.findRequiredViewAsType(source, R.id.band_spinner, "field 'mBandSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.band_drop_down_img, "field 'mBandDropImg' and method 'onClick'");
    target.mBandDropImg = Utils.castView(view, R.id.band_drop_down_img, "field 'mBandDropImg'", ImageView.class);
    viewBandDropDownImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBandLay = Utils.findRequiredViewAsType(source, R.id.band_lay, "field 'mBandLay'", RelativeLayout.class);
    // A TextView takes taps here in the same way as the images; castView checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.wireless_spinner_txt_extra, "field 'mWirelessSpinnerTextView' and method 'onClick'");
    target.mWirelessSpinnerTextView = Utils.castView(view, R.id.wireless_spinner_txt_extra, "field 'mWirelessSpinnerTextView'", TextView.class);
    viewWirelessSpinnerTxtExtra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWPSCard = Utils.findRequiredViewAsType(source, R.id.wps_card, "field 'mWPSCard'", RelativeLayout.class);
    target.header_left_img_lay = Utils.findRequiredViewAsType(source, R.id.header_left_img_lay, "field 'header_left_img_lay'", RelativeLayout.class);
    // cancel_lay_left is both a field and a click target, and it is the first listener that unbind
    // removes.
    view = Utils.findRequiredView(source, R.id.cancel_lay_left, "field 'cancel_lay_left' and method 'onClick'");
    target.cancel_lay_left = Utils.castView(view, R.id.cancel_lay_left, "field 'cancel_lay_left'", RelativeLayout.class);
    viewCancelLayLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.secondScroll = Utils.findRequiredViewAsType(source, R.id.second_scroll_view, "field 'secondScroll'", ScrollView.class);
    // The save layout sends its taps to the same onClick as every other view, so only the view's
    // id tells them apart there.
    view = Utils.findRequiredView(source, R.id.save_lay, "field 'save_lay' and method 'onClick'");
    target.save_lay = Utils.castView(view, R.id.save_lay, "field 'save_lay'", RelativeLayout.class);
    viewSaveLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to deleteButton the views are bound without listeners, except mCustomLay.
    target.mainScroll = Utils.findRequiredViewAsType(source, R.id.main_scroll_view, "field 'mainScroll'", ScrollView.class);
    target.securityTypeSubTxt = Utils.findRequiredViewAsType(source, R.id.security_type_sub_txt, "field 'securityTypeSubTxt'", TextView.class);
    target.mAddNetTitleLay = Utils.findRequiredViewAsType(source, R.id.add_net_title_lay, "field 'mAddNetTitleLay'", RelativeLayout.class);
    target.mAddNetworkTxtExtra = Utils.findRequiredViewAsType(source, R.id.add_people_title_extra, "field 'mAddNetworkTxtExtra'", TextView.class);
    target.mAddSubTextExtra = Utils.findRequiredViewAsType(source, R.id.add_people_sub_extra, "field 'mAddSubTextExtra'", TextView.class);
    target.mStartDateImg = Utils.findRequiredViewAsType(source, R.id.start_date_img, "field 'mStartDateImg'", ImageView.class);
    target.mEndDateImg = Utils.findRequiredViewAsType(source, R.id.end_date_img, "field 'mEndDateImg'", ImageView.class);
    target.mStartTimeImg = Utils.findRequiredViewAsType(source, R.id.start_time_img, "field 'mStartTimeImg'", ImageView.class);
    target.mEndTimeImg = Utils.findRequiredViewAsType(source, R.id.end_time_img, "field 'mEndTimeImg'", ImageView.class);
    target.mEndlessCheck = Utils.findRequiredViewAsType(source, R.id.add_net_endless_status_img, "field 'mEndlessCheck'", ImageView.class);
    target.mCustomCheck = Utils.findRequiredViewAsType(source, R.id.add_net_custom_status_img, "field 'mCustomCheck'", ImageView.class);
    // The custom row is both a field and a click target; its status image, mCustomCheck, is bound
    // just above as a plain field.
    view = Utils.findRequiredView(source, R.id.add_net_custom_lay, "field 'mCustomLay' and method 'onClick'");
    target.mCustomLay = Utils.castView(view, R.id.add_net_custom_lay, "field 'mCustomLay'", RelativeLayout.class);
    viewAddNetCustomLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mFromToLay = Utils.findRequiredViewAsType(source, R.id.start_date_end_time_lay, "field 'mFromToLay'", LinearLayout.class);
    target.mDurationTitleTxt = Utils.findRequiredViewAsType(source, R.id.duration_title, "field 'mDurationTitleTxt'", TextView.class);
    target.mDescTxt = Utils.findRequiredViewAsType(source, R.id.network_desc_txt, "field 'mDescTxt'", TextView.class);
    target.mInfoImg = Utils.findRequiredViewAsType(source, R.id.res_img, "field 'mInfoImg'", ImageView.class);
    // SwitchButton is a third-party view; it is bound like the built-in types, and the cast checks
    // its class.
    target.mIsolationSwitch = Utils.findRequiredViewAsType(source, R.id.push_switch, "field 'mIsolationSwitch'", SwitchButton.class);
    target.mIsolationCardView = Utils.findRequiredViewAsType(source, R.id.isolation_cardview, "field 'mIsolationCardView'", RelativeLayout.class);
    target.mPrioritizationCardView = Utils.findRequiredViewAsType(source, R.id.prioritization_cardview, "field 'mPrioritizationCardView'", RelativeLayout.class);
    target.mPrioritizationSwitch = Utils.findRequiredViewAsType(source, R.id.prioritization_switch, "field 'mPrioritizationSwitch'", SwitchButton.class);
    target.prioritizationStatus = Utils.findRequiredViewAsType(source, R.id.prioritization_status, "field 'prioritizationStatus'", TextView.class);
    target.isolationStatus = Utils.findRequiredViewAsType(source, R.id.isolation_status, "field 'isolationStatus'", TextView.class);
    // The delete control is a LinearLayout, and castView checks for that type.
    view = Utils.findRequiredView(source, R.id.edit_net_delete_btn, "field 'deleteButton' and method 'onClick'");
    target.deleteButton = Utils.castView(view, R.id.edit_net_delete_btn, "field 'deleteButton'", LinearLayout.class);
    viewEditNetDeleteBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNamePromptTxt = Utils.findRequiredViewAsType(source, R.id.name_prompt, "field 'mNamePromptTxt'", TextView.class);
    target.text_not_6G = Utils.findRequiredViewAsType(source, R.id.text_not_6G, "field 'text_not_6G'", TextView.class);
    // From here on the views carry only a click: there is no target field, so the description
    // names just the method, and the view is kept only in the private field for unbind.
    view = Utils.findRequiredView(source, R.id.spinner_drop_down_img, "method 'onClick'");
    viewSpinnerDropDownImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A tap anywhere on the start date row, not just on its text, reaches onClick; the same holds
    // for the three rows after it.
    view = Utils.findRequiredView(source, R.id.add_net_start_date_lay, "method 'onClick'");
    viewAddNetStartDateLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_net_start_time_lay, "method 'onClick'");
    viewAddNetStartTimeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_net_end_date_lay, "method 'onClick'");
    viewAddNetEndDateLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_net_end_time_lay, "method 'onClick'");
    viewAddNetEndTimeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The endless row is clickable, while its status image, mEndlessCheck, is a plain field.
    view = Utils.findRequiredView(source, R.id.add_net_endless_lay, "method 'onClick'");
    viewAddNetEndlessLay = view;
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
    // Copied to a local before clearing so that the rest of the method can still reach the target
    // once this.target is null.
    V5AddNetwork target = this.target;
    // A second unbind throws IllegalStateException here instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is refused even if a later step throws.
    this.target = null;

    // Every field the constructor set goes back to null, so the target no longer holds views;
    // using one of them after unbind gives a NullPointerException.
    target.mAddNetworkParentLay = null;
    target.mGuestNetworkNameEdt = null;
    target.mPwdInVisibleImg = null;
    target.mGuestNetworkPwdEdt = null;
    target.mPwdConfirmPwdLay = null;
    target.mAuthTypeSpinner = null;
    target.mTypeDropImg = null;
    target.mStartDateTxt = null;
    target.mEndDateTxt = null;
    target.mStartTimeTxt = null;
    target.mEndTimeTxt = null;
    target.mTypeDropImgExtra = null;
    target.mWirelessSpinner = null;
    target.mTypeChooserSpinner = null;
    target.mBandSpinner = null;
    target.mBandDropImg = null;
    target.mBandLay = null;
    target.mWirelessSpinnerTextView = null;
    target.mWPSCard = null;
    target.header_left_img_lay = null;
    target.cancel_lay_left = null;
    target.secondScroll = null;
    target.save_lay = null;
    target.mainScroll = null;
    target.securityTypeSubTxt = null;
    target.mAddNetTitleLay = null;
    target.mAddNetworkTxtExtra = null;
    target.mAddSubTextExtra = null;
    target.mStartDateImg = null;
    target.mEndDateImg = null;
    target.mStartTimeImg = null;
    target.mEndTimeImg = null;
    target.mEndlessCheck = null;
    target.mCustomCheck = null;
    target.mCustomLay = null;
    target.mFromToLay = null;
    target.mDurationTitleTxt = null;
    target.mDescTxt = null;
    target.mInfoImg = null;
    target.mIsolationSwitch = null;
    target.mIsolationCardView = null;
    target.mPrioritizationCardView = null;
    target.mPrioritizationSwitch = null;
    target.prioritizationStatus = null;
    target.isolationStatus = null;
    target.deleteButton = null;
    target.mNamePromptTxt = null;
    target.text_not_6G = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captured the
    // target, and then the reference here is cleared as well. All fifteen are removed, in an order
    // that differs from the order in which they were set.
    viewCancelLayLeft.setOnClickListener(null);
    viewCancelLayLeft = null;
    viewSpinnerDropDownImg.setOnClickListener(null);
    viewSpinnerDropDownImg = null;
    viewAddNetStartDateLay.setOnClickListener(null);
    viewAddNetStartDateLay = null;
    viewAddNetStartTimeLay.setOnClickListener(null);
    viewAddNetStartTimeLay = null;
    viewAddNetEndDateLay.setOnClickListener(null);
    viewAddNetEndDateLay = null;
    viewAddNetEndTimeLay.setOnClickListener(null);
    viewAddNetEndTimeLay = null;
    viewWireSpinnerDropDownImg.setOnClickListener(null);
    viewWireSpinnerDropDownImg = null;
    viewWirelessSpinnerTxtExtra.setOnClickListener(null);
    viewWirelessSpinnerTxtExtra = null;
    viewWireSpinnerDropDownImgExtra.setOnClickListener(null);
    viewWireSpinnerDropDownImgExtra = null;
    viewBandDropDownImg.setOnClickListener(null);
    viewBandDropDownImg = null;
    viewAddNetEndlessLay.setOnClickListener(null);
    viewAddNetEndlessLay = null;
    viewAddNetCustomLay.setOnClickListener(null);
    viewAddNetCustomLay = null;
    viewEditNetDeleteBtn.setOnClickListener(null);
    viewEditNetDeleteBtn = null;
    viewAddNetPwdEyeImg.setOnClickListener(null);
    viewAddNetPwdEyeImg = null;
    viewSaveLay.setOnClickListener(null);
    viewSaveLay = null;
  }
}
