/*
 * Holds typed references to the views of the v5_alerts_details layout, so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds each required child by id, casts the root to RelativeLayout and passes everything to
 * the private constructor; a caller may also call bind directly on a tree inflated elsewhere.
 * Every field is final and set once, so a binding is a fixed snapshot of one inflated tree. An
 * absent child stops binding with a NullPointerException naming that id, so a partly filled
 * binding is never returned.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.smarthome.R;

public final class V5AlertsDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind also exposes this same object as
   * alertsDetailsParentLay.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addTrustListTxt;

  @NonNull
  public final RelativeLayout alertsDetailsAddToTrustLay;

  @NonNull
  public final TextView alertsDetailsDescriptionTxt;

  @NonNull
  public final ImageView alertsDetailsImg;

  @NonNull
  public final RelativeLayout alertsDetailsNameLay;

  /**
   * Not a looked-up child: bind assigns it the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout alertsDetailsParentLay;

  @NonNull
  public final RecyclerView alertsDetailsRecyclerView;

  @NonNull
  public final TextView alertsDetailsSubDescriptionTxt;

  @NonNull
  public final ImageView alertsDetailsTitleBackImg;

  @NonNull
  public final RelativeLayout alertsDetailsTitleLay;

  @NonNull
  public final TextView alertsPromoClick;

  @NonNull
  public final LinearLayout deleteNotificationTxt;

  @NonNull
  public final RelativeLayout detailsRecyclerLt;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final ImageView plusImg;

  @NonNull
  public final ImageView promoImg;

  @NonNull
  public final ImageView providerLogoImg;

  @NonNull
  public final TextView subType;

  @NonNull
  public final TextView type;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling here.
   */
  private V5AlertsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addTrustListTxt, @NonNull RelativeLayout alertsDetailsAddToTrustLay,
      @NonNull TextView alertsDetailsDescriptionTxt, @NonNull ImageView alertsDetailsImg,
      @NonNull RelativeLayout alertsDetailsNameLay, @NonNull RelativeLayout alertsDetailsParentLay,
      @NonNull RecyclerView alertsDetailsRecyclerView,
      @NonNull TextView alertsDetailsSubDescriptionTxt,
      @NonNull ImageView alertsDetailsTitleBackImg, @NonNull RelativeLayout alertsDetailsTitleLay,
      @NonNull TextView alertsPromoClick, @NonNull LinearLayout deleteNotificationTxt,
      @NonNull RelativeLayout detailsRecyclerLt, @NonNull ImageView mapImg,
      @NonNull ImageView plusImg, @NonNull ImageView promoImg,
      @NonNull ImageView providerLogoImg, @NonNull TextView subType, @NonNull TextView type) {
    this.rootView = rootView;
    this.addTrustListTxt = addTrustListTxt;
    this.alertsDetailsAddToTrustLay = alertsDetailsAddToTrustLay;
    this.alertsDetailsDescriptionTxt = alertsDetailsDescriptionTxt;
    this.alertsDetailsImg = alertsDetailsImg;
    this.alertsDetailsNameLay = alertsDetailsNameLay;
    this.alertsDetailsParentLay = alertsDetailsParentLay;
    this.alertsDetailsRecyclerView = alertsDetailsRecyclerView;
    this.alertsDetailsSubDescriptionTxt = alertsDetailsSubDescriptionTxt;
    this.alertsDetailsTitleBackImg = alertsDetailsTitleBackImg;
    this.alertsDetailsTitleLay = alertsDetailsTitleLay;
    this.alertsPromoClick = alertsPromoClick;
    this.deleteNotificationTxt = deleteNotificationTxt;
    this.detailsRecyclerLt = detailsRecyclerLt;
    this.mapImg = mapImg;
    this.plusImg = plusImg;
    this.promoImg = promoImg;
    this.providerLogoImg = providerLogoImg;
    this.subType = subType;
    this.type = type;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V5AlertsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // they stay unset until the view is added to some hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V5AlertsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout's own root, which
    // bind needs; when attachToRoot is true, inflate returns the parent instead. The parent, when
    // given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.v5_alerts_details, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V5AlertsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw below with id still holding the lookup that failed. Lookups run in a fixed
    // order, so when several views are absent only the first in that order is reported.
    missingId: {
      id = R.id.addTrustListTxt;
      // The target type comes from the assignment, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      TextView addTrustListTxt = ViewBindings.findChildViewById(rootView, id);
      if (addTrustListTxt == null) {
        break missingId;
      }

      id = R.id.alerts_details_add_to_trust_lay;
      RelativeLayout alertsDetailsAddToTrustLay = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsAddToTrustLay == null) {
        break missingId;
      }

      id = R.id.alerts_details_description_txt;
      TextView alertsDetailsDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.alerts_details_img;
      ImageView alertsDetailsImg = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsImg == null) {
        break missingId;
      }

      id = R.id.alerts_details_name_lay;
      RelativeLayout alertsDetailsNameLay = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsNameLay == null) {
        break missingId;
      }

      // No lookup here: this field is the root itself, so a root that is not a RelativeLayout
      // throws ClassCastException at this point, before the remaining lookups run.
      RelativeLayout alertsDetailsParentLay = (RelativeLayout) rootView;

      id = R.id.alerts_details_recycler_view;
      RecyclerView alertsDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.alerts_details_sub_description_txt;
      TextView alertsDetailsSubDescriptionTxt = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsSubDescriptionTxt == null) {
        break missingId;
      }

      id = R.id.alerts_details_title_back_img;
      ImageView alertsDetailsTitleBackImg = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsTitleBackImg == null) {
        break missingId;
      }

      id = R.id.alerts_details_title_lay;
      RelativeLayout alertsDetailsTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (alertsDetailsTitleLay == null) {
        break missingId;
      }

      id = R.id.alerts_promo_click;
      TextView alertsPromoClick = ViewBindings.findChildViewById(rootView, id);
      if (alertsPromoClick == null) {
        break missingId;
      }

      id = R.id.delete_notification_txt;
      LinearLayout deleteNotificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (deleteNotificationTxt == null) {
        break missingId;
      }

      id = R.id.details_recycler_lt;
      RelativeLayout detailsRecyclerLt = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerLt == null) {
        break missingId;
      }

      id = R.id.mapImg;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.plus_img;
      ImageView plusImg = ViewBindings.findChildViewById(rootView, id);
      if (plusImg == null) {
        break missingId;
      }

      id = R.id.promo_img;
      ImageView promoImg = ViewBindings.findChildViewById(rootView, id);
      if (promoImg == null) {
        break missingId;
      }

      id = R.id.provider_logo_img;
      ImageView providerLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (providerLogoImg == null) {
        break missingId;
      }

      id = R.id.sub_type;
      TextView subType = ViewBindings.findChildViewById(rootView, id);
      if (subType == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must follow the constructor's
      // parameter order; several neighbours share a type, so swapping them would still compile but
      // bind the wrong views.
      return new V5AlertsDetailsBinding((RelativeLayout) rootView, addTrustListTxt,
          alertsDetailsAddToTrustLay, alertsDetailsDescriptionTxt, alertsDetailsImg,
          alertsDetailsNameLay, alertsDetailsParentLay, alertsDetailsRecyclerView,
          alertsDetailsSubDescriptionTxt, alertsDetailsTitleBackImg, alertsDetailsTitleLay,
          alertsPromoClick, deleteNotificationTxt, detailsRecyclerLt, mapImg, plusImg, promoImg,
          providerLogoImg, subType, type);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type and
    // entry, so the message shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
