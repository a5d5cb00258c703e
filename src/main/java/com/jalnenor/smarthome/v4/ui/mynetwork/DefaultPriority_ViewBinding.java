/*
 * Connects a DefaultPriority screen to its layout. It fills the screen's three layout fields and
 * res_img, and sends clicks on res_img, Cancel and Done to the screen's onClick(View) through
 * debouncing listeners. The three clickable views are kept here so unbind can detach their
 * listeners, because Cancel and Done have no field on the screen. unbind can run once, and a
 * second call throws.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class DefaultPriority_ViewBinding implements Unbinder {
  private DefaultPriority target;

  private View mResImgView;

  private View mCancelView;

  private View mDoneView;

  public DefaultPriority_ViewBinding(DefaultPriority target) {
    // Searches from the window's decor view, so the screen's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DefaultPriority_ViewBinding(final DefaultPriority target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException naming the quoted
    // field, which stops the binding.
    target.mTrafficPriorityParentLay = Utils.findRequiredViewAsType(source, R.id.traffic_priority_parent_lay, "field 'mTrafficPriorityParentLay'", RelativeLayout.class);
    target.mTrafficPriorityTitleLay = Utils.findRequiredViewAsType(source, R.id.traffic_priority_title_lay, "field 'mTrafficPriorityTitleLay'", RelativeLayout.class);
    target.mTrafficPriorityRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_schedule_recyclerView, "field 'mTrafficPriorityRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.res_img, "field 'res_img' and method 'onClick'");
    target.res_img = Utils.castView(view, R.id.res_img, "field 'res_img'", ImageView.class);
    mResImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Cancel and Done are bound only for clicks, so they are found but not cast.
    view = Utils.findRequiredView(source, R.id.cancel_txt, "method 'onClick'");
    mCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.done_txt, "method 'onClick'");
    mDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DefaultPriority target = this.target;
    // target is cleared first, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTrafficPriorityParentLay = null;
    target.mTrafficPriorityTitleLay = null;
    target.mTrafficPriorityRecyclerView = null;
    target.res_img = null;

    // Removing the listeners drops their captured reference to the screen.
    mResImgView.setOnClickListener(null);
    mResImgView = null;
    mCancelView.setOnClickListener(null);
    mCancelView = null;
    mDoneView.setOnClickListener(null);
    mDoneView = null;
  }
}
