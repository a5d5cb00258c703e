/*
 * Shows and edits one profile's or person's daily time-limit ranges, grouped by seven day indexes
 * 0 to 6, in an Android screen that talks to a server through APIRequestHandler. Replies come back
 * through onRequestSuccess and onRequestFailure. A BetTimeListResponse is unpacked by
 * setTimeDetails into seven per-day lists, the summary texts and a spinner mode of none, every day
 * or custom. Each write request (add, edit, enable, remove, every day, none) first shows a
 * progress dialog. A write reply that arrives as a ResponseBody starts a new list request, so what
 * the screen shows is re-read from the server after each change. Ranges are stored as four-digit
 * "HHmm" strings and displayed as "HH:mm" for French or "hh:mm aa" for any other language.
 * AppConstants.CIEP_ENABLED picks both the ID (PROFILE_ID or PERSONIDREMOVE) and which request
 * variant is used.
 */
package com.jalnenor.smarthome.v4.ui.people;

import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.BasicPCSetBetTimeResponse;
import com.jalnenor.smarthome.output.model.BetTimeEntity;
import com.jalnenor.smarthome.output.model.BetTimeListResponse;
import com.jalnenor.smarthome.output.model.DayEntity;
import com.jalnenor.smarthome.output.model.SetBetTimeResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceEdtBtnCallback;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.adapter.people.V4AdvPCEdtRemoveBedTimeAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

/**
 * BaseActivity delivers request results to onRequestSuccess and onRequestFailure, which this class
 * overrides to drive every screen refresh.
 */
