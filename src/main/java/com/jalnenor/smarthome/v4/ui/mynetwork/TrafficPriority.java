/*
 * Lets the user build a traffic priority schedule from a name, one or more weekdays, a start and
 * end time, and an order of traffic categories set by dragging rows. Day taps flip seven boolean
 * fields and restyle the matching label. Both time rows share one TimePickerDialog and one
 * listener, and pickingStartTime decides which label receives the result. The done button runs its
 * checks in a fixed order, turns the displayed times into four-digit 24-hour strings, packs
 * everything into a QOSInputModel and sends it through APIRequestHandler; the reply comes back to
 * onRequestSuccess or onRequestFailure. The category list is loaded only when a network is present
 * at start.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.CommonResponse;
import com.jalnenor.smarthome.output.model.QOSDefaultProfileEntity;
import com.jalnenor.smarthome.output.model.QOSInputModel;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.ui.qos.StartDragListener;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DateUtil;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.adapter.mynetwork.ItemMoveCallback;
import com.jalnenor.smarthome.v4.adapter.mynetwork.TrafficPriorityDragDropAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Receives drag requests from the adapter through StartDragListener, and API replies through the
 * BaseActivity overrides below.
 */
public class TrafficPriority extends BaseActivity implements StartDragListener {

    @BindView(R.id.traffic_priority_parent_lay)
    RelativeLayout mTrafficPriorityParentLay;
    @BindView(R.id.traffic_priority_title_lay)
    RelativeLayout mTrafficPriorityTitleLay;
    @BindView(R.id.new_schedule_recyclerView)
    RecyclerView mTrafficPriorityRecyclerView;

    @BindView(R.id.sun_txt)
    TextView sunTxt;
    @BindView(R.id.mon_txt)
    TextView monTxt;

    @BindView(R.id.tue_txt)
    TextView tueTxt;
    @BindView(R.id.wed_txt)
    TextView wedTxt;

