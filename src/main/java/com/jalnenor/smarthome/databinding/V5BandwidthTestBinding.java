/*
 * Holds typed references to the views of the v5_bandwidth_test layout, for the screen's code to
 * read and update. The inflate overloads build the tree and pass it to bind. bind looks up each
 * required child by id under the root and only then builds the binding through the private
 * constructor. All fields are final and non-null once bind returns. An absent child ends binding
 * with a NullPointerException carrying the resource name of the first id not found.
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

public final class V5BandwidthTestBinding implements ViewBinding {
  /**
   * Same object as speedtestParentLay, since bind assigns both from the root; getRoot returns this
   * one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bandwidthRouternameRecyclerview;

  @NonNull
  public final TextView bandwidthTestLastRun;

  @NonNull
  public final TextView bandwidthTestRunBtn;

  @NonNull
  public final TextView bandwidthTestTitleText;

  @NonNull
  public final LinearLayout linearLay;

  @NonNull
  public final ImageView mapImg;

  @NonNull
  public final TextView ppLinkTxt;

  @NonNull
  public final LinearLayout speedtestLay;

  @NonNull
  public final RelativeLayout speedtestLayBgLay;

  @NonNull
  public final LinearLayout speedtestLinkLay;

  @NonNull
  public final ImageView speedtestLogo;

  @NonNull
  public final RelativeLayout speedtestParentLay;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private V5BandwidthTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView bandwidthRouternameRecyclerview,
      @NonNull TextView bandwidthTestLastRun, @NonNull TextView bandwidthTestRunBtn,
      @NonNull TextView bandwidthTestTitleText, @NonNull LinearLayout linearLay,
      @NonNull ImageView mapImg, @NonNull TextView ppLinkTxt, @NonNull LinearLayout speedtestLay,
      @NonNull RelativeLayout speedtestLayBgLay, @NonNull LinearLayout speedtestLinkLay,
      @NonNull ImageView speedtestLogo, @NonNull RelativeLayout speedtestParentLay) {
    this.rootView = rootView;
    this.bandwidthRouternameRecyclerview = bandwidthRouternameRecyclerview;
    this.bandwidthTestLastRun = bandwidthTestLastRun;
    this.bandwidthTestRunBtn = bandwidthTestRunBtn;
    this.bandwidthTestTitleText = bandwidthTestTitleText;
    this.linearLay = linearLay;
    this.mapImg = mapImg;
    this.ppLinkTxt = ppLinkTxt;
    this.speedtestLay = speedtestLay;
    this.speedtestLayBgLay = speedtestLayBgLay;
    this.speedtestLinkLay = speedtestLinkLay;
    this.speedtestLogo = speedtestLogo;
    this.speedtestParentLay = speedtestParentLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static V5BandwidthTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static V5BandwidthTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs.
    // The parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.v5_bandwidth_test, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static V5BandwidthTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, where id still holds the
    // lookup that failed. The lookup order decides which id is named when several are absent.
    missingId: {
      id = R.id.bandwidth_routername_recyclerview;
      // The class check comes from the cast implied by the assignment, so a matching id on a
      // different widget type throws ClassCastException.
      RecyclerView bandwidthRouternameRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthRouternameRecyclerview == null) {
        break missingId;
      }

      id = R.id.bandwidth_test_last_run;
      TextView bandwidthTestLastRun = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthTestLastRun == null) {
        break missingId;
      }

      id = R.id.bandwidth_test_run_btn;
      TextView bandwidthTestRunBtn = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthTestRunBtn == null) {
        break missingId;
      }

      id = R.id.bandwidth_test_title_text;
      TextView bandwidthTestTitleText = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthTestTitleText == null) {
        break missingId;
      }

      id = R.id.linear_lay;
      LinearLayout linearLay = ViewBindings.findChildViewById(rootView, id);
      if (linearLay == null) {
        break missingId;
      }

      id = R.id.mapImg;
      ImageView mapImg = ViewBindings.findChildViewById(rootView, id);
      if (mapImg == null) {
        break missingId;
      }

      id = R.id.pp_link_txt;
      TextView ppLinkTxt = ViewBindings.findChildViewById(rootView, id);
      if (ppLinkTxt == null) {
        break missingId;
      }

      id = R.id.speedtest_lay;
      LinearLayout speedtestLay = ViewBindings.findChildViewById(rootView, id);
      if (speedtestLay == null) {
        break missingId;
      }

      id = R.id.speedtest_lay_bg_lay;
      RelativeLayout speedtestLayBgLay = ViewBindings.findChildViewById(rootView, id);
      if (speedtestLayBgLay == null) {
        break missingId;
      }

      id = R.id.speedtest_link_lay;
      LinearLayout speedtestLinkLay = ViewBindings.findChildViewById(rootView, id);
      if (speedtestLinkLay == null) {
        break missingId;
      }

      id = R.id.speedtest_logo;
      ImageView speedtestLogo = ViewBindings.findChildViewById(rootView, id);
      if (speedtestLogo == null) {
        break missingId;
      }

      // This is the root itself, not a child lookup. The cast runs after all lookups, so a wrongly
      // typed root fails here only once every child has been found.
      RelativeLayout speedtestParentLay = (RelativeLayout) rootView;

      // Arguments follow the constructor order; several share a type, so a swap would compile and
      // bind the wrong view.
      return new V5BandwidthTestBinding((RelativeLayout) rootView, bandwidthRouternameRecyclerview,
          bandwidthTestLastRun, bandwidthTestRunBtn, bandwidthTestTitleText, linearLay, mapImg,
          ppLinkTxt, speedtestLay, speedtestLayBgLay, speedtestLinkLay, speedtestLogo,
          speedtestParentLay);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
