/*
 * Connects the FamilyComputer screen to its layout. The constructor fills fifty-two screen fields
 * from views found by id and attaches click listeners to fourteen views, twelve of which are also
 * among those fields. Lookups and listener setup are interleaved in a single pass, so each
 * listener is live as soon as it is set, before later lookups run. The fourteen click sources are
 * also kept here so unbind can detach them. unbind then nulls every screen field. Construction
 * needs the content view in place, and unbind may run only once.
 */
package com.jalnenor.smarthome.v4.ui.things;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.jalnenor.smarthome.R;

/**
 * Connects FamilyComputer's views. The title bar, the Day/Week/Month tabs and the two dropdown
 * arrows route clicks to a single onClick, which tells them apart by view id.
 */
public class FamilyComputer_ViewBinding implements Unbinder {
  /**
   * Screen being bound. unbind sets it to null, and a null here makes any later unbind throw.
   */
  private FamilyComputer target;

  /**
   * Click sources kept only so unbind can clear their listeners; they are not read anywhere else
   * in this class.
   */
  private View viewFamilyComputerTitleBackImg;

  private View viewFamilyComputerTitleCloseImg;

  private View viewFamilyComputerTitleEditLay;

  private View viewDayLinear;

  private View viewWeekLinear;

  private View viewMonthLinear;

  private View viewDayLinear2;

  private View viewWeekLinear2;

  private View viewMonthLinear2;

  private View viewDayLinear3;

  private View viewWeekLinear3;

  private View viewMonthLinear3;

  private View viewDurationAllImg;

  private View viewUsageAllImg;

