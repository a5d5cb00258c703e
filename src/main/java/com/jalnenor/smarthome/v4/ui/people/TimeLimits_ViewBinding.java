/*
 * Connects the TimeLimits screen to its layout. The constructor stores seventeen looked-up views
 * in the screen's fields and then wires seventeen click sources to the screen's onClick. Six of
 * those click sources also fill a screen field from the same lookup. The click sources are kept in
 * this object so unbind can detach their listeners. unbind also nulls all twenty-three screen
 * fields the constructor filled. Build the binding after the content view is set and unbind only
 * once, since a second unbind throws.
 */
package com.jalnenor.smarthome.v4.ui.people;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnenor.smarthome.R;

/**
 * Binds TimeLimits' views and routes its clicks to onClick. header_layout is bound too, though no
 * case of onClick handles it.
 */
public class TimeLimits_ViewBinding implements Unbinder {
  /**
   * Screen being bound. It is null after unbind, which is how a repeated unbind is detected.
   */
  private TimeLimits target;
  /**
   * The fields from here down hold click sources only so unbind can reach them; none is exposed to
   * the screen.
   */
  private View mStartTimeLayView;
  private View mEndTimeLayView;
  private View mFromDayTimeTxtView;
  private View mToDayTimeTxtView;
  private View mHeaderLeftImgLayView;
  private View mSaveLayView;
  private View mAddNewLtView;
  private View mCancelLayLeftView;
  private View mSunDayCardView;
  private View mMonDayCardView;
  private View mTueDayCardView;
  private View mWedDayCardView;
  private View mThuDayCardView;
  private View mFriDayCardView;
  private View mSatDayCardView;
  private View mSpinnerDropDownImgView;
  private View view2131231473;