    @BindView(R.id.thu_txt)
    TextView thuTxt;
    /**
     * Selected weekdays. All start false, so a fresh screen has no day and the done checks reject
     * it until one is tapped. Read by noneChecked and getDay.
     */
    boolean mSundayBool, mMondayBool, mTuesBool, mWedBool, mThursBool, mFriBool, mSatBool;
    /**
     * Kept so onConfigurationChanged can dismiss the last picker shown. It is replaced each time a
     * time row is tapped.
     */
    private TimePickerDialog mTimePicker;
    /**
     * Set only in populateRecyclerView, so it stays null when the screen opened offline. The
     * adapter that calls requestDrag exists only in the online case too.
     */
    private ItemTouchHelper touchHelper;
    @BindView(R.id.fri_txt)
    TextView friTxt;
    @BindView(R.id.sat_txt)
    TextView satTxt;
    @BindView(R.id.start_time_txt)
    TextView mStartTimeTxt;
    @BindView(R.id.end_time_txt)
    TextView mEndTimeTxt;
    /**
     * Category names in display order. The list is cleared and refilled from the default profile
     * each time it is built.
     */
    ArrayList<String> categoryList = new ArrayList<>();
    TrafficPriorityDragDropAdapter mDragDropAdapter;
    @BindView(R.id.traffic_prior_name_edt)
    EditText mScheduleNameTxt;
    /**
     * Set by the start and end time rows just before the picker opens, and read when the picker
     * reports its time, so the single shared listener knows which label to write.
     */
    private boolean pickingStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ui_v4_traffic_priority);

        // The base URL is reloaded from preferences and the handler refreshed before any request
        // can be built on this screen.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(TrafficPriority.this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
        setCustomTheme();
    }

    /**
     * Initialise all the views.
     */
    private void initView() {
        // Global log tag, later used by the time listener's error log.
        AppConstants.TAG = getClass().getSimpleName();
        ButterKnife.bind(this);

        // The only filter on the schedule name is the emoji filter, so any other text is accepted
        // here and only an all-blank name is refused at done.
        mScheduleNameTxt.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeFilter()});

        setupUI(mTrafficPriorityParentLay);
        setHeaderView();
        //Populate Values in RecyclerView
        if (AppConstants.isNetworkConnected(this)) {
            // Offline, the list stays empty and mDragDropAdapter stays null, so pressing done
            // later fails inside its try block.
            populateRecyclerView();
        } else {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }

    private void setHeaderView() {
        // Posted so it runs after layout. The header height is the size45 dimension plus the
        // status bar height, and the top padding pushes the title content below the status bar.
        mTrafficPriorityTitleLay.post(() -> {
            int actionBarSize = getResources().getDimensionPixelSize(R.dimen.size45);
            mTrafficPriorityTitleLay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionBarSize + NumberUtil.getInstance().getStatusBarHeight(this)));
            mTrafficPriorityTitleLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(this), 0, 0);
        });
    }

    /**
     * Show a time picker preset to the given displayed time.
     *
     * @param activity
     * @param time
     */
    public void showTimePickerDialog(Context activity, String time) {
        String[] setTime;

        // The two noon and midnight defaults that onClick passes are converted with the app's
        // custom formats. Any other text is parsed with the same locale pattern the listener used
        // to write it.
        if (time.contains("12:00 PM") || time.contains("12:00 AM")) {
            setTime = DateUtil.getCustomDateFormat(time, AppConstants.CUSTOM_TIME_FORMAT, AppConstants.CUSTOM_24_HRS_TIME_FORMAT).split(activity.getString(R.string.colon_sym));
        } else {
            Locale locale = LocaleHelper.getLocale(this);
            SimpleDateFormat timeFormat = LocaleHelper.getLanguage(this).equalsIgnoreCase("fr") ? new SimpleDateFormat("HH:mm", locale) : new SimpleDateFormat("hh:mm aa", locale);
            // Example in English: "09:30 PM" parses with "hh:mm aa" and formats as "21:30", so
            // after the split the hour is 21 and the minute is 30.
            setTime = DateUtil.getCustomDateFormat(time, timeFormat, new SimpleDateFormat("HH:mm", Locale.US)).split(activity.getString(R.string.colon_sym));
        }
        String hours = setTime[0];
        String minutes = setTime[1];

        // A part that is not numeric throws NumberFormatException out of this method.
        int hour = Integer.valueOf(hours);
        int minute = Integer.valueOf(minutes);

        // The picker shows a 24-hour clock only for French, matching the "HH:mm" label format used
        // for that language.
        mTimePicker = new TimePickerDialog(activity, R.style.DialogTheme, mTimeSetListener, hour, minute, LocaleHelper.getLanguage(this).equalsIgnoreCase("fr"));
        mTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // The dialog itself is the click listener for both buttons. As a TimePickerDialog, its
        // positive button delivers the chosen time to mTimeSetListener, and the negative one
        // closes it without a time.
        mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.done), mTimePicker);
        mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), mTimePicker);
        mTimePicker.show();
    }

    /**
     * Writes the chosen time back to the start or end label in the display format of the current
     * language.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Minutes are not zero-padded, so 9 and 5 give "9:5". The "HH:mm" parse still reads it
            // as 09:05, which the English pattern then shows as "09:05 AM".
            String time = String.valueOf(hourOfDay) + ":" + minute;
            try {
                Date _24HourDt = new SimpleDateFormat("HH:mm", Locale.US).parse(time);
                Locale locale = LocaleHelper.getLocale(TrafficPriority.this);
                SimpleDateFormat selectedTimeFormat = LocaleHelper.getLanguage(TrafficPriority.this).equalsIgnoreCase("fr") ? new SimpleDateFormat("HH:mm", locale) : new SimpleDateFormat("hh:mm aa", locale);

                if (pickingStartTime) {
                    mStartTimeTxt.setText(selectedTimeFormat.format(_24HourDt));
                } else {
                    mEndTimeTxt.setText(selectedTimeFormat.format(_24HourDt));
                }
            } catch (Exception e) {
                // On a parse failure the label keeps its earlier text.
                Log.e(AppConstants.TAG, e.getMessage());
            }
        }
    };

    /**
     * True when no weekday is selected. The done button uses it to block saving.
     */
    private boolean noneChecked() {
        return !mSundayBool && !mMondayBool && !mTuesBool && !mWedBool && !mThursBool && !mFriBool && !mSatBool;
    }

    @Override
    public void requestDrag(final RecyclerView.ViewHolder viewHolder) {
        // Called by the adapter to begin dragging a row. It relies on touchHelper having been set
        // in populateRecyclerView.
        touchHelper.startDrag(viewHolder);
    }

    private void populateRecyclerView() {
        categoryList.clear();
        // The order of DEFAULT_QOS_PROFILE sets the starting order of the rows.
        for (QOSDefaultProfileEntity value : AppConstants.DEFAULT_QOS_PROFILE) {
            categoryList.add(value.getCategory());
        }
        mDragDropAdapter = new TrafficPriorityDragDropAdapter(categoryList, this, TrafficPriority.this, true);

        // ItemMoveCallback is given the adapter so drag gestures reach it. The done button later
        // reads the resulting order from mDragDropAdapter.getData().
        ItemTouchHelper.Callback callback = new ItemMoveCallback(mDragDropAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mTrafficPriorityRecyclerView);
        mTrafficPriorityRecyclerView.setAdapter(mDragDropAdapter);
    }

    /**
     * Builds the day field as one digit per selected day, Sunday 0 through Saturday 6, always in
     * that order whatever order the days were tapped in. For example, Monday, Wednesday and Friday
     * give "135". It returns an empty string if none is selected, but done blocks that case first.
     */
    private String getDay() {
        String day = "";
        day += mSundayBool ? "0" : "";
        day += mMondayBool ? "1" : "";
        day += mTuesBool ? "2" : "";
        day += mWedBool ? "3" : "";
        day += mThursBool ? "4" : "";
        day += mFriBool ? "5" : "";
        day += mSatBool ? "6" : "";

        return day;
    }
    /**
     * View click event.
     */
    @OnClick({R.id.sun_lay, R.id.mon_lay, R.id.tues_lay, R.id.wed_lay, R.id.thurs_lay, R.id.fri_lay, R.id.sat_lay,
            R.id.start_time_lay, R.id.end_time_lay, R.id.traffic_prior_done_txt, R.id.traffic_prior_cancel_txt})
    public void onClick(View v) {
        // Each day case toggles its flag. It also swaps the label between a selected style (blue
        // round background, white text) and an unselected one (circle background, dark text).
        // changeDrawableColor is applied only when selecting.
        switch (v.getId()) {
            case R.id.sun_lay:
                if (!mSundayBool) {
                    mSundayBool = true;
                    sunTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
                    changeDrawableColor(sunTxt);
                    sunTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mSundayBool = false;
                    sunTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
                    sunTxt.setTextColor(getResources().getColor(R.color.black_600));
                }
                break;
            case R.id.mon_lay:
                if (!mMondayBool) {
                    mMondayBool = true;
                    monTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
                    changeDrawableColor(monTxt);
                    monTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mMondayBool = false;
                    monTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
                    monTxt.setTextColor(getResources().getColor(R.color.black_600));
                }
                break;
            case R.id.tues_lay:
                if (!mTuesBool) {
                    mTuesBool = true;
                    tueTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
                    changeDrawableColor(tueTxt);
                    tueTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mTuesBool = false;
                    tueTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
                    tueTxt.setTextColor(getResources().getColor(R.color.black_600));
                }
                break;
            case R.id.wed_lay:
                if (!mWedBool) {
                    mWedBool = true;
                    wedTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
                    changeDrawableColor(wedTxt);
                    wedTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mWedBool = false;
                    wedTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
                    wedTxt.setTextColor(getResources().getColor(R.color.black_600));
                }
                break;
            case R.id.thurs_lay:
                if (!mThursBool) {
                    mThursBool = true;
                    thuTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
                    changeDrawableColor(thuTxt);
                    thuTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mThursBool = false;
                    thuTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
                    thuTxt.setTextColor(getResources().getColor(R.color.black_600));
                }
                break;
            case R.id.fri_lay:
                if (!mFriBool) {
                    mFriBool = true;
                    friTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
                    changeDrawableColor(friTxt);
                    friTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mFriBool = false;
                    friTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
                    friTxt.setTextColor(getResources().getColor(R.color.black_600));
                }
                break;
            case R.id.sat_lay:
                if (!mSatBool) {
                    mSatBool = true;
                    satTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
                    changeDrawableColor(satTxt);
                    satTxt.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mSatBool = false;
                    satTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
                    satTxt.setTextColor(getResources().getColor(R.color.black_600));
                }
                break;
            case R.id.start_time_lay:
                pickingStartTime = true;
                // An empty label or the placeholder text counts as not set, so the picker opens at
                // midnight. Otherwise it opens at the shown time.
                if (mStartTimeTxt.getText().toString().isEmpty() || mStartTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.start_time_rule)))
                    showTimePickerDialog(this, "12:00 AM");
                else
                    showTimePickerDialog(this, mStartTimeTxt.getText().toString());
                break;
            case R.id.end_time_lay:
                pickingStartTime = false;
                // Same rule for the end time, but the default is noon.
                if (mEndTimeTxt.getText().toString().isEmpty() || mEndTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.end_time_rule)))
                    showTimePickerDialog(this, "12:00 PM");
                else
                    showTimePickerDialog(this, mEndTimeTxt.getText().toString());
                break;
            case R.id.traffic_prior_done_txt:
                // Checks run in this order and only the first failure is shown: name, at least one
                // day, start time set, end time set, then start before end.
                if (mScheduleNameTxt.getText().toString().trim().isEmpty()) {
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.qos_name_should_not), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else if (noneChecked()) {
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.qos_select_atleast_one_day), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else if (mStartTimeTxt.getText().toString().isEmpty() || mStartTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.start_time_rule))) {
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.qos_select_a_start_time), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else if (mEndTimeTxt.getText().toString().isEmpty() || mEndTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.end_time_rule))) {
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.qos_select_an_end_time), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else {
                    try {
                        Locale locale = LocaleHelper.getLocale(this);
                        SimpleDateFormat timeFormat = LocaleHelper.getLanguage(this).equalsIgnoreCase("fr") ? new SimpleDateFormat("HH:mm", locale) : new SimpleDateFormat("hh:mm aa", locale);
                        // The displayed text is parsed back with the same locale pattern that
                        // wrote it, so a language change between picking a time and pressing done
                        // would make parsing fail; that, or a list never loaded (offline start),
                        // shows the could-not-complete message.
                        Date startTime = timeFormat.parse(mStartTimeTxt.getText().toString());
                        Date endTime = timeFormat.parse(mEndTimeTxt.getText().toString());
                        // Example: "09:30 PM" becomes "21:30", splits into "21" and "30", and is
                        // sent as "2130".
                        String time_24_startTime = new SimpleDateFormat("HH:mm", Locale.US).format(startTime);
                        String time_24_endTime = new SimpleDateFormat("HH:mm", Locale.US).format(endTime);
                        String[] startArr = time_24_startTime.split(":");
                        String[] endArr = time_24_endTime.split(":");

                        // Both Dates come from time-only text, so they fall on the same day and
                        // compare by time of day. Equal times are rejected, and so are spans that
                        // cross midnight, such as 22:00 to 02:00.
                        if (startTime.getTime() >= endTime.getTime()) {
                            DialogManager.getInstance().showAlertPopup(TrafficPriority.this, getString(R.string.start_should_earlier_end), new InterfaceBtnCallback() {
                                @Override
                                public void onPositiveClick() {

                                }
                            });
                        } else {
                            // A new list holding the adapter's current items in their dragged
                            // order, sent as the categories.
                            ArrayList categoriesName = new ArrayList<>(mDragDropAdapter.getData());

                            QOSInputModel createQOSModel = new QOSInputModel();
                            createQOSModel.setName(mScheduleNameTxt.getText().toString().trim());
                            createQOSModel.setDay(getDay());
                            createQOSModel.setCategories(categoriesName);
                            createQOSModel.setStartTime(startArr[0] + startArr[1]);
                            createQOSModel.setEndTime(endArr[0] + endArr[1]);

                            // The progress indicator stays up until a reply arrives.
                            // onRequestSuccess hides it for a CommonResponse.
                            DialogManager.getInstance().showProgress(TrafficPriority.this);
                            APIRequestHandler.getInstance().qosAddProfileAPICall(this, createQOSModel);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogManager.getInstance().showAlertPopup(this, getString(R.string.junk_msg), () -> { });
                    }
                }
                break;
            case R.id.traffic_prior_cancel_txt:
                // Cancel goes through onBackPressed, which routes to backScreen.
                onBackPressed();
                break;
        }
    }

    /**
     * Define request success
     *
     * @param response
     */
    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        // Only a CommonResponse counts as the add-profile reply. Other response types get only the
        // base class handling.
        if (response instanceof CommonResponse) {
            DialogManager.getInstance().hideProgress();
            trackUserActivityInPendo("Priorities", "Traffic priority schedule added");
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.profile_created_success1), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {
                    // Leaves the screen only after the user confirms the success message.
                    backScreen();
                }
            });
        }
    }

    /**
     * Define request failure
     *
     * @param response
     * @param throwable
     */
    @Override
    public void onRequestFailure(Object response, Throwable throwable) {
        super.onRequestFailure(response, throwable);
        // Only an IOException, such as a timeout or a lost connection, gets a message here. Other
        // failures show nothing from this method.
        if (throwable instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(TrafficPriority.this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }

    /**
     * Dismiss the time picker on configuration changes such as landscape and portrait
     *
     * @param newConfig
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Closes any open picker when the orientation or another configuration changes.
        timePickerDialogDismiss(mTimePicker);
    }

    private void setCustomTheme() {
    }

    /**
     * Navigate back to the previous screen.
     */
    @Override
    public void onBackPressed() {
        // The back key and the cancel button both leave through backScreen.
        backScreen();
    }
}
