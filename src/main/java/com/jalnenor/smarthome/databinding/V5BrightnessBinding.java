/*
 * Holds typed references to the views of the v5_brightness layout, including both a platform
 * SeekBar and a Material Slider. inflate builds the tree and passes it to bind. bind checks each
 * required child by id and returns a binding only when all of them are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.jalnenor.smarthome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalnenor.smarthome.R;
import com.google.android.material.slider.Slider;

public final class V5BrightnessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar brightSeekbar;

  @NonNull
  public final LinearLayout contentFilteringLay;

  @NonNull
  public final RelativeLayout settingAlertsParentLay;

  @NonNull
  public final RelativeLayout settingsAlertsTitleLay;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView value;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private V5BrightnessBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar brightSeekbar,
      @NonNull LinearLayout contentFilteringLay, @NonNull RelativeLayout settingAlertsParentLay,
      @NonNull RelativeLayout settingsAlertsTitleLay, @NonNull Slider slider,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.brightSeekbar = brightSeekbar;
    this.contentFilteringLay = contentFilteringLay;
    this.settingAlertsParentLay = settingAlertsParentLay;
    this.settingsAlertsTitleLay = settingsAlertsTitleLay;
    this.slider = slider;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V5BrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V5BrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root. Attaching, when asked,
    // happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.v5_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V5BrightnessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id naming that lookup.
    missingId: {
      id = R.id.bright_seekbar;
      SeekBar brightSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (brightSeekbar == null) {
        break missingId;
      }

      id = R.id.content_filtering_lay;
      LinearLayout contentFilteringLay = ViewBindings.findChildViewById(rootView, id);
      if (contentFilteringLay == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. A root of another class throws
      // ClassCastException here, before the later lookups run.
      RelativeLayout settingAlertsParentLay = (RelativeLayout) rootView;

      id = R.id.settings_alerts_title_lay;
      RelativeLayout settingsAlertsTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (settingsAlertsTitleLay == null) {
        break missingId;
      }

      id = R.id.slider;
      // The type is inferred from the assignment, so this id on a widget of a different class
      // throws ClassCastException.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new V5BrightnessBinding((RelativeLayout) rootView, brightSeekbar, contentFilteringLay,
          settingAlertsParentLay, settingsAlertsTitleLay, slider, value);
    }
    // Resolves the failing id to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