  /**
   * Searches the whole window through its decor view, so setContentView must already have run;
   * otherwise the first required lookup throws.
   */
  @UiThread
  public TimeLimits_ViewBinding(TimeLimits target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works on any root. A required lookup throws IllegalStateException naming its field or method
   * when the id is absent or the view has the wrong class. Views bound before the throw stay
   * bound.
   */
  @UiThread
  public TimeLimits_ViewBinding(final TimeLimits target, View source) {
    this.target = target;

    View view;
    // Lookups use the ids exactly as written. For example, mWeekInfoTxt comes from info_txt and
    // timeLimitSpinner from type_list, so renaming those layout ids breaks binding.
    target.mWeekInfoTxt = Utils.findRequiredViewAsType(source, R.id.info_txt, "field 'mWeekInfoTxt'", TextView.class);
    target.mTimeRangeTxt = Utils.findRequiredViewAsType(source, R.id.time_range_txt, "field 'mTimeRangeTxt'", TextView.class);
    // Seven per-day time labels. The tappable parts are the *_day_card views bound further down.
    target.mSunDayTimeTxt = Utils.findRequiredViewAsType(source, R.id.sun_day_time_txt, "field 'mSunDayTimeTxt'", TextView.class);
    target.mMonDayTimeTxt = Utils.findRequiredViewAsType(source, R.id.mon_day_time_txt, "field 'mMonDayTimeTxt'", TextView.class);
    target.mTueDayTimeTxt = Utils.findRequiredViewAsType(source, R.id.tue_day_time_txt, "field 'mTueDayTimeTxt'", TextView.class);
    target.mWedDayTimeTxt = Utils.findRequiredViewAsType(source, R.id.wed_day_time_txt, "field 'mWedDayTimeTxt'", TextView.class);
    target.mThuDayTimeTxt = Utils.findRequiredViewAsType(source, R.id.thu_day_time_txt, "field 'mThuDayTimeTxt'", TextView.class);
    target.mFriDayTimeTxt = Utils.findRequiredViewAsType(source, R.id.fri_day_time_txt, "field 'mFriDayTimeTxt'", TextView.class);
    target.mSatDayTimeTxt = Utils.findRequiredViewAsType(source, R.id.sat_day_time_txt, "field 'mSatDayTimeTxt'", TextView.class);
    target.mTimeLimitDescTxt = Utils.findRequiredViewAsType(source, R.id.time_limits_description_txt, "field 'mTimeLimitDescTxt'", TextView.class);
    // timeLimitSpinner is cast to Spinner. Its arrow image, spinner_drop_down_img, is a separate
    // click source.
    target.timeLimitSpinner = Utils.findRequiredViewAsType(source, R.id.type_list, "field 'timeLimitSpinner'", Spinner.class);
    target.mFromToLay = Utils.findRequiredViewAsType(source, R.id.from_to_lay, "field 'mFromToLay'", LinearLayout.class);
    target.mSunMonLay = Utils.findRequiredViewAsType(source, R.id.sun_mon_lay, "field 'mSunMonLay'", LinearLayout.class);
    target.mBedTimeListLay = Utils.findRequiredViewAsType(source, R.id.bedtime_list_lay, "field 'mBedTimeListLay'", RelativeLayout.class);
    target.mBedTimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.bedtime_recycler_view, "field 'mBedTimeRecyclerView'", RecyclerView.class);
    target.mTimeLimitsTitleLay = Utils.findRequiredViewAsType(source, R.id.time_limits_title_lay, "field 'mTimeLimitsTitleLay'", RelativeLayout.class);
    target.mTimeLimitsParentLay = Utils.findRequiredViewAsType(source, R.id.time_limits_parent_lay, "field 'mTimeLimitsParentLay'", RelativeLayout.class);
    // start_time_lay and end_time_lay get listeners but no screen field, so the screen only sees
    // them as the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.start_time_lay, "method 'onClick'");
    mStartTimeLayView = view;
    // Each listener forwards the clicked view unchanged. DebouncingOnClickListener lets one click
    // through until its re-enable post runs. The flag is shared, so of two quick taps on different
    // bound views, only the first gets through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_lay, "method 'onClick'");
    mEndTimeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // One lookup serves both the field and the listener. The description names both uses, so an
    // absent view reports both.
    view = Utils.findRequiredView(source, R.id.from_day_time_txt, "field 'mFromTimeTxt' and method 'onClick'");
    // castView checks the class of the view already found instead of searching again.
    target.mFromTimeTxt = Utils.castView(view, R.id.from_day_time_txt, "field 'mFromTimeTxt'", TextView.class);
    mFromDayTimeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_day_time_txt, "field 'mToTimeTxt' and method 'onClick'");
    target.mToTimeTxt = Utils.castView(view, R.id.to_day_time_txt, "field 'mToTimeTxt'", TextView.class);
    mToDayTimeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_left_img_lay, "field 'header_left_img_lay' and method 'onClick'");
    target.header_left_img_lay = Utils.castView(view, R.id.header_left_img_lay, "field 'header_left_img_lay'", RelativeLayout.class);
    mHeaderLeftImgLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // saveBtn holds the save_lay RelativeLayout, so a click lands on that whole layout.
    view = Utils.findRequiredView(source, R.id.save_lay, "field 'saveBtn' and method 'onClick'");
    target.saveBtn = Utils.castView(view, R.id.save_lay, "field 'saveBtn'", RelativeLayout.class);
    mSaveLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // addNewLt is a LinearLayout that the screen keeps and that is also a click source.
    view = Utils.findRequiredView(source, R.id.add_new_lt, "field 'addNewLt' and method 'onClick'");
    target.addNewLt = Utils.castView(view, R.id.add_new_lt, "field 'addNewLt'", LinearLayout.class);
    mAddNewLtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_lay_left, "field 'cancel_lay_left' and method 'onClick'");
    target.cancel_lay_left = Utils.castView(view, R.id.cancel_lay_left, "field 'cancel_lay_left'", RelativeLayout.class);
    mCancelLayLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven day cards are click-only, and each passes its own card view to onClick.
    view = Utils.findRequiredView(source, R.id.sun_day_card, "method 'onClick'");
    mSunDayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mon_day_card, "method 'onClick'");
    mMonDayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tue_day_card, "method 'onClick'");
    mTueDayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wed_day_card, "method 'onClick'");
    mWedDayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thu_day_card, "method 'onClick'");
    mThuDayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fri_day_card, "method 'onClick'");
    mFriDayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sat_day_card, "method 'onClick'");
    mSatDayCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The spinner's drop-down arrow is click-only; it is a different view from the Spinner bound
    // above.
    view = Utils.findRequiredView(source, R.id.spinner_drop_down_img, "method 'onClick'");
    mSpinnerDropDownImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout, "method 'onClick'");
    view2131231473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. The target is read into a local and cleared before any other work,
   * so a second call throws at the null check.
   */
  @Override
  public void unbind() {
    TimeLimits target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the screen, including the six click views that also
    // had fields. Screen code that runs after unbind sees null.
    target.mWeekInfoTxt = null;
    target.mTimeRangeTxt = null;
    target.mSunDayTimeTxt = null;
    target.mMonDayTimeTxt = null;
    target.mTueDayTimeTxt = null;
    target.mWedDayTimeTxt = null;
    target.mThuDayTimeTxt = null;
    target.mFriDayTimeTxt = null;
    target.mSatDayTimeTxt = null;
    target.mTimeLimitDescTxt = null;
    target.saveBtn = null;
    target.timeLimitSpinner = null;
    target.mFromTimeTxt = null;
    target.mToTimeTxt = null;
    target.mFromToLay = null;
    target.mSunMonLay = null;
    target.addNewLt = null;
    target.mBedTimeListLay = null;
    target.mBedTimeRecyclerView = null;
    target.mTimeLimitsTitleLay = null;
    target.mTimeLimitsParentLay = null;
    target.cancel_lay_left = null;
    target.header_left_img_lay = null;

    // Every listener captured the screen through target, so detaching the listeners removes the
    // views' references to it.
    mStartTimeLayView.setOnClickListener(null);
    mStartTimeLayView = null;
    mEndTimeLayView.setOnClickListener(null);
    mEndTimeLayView = null;
    mFromDayTimeTxtView.setOnClickListener(null);
    mFromDayTimeTxtView = null;
    mToDayTimeTxtView.setOnClickListener(null);
    mToDayTimeTxtView = null;
    mHeaderLeftImgLayView.setOnClickListener(null);
    mHeaderLeftImgLayView = null;
    mSaveLayView.setOnClickListener(null);
    mSaveLayView = null;
    mAddNewLtView.setOnClickListener(null);
    mAddNewLtView = null;
    mCancelLayLeftView.setOnClickListener(null);
    mCancelLayLeftView = null;
    mSunDayCardView.setOnClickListener(null);
    mSunDayCardView = null;
    mMonDayCardView.setOnClickListener(null);
    mMonDayCardView = null;
    mTueDayCardView.setOnClickListener(null);
    mTueDayCardView = null;
    mWedDayCardView.setOnClickListener(null);
    mWedDayCardView = null;
    mThuDayCardView.setOnClickListener(null);
    mThuDayCardView = null;
    mFriDayCardView.setOnClickListener(null);
    mFriDayCardView = null;
    mSatDayCardView.setOnClickListener(null);
    mSatDayCardView = null;
    mSpinnerDropDownImgView.setOnClickListener(null);
    mSpinnerDropDownImgView = null;
    view2131231473.setOnClickListener(null);
    view2131231473 = null;
  }
}