public class TimeLimits extends BaseActivity {
    @BindView(R.id.info_txt)
    TextView mWeekInfoTxt;
    @BindView(R.id.time_range_txt)
    TextView mTimeRangeTxt;
    @BindView(R.id.sun_day_time_txt)
    TextView mSunDayTimeTxt;
    @BindView(R.id.mon_day_time_txt)
    TextView mMonDayTimeTxt;
    @BindView(R.id.tue_day_time_txt)
    TextView mTueDayTimeTxt;
    @BindView(R.id.wed_day_time_txt)
    TextView mWedDayTimeTxt;
    @BindView(R.id.thu_day_time_txt)
    TextView mThuDayTimeTxt;
    @BindView(R.id.fri_day_time_txt)
    TextView mFriDayTimeTxt;
    @BindView(R.id.sat_day_time_txt)
    TextView mSatDayTimeTxt;
    @BindView(R.id.time_limits_description_txt)
    TextView mTimeLimitDescTxt;
    @BindView(R.id.save_lay)
    RelativeLayout saveBtn;
    @BindView(R.id.type_list)
    Spinner timeLimitSpinner;
    @BindView(R.id.from_day_time_txt)
    TextView mFromTimeTxt;
    @BindView(R.id.to_day_time_txt)
    TextView mToTimeTxt;
    @BindView(R.id.from_to_lay)
    LinearLayout mFromToLay;
    @BindView(R.id.sun_mon_lay)
    LinearLayout mSunMonLay;
    @BindView(R.id.add_new_lt)
    LinearLayout addNewLt;
    @BindView(R.id.bedtime_list_lay)
    RelativeLayout mBedTimeListLay;
    @BindView(R.id.bedtime_recycler_view)
    RecyclerView mBedTimeRecyclerView;
    /**
     * Index (0 to 6) of the day list currently open in the bedtime list view; set only by the
     * show…TimeLimits methods and stamped onto entries before edit, enable and remove requests.
     */
    private int currentDay;
    /**
     * Day indexes passed to getDayBedTimes and checkIfEnabled; each index also selects which of
     * the seven list fields and summary texts is used.
     */
    private static int DAY_MONDAY = 0, DAY_TUESDAY = 1, DAY_WEDNESDAY = 2, DAY_THURSDAY = 3, DAY_FRIDAY = 4, DAY_SATURDAY = 5, DAY_SUNDAY = 6;
    /**
     * Per-day "has at least one enabled entry" flags, recomputed in setTimeDetails and read only
     * by its fallback to the None mode.
     */
    private boolean mon = false, tue = false, wed = false, thurs = false, fri = false, sat = false, sun = false;
    @BindView(R.id.time_limits_title_lay)
    RelativeLayout mTimeLimitsTitleLay;
    @BindView(R.id.time_limits_parent_lay)
    RelativeLayout mTimeLimitsParentLay;
    /**
     * Default range for new entries and the every-day fields: midnight and noon of today, already
     * formatted for display by initView.
     */
    private String startTime;
    private String endTime;
    /**
     * Static copy of the response's all-enable flag; setTimeDetails uses it to select the
     * every-day mode and everydayClick uses it to decide whether to prefill from the first list.
     */
    public static boolean all = false;
    private boolean isTime = false;
    private  boolean singleBedTimeBool = false;
    private  boolean multipleBedTimeBool = false;
    /**
     * Latest list reply; setTimeDetails reads every day's entries and enable flags from it.
     */
    private BetTimeListResponse betTimeListResponse;
    /**
     * Each list starts empty and is replaced by the response's lists in setTimeDetails, so the
     * size checks in this class never see null before the first reply.
     */
    private ArrayList<BetTimeEntity> mondayBedtimes = new ArrayList<>();
    private ArrayList<BetTimeEntity> tuesdayBedtimes = new ArrayList<>();
    private ArrayList<BetTimeEntity> wednesdayBedtimes = new ArrayList<>();
    private ArrayList<BetTimeEntity> thursdayBedtimes = new ArrayList<>();
    private ArrayList<BetTimeEntity> fridayBedtimes = new ArrayList<>();
    private ArrayList<BetTimeEntity> saturdayBedtimes = new ArrayList<>();
    private ArrayList<BetTimeEntity> sundayBedtimes = new ArrayList<>();
    @BindView(R.id.cancel_lay_left)
    RelativeLayout cancel_lay_left;
    /**
     * Reset to 0 whenever a write reply arrives.
     */
    private int size;
    @BindView(R.id.header_left_img_lay)
    RelativeLayout header_left_img_lay;
    /**
     * True from the moment a list request is sent until its reply arrives; onRequestFailure checks
     * it so a failed list request does not immediately trigger another one.
     */
    private boolean bedTimeApiCalled=false;
    /**
     * Kept so setTimeDetails can detach and reattach the same spinner listener around a
     * programmatic selection.
     */
    private AdapterView.OnItemSelectedListener listener;
    /**
     * Set by setTimeDetails just before it reopens a day, telling setAdapter that the lists are
     * fresh and the recycler can be built without another request.
     */
    private boolean apiRefreshed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_time_limits);
        // The base URL is loaded from preferences and pushed to the request handler before
        // initView, because initView may send the first list request.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
        setCustomTheme();
    }

    private void setCustomTheme() {
        changeDrawableColor(addNewLt);
    }

    /**
     * ButterKnife.bind must run first; every view field used below is null until then.
     */
    private void initView() {
        ButterKnife.bind(this);
        setupUI(mTimeLimitsParentLay);
        setSpinnerData();
        // Builds two Date values for today at 00:00:00.000 and 12:00:00.000; only their time part
        // matters once they are formatted below.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date d = c.getTime();
        Calendar c1 = Calendar.getInstance();
        c1.set(Calendar.HOUR_OF_DAY, 12);
        c1.set(Calendar.MINUTE, 0);
        c1.set(Calendar.SECOND, 0);
        c1.set(Calendar.MILLISECOND, 0);
        Date d1 = c1.getTime();

        // For French the defaults read "00:00" and "12:00"; for other languages "hh:mm aa" gives,
        // in an English locale, "12:00 AM" and "12:00 PM".
        Locale locale = LocaleHelper.getLocale(this);
        if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
            startTime = new SimpleDateFormat("HH:mm",locale).format(d);
            endTime = new SimpleDateFormat("HH:mm",locale).format(d1);
        } else {
            startTime = new SimpleDateFormat("hh:mm aa",locale).format(d);
            endTime = new SimpleDateFormat("hh:mm aa",locale).format(d1);
        }
        // Every summary starts as "no limit" until the first list reply arrives and setTimeDetails
        // overwrites them.
        mSunDayTimeTxt.setText(R.string.no_limit);
        mMonDayTimeTxt.setText(R.string.no_limit);
        mTueDayTimeTxt.setText(R.string.no_limit);
        mWedDayTimeTxt.setText(R.string.no_limit);
        mThuDayTimeTxt.setText(R.string.no_limit);
        mFriDayTimeTxt.setText(R.string.no_limit);
        mSatDayTimeTxt.setText(R.string.no_limit);
        mMonDayTimeTxt.setText(R.string.no_limit);
        setHeaderView();
        // With a connection the list request is sent behind a progress dialog; without one only an
        // alert is shown, whose OK does nothing, and the screen stays at its defaults.
        if (AppConstants.isNetworkConnected(this)) {
            DialogManager.getInstance().showProgress(this);
            betTimeListAPICALL();
        } else {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
        // The description names the profile or the person, matching the same flag that chooses
        // which ID the requests use.
        if(AppConstants.CIEP_ENABLED) {
            mTimeLimitDescTxt.setText(String.format(getString(R.string.turn_off_internet_v4), AppConstants.PROFILE_NAME));
        } else {
            mTimeLimitDescTxt.setText(String.format(getString(R.string.turn_off_internet_v4), AppConstants.PERSONNAME));
        }
        // Summary-view header state: cancel on the left, back arrow hidden. setAdapter swaps these
        // and onBackPressed swaps them back.
        cancel_lay_left.setVisibility(View.VISIBLE);
        header_left_img_lay.setVisibility(View.GONE);
    }

    /**
     * Spinner positions are fixed: 0 none, 1 every day, 2 custom. saveDetails, onRequestSuccess
     * and setTimeDetails all rely on this order.
     */
    private void setSpinnerData() {
        List<String> filterList =new ArrayList<>();
        filterList.add(getString(R.string.none));
        filterList.add(getString(R.string.everyday));
        filterList.add(getString(R.string.custom));
        ArrayAdapter<String> accountFilterAdapter = new ArrayAdapter<>(this, R.layout.v5_adap_spinner_equ_selected_black600, filterList);
        accountFilterAdapter.setDropDownViewResource(R.layout.v5_adap_spinner_equ_list_black600);
        timeLimitSpinner.setAdapter(accountFilterAdapter);
        listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first selection callback only clears firstTime and runs no click handler, so
                // the spinner's initial selection does not change the layout; later selections run
                // noneClick, everydayClick or customClick.
                if(firstTime){
                    firstTime=false;

                }else{
                    if (position == 0) {
                        noneClick();
                    } else if (position == 1) {
                        everydayClick();
                    } else {
                        customClick();
                    }
                }
                // Save is shown for none and every day and hidden for custom, since custom ranges
                // are saved one entry at a time from the day list; while that list is open the
                // button is left untouched.
                if (position == 0) {
                    if(mBedTimeListLay.getVisibility() != View.VISIBLE) {
                        saveBtn.setVisibility(View.VISIBLE);
                    }
                } else if (position == 1) {
                    if(mBedTimeListLay.getVisibility() != View.VISIBLE) {
                        saveBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(mBedTimeListLay.getVisibility() != View.VISIBLE) {
                        saveBtn.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        timeLimitSpinner.setOnItemSelectedListener(listener);
    }

    private void setHeaderView() {
        // Posted so it runs after the view is attached. The title bar grows by the status bar
        // height and pads its top by the same amount, e.g. a 120px size45 and a 72px status bar
        // give a 192px bar with 72px top padding.
        mTimeLimitsTitleLay.post(() -> {
            int height = getResources().getDimensionPixelSize(R.dimen.size45);
            mTimeLimitsTitleLay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (height + NumberUtil.getInstance().getStatusBarHeight(TimeLimits.this))));
            mTimeLimitsTitleLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(TimeLimits.this), 0, 0);
        });
    }

    /**
     * Sends a delete-day request for currentDay, using PROFILE_ID or PERSONIDREMOVE depending on
     * the flag.
     */
    private void dayEnableApi(boolean isChecked) {
        if(AppConstants.CIEP_ENABLED) {
            APIRequestHandler.getInstance().setParticularDayDeleteApiCall(TimeLimits.this, AppConstants.PROFILE_ID, currentDay);
        } else {
            APIRequestHandler.getInstance().setParticularDayDeleteApiCallPersona(TimeLimits.this, AppConstants.PERSONIDREMOVE, currentDay);
        }
    }

    /**
     * The entry to remove is identified by its day and idx, so removeBedTime stamps the day before
     * calling this.
     */
    private void removeBedTimeApiCall(String profileId, BetTimeEntity bedTimeEntity) {
        if(AppConstants.CIEP_ENABLED) {
            APIRequestHandler.getInstance().removeBetTimeAPICALL(TimeLimits.this, AppConstants.PROFILE_ID, bedTimeEntity.getDay(), bedTimeEntity.getIdx());
        } else {
            APIRequestHandler.getInstance().removeBasicPCBetTimeAPICALL(TimeLimits.this, AppConstants.PERSONIDREMOVE, bedTimeEntity.getDay(), bedTimeEntity.getIdx());
        }
    }

    /**
     * The pending flag is raised before the request so any failure that arrives first sees the
     * list request as already in flight.
     */
    private void betTimeListAPICALL() {
        bedTimeApiCalled=true;
        if(AppConstants.CIEP_ENABLED) {
            APIRequestHandler.getInstance().betTimeListAPICALL(TimeLimits.this, AppConstants.PROFILE_ID);
        } else {
            APIRequestHandler.getInstance().basicBedTimeListAPICALL(TimeLimits.this, AppConstants.PERSONIDREMOVE);
        }
    }

    /**
     * Sends one request that deletes every day's entries for the profile or person; noneSave uses
     * it, and onRequestSuccess can chain it after a write when isTime is set.
     */
    private void setAllBetTimeAPICALL(String profileId, boolean forAllFilters) {
        if(AppConstants.CIEP_ENABLED) {
            APIRequestHandler.getInstance().setAllDayDeleteApiCall(TimeLimits.this, AppConstants.PROFILE_ID);
        } else {
            APIRequestHandler.getInstance().setAllDayDeleteApiCallPersona(TimeLimits.this, AppConstants.PERSONIDREMOVE);
        }
    }

    /**
     * Sends a single range meant for all days; the non-flag path wraps the same data in
     * BasicPCSetBetTimeResponse.
     */
    private void setMultipleAllTimeBetTimeAPICal(SetBetTimeResponse setBetTimeResponse) {
        if(AppConstants.CIEP_ENABLED) {
            APIRequestHandler.getInstance().setMultipleAllTimeBetTimeAPICal(TimeLimits.this, setBetTimeResponse);
        } else {
            APIRequestHandler.getInstance().setMultipleAllTimeBetTimeAPICal(TimeLimits.this, new BasicPCSetBetTimeResponse(setBetTimeResponse));
        }
    }

    /**
     * Add, edit and enable all go through this one request; the entry's day and idx decide which
     * slot the server updates.
     */
    private void addBetTimeAPICALL(SetBetTimeResponse setBetTimeResponse) {
        if(AppConstants.CIEP_ENABLED) {
            APIRequestHandler.getInstance().setMultipleBetTimeAPICALL(TimeLimits.this, setBetTimeResponse);
        } else {
            APIRequestHandler.getInstance().setBasicPCMultipleBetTimeAPICALL(TimeLimits.this, new BasicPCSetBetTimeResponse(setBetTimeResponse));
        }
    }

    /**
     * Joins each entry's display range with newlines. E.g. "0900"-"1200" and "1300"-"1500" in
     * English give "09:00 AM - 12:00 PM\n01:00 PM - 03:00 PM". A null or empty list, or any
     * exception, gives "".
     */
    private String getTimeString(ArrayList<BetTimeEntity> timeListArray) {
        try {
            StringBuilder data = new StringBuilder();
            if (timeListArray == null || timeListArray.size() == 0) {
                return "";
            } else {
                for (BetTimeEntity time : timeListArray) {
                    data.append(getTimeString(time)).append("\n");
                }
                // Removes the trailing newline that the loop adds after the last range.
                return data.toString().substring(0, data.toString().length() - 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Switches to the day-list view: list shown, Save hidden, back arrow shown in place of cancel.
     */
    private void setAdapter(ArrayList<BetTimeEntity> bedTimeEntities) {
        mBedTimeListLay.setVisibility(View.VISIBLE);
        saveBtn.setVisibility(View.GONE);
        cancel_lay_left.setVisibility(View.GONE);
        header_left_img_lay.setVisibility(View.VISIBLE);
        // A day-card tap arrives with apiRefreshed false, so it sends a list request. The reply
        // reaches setTimeDetails, which sets apiRefreshed and calls the same show method again,
        // and that second pass builds the recycler from the fresh list.
        if(apiRefreshed) {
            apiRefreshed = false;
            LinearLayoutManager llm = new LinearLayoutManager(this);
            mBedTimeRecyclerView.setLayoutManager(llm);
            mBedTimeRecyclerView.setNestedScrollingEnabled(false);
            V4AdvPCEdtRemoveBedTimeAdapter adapter = new V4AdvPCEdtRemoveBedTimeAdapter(bedTimeEntities, 0, this);
            mBedTimeRecyclerView.setAdapter(adapter);
        } else {
            DialogManager.getInstance().showProgress(TimeLimits.this);
            betTimeListAPICALL();
        }
    }

    /**
     * Called from the list adapter; the entry's day is set to the open day so the remove request
     * targets that day's slot idx.
     */
    public void removeBedTime(BetTimeEntity entity) {
        DialogManager.getInstance().showProgress(TimeLimits.this);
        entity.setDay(currentDay);
        removeBedTimeApiCall(AppConstants.PROFILE_ID, entity);
    }

    /**
     * timeRange must be two times in the current display format joined by " - ". Each side is
     * parsed, rewritten as 24-hour "HH:mm" and stripped of its colon, e.g. "09:30 PM - 11:00 PM"
     * becomes start "2130" and end "2300".
     */
    public void editBedTime(String timeRange, BetTimeEntity entity) {
        DialogManager.getInstance().showProgress(this);
        String[] time = timeRange.split(" - ");
        String[] fromTime = new String[0];
        String[] toTime = new String[0];
        try {
            Locale locale = LocaleHelper.getLocale(TimeLimits.this);
            SimpleDateFormat sdf;
            if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                sdf = new SimpleDateFormat("HH:mm",locale);
            } else {
                sdf = new SimpleDateFormat("hh:mm aa",locale);
            }
            Date _24HourDt = sdf.parse(time[0]);
            Date _24HourDt1 = sdf.parse(time[1]);
            String startTime = new SimpleDateFormat("HH:mm").format(_24HourDt);
            String endTime = new SimpleDateFormat("HH:mm").format(_24HourDt1);
            fromTime = startTime.split(":");
            toTime = endTime.split(":");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The entity keeps its idx, so the write replaces the existing entry instead of adding a
        // new one.
        SetBetTimeResponse response = new SetBetTimeResponse();
        if(AppConstants.CIEP_ENABLED) {
            response.setProfileId(AppConstants.PROFILE_ID);
        } else {
            response.setProfileId(AppConstants.PERSONIDREMOVE);
        }
        entity.setStartTime(fromTime[0] + fromTime[1]);
        entity.setEndTime(toTime[0] + toTime[1]);
        entity.setDay(currentDay);
        response.setBedTime(entity);
        addBetTimeAPICALL(response);
    }

    /**
     * Only the enable flag and day change; start, end and idx stay as the adapter gave them, so
     * the same write request toggles the existing entry.
     */
    public void enableBedTime(boolean isEnabled, BetTimeEntity entity) {
        SetBetTimeResponse response = new SetBetTimeResponse();
        if(AppConstants.CIEP_ENABLED) {
            response.setProfileId(AppConstants.PROFILE_ID);
        } else {
            response.setProfileId(AppConstants.PERSONIDREMOVE);
        }
        entity.setEnable(isEnabled);
        entity.setDay(currentDay);
        response.setBedTime(entity);
        DialogManager.getInstance().showProgress(this);
        addBetTimeAPICALL(response);
    }

    /**
     * Cards and lists are paired by index: the Sunday card opens index 0 (mondayBedtimes), and
     * each later card opens the next index up to Saturday at 6 (sundayBedtimes), matching the
     * summary texts filled in setTimeDetails.
     */
    private void showSundayTimeLimits() {
        currentDay = DAY_MONDAY;
        mWeekInfoTxt.setText(getString(R.string.day_sun));
        setAdapter(mondayBedtimes);
    }

    private void showMondayTimeLimits() {
        currentDay = DAY_TUESDAY;
        mWeekInfoTxt.setText(getString(R.string.day_mon));
        setAdapter(tuesdayBedtimes);
    }

    private void showTuesdayTimeLimits() {
        currentDay = DAY_WEDNESDAY;
        mWeekInfoTxt.setText(getString(R.string.day_tue));
        setAdapter(wednesdayBedtimes);
    }

    private void showWednesdayTimeLimits() {
        currentDay = DAY_THURSDAY;
        mWeekInfoTxt.setText(getString(R.string.day_wed));
        setAdapter(thursdayBedtimes);
    }

    private void showThursdayTimeLimits() {
        currentDay = DAY_FRIDAY;
        mWeekInfoTxt.setText(getString(R.string.day_thu));
        setAdapter(fridayBedtimes);
    }

    private void showFridayTimeLimits() {
        currentDay = DAY_SATURDAY;
        mWeekInfoTxt.setText(getString(R.string.day_fri));
        setAdapter(saturdayBedtimes);
    }

    private void showSaturdayTimeLimits() {
        currentDay = DAY_SUNDAY;
        mWeekInfoTxt.setText(getString(R.string.day_sat));
        setAdapter(sundayBedtimes);
    }

    /**
     * Turns one stored entry into a display range. E.g. "2130" and "0700" become "21:30 - 07:00"
     * in French or "09:30 PM - 07:00 AM" in English. If either time fails to parse, both sides
     * stay empty and the result is " - ".
     */
    private String getTimeString(BetTimeEntity time) {
        String startTimeValue = "";
        String endTimeValue = "";
        // Insert a colon after every pair of digits, e.g. "0930" -> "09:30"
        String startTime = time.getStartTime().replaceAll("..(?!$)", "$0:");
        String endTime = time.getEndTime().replaceAll("..(?!$)", "$0:");
        // Parsing uses 24-hour "HH:mm" because the stored value is 24-hour; only the output format
        // follows the language.
        try {
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            Date d1 = df.parse(startTime);
            Date d2 = df.parse(endTime);
            Locale locale = LocaleHelper.getLocale(TimeLimits.this);
            if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
            } else {
                startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return startTimeValue + " - " + endTimeValue;
    }

    /**
     * True only if all seven lists hold exactly one entry and every start and end equals index
     * 0's, ignoring case. The size checks come first, so the get(0) calls are only reached when
     * each list has an entry.
     */
    private boolean checkIfTimesEqual() {
        return (mondayBedtimes.size() == 1 && tuesdayBedtimes.size() == 1 && wednesdayBedtimes.size() == 1 &&
                thursdayBedtimes.size() == 1 && fridayBedtimes.size() == 1 && saturdayBedtimes.size() == 1 &&
                sundayBedtimes.size() == 1 && mondayBedtimes.get(0).getStartTime().equalsIgnoreCase(tuesdayBedtimes.get(0).getStartTime())
                && mondayBedtimes.get(0).getEndTime().equalsIgnoreCase(tuesdayBedtimes.get(0).getEndTime())
                && mondayBedtimes.get(0).getStartTime().equalsIgnoreCase(wednesdayBedtimes.get(0).getStartTime())
                && mondayBedtimes.get(0).getEndTime().equalsIgnoreCase(wednesdayBedtimes.get(0).getEndTime())
                && mondayBedtimes.get(0).getStartTime().equalsIgnoreCase(thursdayBedtimes.get(0).getStartTime())
                && mondayBedtimes.get(0).getEndTime().equalsIgnoreCase(thursdayBedtimes.get(0).getEndTime())
                && mondayBedtimes.get(0).getStartTime().equalsIgnoreCase(fridayBedtimes.get(0).getStartTime())
                && mondayBedtimes.get(0).getEndTime().equalsIgnoreCase(fridayBedtimes.get(0).getEndTime())
                && mondayBedtimes.get(0).getStartTime().equalsIgnoreCase(saturdayBedtimes.get(0).getStartTime())
                && mondayBedtimes.get(0).getEndTime().equalsIgnoreCase(saturdayBedtimes.get(0).getEndTime())
                && mondayBedtimes.get(0).getStartTime().equalsIgnoreCase(sundayBedtimes.get(0).getStartTime())
                && mondayBedtimes.get(0).getEndTime().equalsIgnoreCase(sundayBedtimes.get(0).getEndTime()));
    }

    /**
     * True only when all seven lists are empty.
     */
    private boolean checkIfTimesDisabled() {
        return (mondayBedtimes.size() == 0 && tuesdayBedtimes.size() == 0 && wednesdayBedtimes.size() == 0 &&
                thursdayBedtimes.size() == 0 && fridayBedtimes.size() == 0 && saturdayBedtimes.size() == 0 &&
                sundayBedtimes.size() == 0);
    }

    /**
     * Builds a brand-new entry from two display-format times, e.g. "10:00 PM" and "06:30 AM"
     * become "2200" and "0630", and sends it through the same write used for edits.
     */
    public void callSetBedTimeApiCall(String timeRangeString, String timeRangeString1, int day, boolean enable, int index) {
        String[] fromTime = new String[0];
        String[] toTime = new String[0];
        try {
            Locale locale = LocaleHelper.getLocale(this);
            SimpleDateFormat sdf;
            if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                sdf = new SimpleDateFormat("HH:mm",locale);
            } else {
                sdf = new SimpleDateFormat("hh:mm aa",locale);
            }
            Date _24HourDt = sdf.parse(timeRangeString);
            Date _24HourDt1 = sdf.parse(timeRangeString1);
            String startTime = new SimpleDateFormat("HH:mm").format(_24HourDt);
            String endTime = new SimpleDateFormat("HH:mm").format(_24HourDt1);
            fromTime = startTime.split(":");
            toTime = endTime.split(":");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SetBetTimeResponse setBetTimeResponse = new SetBetTimeResponse();
        if(AppConstants.CIEP_ENABLED) {
            setBetTimeResponse.setProfileId(AppConstants.PROFILE_ID);
        } else {
            setBetTimeResponse.setProfileId(AppConstants.PERSONIDREMOVE);
        }
        // Day, idx and enable come from the caller; add_new_lt passes currentDay, true and
        // getIndex(currentDay).
        BetTimeEntity bedTimeEntity = new BetTimeEntity();
        bedTimeEntity.setDay(day);
        bedTimeEntity.setIdx(index);
        bedTimeEntity.setEnable(enable);
        bedTimeEntity.setStartTime(fromTime[0] + fromTime[1]);
        bedTimeEntity.setEndTime(toTime[0] + toTime[1]);
        setBetTimeResponse.setBedTime(bedTimeEntity);
        DialogManager.getInstance().showProgress(this);
        addBetTimeAPICALL(setBetTimeResponse);
    }

    /**
     * Returns the next free slot for the open day: the highest idx plus one, or 0 for an empty
     * list. E.g. idx values 0 and 2 give 3. The list is picked by currentDay, and any value
     * outside 0 to 6 leaves an empty list and gives 0.
     */
    private int getIndex(int day) {
        ArrayList<BetTimeEntity> bedTimes = new ArrayList<>();
        switch (currentDay) {
            case 0:
                bedTimes = mondayBedtimes;
                break;
            case 1:
                bedTimes = tuesdayBedtimes;
                break;
            case 2:
                bedTimes = wednesdayBedtimes;
                break;
            case 3:
                bedTimes = thursdayBedtimes;
                break;
            case 4:
                bedTimes = fridayBedtimes;
                break;
            case 5:
                bedTimes = saturdayBedtimes;
                break;
            case 6:
                bedTimes = sundayBedtimes;
                break;
        }
        int index = 0;
        for (BetTimeEntity entity : bedTimes) {
            if(entity.getIdx() > index) {
                index = entity.getIdx();
            }
        }
        // The size check keeps an empty day at slot 0, while a day whose only entry has idx 0 gets
        // slot 1.
        return bedTimes.size() > 0 ? index + 1 : index;
    }

    @OnClick({R.id.start_time_lay, R.id.end_time_lay, R.id.from_day_time_txt, R.id.to_day_time_txt,
            R.id.header_left_img_lay, R.id.save_lay, R.id.add_new_lt, R.id.cancel_lay_left, R.id.sun_day_card, R.id.mon_day_card, R.id.tue_day_card,
            R.id.wed_day_card, R.id.thu_day_card, R.id.fri_day_card, R.id.sat_day_card, R.id.spinner_drop_down_img, R.id.header_layout})
    public void onClick(View view) {
        // One handler serves every bound view; the back arrow and cancel share the back logic.
        switch (view.getId()) {
            case R.id.header_left_img_lay:
            case R.id.cancel_lay_left:
                onBackPressed();
                break;
            case R.id.from_day_time_txt:
            case R.id.start_time_lay:
                // The picker opens at the field's current text. Its hour and minute are joined
                // without padding, e.g. 21 and 5 give "21:5". SimpleDateFormat's lenient parse
                // accepts that, and the field shows "21:05" or "09:05 PM"; errors are only logged.
                DialogManager.getInstance().showTimePickerDialogV5(this, mFromTimeTxt.getText().toString(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        String _24HourTime = String.valueOf(hourOfDay) + ":" + minute;
                        try {
                            Locale locale = LocaleHelper.getLocale(TimeLimits.this);
                            SimpleDateFormat sdf;
                            if(LocaleHelper.getLanguage(TimeLimits.this).equalsIgnoreCase("fr")) {
                                sdf = new SimpleDateFormat("HH:mm",locale);
                            } else {
                                sdf = new SimpleDateFormat("hh:mm aa",locale);
                            }
                            // Locale.US keeps the 24-hour parse independent of the device
                            // language, while the output follows the app language.
                            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.US);
                            Date _24HourDt = sdf1.parse(_24HourTime);
                            mFromTimeTxt.setText(sdf.format(_24HourDt));
                        } catch (Exception e) {
                            Log.e(AppConstants.TAG, e.getMessage());
                        }
                    }
                });
                break;
            case R.id.to_day_time_txt:
            case R.id.end_time_lay:
                DialogManager.getInstance().showTimePickerDialogV5(this, mToTimeTxt.getText().toString(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                        String _24HourTime = String.valueOf(hourOfDay) + ":" + minute;
                        try {
                            Locale locale = LocaleHelper.getLocale(TimeLimits.this);
                            SimpleDateFormat sdf;
                            if(LocaleHelper.getLanguage(TimeLimits.this).equalsIgnoreCase("fr")) {
                                sdf = new SimpleDateFormat("HH:mm",locale);
                            } else {
                                sdf = new SimpleDateFormat("hh:mm aa",locale);
                            }
                            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm", Locale.US);
                            Date _24HourDt = sdf1.parse(_24HourTime);
                            mToTimeTxt.setText(sdf.format(_24HourDt));
                        } catch (Exception e) {
                            Log.e(AppConstants.TAG, e.getMessage());
                        }
                    }
                });
                break;
            case R.id.save_lay:
                saveDetails();
                break;
            // New entries can only be added while a day's list is open, because the slot and day
            // come from currentDay.
            case R.id.add_new_lt:
                if(mBedTimeListLay.getVisibility() == View.VISIBLE) {
                    // The popup starts at the midnight-to-noon defaults. It returns "start - end"
                    // in display format, which is split and sent as a new enabled entry in the
                    // next free slot.
                    DialogManager.getInstance().showBedTimePopupV4(this, startTime, endTime, new InterfaceEdtBtnCallback() {
                        @Override
                        public void onPositiveClick(String time) {
                            String[] arr = time.split(" - ");
                            callSetBedTimeApiCall(arr[0], arr[1], currentDay, true, getIndex(currentDay));
                        }

                        @Override
                        public void onNegativeClick() {

                        }
                    });
                }
                break;
            case R.id.sun_day_card:
                showSundayTimeLimits();
                break;
            case R.id.mon_day_card:
                showMondayTimeLimits();
                break;
            case R.id.tue_day_card:
                showTuesdayTimeLimits();
                break;
            case R.id.wed_day_card:
                showWednesdayTimeLimits();
                break;
            case R.id.thu_day_card:
                showThursdayTimeLimits();
                break;
            case R.id.fri_day_card:
                showFridayTimeLimits();
                break;
            case R.id.sat_day_card:
                showSaturdayTimeLimits();
                break;
            // Lets the arrow image open the spinner as if the spinner itself had been tapped.
            case R.id.spinner_drop_down_img:
                timeLimitSpinner.performClick();
                break;
        }
    }

    /**
     * Only none and every day save from here; custom changes are sent per entry from the day list,
     * so position 2 does nothing.
     */
    private void saveDetails() {
        if (timeLimitSpinner.getSelectedItemPosition() == 0) {
            noneSave();
        } else if (timeLimitSpinner.getSelectedItemPosition() == 1) {
            everydaySave();
        }
    }

    /**
     * Custom mode shows the seven day cards and hides the single from/to row.
     */
    public void customClick() {
        mFromToLay.setVisibility(View.GONE);
        mSunMonLay.setVisibility(View.VISIBLE);
    }

    /**
     * None mode hides both the from/to row and the day cards; noneSave then deletes all entries.
     */
    public void noneClick() {
        mFromToLay.setVisibility(View.GONE);
        mSunMonLay.setVisibility(View.GONE);
    }

    /**
     * Both branches call the same method, which picks the ID itself from the flag.
     */
    public void noneSave() {
        DialogManager.getInstance().showProgress(TimeLimits.this);
        if(AppConstants.CIEP_ENABLED) {
            setAllBetTimeAPICALL(AppConstants.PROFILE_ID, false);
        } else {
            setAllBetTimeAPICALL(AppConstants.PERSONIDREMOVE, false);
        }
    }

    /**
     * Prefills the from/to fields, starting from the midnight and noon defaults. When all is set,
     * the first range of index 0 is shown; an empty list throws IndexOutOfBoundsException, which
     * is caught and leaves the defaults.
     */
    public void everydayClick() {
        String startTimeValue = startTime;
        String endTimeValue = endTime;
        try {
            String startTime = mondayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
            String endTime = mondayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
            // When all is false the stored range is replaced with "0000" and "1200". Either way
            // the fields end up at midnight and noon, the same times the defaults hold.
            if (!all) {
                startTime = "0000";
                endTime = "1200";
            }
            SimpleDateFormat df = new SimpleDateFormat("HH:mm");
            Date d1 = df.parse(startTime);
            Date d2 = df.parse(endTime);
            Locale locale = LocaleHelper.getLocale(this);
            if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
            } else {
                startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
            }
        } catch (ParseException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        mFromTimeTxt.setText(startTimeValue);
        mToTimeTxt.setText(endTimeValue);
        mFromToLay.setVisibility(View.VISIBLE);
        mSunMonLay.setVisibility(View.GONE);
    }

    /**
     * Sends the from/to fields as one range for every day. The entity carries no day or idx, since
     * the all-days request covers all days.
     */
    public void everydaySave() {
        String timeRangeString = mFromTimeTxt.getText().toString().trim() + " - " + mToTimeTxt.getText().toString().trim();
        // The texts are compared as shown, so "09:00 PM" to "09:00 PM" is rejected with an alert
        // and no request is sent.
        if(mFromTimeTxt.getText().toString().trim().equalsIgnoreCase(mToTimeTxt.getText().toString().trim())) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.invalid_time_req), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
            return;
        }
        String[] time = timeRangeString.split(" - ");
        String[] fromTime = new String[0];
        String[] toTime = new String[0];
        try {
            Locale locale = LocaleHelper.getLocale(TimeLimits.this);
            SimpleDateFormat sdf;
            if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                sdf = new SimpleDateFormat("HH:mm",locale);
            } else {
                sdf = new SimpleDateFormat("hh:mm aa",locale);
            }
            Date _24HourDt = sdf.parse(time[0]);
            Date _24HourDt1 = sdf.parse(time[1]);
            String startTime = new SimpleDateFormat("HH:mm").format(_24HourDt);
            String endTime = new SimpleDateFormat("HH:mm").format(_24HourDt1);
            fromTime = startTime.split(":");
            toTime = endTime.split(":");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SetBetTimeResponse setBetTimeResponse = new SetBetTimeResponse();
        if(AppConstants.CIEP_ENABLED) {
            setBetTimeResponse.setProfileId(AppConstants.PROFILE_ID);
        } else {
            setBetTimeResponse.setProfileId(AppConstants.PERSONIDREMOVE);
        }
        BetTimeEntity entity = new BetTimeEntity();
        // Same conversion as editBedTime, e.g. "12:00 AM" and "12:00 PM" become "0000" and "1200".
        entity.setStartTime(fromTime[0] + fromTime[1]);
        entity.setEndTime(toTime[0] + toTime[1]);
        setBetTimeResponse.setBedTime(entity);
        DialogManager.getInstance().showProgress(TimeLimits.this);
        setMultipleAllTimeBetTimeAPICal(setBetTimeResponse);
    }

    /**
     * From a day list, back returns to the summary view and sends a list request so the summaries
     * reflect edits made in the list; from the summary view it leaves through backScreen.
     */
    @Override
    public void onBackPressed() {
        if (mBedTimeListLay.getVisibility() == View.VISIBLE) {
            mBedTimeListLay.setVisibility(View.GONE);
            cancel_lay_left.setVisibility(View.VISIBLE);
            header_left_img_lay.setVisibility(View.GONE);
            mWeekInfoTxt.setText("");
            // Clearing the adapter keeps the previous day's rows from showing briefly when another
            // day is opened.
            mBedTimeRecyclerView.setAdapter(null);
            DialogManager.getInstance().showProgress(this);
            betTimeListAPICALL();
        } else {
            backScreen();
        }
    }

    /**
     * Consumed by the first spinner selection callback; see setSpinnerData.
     */
    boolean firstTime = true;

    /**
     * Returns true if the first DayEntity whose day matches has any enabled entry. A missing day
     * or a day with no entries gives false.
     */
    private boolean checkIfEnabled(BetTimeListResponse betTimeListResponse, int day) {
        for (DayEntity dayEntity : betTimeListResponse.getDays()) {
            if (dayEntity.getDay() != day) continue;
            List<BetTimeEntity> bedTimeEntities = dayEntity.getBedTime();
            for (BetTimeEntity entity : bedTimeEntities) {
                if (entity.isEnable()) return true;
            }
            return false;
        }
        return false;
    }

    /**
     * List replies redraw the screen. Any ResponseBody is treated as the reply to a write.
     */
    @Override
    public void onRequestSuccess(Object object) {
        super.onRequestSuccess(object);
        if (object instanceof BetTimeListResponse) {
            bedTimeApiCalled=false;
            betTimeListResponse = (BetTimeListResponse) object;
            setTimeDetails();
        } else if (object instanceof ResponseBody) {
            // Activity is recorded only for the every-day and custom modes; a none save records
            // nothing.
            if (timeLimitSpinner.getSelectedItemPosition() == 1) {
                trackUserActivityInPendo("People", "Time limits saved as every day");
            } else if (timeLimitSpinner.getSelectedItemPosition() == 2) {
                trackUserActivityInPendo("People", "Time limits saved as custom");
            }
            // With isTime set, a delete-all request is chained before any reload. Otherwise the
            // bedtime popup is closed and the list is requested again, and that reply reaches
            // setTimeDetails.
            if(isTime){
                isTime=false;
                setAllBetTimeAPICALL(AppConstants.PROFILE_ID, true);
            }else{
                DialogManager.getInstance().bedTimeDismiss();
                this.size = 0;
                betTimeListAPICALL();
            }
        }
    }

    /**
     * Rebuilds everything from betTimeListResponse: the seven lists, the summary texts, the enable
     * flags, an open day list if there is one, and then the spinner mode.
     */
    public void setTimeDetails() {
        // Flags are cleared first so a day that lost its entries does not keep an old true value.
        mon = tue = wed = thurs = fri = sat = sun = false;
        TimeLimits.all = betTimeListResponse.isAllEnable();
        mondayBedtimes = betTimeListResponse.getDayBedTimes(DAY_MONDAY);
        tuesdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_TUESDAY);
        wednesdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_WEDNESDAY);
        thursdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_THURSDAY);
        fridayBedtimes = betTimeListResponse.getDayBedTimes(DAY_FRIDAY);
        saturdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_SATURDAY);
        sundayBedtimes = betTimeListResponse.getDayBedTimes(DAY_SUNDAY);
        // Index 0 feeds the Sunday summary, matching the card mapping in the show methods. Several
        // entries are shown one per line; a single entry is formatted again inline below to the
        // same " - " form.
        if (mondayBedtimes.size() > 0) {
            mSunDayTimeTxt.setText(getTimeString(mondayBedtimes));
            mon = checkIfEnabled(betTimeListResponse, DAY_MONDAY);
            if (mondayBedtimes.size() == 1) {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = mondayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = mondayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                try {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date d1 = df.parse(startTime);
                    Date d2 = df.parse(endTime);
                    Locale locale = LocaleHelper.getLocale(this);
                    if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                        startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                    } else {
                        startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mSunDayTimeTxt.setText(startTimeValue + " - " + endTimeValue);
            }
        } else {
            mSunDayTimeTxt.setText(R.string.no_limit);
        }
        // Each of the next five blocks repeats the pattern for indexes 1 to 6, writing to the
        // summary text whose card opens that index.
        if (tuesdayBedtimes.size() > 0) {
            mMonDayTimeTxt.setText(getTimeString(tuesdayBedtimes));
            tue = checkIfEnabled(betTimeListResponse, DAY_TUESDAY);
            if (tuesdayBedtimes.size() == 1) {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = tuesdayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = tuesdayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                try {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date d1 = df.parse(startTime);
                    Date d2 = df.parse(endTime);
                    Locale locale = LocaleHelper.getLocale(this);
                    if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                        startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                    } else {
                        startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mMonDayTimeTxt.setText(startTimeValue + " - " + endTimeValue);
            }
        } else {
            mMonDayTimeTxt.setText(R.string.no_limit);
        }
        if (wednesdayBedtimes.size() > 0) {
            mTueDayTimeTxt.setText(getTimeString(wednesdayBedtimes));
            wed = checkIfEnabled(betTimeListResponse, DAY_WEDNESDAY);
            if (wednesdayBedtimes.size() == 1) {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = wednesdayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = wednesdayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                try {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date d1 = df.parse(startTime);
                    Date d2 = df.parse(endTime);
                    Locale locale = LocaleHelper.getLocale(this);
                    if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                        startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                    } else {
                        startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mTueDayTimeTxt.setText(startTimeValue + " - " + endTimeValue);
            }
        } else {
            mTueDayTimeTxt.setText(R.string.no_limit);
        }
        if (thursdayBedtimes.size() > 0) {
            mWedDayTimeTxt.setText(getTimeString(thursdayBedtimes));
            thurs = checkIfEnabled(betTimeListResponse, DAY_THURSDAY);
            if (thursdayBedtimes.size() == 1) {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = thursdayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = thursdayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                try {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date d1 = df.parse(startTime);
                    Date d2 = df.parse(endTime);
                    Locale locale = LocaleHelper.getLocale(this);
                    if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                        startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                    } else {
                        startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mWedDayTimeTxt.setText(startTimeValue + " - " + endTimeValue);
            }
        } else {
            mWedDayTimeTxt.setText(R.string.no_limit);
        }
        if (fridayBedtimes.size() > 0) {
            mThuDayTimeTxt.setText(getTimeString(fridayBedtimes));
            fri = checkIfEnabled(betTimeListResponse, DAY_FRIDAY);
            if (fridayBedtimes.size() == 1) {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = fridayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = fridayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                try {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date d1 = df.parse(startTime);
                    Date d2 = df.parse(endTime);
                    Locale locale = LocaleHelper.getLocale(this);
                    if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                        startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                    } else {
                        startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mThuDayTimeTxt.setText(startTimeValue + " - " + endTimeValue);
            }
        } else {
            mThuDayTimeTxt.setText(R.string.no_limit);
        }
        if (saturdayBedtimes.size() > 0) {
            mFriDayTimeTxt.setText(getTimeString(saturdayBedtimes));
            sat = checkIfEnabled(betTimeListResponse, DAY_SATURDAY);
            if (saturdayBedtimes.size() == 1) {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = saturdayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = saturdayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                try {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date d1 = df.parse(startTime);
                    Date d2 = df.parse(endTime);
                    Locale locale = LocaleHelper.getLocale(this);
                    if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                        startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                    } else {
                        startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mFriDayTimeTxt.setText(startTimeValue + " - " + endTimeValue);
            }
        } else {
            mFriDayTimeTxt.setText(R.string.no_limit);
        }
        if (sundayBedtimes.size() > 0) {
            mSatDayTimeTxt.setText(getTimeString(sundayBedtimes));
            sun = checkIfEnabled(betTimeListResponse, DAY_SUNDAY);
            if (sundayBedtimes.size() == 1) {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = sundayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = sundayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                try {
                    SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                    Date d1 = df.parse(startTime);
                    Date d2 = df.parse(endTime);
                    Locale locale = LocaleHelper.getLocale(this);
                    if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                        startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                    } else {
                        startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                        endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                mSatDayTimeTxt.setText(startTimeValue + " - " + endTimeValue);
            }
        } else {
            mSatDayTimeTxt.setText(R.string.no_limit);
        }
        // If a day list is open, apiRefreshed is raised before reopening the same day, so
        // setAdapter rebuilds the recycler from the new list instead of sending another request.
        if (mBedTimeListLay.getVisibility() == View.VISIBLE) {
            apiRefreshed = true;
            switch (currentDay) {
                case 0:
                    showSundayTimeLimits();
                    break;
                case 1:
                    showMondayTimeLimits();
                    break;
                case 2:
                    showTuesdayTimeLimits();
                    break;
                case 3:
                    showWednesdayTimeLimits();
                    break;
                case 4:
                    showThursdayTimeLimits();
                    break;
                case 5:
                    showFridayTimeLimits();
                    break;
                case 6:
                    showSaturdayTimeLimits();
                    break;
            }
        }
        // Both dialogs are closed here because any list reply, after a load or a write, ends the
        // wait.
        DialogManager.getInstance().hideProgress();
        DialogManager.getInstance().bedTimeDismiss();
        // The response's all-enable flag selects every-day mode, and the from/to fields are filled
        // from index 0's first range.
        if (TimeLimits.all) {
            mSunMonLay.setVisibility(View.GONE);
            mFromToLay.setVisibility(View.VISIBLE);
            // The same listener ends up attached before the selection changes, so the spinner
            // keeps dispatching later user picks.
            timeLimitSpinner.setOnItemSelectedListener(null);
            timeLimitSpinner.setOnItemSelectedListener(listener);
            timeLimitSpinner.setSelection(1, false);
            if(mBedTimeListLay.getVisibility() != View.VISIBLE) {
                saveBtn.setVisibility(View.VISIBLE);
            }
            // An empty index 0 list throws here; the catch leaves the from/to fields as they were.
            try {
                String startTimeValue = "";
                String endTimeValue = "";
                String startTime = mondayBedtimes.get(0).getStartTime().replaceAll("..(?!$)", "$0:");
                String endTime = mondayBedtimes.get(0).getEndTime().replaceAll("..(?!$)", "$0:");
                SimpleDateFormat df = new SimpleDateFormat("HH:mm");
                Date d1 = df.parse(startTime);
                mondayBedtimes = betTimeListResponse.getDayBedTimes(DAY_MONDAY);
                tuesdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_TUESDAY);
                wednesdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_WEDNESDAY);
                thursdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_THURSDAY);
                fridayBedtimes = betTimeListResponse.getDayBedTimes(DAY_FRIDAY);
                saturdayBedtimes = betTimeListResponse.getDayBedTimes(DAY_SATURDAY);
                sundayBedtimes = betTimeListResponse.getDayBedTimes(DAY_SUNDAY);
                Date d2 = df.parse(endTime);
                Locale locale = LocaleHelper.getLocale(this);
                if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                    startTimeValue = new SimpleDateFormat("HH:mm", locale).format(d1);
                    endTimeValue = new SimpleDateFormat("HH:mm", locale).format(d2);
                } else {
                    startTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d1);
                    endTimeValue = new SimpleDateFormat("hh:mm aa", locale).format(d2);
                }
                mFromTimeTxt.setText(startTimeValue);
                mToTimeTxt.setText(endTimeValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Falls back to "None" when no day has entries or none of the per-day flags is
            // enabled.
            if (checkIfTimesDisabled() || (!mon && !tue && !wed && !thurs && !fri && !sat && !sun)) {
                mFromToLay.setVisibility(View.GONE);
                mSunMonLay.setVisibility(View.GONE);
                timeLimitSpinner.setOnItemSelectedListener(null);
                timeLimitSpinner.setOnItemSelectedListener(listener);
                timeLimitSpinner.setSelection(0, false);
                if(mBedTimeListLay.getVisibility() != View.VISIBLE) {
                    saveBtn.setVisibility(View.VISIBLE);
                }
                return;
            }
            // Otherwise at least one day has an enabled entry, so custom mode is selected and Save
            // stays hidden unless a day list is open.
            mFromToLay.setVisibility(View.GONE);
            mSunMonLay.setVisibility(View.VISIBLE);
            timeLimitSpinner.setOnItemSelectedListener(null);
            timeLimitSpinner.setOnItemSelectedListener(listener);
            timeLimitSpinner.setSelection(2, false);
            if(mBedTimeListLay.getVisibility() != View.VISIBLE) {
                saveBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Closes any open time picker when a configuration change is delivered to this activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        DialogManager.getInstance().hideTimePickerDialog();
    }


    /**
     * A failed write, seen as no list request pending, still starts a list request so the screen
     * matches the server. A failed list request leaves the flag raised and is not retried here.
     */
    @Override
    public void onRequestFailure(Object requState, Throwable e) {
        super.onRequestFailure(requState, e);
        if (!bedTimeApiCalled) {
            betTimeListAPICALL();
        }
        // Only IOException failures show the timeout alert; other failures show nothing extra
        // here.
        if(e instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }
}
