/*
 * Connects the TrafficPriority screen to its layout. The constructor looks up thirteen views by id
 * and stores them in the screen's fields. It then attaches a click listener to eleven further
 * views, and each listener forwards the clicked view to the screen's onClick. Those eleven click
 * sources are kept in this object only so that unbind can detach their listeners later. Build the
 * binding after the layout is inflated and call unbind once; between the two, the screen's bound
 * fields are non-null.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

public class TrafficPriority_ViewBinding implements Unbinder {
  /**
   * Screen being bound. unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private TrafficPriority target;

  /**
   * Each viewXxx field holds a click source only so that unbind can clear its listener; none of
   * them is handed to the screen.
   */
  private View viewSunLay;

  private View viewMonLay;

  private View viewTuesLay;

  private View viewWedLay;

  private View viewThursLay;

  private View viewFriLay;

  private View viewSatLay;

  private View viewStartTimeLay;

  private View viewEndTimeLay;

  private View viewTrafficPriorDoneTxt;

  private View viewTrafficPriorCancelTxt;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * content view must already be set, or the first required lookup throws.
   */
  @UiThread
  public TrafficPriority_ViewBinding(TrafficPriority target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view. A required lookup throws IllegalStateException, quoting its
   * description, when the id is absent or, for typed lookups, when the view has another class.
   * Fields and listeners set before the throw stay in place, and no binder exists to undo them.
   */
  @UiThread
  public TrafficPriority_ViewBinding(final TrafficPriority target, View source) {
    this.target = target;

    View view;
    target.mTrafficPriorityParentLay = Utils.findRequiredViewAsType(source, R.id.traffic_priority_parent_lay, "field 'mTrafficPriorityParentLay'", RelativeLayout.class);
    target.mTrafficPriorityTitleLay = Utils.findRequiredViewAsType(source, R.id.traffic_priority_title_lay, "field 'mTrafficPriorityTitleLay'", RelativeLayout.class);
    // The list is looked up under the id new_schedule_recyclerView; renaming that id in the layout
    // breaks this lookup.
    target.mTrafficPriorityRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_schedule_recyclerView, "field 'mTrafficPriorityRecyclerView'", RecyclerView.class);
    // The seven day labels are plain fields. The clickable areas are the separate *_lay views
    // bound below, so onClick receives the layout rather than the TextView.
    target.sunTxt = Utils.findRequiredViewAsType(source, R.id.sun_txt, "field 'sunTxt'", TextView.class);
    target.monTxt = Utils.findRequiredViewAsType(source, R.id.mon_txt, "field 'monTxt'", TextView.class);
    target.tueTxt = Utils.findRequiredViewAsType(source, R.id.tue_txt, "field 'tueTxt'", TextView.class);
    target.wedTxt = Utils.findRequiredViewAsType(source, R.id.wed_txt, "field 'wedTxt'", TextView.class);
    target.thuTxt = Utils.findRequiredViewAsType(source, R.id.thu_txt, "field 'thuTxt'", TextView.class);
    target.friTxt = Utils.findRequiredViewAsType(source, R.id.fri_txt, "field 'friTxt'", TextView.class);
    target.satTxt = Utils.findRequiredViewAsType(source, R.id.sat_txt, "field 'satTxt'", TextView.class);
    target.mStartTimeTxt = Utils.findRequiredViewAsType(source, R.id.start_time_txt, "field 'mStartTimeTxt'", TextView.class);
    target.mEndTimeTxt = Utils.findRequiredViewAsType(source, R.id.end_time_txt, "field 'mEndTimeTxt'", TextView.class);
    // This field is cast to EditText, so the cast fails if the layout holds a plain TextView under
    // this id.
    target.mScheduleNameTxt = Utils.findRequiredViewAsType(source, R.id.traffic_prior_name_edt, "field 'mScheduleNameTxt'", EditText.class);
    // Day layouts are click-only: no screen field receives them. onClick gets the layout view
    // itself and has only that view to tell the sources apart.
    view = Utils.findRequiredView(source, R.id.sun_lay, "method 'onClick'");
    viewSunLay = view;
    // DebouncingOnClickListener lets one click through, clears a flag shared by every such
    // listener and posts a re-enable runnable to the clicked view. Until that runnable runs, a tap
    // on any other bound view is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mon_lay, "method 'onClick'");
    viewMonLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tues_lay, "method 'onClick'");
    viewTuesLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wed_lay, "method 'onClick'");
    viewWedLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thurs_lay, "method 'onClick'");
    viewThursLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fri_lay, "method 'onClick'");
    viewFriLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sat_lay, "method 'onClick'");
    viewSatLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start and end time rows are click-only, like the day layouts.
    view = Utils.findRequiredView(source, R.id.start_time_lay, "method 'onClick'");
    viewStartTimeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_lay, "method 'onClick'");
    viewEndTimeLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Done and Cancel are the last click sources; both also go to the same onClick.
    view = Utils.findRequiredView(source, R.id.traffic_prior_done_txt, "method 'onClick'");
    viewTrafficPriorDoneTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.traffic_prior_cancel_txt, "method 'onClick'");
    viewTrafficPriorCancelTxt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. The target is read into a local and the field is cleared first, so a
   * repeated call fails at the null check instead of touching the views again.
   */
  @Override
  public void unbind() {
    TrafficPriority target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the screen's fields drops its references to the views. Any screen code that runs
    // afterwards reads null.
    target.mTrafficPriorityParentLay = null;
    target.mTrafficPriorityTitleLay = null;
    target.mTrafficPriorityRecyclerView = null;
    target.sunTxt = null;
    target.monTxt = null;
    target.tueTxt = null;
    target.wedTxt = null;
    target.thuTxt = null;
    target.friTxt = null;
    target.satTxt = null;
    target.mStartTimeTxt = null;
    target.mEndTimeTxt = null;
    target.mScheduleNameTxt = null;

    // Every listener captured the screen, so removing the listeners breaks each view's link back
    // to it.
    viewSunLay.setOnClickListener(null);
    viewSunLay = null;
    viewMonLay.setOnClickListener(null);
    viewMonLay = null;
    viewTuesLay.setOnClickListener(null);
    viewTuesLay = null;
    viewWedLay.setOnClickListener(null);
    viewWedLay = null;
    viewThursLay.setOnClickListener(null);
    viewThursLay = null;
    viewFriLay.setOnClickListener(null);
    viewFriLay = null;
    viewSatLay.setOnClickListener(null);
    viewSatLay = null;
    viewStartTimeLay.setOnClickListener(null);
    viewStartTimeLay = null;
    viewEndTimeLay.setOnClickListener(null);
    viewEndTimeLay = null;
    viewTrafficPriorDoneTxt.setOnClickListener(null);
    viewTrafficPriorDoneTxt = null;
    viewTrafficPriorCancelTxt.setOnClickListener(null);
    viewTrafficPriorCancelTxt = null;
  }
}
