/*
 * Ties the views of layout R.layout.ui_22_contact_support to typed public fields so callers reach
 * them without their own lookups. Either inflate overload builds the tree and passes its root to
 * bind, which finds each required child by id in a fixed order and hands the results to the
 * private constructor; bind also accepts a tree inflated elsewhere. The root must be a
 * RelativeLayout, and it fills both rootView and settingsParentLay.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.smarthome.R;

public final class Ui22ContactSupportBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; the same object as settingsParentLay.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressNameTxt;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView billingNameTxt;

  @NonNull
  public final TextView billingTxt;

  @NonNull
  public final RelativeLayout contactSuLay;

  @NonNull
  public final ImageView contactSupportImg;

  @NonNull
  public final TextView emailNameTxt;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView phoneNameTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout settingsHeaderBgLay;

  @NonNull
  public final RelativeLayout settingsLay;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout settingsParentLay;

  @NonNull
  public final TextView settingsTitleText;

  @NonNull
  public final TextView supportNameTxt;

  @NonNull
  public final TextView webNameTxt;

  @NonNull
  public final TextView webTxt;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private Ui22ContactSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addressNameTxt, @NonNull TextView addressTxt,
      @NonNull TextView billingNameTxt, @NonNull TextView billingTxt,
      @NonNull RelativeLayout contactSuLay, @NonNull ImageView contactSupportImg,
      @NonNull TextView emailNameTxt, @NonNull TextView emailTxt, @NonNull TextView phoneNameTxt,
      @NonNull TextView phoneTxt, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout settingsHeaderBgLay, @NonNull RelativeLayout settingsLay,
      @NonNull RelativeLayout settingsParentLay, @NonNull TextView settingsTitleText,
      @NonNull TextView supportNameTxt, @NonNull TextView webNameTxt, @NonNull TextView webTxt) {
    this.rootView = rootView;
    this.addressNameTxt = addressNameTxt;
    this.addressTxt = addressTxt;
    this.billingNameTxt = billingNameTxt;
    this.billingTxt = billingTxt;
    this.contactSuLay = contactSuLay;
    this.contactSupportImg = contactSupportImg;
    this.emailNameTxt = emailNameTxt;
    this.emailTxt = emailTxt;
    this.phoneNameTxt = phoneNameTxt;
    this.phoneTxt = phoneTxt;
    this.scrollView = scrollView;
    this.settingsHeaderBgLay = settingsHeaderBgLay;
    this.settingsLay = settingsLay;
    this.settingsParentLay = settingsParentLay;
    this.settingsTitleText = settingsTitleText;
    this.supportNameTxt = supportNameTxt;
    this.webNameTxt = webNameTxt;
    this.webTxt = webTxt;
  }

  /**
   * Returns the view bind was given, the top of the bound tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout parameters from a parent and the caller
   * must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static Ui22ContactSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Ui22ContactSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout parameters; LayoutInflater
    // returns the parent instead of the new root when it attaches, so attaching is done below and
    // bind still receives the inflated root.
    View root = inflater.inflate(R.layout.ui_22_contact_support, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Ui22ContactSupportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view for the error.
    int id;
    // Lookups run in the order written, so with several views absent the error names the earliest:
    // if address_txt and web_txt are both missing, id holds R.id.address_txt at the break.
    missingId: {
      id = R.id.address_name_txt;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id; a view whose class does not match the declared type throws
      // ClassCastException at this assignment.
      TextView addressNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressNameTxt == null) {
        break missingId;
      }

      id = R.id.address_txt;
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.billing_name_txt;
      TextView billingNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (billingNameTxt == null) {
        break missingId;
      }

      id = R.id.billing_txt;
      TextView billingTxt = ViewBindings.findChildViewById(rootView, id);
      if (billingTxt == null) {
        break missingId;
      }

      id = R.id.contact_su_lay;
      RelativeLayout contactSuLay = ViewBindings.findChildViewById(rootView, id);
      if (contactSuLay == null) {
        break missingId;
      }

      id = R.id.contact_support_img;
      ImageView contactSupportImg = ViewBindings.findChildViewById(rootView, id);
      if (contactSupportImg == null) {
        break missingId;
      }

      id = R.id.email_name_txt;
      TextView emailNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailNameTxt == null) {
        break missingId;
      }

      id = R.id.email_txt;
      TextView emailTxt = ViewBindings.findChildViewById(rootView, id);
      if (emailTxt == null) {
        break missingId;
      }

      id = R.id.phone_name_txt;
      TextView phoneNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneNameTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.settings_header_bg_lay;
      RelativeLayout settingsHeaderBgLay = ViewBindings.findChildViewById(rootView, id);
      if (settingsHeaderBgLay == null) {
        break missingId;
      }

      id = R.id.settings_lay;
      RelativeLayout settingsLay = ViewBindings.findChildViewById(rootView, id);
      if (settingsLay == null) {
        break missingId;
      }

      // Cast rather than looked up, because the child search never visits rootView; a root that is
      // not a RelativeLayout throws ClassCastException here, after the earlier lookups have
      // passed.
      RelativeLayout settingsParentLay = (RelativeLayout) rootView;

      id = R.id.settings_title_text;
      TextView settingsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitleText == null) {
        break missingId;
      }

      id = R.id.support_name_txt;
      TextView supportNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (supportNameTxt == null) {
        break missingId;
      }

      id = R.id.web_name_txt;
      TextView webNameTxt = ViewBindings.findChildViewById(rootView, id);
      if (webNameTxt == null) {
        break missingId;
      }

      id = R.id.web_txt;
      TextView webTxt = ViewBindings.findChildViewById(rootView, id);
      if (webTxt == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new Ui22ContactSupportBinding((RelativeLayout) rootView, addressNameTxt, addressTxt,
          billingNameTxt, billingTxt, contactSuLay, contactSupportImg, emailNameTxt, emailTxt,
          phoneNameTxt, phoneTxt, scrollView, settingsHeaderBgLay, settingsLay, settingsParentLay,
          settingsTitleText, supportNameTxt, webNameTxt, webTxt);
    }
    // getResourceName yields the full name, e.g. com.jalnenor.smarthome:id/web_txt; this local
    // does not clash with the label of the same name, since Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id thus fails inside bind, before a binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