  /**
   * Uses the window's decor view as the root, so the whole window is searched; call this after
   * setContentView.
   */
  @UiThread
  public FamilyComputer_ViewBinding(FamilyComputer target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root. An absent id, or a view of another class, makes the required lookup
   * throw IllegalStateException with the quoted description. Listeners are attached as the pass
   * goes, so those set before the throw remain on their views with nothing to remove them.
   */
  @UiThread
  public FamilyComputer_ViewBinding(final FamilyComputer target, View source) {
    this.target = target;

    View view;
    // Header icons and labels. Field names and ids do not line up one to one; for example,
    // mDeviceImg is read from family_computer_options_img.
    target.mDeviceConn = Utils.findRequiredViewAsType(source, R.id.family_computer_wifi_img, "field 'mDeviceConn'", ImageView.class);
    target.mStatusImg = Utils.findRequiredViewAsType(source, R.id.family_computer_status_img, "field 'mStatusImg'", ImageView.class);
    target.mDeviceImg = Utils.findRequiredViewAsType(source, R.id.family_computer_options_img, "field 'mDeviceImg'", ImageView.class);
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.family_computer_name_txt, "field 'mDeviceName'", TextView.class);
    target.mDeviceStatus = Utils.findRequiredViewAsType(source, R.id.family_computer_status_txt, "field 'mDeviceStatus'", TextView.class);
    target.mFamilyComputerParentLay = Utils.findRequiredViewAsType(source, R.id.family_computer_parent_lay, "field 'mFamilyComputerParentLay'", RelativeLayout.class);
    target.mFamilyComputerTitleLay = Utils.findRequiredViewAsType(source, R.id.family_computer_title_lay, "field 'mFamilyComputerTitleLay'", RelativeLayout.class);
    // Close image: one lookup both fills the screen field and becomes a click source. castView
    // checks the class of the view already found without a second search.
    view = Utils.findRequiredView(source, R.id.family_computer_title_close_img, "field 'mFamilyComputerTitleCloseImg' and method 'onClick'");
    target.mFamilyComputerTitleCloseImg = Utils.castView(view, R.id.family_computer_title_close_img, "field 'mFamilyComputerTitleCloseImg'", ImageView.class);
    viewFamilyComputerTitleCloseImg = view;
    // Each listener hands the clicked view itself to onClick. DebouncingOnClickListener lets a
    // click through only while its shared flag is set. It then clears the flag and posts a
    // re-enable runnable to that view, so a second tap on any bound view before that runnable runs
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The Done and Cancel texts are plain fields with no listener here, unlike the close, edit and
    // back controls.
    target.mFamilyComputerTitleDoneTxt = Utils.findRequiredViewAsType(source, R.id.family_computer_title_done_txt, "field 'mFamilyComputerTitleDoneTxt'", TextView.class);
    target.mFamilyComputerTitleCancelTxt = Utils.findRequiredViewAsType(source, R.id.family_computer_title_cancel_txt, "field 'mFamilyComputerTitleCancelTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.family_computer_title_edit_lay, "field 'mFamilyComputerTitleEditLay' and method 'onClick'");
    target.mFamilyComputerTitleEditLay = Utils.castView(view, R.id.family_computer_title_edit_lay, "field 'mFamilyComputerTitleEditLay'", RelativeLayout.class);
    viewFamilyComputerTitleEditLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mFamilyComputerLay is cast to NestedScrollView, so any other container under this id fails
    // the cast.
    target.mFamilyComputerLay = Utils.findRequiredViewAsType(source, R.id.family_computer_lay, "field 'mFamilyComputerLay'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.family_computer_title_back_img, "field 'mFamilyComputerTitleBackImg' and method 'onClick'");
    target.mFamilyComputerTitleBackImg = Utils.castView(view, R.id.family_computer_title_back_img, "field 'mFamilyComputerTitleBackImg'", ImageView.class);
    viewFamilyComputerTitleBackImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The options list and the belongs-to list, with the belongs-to label bound between them.
    target.mFamilyComputerOptionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.family_computer_options_recycler_view, "field 'mFamilyComputerOptionsRecyclerView'", RecyclerView.class);
    target.mFamilyComBelongsTxt = Utils.findRequiredViewAsType(source, R.id.family_computer_belongs_txt, "field 'mFamilyComBelongsTxt'", TextView.class);
    target.mFamilyComputerBelongsToRecyclerView = Utils.findRequiredViewAsType(source, R.id.family_computer_belongs_to_recycler_view, "field 'mFamilyComputerBelongsToRecyclerView'", RecyclerView.class);
    // Both spinners come from ids ending in _txt but are cast to Spinner, so those layout entries
    // must be Spinner views. Their arrow images, duration_all_img and usage_all_img, are separate
    // click sources bound at the end.
    target.mDurationSpinner = Utils.findRequiredViewAsType(source, R.id.duration_all_txt, "field 'mDurationSpinner'", Spinner.class);
    target.mUsageSpinner = Utils.findRequiredViewAsType(source, R.id.usage_all_txt, "field 'mUsageSpinner'", Spinner.class);
    // LineChart is the MPAndroidChart chart class; a plain view under this id fails the cast.
    target.mFamilyComputerLineChart = Utils.findRequiredViewAsType(source, R.id.family_computer_line_chart, "field 'mFamilyComputerLineChart'", LineChart.class);
    // Speed and usage readouts and their labels, all TextViews; none of them is a click source.
    target.mUpMbps = Utils.findRequiredViewAsType(source, R.id.up_mbps_txt, "field 'mUpMbps'", TextView.class);
    target.mDownMbps = Utils.findRequiredViewAsType(source, R.id.down_mbps_txt, "field 'mDownMbps'", TextView.class);
    target.mUpVal = Utils.findRequiredViewAsType(source, R.id.upload_speed_txt, "field 'mUpVal'", TextView.class);
    target.mDownVal = Utils.findRequiredViewAsType(source, R.id.download_speed_txt, "field 'mDownVal'", TextView.class);
    target.mAmazingSpeed = Utils.findRequiredViewAsType(source, R.id.bandwidth_dw_value_text, "field 'mAmazingSpeed'", TextView.class);
    target.mUsageVal = Utils.findRequiredViewAsType(source, R.id.usage_txt, "field 'mUsageVal'", TextView.class);
    target.mUsageUnit = Utils.findRequiredViewAsType(source, R.id.usage_unit, "field 'mUsageUnit'", TextView.class);
    target.mFamilyComputerUsageTxt = Utils.findRequiredViewAsType(source, R.id.family_computer_usage_txt, "field 'mFamilyComputerUsageTxt'", TextView.class);
    // speedLay, graphLegendLt and the three legend images are layout pieces that the screen keeps
    // as fields only.
    target.speedLay = Utils.findRequiredViewAsType(source, R.id.speedtest_lay, "field 'speedLay'", LinearLayout.class);
    target.yaxisBytesUnit = Utils.findRequiredViewAsType(source, R.id.byte_conversion_scale_txt, "field 'yaxisBytesUnit'", TextView.class);
    target.graphLegendLt = Utils.findRequiredViewAsType(source, R.id.graph_legend_lt, "field 'graphLegendLt'", LinearLayout.class);
    target.upload_end_img = Utils.findRequiredViewAsType(source, R.id.upload_end_img, "field 'upload_end_img'", ImageView.class);
    target.download_end_img = Utils.findRequiredViewAsType(source, R.id.download_end_img, "field 'download_end_img'", ImageView.class);
    target.upload_legend = Utils.findRequiredViewAsType(source, R.id.upload_legend, "field 'upload_legend'", ImageView.class);
    // linear_day, linear_week and linear_month are fields only. The clickable tabs are the
    // differently named day_linear, week_linear and month_linear below.
    target.linear_day = Utils.findRequiredViewAsType(source, R.id.linear_day, "field 'linear_day'", LinearLayout.class);
    target.linear_week = Utils.findRequiredViewAsType(source, R.id.linear_week, "field 'linear_week'", LinearLayout.class);
    target.linear_month = Utils.findRequiredViewAsType(source, R.id.linear_month, "field 'linear_month'", LinearLayout.class);
    // First of nine tab views: day, week and month, each in a plain, _2 and _3 copy. All nine are
    // both fields and click sources routed to the one onClick.
    view = Utils.findRequiredView(source, R.id.day_linear, "field 'day_linear' and method 'onClick'");
    target.day_linear = Utils.castView(view, R.id.day_linear, "field 'day_linear'", LinearLayout.class);
    viewDayLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_linear, "field 'week_linear' and method 'onClick'");
    target.week_linear = Utils.castView(view, R.id.week_linear, "field 'week_linear'", LinearLayout.class);
    viewWeekLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_linear, "field 'month_linear' and method 'onClick'");
    target.month_linear = Utils.castView(view, R.id.month_linear, "field 'month_linear'", LinearLayout.class);
    viewMonthLinear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Setup runs in the order day_2, day_3, week_2, week_3, month_2, month_3. The order only
    // decides which lookup fails first when ids are absent.
    view = Utils.findRequiredView(source, R.id.day_linear_2, "field 'day_linear_2' and method 'onClick'");
    target.day_linear_2 = Utils.castView(view, R.id.day_linear_2, "field 'day_linear_2'", LinearLayout.class);
    viewDayLinear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.day_linear_3, "field 'day_linear_3' and method 'onClick'");
    target.day_linear_3 = Utils.castView(view, R.id.day_linear_3, "field 'day_linear_3'", LinearLayout.class);
    viewDayLinear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_linear_2, "field 'week_linear_2' and method 'onClick'");
    target.week_linear_2 = Utils.castView(view, R.id.week_linear_2, "field 'week_linear_2'", LinearLayout.class);
    viewWeekLinear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.week_linear_3, "field 'week_linear_3' and method 'onClick'");
    target.week_linear_3 = Utils.castView(view, R.id.week_linear_3, "field 'week_linear_3'", LinearLayout.class);
    viewWeekLinear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_linear_2, "field 'month_linear_2' and method 'onClick'");
    target.month_linear_2 = Utils.castView(view, R.id.month_linear_2, "field 'month_linear_2'", LinearLayout.class);
    viewMonthLinear2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.month_linear_3, "field 'month_linear_3' and method 'onClick'");
    target.month_linear_3 = Utils.castView(view, R.id.month_linear_3, "field 'month_linear_3'", LinearLayout.class);
    viewMonthLinear3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The grid, the month label and the layout containers are fields only, with no listeners.
    target.type_grid = Utils.findRequiredViewAsType(source, R.id.type_grid, "field 'type_grid'", GridView.class);
    target.family_computer_img_lay = Utils.findRequiredViewAsType(source, R.id.family_computer_img_lay, "field 'family_computer_img_lay'", RelativeLayout.class);
    target.selected_month = Utils.findRequiredViewAsType(source, R.id.selected_month, "field 'selected_month'", TextView.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", RelativeLayout.class);
    target.type_lay = Utils.findRequiredViewAsType(source, R.id.type_lay, "field 'type_lay'", RelativeLayout.class);
    target.type_lay_1 = Utils.findRequiredViewAsType(source, R.id.type_lay_1, "field 'type_lay_1'", RelativeLayout.class);
    target.type_lay_2 = Utils.findRequiredViewAsType(source, R.id.type_lay_2, "field 'type_lay_2'", RelativeLayout.class);
    // The spinner arrows are click-only; the Spinners themselves were bound above without
    // listeners.
    view = Utils.findRequiredView(source, R.id.duration_all_img, "method 'onClick'");
    viewDurationAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.usage_all_img, "method 'onClick'");
    viewUsageAllImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. The target is copied to a local and the field is cleared first, so a
   * repeated call throws at the null check rather than clearing views again.
   */
  @Override
  public void unbind() {
    FamilyComputer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all fifty-two screen fields, including the twelve that are also click sources, so
    // screen code that runs afterwards must expect null.
    target.mDeviceConn = null;
    target.mStatusImg = null;
    target.mDeviceImg = null;
    target.mDeviceName = null;
    target.mDeviceStatus = null;
    target.mFamilyComputerParentLay = null;
    target.mFamilyComputerTitleLay = null;
    target.mFamilyComputerTitleCloseImg = null;
    target.mFamilyComputerTitleDoneTxt = null;
    target.mFamilyComputerTitleCancelTxt = null;
    target.mFamilyComputerTitleEditLay = null;
    target.mFamilyComputerLay = null;
    target.mFamilyComputerTitleBackImg = null;
    target.mFamilyComputerOptionsRecyclerView = null;
    target.mFamilyComBelongsTxt = null;
    target.mFamilyComputerBelongsToRecyclerView = null;
    target.mDurationSpinner = null;
    target.mUsageSpinner = null;
    target.mFamilyComputerLineChart = null;
    target.mUpMbps = null;
    target.mDownMbps = null;
    target.mUpVal = null;
    target.mDownVal = null;
    target.mAmazingSpeed = null;
    target.mUsageVal = null;
    target.mUsageUnit = null;
    target.mFamilyComputerUsageTxt = null;
    target.speedLay = null;
    target.yaxisBytesUnit = null;
    target.graphLegendLt = null;
    target.upload_end_img = null;
    target.download_end_img = null;
    target.upload_legend = null;
    target.linear_day = null;
    target.linear_week = null;
    target.linear_month = null;
    target.day_linear = null;
    target.week_linear = null;
    target.month_linear = null;
    target.day_linear_2 = null;
    target.day_linear_3 = null;
    target.week_linear_2 = null;
    target.week_linear_3 = null;
    target.month_linear_2 = null;
    target.month_linear_3 = null;
    target.type_grid = null;
    target.family_computer_img_lay = null;
    target.selected_month = null;
    target.lay = null;
    target.type_lay = null;
    target.type_lay_1 = null;
    target.type_lay_2 = null;

    // Clears the fourteen listeners. Each one captured the screen, so detaching them drops the
    // views' references to it. Every step is independent, so the order here does not need to match
    // the binding order.
    viewFamilyComputerTitleBackImg.setOnClickListener(null);
    viewFamilyComputerTitleBackImg = null;
    viewFamilyComputerTitleCloseImg.setOnClickListener(null);
    viewFamilyComputerTitleCloseImg = null;
    viewFamilyComputerTitleEditLay.setOnClickListener(null);
    viewFamilyComputerTitleEditLay = null;
    viewDayLinear.setOnClickListener(null);
    viewDayLinear = null;
    viewWeekLinear.setOnClickListener(null);
    viewWeekLinear = null;
    viewMonthLinear.setOnClickListener(null);
    viewMonthLinear = null;
    viewDayLinear2.setOnClickListener(null);
    viewDayLinear2 = null;
    viewWeekLinear2.setOnClickListener(null);
    viewWeekLinear2 = null;
    viewMonthLinear2.setOnClickListener(null);
    viewMonthLinear2 = null;
    viewDayLinear3.setOnClickListener(null);
    viewDayLinear3 = null;
    viewWeekLinear3.setOnClickListener(null);
    viewWeekLinear3 = null;
    viewMonthLinear3.setOnClickListener(null);
    viewMonthLinear3 = null;
    viewDurationAllImg.setOnClickListener(null);
    viewDurationAllImg = null;
    viewUsageAllImg.setOnClickListener(null);
    viewUsageAllImg = null;
  }
}
