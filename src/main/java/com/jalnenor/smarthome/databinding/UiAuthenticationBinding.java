/*
 * Binds the views of layout R.layout.ui_authentication to typed fields. inflate builds the tree
 * and calls bind, which resolves ten views by id in a fixed order and builds the binding only when
 * all are present; the first one missing ends the search with a NullPointerException naming its
 * resource. The root must be a RelativeLayout and is stored twice, as rootView and as
 * authentiParentLay. Each field is final and set once by the private constructor.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.smarthome.R;

public final class UiAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actNumTxt;

  @NonNull
  public final RelativeLayout authentiHeaderBgLay;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout authentiParentLay;

  @NonNull
  public final ImageView regRgManualNextImg;

  @NonNull
  public final TextView regRgManualNextTxt;

  @NonNull
  public final RelativeLayout routerDetectedHeaderLay;

  /**
   * Declared as EditText, so the view with this id must be an EditText or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText secureAccntText;

  @NonNull
  public final TextView secureDescLabel;

  /**
   * Bound as a LinearLayout; the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final LinearLayout secureNextBtn;

  @NonNull
  public final TextView secureStepLabel;

  @NonNull
  public final TextView secureTitleLabel;

  /**
   * Reachable only through bind, so every argument has passed its null check.
   */
  private UiAuthenticationBinding(@NonNull RelativeLayout rootView, @NonNull TextView actNumTxt,
      @NonNull RelativeLayout authentiHeaderBgLay,
      @NonNull RelativeLayout authentiParentLay, @NonNull ImageView regRgManualNextImg,
      @NonNull TextView regRgManualNextTxt, @NonNull RelativeLayout routerDetectedHeaderLay,
      @NonNull EditText secureAccntText, @NonNull TextView secureDescLabel,
      @NonNull LinearLayout secureNextBtn, @NonNull TextView secureStepLabel,
      @NonNull TextView secureTitleLabel) {
    this.rootView = rootView;
    this.actNumTxt = actNumTxt;
    this.authentiHeaderBgLay = authentiHeaderBgLay;
    this.authentiParentLay = authentiParentLay;
    this.regRgManualNextImg = regRgManualNextImg;
    this.regRgManualNextTxt = regRgManualNextTxt;
    this.routerDetectedHeaderLay = routerDetectedHeaderLay;
    this.secureAccntText = secureAccntText;
    this.secureDescLabel = secureDescLabel;
    this.secureNextBtn = secureNextBtn;
    this.secureStepLabel = secureStepLabel;
    this.secureTitleLabel = secureTitleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned and passed to bind;
    // a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.ui_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAuthenticationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view for the error.
    int id;
    // Ids are checked top to bottom, so if act_num_txt and secure_next_btn are both absent, the
    // error names act_num_txt.
    missingId: {
      id = R.id.act_num_txt;
      TextView actNumTxt = ViewBindings.findChildViewById(rootView, id);
      if (actNumTxt == null) {
        break missingId;
      }

      id = R.id.authenti_header_bg_lay;
      RelativeLayout authentiHeaderBgLay = ViewBindings.findChildViewById(rootView, id);
      if (authentiHeaderBgLay == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so the root is cast instead; a root of
      // another class throws ClassCastException here.
      RelativeLayout authentiParentLay = (RelativeLayout) rootView;

      id = R.id.reg_rg_manual_next_img;
      ImageView regRgManualNextImg = ViewBindings.findChildViewById(rootView, id);
      if (regRgManualNextImg == null) {
        break missingId;
      }

      id = R.id.reg_rg_manual_next_txt;
      TextView regRgManualNextTxt = ViewBindings.findChildViewById(rootView, id);
      if (regRgManualNextTxt == null) {
        break missingId;
      }

      id = R.id.router_detected_header_lay;
      RelativeLayout routerDetectedHeaderLay = ViewBindings.findChildViewById(rootView, id);
      if (routerDetectedHeaderLay == null) {
        break missingId;
      }

      id = R.id.secure_accnt_text;
      EditText secureAccntText = ViewBindings.findChildViewById(rootView, id);
      if (secureAccntText == null) {
        break missingId;
      }

      id = R.id.secure_desc_label;
      TextView secureDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (secureDescLabel == null) {
        break missingId;
      }

      id = R.id.secure_next_btn;
      LinearLayout secureNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (secureNextBtn == null) {
        break missingId;
      }

      id = R.id.secure_step_label;
      TextView secureStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (secureStepLabel == null) {
        break missingId;
      }

      id = R.id.secure_title_label;
      TextView secureTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (secureTitleLabel == null) {
        break missingId;
      }

      // Runs only after all ten lookups return non-null.
      return new UiAuthenticationBinding((RelativeLayout) rootView, actNumTxt, authentiHeaderBgLay,
          authentiParentLay, regRgManualNextImg, regRgManualNextTxt, routerDetectedHeaderLay,
          secureAccntText, secureDescLabel, secureNextBtn, secureStepLabel, secureTitleLabel);
    }
    // Resolves the id to a name like com.jalnenor.smarthome:id/secure_title_label; the local
    // shares its name with the label without conflict.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
