/*
 * Gives callers direct references to every view in the ui_v4_things_details layout for the screen
 * that fills them. Inflation always goes through bind, which checks the required children one by
 * one in alphabetical field order. The first child it cannot find ends the binding with a
 * NullPointerException that names that ID. When every child is found, the private constructor
 * stores them all as final fields. The root RelativeLayout is not looked up; it is reused as
 * thingsDetailsParentLay and returned by getRoot.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Implementing ViewBinding lets code that holds only the interface still reach the root through
 * getRoot.
 */
public final class UiV4ThingsDetailsBinding implements ViewBinding {
  /**
   * Same object as thingsDetailsParentLay, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner authTypeSpinner;

  @NonNull
  public final TextView bandTxt;

  @NonNull
  public final TextView channelTxt;

  @NonNull
  public final LinearLayout downUpLay;

  @NonNull
  public final LinearLayout downloadedLay;

  @NonNull
  public final TextView downloadedUnit;

  @NonNull
  public final TextView downloadedValue;

  @NonNull
  public final LinearLayout interfaceProtocolLay;

  @NonNull
  public final TextView ipAddressTxt;

  @NonNull
  public final TextView macAddressTitle;

  @NonNull
  public final TextView macAddressTxt;

  /**
   * Declared as plain View, so any view class at this ID satisfies the lookup; bind checks only
   * that it exists. vendorLine and protocolLine follow the same rule.
   */
  @NonNull
  public final View modelLine;

  @NonNull
  public final TextView modelTitle;

  @NonNull
  public final TextView modelTxt;

  @NonNull
  public final View protocolLine;

  @NonNull
  public final TextView routerName;

  @NonNull
  public final LinearLayout signalStrengthLay;

  @NonNull
  public final TextView signalStrengthTxt;

  @NonNull
  public final TextView signalTitle;

  /**
   * This uses the same ID name as the setup-wifi layout's drop-down image. The lookup searches
   * only this binding's own root, so the two bindings never pick up each other's view.
   */
  @NonNull
  public final ImageView spinnerDropDownImg;

  /**
   * Not found by ID: bind assigns the root itself here, so this is the view getRoot returns.
   */
  @NonNull
  public final RelativeLayout thingsDetailsParentLay;

  @NonNull
  public final RelativeLayout thingsDetailsTitleLay;

  @NonNull
  public final TextView thingsDetailsTxt;

  @NonNull
  public final LinearLayout uploadedLay;

  @NonNull
  public final TextView uploadedUnit;

  @NonNull
  public final TextView uploadedValue;

  @NonNull
  public final View vendorLine;

  @NonNull
  public final TextView vendorTitle;

  @NonNull
  public final TextView vendorTxt;

  @NonNull
  public final TextView wifiinterfaceProtocolTxt;

