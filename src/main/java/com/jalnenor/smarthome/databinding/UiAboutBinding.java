/*
 * Binds the views of layout R.layout.ui_about to typed fields: inflate builds the tree and calls
 * bind, which resolves each required child by id, stops at the first one missing with a
 * NullPointerException naming it, and otherwise passes all of them to the private constructor. The
 * root must be a RelativeLayout and also serves as aboutTermsParentLay.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.smarthome.R;

public final class UiAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutContentText;

  @NonNull
  public final RelativeLayout aboutTermsHeaderBgLay;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final RelativeLayout aboutTermsParentLay;

  @NonNull
  public final TextView aboutTitleLabel;

  @NonNull
  public final TextView aboutVersionTxt;

  @NonNull
  public final TextView aboutVsnLabel;

  /**
   * Bound like the other fields; bind only checks that a WebView with this id exists.
   */
  @NonNull
  public final WebView aboutWebView;

  @NonNull
  public final RelativeLayout appVersionLay;

  private UiAboutBinding(@NonNull RelativeLayout rootView, @NonNull TextView aboutContentText,
      @NonNull RelativeLayout aboutTermsHeaderBgLay,
      @NonNull RelativeLayout aboutTermsParentLay, @NonNull TextView aboutTitleLabel,
      @NonNull TextView aboutVersionTxt, @NonNull TextView aboutVsnLabel,
      @NonNull WebView aboutWebView, @NonNull RelativeLayout appVersionLay) {
    this.rootView = rootView;
    this.aboutContentText = aboutContentText;
    this.aboutTermsHeaderBgLay = aboutTermsHeaderBgLay;
    this.aboutTermsParentLay = aboutTermsParentLay;
    this.aboutTitleLabel = aboutTitleLabel;
    this.aboutVersionTxt = aboutVersionTxt;
    this.aboutVsnLabel = aboutVsnLabel;
    this.aboutWebView = aboutWebView;
    this.appVersionLay = appVersionLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root, which bind requires; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ui_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the view for the error.
    int id;
    // Search order decides the reported id: if about_title_label and app_version_lay are both
    // absent, the message names about_title_label.
    missingId: {
      id = R.id.about_content_text;
      TextView aboutContentText = ViewBindings.findChildViewById(rootView, id);
      if (aboutContentText == null) {
        break missingId;
      }

      id = R.id.about_terms_header_bg_lay;
      RelativeLayout aboutTermsHeaderBgLay = ViewBindings.findChildViewById(rootView, id);
      if (aboutTermsHeaderBgLay == null) {
        break missingId;
      }

      // The child search skips the root, so it is cast directly; a non-RelativeLayout root throws
      // ClassCastException.
      RelativeLayout aboutTermsParentLay = (RelativeLayout) rootView;

      id = R.id.about_title_label;
      TextView aboutTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleLabel == null) {
        break missingId;
      }

      id = R.id.about_version_txt;
      TextView aboutVersionTxt = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTxt == null) {
        break missingId;
      }

      id = R.id.about_vsn_label;
      TextView aboutVsnLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutVsnLabel == null) {
        break missingId;
      }

      id = R.id.about_web_view;
      WebView aboutWebView = ViewBindings.findChildViewById(rootView, id);
      if (aboutWebView == null) {
        break missingId;
      }

      id = R.id.app_version_lay;
      RelativeLayout appVersionLay = ViewBindings.findChildViewById(rootView, id);
      if (appVersionLay == null) {
        break missingId;
      }

      // The root cast repeats the one above and yields the same object.
      return new UiAboutBinding((RelativeLayout) rootView, aboutContentText, aboutTermsHeaderBgLay,
          aboutTermsParentLay, aboutTitleLabel, aboutVersionTxt, aboutVsnLabel, aboutWebView,
          appVersionLay);
    }
    // Turns the numeric id into its resource name, such as
    // com.jalnenor.smarthome:id/about_web_view, for the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