  /**
   * Private, so bind is the only way to build an instance, and each of the 30 view arguments has
   * already passed its null check.
   */
  private UiV4ThingsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner authTypeSpinner, @NonNull TextView bandTxt, @NonNull TextView channelTxt,
      @NonNull LinearLayout downUpLay, @NonNull LinearLayout downloadedLay,
      @NonNull TextView downloadedUnit, @NonNull TextView downloadedValue,
      @NonNull LinearLayout interfaceProtocolLay, @NonNull TextView ipAddressTxt,
      @NonNull TextView macAddressTitle, @NonNull TextView macAddressTxt, @NonNull View modelLine,
      @NonNull TextView modelTitle, @NonNull TextView modelTxt, @NonNull View protocolLine,
      @NonNull TextView routerName, @NonNull LinearLayout signalStrengthLay,
      @NonNull TextView signalStrengthTxt, @NonNull TextView signalTitle,
      @NonNull ImageView spinnerDropDownImg, @NonNull RelativeLayout thingsDetailsParentLay,
      @NonNull RelativeLayout thingsDetailsTitleLay, @NonNull TextView thingsDetailsTxt,
      @NonNull LinearLayout uploadedLay, @NonNull TextView uploadedUnit,
      @NonNull TextView uploadedValue, @NonNull View vendorLine, @NonNull TextView vendorTitle,
      @NonNull TextView vendorTxt, @NonNull TextView wifiinterfaceProtocolTxt) {
    this.rootView = rootView;
    this.authTypeSpinner = authTypeSpinner;
    this.bandTxt = bandTxt;
    this.channelTxt = channelTxt;
    this.downUpLay = downUpLay;
    this.downloadedLay = downloadedLay;
    this.downloadedUnit = downloadedUnit;
    this.downloadedValue = downloadedValue;
    this.interfaceProtocolLay = interfaceProtocolLay;
    this.ipAddressTxt = ipAddressTxt;
    this.macAddressTitle = macAddressTitle;
    this.macAddressTxt = macAddressTxt;
    this.modelLine = modelLine;
    this.modelTitle = modelTitle;
    this.modelTxt = modelTxt;
    this.protocolLine = protocolLine;
    this.routerName = routerName;
    this.signalStrengthLay = signalStrengthLay;
    this.signalStrengthTxt = signalStrengthTxt;
    this.signalTitle = signalTitle;
    this.spinnerDropDownImg = spinnerDropDownImg;
    this.thingsDetailsParentLay = thingsDetailsParentLay;
    this.thingsDetailsTitleLay = thingsDetailsTitleLay;
    this.thingsDetailsTxt = thingsDetailsTxt;
    this.uploadedLay = uploadedLay;
    this.uploadedUnit = uploadedUnit;
    this.uploadedValue = uploadedValue;
    this.vendorLine = vendorLine;
    this.vendorTitle = vendorTitle;
    this.vendorTxt = vendorTxt;
    this.wifiinterfaceProtocolTxt = wifiinterfaceProtocolTxt;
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
  public static UiV4ThingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always gets false, and attaching happens afterwards with addView, so bind
   * receives the layout's own root and never the parent. Parent is still passed so the root gets
   * suitable layout params. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static UiV4ThingsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ui_v4_things_details, parent, false);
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
  public static UiV4ThingsDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to the exception below.
    int id;
    // id always holds the last ID tried, so after a break it names the first missing view. For
    // example, if band_txt and vendor_txt are both absent, the second check breaks and the message
    // names only band_txt.
    missingId: {
      id = R.id.auth_type_spinner;
      // findChildViewById searches rootView's descendants and returns null when none matches. A
      // view found under the wrong class instead fails at this assignment with a
      // ClassCastException, not with the missing-view message.
      Spinner authTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (authTypeSpinner == null) {
        break missingId;
      }

      id = R.id.band_txt;
      TextView bandTxt = ViewBindings.findChildViewById(rootView, id);
      if (bandTxt == null) {
        break missingId;
      }

      id = R.id.channel_txt;
      TextView channelTxt = ViewBindings.findChildViewById(rootView, id);
      if (channelTxt == null) {
        break missingId;
      }

      id = R.id.down_up_lay;
      LinearLayout downUpLay = ViewBindings.findChildViewById(rootView, id);
      if (downUpLay == null) {
        break missingId;
      }

      id = R.id.downloaded_lay;
      LinearLayout downloadedLay = ViewBindings.findChildViewById(rootView, id);
      if (downloadedLay == null) {
        break missingId;
      }

      id = R.id.downloaded_unit;
      TextView downloadedUnit = ViewBindings.findChildViewById(rootView, id);
      if (downloadedUnit == null) {
        break missingId;
      }

      id = R.id.downloaded_value;
      TextView downloadedValue = ViewBindings.findChildViewById(rootView, id);
      if (downloadedValue == null) {
        break missingId;
      }

      id = R.id.interface_protocol_lay;
      LinearLayout interfaceProtocolLay = ViewBindings.findChildViewById(rootView, id);
      if (interfaceProtocolLay == null) {
        break missingId;
      }

      id = R.id.ip_address_txt;
      TextView ipAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTxt == null) {
        break missingId;
      }

      id = R.id.mac_address_title;
      TextView macAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (macAddressTitle == null) {
        break missingId;
      }

      id = R.id.mac_address_txt;
      TextView macAddressTxt = ViewBindings.findChildViewById(rootView, id);
      if (macAddressTxt == null) {
        break missingId;
      }

      id = R.id.model_line;
      // A plain View target never causes a class mismatch, so only a missing ID can stop the
      // binding at this step.
      View modelLine = ViewBindings.findChildViewById(rootView, id);
      if (modelLine == null) {
        break missingId;
      }

      id = R.id.model_title;
      TextView modelTitle = ViewBindings.findChildViewById(rootView, id);
      if (modelTitle == null) {
        break missingId;
      }

      id = R.id.model_txt;
      TextView modelTxt = ViewBindings.findChildViewById(rootView, id);
      if (modelTxt == null) {
        break missingId;
      }

      id = R.id.protocol_line;
      View protocolLine = ViewBindings.findChildViewById(rootView, id);
      if (protocolLine == null) {
        break missingId;
      }

      id = R.id.router_name;
      TextView routerName = ViewBindings.findChildViewById(rootView, id);
      if (routerName == null) {
        break missingId;
      }

      id = R.id.signal_strength_lay;
      LinearLayout signalStrengthLay = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthLay == null) {
        break missingId;
      }

      id = R.id.signal_strength_txt;
      TextView signalStrengthTxt = ViewBindings.findChildViewById(rootView, id);
      if (signalStrengthTxt == null) {
        break missingId;
      }

      id = R.id.signal_title;
      TextView signalTitle = ViewBindings.findChildViewById(rootView, id);
      if (signalTitle == null) {
        break missingId;
      }

      id = R.id.spinner_drop_down_img;
      ImageView spinnerDropDownImg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDropDownImg == null) {
        break missingId;
      }

      // No lookup happens at this step, so id keeps the value from spinner_drop_down_img, and the
      // next check overwrites it.
      RelativeLayout thingsDetailsParentLay = (RelativeLayout) rootView;

      id = R.id.things_details_title_lay;
      RelativeLayout thingsDetailsTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (thingsDetailsTitleLay == null) {
        break missingId;
      }

      id = R.id.things_details_txt;
      TextView thingsDetailsTxt = ViewBindings.findChildViewById(rootView, id);
      if (thingsDetailsTxt == null) {
        break missingId;
      }

      id = R.id.uploaded_lay;
      LinearLayout uploadedLay = ViewBindings.findChildViewById(rootView, id);
      if (uploadedLay == null) {
        break missingId;
      }

      id = R.id.uploaded_unit;
      TextView uploadedUnit = ViewBindings.findChildViewById(rootView, id);
      if (uploadedUnit == null) {
        break missingId;
      }

      id = R.id.uploaded_value;
      TextView uploadedValue = ViewBindings.findChildViewById(rootView, id);
      if (uploadedValue == null) {
        break missingId;
      }

      id = R.id.vendor_line;
      View vendorLine = ViewBindings.findChildViewById(rootView, id);
      if (vendorLine == null) {
        break missingId;
      }

      id = R.id.vendor_title;
      TextView vendorTitle = ViewBindings.findChildViewById(rootView, id);
      if (vendorTitle == null) {
        break missingId;
      }

      id = R.id.vendor_txt;
      TextView vendorTxt = ViewBindings.findChildViewById(rootView, id);
      if (vendorTxt == null) {
        break missingId;
      }

      id = R.id.wifiinterface_protocol_txt;
      TextView wifiinterfaceProtocolTxt = ViewBindings.findChildViewById(rootView, id);
      if (wifiinterfaceProtocolTxt == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded, so each of the 30 public fields is non-null.
      // Adding a view to the layout that bind does not look up leaves it without a field here.
      return new UiV4ThingsDetailsBinding((RelativeLayout) rootView, authTypeSpinner, bandTxt,
          channelTxt, downUpLay, downloadedLay, downloadedUnit, downloadedValue,
          interfaceProtocolLay, ipAddressTxt, macAddressTitle, macAddressTxt, modelLine, modelTitle,
          modelTxt, protocolLine, routerName, signalStrengthLay, signalStrengthTxt, signalTitle,
          spinnerDropDownImg, thingsDetailsParentLay, thingsDetailsTitleLay, thingsDetailsTxt,
          uploadedLay, uploadedUnit, uploadedValue, vendorLine, vendorTitle, vendorTxt,
          wifiinterfaceProtocolTxt);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, keeps the @NonNull promise on every field instead of letting a
    // null surface later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
