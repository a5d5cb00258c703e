/*
 * Lets the user edit or delete one stored traffic-priority profile: a name, a set of weekdays, a
 * start and end time of day, and a list of traffic categories reordered by dragging. On creation
 * it fetches the profile identified by AppConstants.QOS_PROFILE_ID; the success callback fills the
 * category list and recycler, then the name, day toggles and times. Selected days live in seven
 * boolean fields that mirror their views' styles, times live as locale-formatted text in two text
 * views, and a shared flag routes the time picker's result to start or end. Done validates and
 * sends an update built from this state, delete sends a remove request, and the delete flag tells
 * their shared CommonResponse apart before leaving the screen.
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
import android.widget.LinearLayout;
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
import com.jalnenor.smarthome.output.model.QOSSpecificProfileResponse;
import com.jalnenor.smarthome.output.model.QOSUpdateInputModel;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Implements StartDragListener so the drag-and-drop adapter can hand a row back here to start a
 * drag through the ItemTouchHelper.
 */
public class EditTrafficPriority extends BaseActivity implements StartDragListener{

    @BindView(R.id.new_schedule_recyclerView)
    RecyclerView mTrafficPriorityRecyclerView;
    @BindView(R.id.traffic_delete_lay)
    LinearLayout trafficDeleteLay;
    @BindView(R.id.traffic_priority_title_lay)
    RelativeLayout mTrafficPriorityTitleLay;
    @BindView(R.id.traffic_priority_parent_lay)
    RelativeLayout mTrafficPriorityParentLay;
    @BindView(R.id.traffic_prior_name_edt)
    EditText mScheduleNameTxt;
    @BindView(R.id.start_time_txt)
    TextView mStartTimeTxt;
    @BindView(R.id.end_time_txt)
    TextView mEndTimeTxt;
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
    @BindView(R.id.fri_txt)
    TextView friTxt;
    @BindView(R.id.sat_txt)
    TextView satTxt;

    /**
     * One flag per weekday, Sunday first; each is kept in step with its day view's style by
     * onClick and setOverallResponses, and read by getDay and noneChecked.
     */
    boolean mSundayBool, mMondayBool, mTuesBool, mWedBool, mThursBool, mFriBool, mSatBool;

    /**
     * Holds the last picker shown so it can be dismissed on a configuration change; null until a
     * time row is first tapped.
     */
    private TimePickerDialog mTimePicker;
    /**
     * pickingStartTime tells mTimeSetListener which text view gets the chosen time; delete tells
     * onRequestSuccess whether a CommonResponse answers a removal or an update.
     */
    private boolean pickingStartTime, delete;

    /**
     * Replaced on each populateRecyclerView call; its getData supplies the category order sent on
     * save.
     */
    TrafficPriorityDragDropAdapter mDragDropAdapter;
    /**
     * Assigned only in populateRecyclerView, so drags can start only after the profile has loaded.
     */
    private ItemTouchHelper touchHelper;

    /**
     * The fetched profile; its id is reused for the update request, so saving depends on the fetch
     * having succeeded.
     */
    private QOSSpecificProfileResponse qosSpeProfileResponse;
    /**
     * Category names in the order the server returned them; cleared and refilled on each setData.
     */
    ArrayList<String> categoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because ButterKnife binding there resolves views
        // from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_traffic_priority);

        // The stored base URL is copied into the shared constant and the request handler refreshed
        // before initView issues the first API call.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(EditTrafficPriority.this);
        APIRequestHandler.getInstance().refreshBaseUrl();

        initView();
        setCustomTheme();
    }

    private void initView() {
        // Sets the shared log tag used by mTimeSetListener when it logs a parse error.
        AppConstants.TAG = getClass().getSimpleName();
        // Binding must run before any bound field is touched below.
        ButterKnife.bind(this);
        // Keeps emoji out of the profile name through the dialog manager's filter.
        mScheduleNameTxt.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeFilter()});
        setupUI(mTrafficPriorityParentLay);
        // The delete row is shown because this screen edits an existing profile.
        trafficDeleteLay.setVisibility(View.VISIBLE);
        setHeaderView();

        // Without a connection only an alert is shown, no request is sent, and the list, name,
        // days and times stay empty.
        if(AppConstants.isNetworkConnected(EditTrafficPriority.this)) {
            DialogManager.getInstance().showProgress(EditTrafficPriority.this);
            // The progress indicator stays up until onRequestSuccess hides it for the returned
            // profile.
            APIRequestHandler.getInstance().qosSpeProfileAPICall(EditTrafficPriority.this, AppConstants.QOS_PROFILE_ID);
        }else{
            DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }

    public void setData(QOSSpecificProfileResponse profileResponse) {
        Log.d("fcm2", "set data fragment");
        // Clearing first keeps a repeated response from appending duplicate categories.
        categoryList.clear();
        for (QOSDefaultProfileEntity qosProfile : profileResponse.getProfiles()) {
            categoryList.add(qosProfile.getCategory());
        }
        // Builds a new adapter and touch helper over the refilled list, so the list order resets
        // to the server's order.
        populateRecyclerView();
    }

    private void setHeaderView() {
        // Posted so the change runs after the view is attached and laid out.
        mTrafficPriorityTitleLay.post(() -> {
            int headerHeight = getResources().getDimensionPixelSize(R.dimen.size45);
            // The header grows by the status bar height and pads its top by the same amount, so
            // its content sits below the status bar; for example a 45-unit header with a 24px
            // status bar gets height size45 plus 24px and a 24px top padding.
            mTrafficPriorityTitleLay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, headerHeight + NumberUtil.getInstance().getStatusBarHeight(EditTrafficPriority.this)));
            mTrafficPriorityTitleLay.setPadding(0,NumberUtil.getInstance().getStatusBarHeight(EditTrafficPriority.this),0,0);
        });
    }

    public void showTimePickerDialog(Context context, String timeStr) {

        String timeFormat = "";
        // The two fixed defaults from onClick go through the app's custom formats; any other text
        // is what this class displayed, so it is parsed with the same locale rule used everywhere
        // here: "HH:mm" for French, "hh:mm aa" otherwise, then rewritten as US "HH:mm".
        if (timeStr.contains("12:00 PM") || timeStr.contains("12:00 AM")) {
            timeFormat = DateUtil.getCustomDateFormat(timeStr, AppConstants.CUSTOM_TIME_FORMAT,
                    AppConstants.CUSTOM_24_HRS_TIME_FORMAT);

        } else {
            Locale locale = LocaleHelper.getLocale(this);
            final SimpleDateFormat simpleDateFormat;
            if (LocaleHelper.getLanguage(this).equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
            } else {
                simpleDateFormat = new SimpleDateFormat("hh:mm aa", locale);
            }
            timeFormat = DateUtil.getCustomDateFormat(timeStr, simpleDateFormat,
                    new SimpleDateFormat("HH:mm", Locale.US));
        }

        // The result is expected in 24-hour form, e.g. an English "09:30 PM" becomes "21:30",
        // split on the colon resource into hour 21 and minute 30 as the picker's starting values.
        String[] times = timeFormat.split(context.getString(R.string.colon_sym));
        String hour = times[0];
        String min = times[1];

        // The picker runs in 24-hour mode only for French, matching the display format, and
        // reports the chosen time to mTimeSetListener.
        mTimePicker = new TimePickerDialog(context, R.style.DialogTheme, mTimeSetListener, Integer.valueOf(hour), Integer.valueOf(min), LocaleHelper.getLanguage(EditTrafficPriority.this).equalsIgnoreCase(Locale.FRENCH.getLanguage()));
        // Cancelling does nothing, so the previously shown time stays.
        mTimePicker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        // The dialog itself is the button listener because TimePickerDialog handles its own
        // positive and negative clicks; only the labels change.
        mTimePicker.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.done), mTimePicker);
        mTimePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), mTimePicker);
        mTimePicker.show();
    }

    private boolean noneChecked() {
        // True when all seven day flags are false; Done refuses to save in that case.
        return !mSundayBool && !mMondayBool && !mTuesBool && !mWedBool && !mThursBool && !mFriBool && !mSatBool;
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        // Relies on touchHelper, which exists only after populateRecyclerView has run.
        touchHelper.startDrag(viewHolder);
    }

    private void populateRecyclerView() {
        // The adapter works on the shared categoryList, and ItemMoveCallback forwards drag moves
        // to it so reordering changes the order getData later returns.
        mDragDropAdapter = new TrafficPriorityDragDropAdapter(categoryList, this, this, true);
        //Setting the callback
        ItemTouchHelper.Callback callback = new ItemMoveCallback(mDragDropAdapter);
        touchHelper = new ItemTouchHelper(callback);
        // Attaching the helper to the recycler is what enables the drag gestures; the adapter is
        // set afterwards.
        touchHelper.attachToRecyclerView(mTrafficPriorityRecyclerView);

        mTrafficPriorityRecyclerView.setAdapter(mDragDropAdapter);
    }

    /**
     * Joins the digits of the selected days in ascending order, Sunday as 0; for example Sunday,
     * Wednesday and Friday give "035", and no selection gives an empty string.
     */
    private String getDay() {
        // In 0 - 6 format
        return (mSundayBool ? "0" : "") +
                (mMondayBool ? "1" : "") +
                (mTuesBool ? "2" : "") +
                (mWedBool ? "3" : "") +
                (mThursBool ? "4" : "") +
                (mFriBool ? "5" : "") +
                (mSatBool ? "6" : "");
    }

    @OnClick({R.id.sun_lay, R.id.mon_lay, R.id.tues_lay, R.id.wed_lay, R.id.thurs_lay, R.id.fri_lay, R.id.sat_lay,
            R.id.start_time_lay, R.id.traffic_prior_done_txt, R.id.end_time_lay, R.id.traffic_prior_cancel_txt, R.id.traffic_delete_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sun_lay:
                // Each day case toggles its flag and swaps between the selected blue style with
                // white text and the unselected grey style, so the flag and the view always agree.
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
                // Set before the dialog opens so the time-set listener writes to the start field.
                pickingStartTime = true;
                // An empty field or the placeholder text means no time has been chosen yet, so the
                // picker opens at midnight instead of parsing the placeholder.
                if (mStartTimeTxt.getText().toString().isEmpty() || mStartTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.start_time_rule))) {
                    showTimePickerDialog(this, "12:00 AM");
                } else {
                    showTimePickerDialog(this, mStartTimeTxt.getText().toString());
                }
                break;
            case R.id.end_time_lay:
                // Cleared so the listener writes to the end field; an unset end opens the picker
                // at noon.
                pickingStartTime = false;
                if (mEndTimeTxt.getText().toString().isEmpty() || mEndTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.end_time_rule))) {
                    showTimePickerDialog(this, "12:00 PM");
                } else {
                    showTimePickerDialog(this, mEndTimeTxt.getText().toString());
                }
                break;
            case R.id.traffic_prior_cancel_txt:
                // Goes through onBackPressed so cancel leaves the same way as the back key.
                onBackPressed();
                break;
            case R.id.traffic_delete_lay:
                // Marks the coming CommonResponse as a deletion so onRequestSuccess shows the
                // deleted message.
                delete = true;
                DialogManager.getInstance().showProgress(EditTrafficPriority.this);
                APIRequestHandler.getInstance().qosRemoveProfileAPICall(EditTrafficPriority.this, AppConstants.QOS_PROFILE_ID);
                break;
            case R.id.traffic_prior_done_txt:
                // Checks run in order: name, at least one day, start time, end time, and only the
                // first failing check is reported.
                if (mScheduleNameTxt.getText().toString().trim().isEmpty()) {
                    DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.qos_name_should_not), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else if (noneChecked()) {
                    DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.qos_select_atleast_one_day), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else if (mStartTimeTxt.getText().toString().isEmpty() || mStartTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.start_time_rule))) {
                    DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.qos_select_a_start_time), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else if (mEndTimeTxt.getText().toString().isEmpty() || mEndTimeTxt.getText().toString().equalsIgnoreCase(getString(R.string.end_time_rule))) {
                    DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.qos_select_an_end_time), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                } else {
                    try {
                        Locale locale = LocaleHelper.getLocale(this);
                        final SimpleDateFormat simpleDateFormat;
                        if (LocaleHelper.getLanguage(this).equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                            simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
                        } else {
                            simpleDateFormat = new SimpleDateFormat("hh:mm aa", locale);
                        }
                        // The shown times are parsed back with the locale display format they were
                        // written in, then rewritten as US "HH:mm" for the request.
                        Date startTime = simpleDateFormat.parse(mStartTimeTxt.getText().toString());
                        Date endTime = simpleDateFormat.parse(mEndTimeTxt.getText().toString());
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("HH:mm", Locale.US);
                        String startTimeStr = simpleDateFormat1.format(startTime);
                        String endTimeStr = simpleDateFormat1.format(endTime);
                        String[] splitStartWord = startTimeStr.split(":");
                        String[] splitEndWord = endTimeStr.split(":");
                        // Both dates carry only a time of day on the same base date, so this
                        // compares times directly; an equal start and end, or a range past
                        // midnight such as 22:00 to 06:00, is rejected.
                        if(startTime.getTime() >= endTime.getTime()){
                            DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.start_should_earlier_end), new InterfaceBtnCallback() {
                                @Override
                                public void onPositiveClick() {

                                }
                            });
                        } else {

                            // Copies the adapter's current order, which reflects any drags, into
                            // the list sent as categories.
                            ArrayList<String> catgoryName = new ArrayList<>(mDragDropAdapter.getData());

                            QOSUpdateInputModel updateProfile = new QOSUpdateInputModel();
                            updateProfile.setId(qosSpeProfileResponse.getId());
                            updateProfile.setName(mScheduleNameTxt.getText().toString().trim());
                            updateProfile.setDay(getDay());
                            updateProfile.setCategories(catgoryName);
                            // Times are sent as four digits without the colon, e.g. "21:30"
                            // becomes "2130".
                            updateProfile.setStartTime(splitStartWord[0] + splitStartWord[1]);
                            updateProfile.setEndTime(splitEndWord[0] + splitEndWord[1]);

                            DialogManager.getInstance().showProgress(EditTrafficPriority.this);
                            // The update uses the fetched profile's id; success arrives as a
                            // CommonResponse with delete still false.
                            APIRequestHandler.getInstance().qosUpdateProfileAPICall(EditTrafficPriority.this, updateProfile);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        DialogManager.getInstance().showAlertPopup(this, getString(R.string.junk_msg), () -> { });
                    }
                }
                break;
        }
    }

    private void setOverallResponses() {

        // The name is trimmed before display, just as it is trimmed again before saving.
        mScheduleNameTxt.setText(qosSpeProfileResponse.getName().trim());
        // To set day
        if(qosSpeProfileResponse.getDay().contains("0")){
            mSundayBool = true;
            sunTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
            changeDrawableColor(sunTxt);
            sunTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mSundayBool = false;
            sunTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
            sunTxt.setTextColor(getResources().getColor(R.color.black_600));
        }
        if(qosSpeProfileResponse.getDay().contains("1")){
            mMondayBool = true;
            monTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
            changeDrawableColor(monTxt);
            monTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mMondayBool = false;
            monTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
            monTxt.setTextColor(getResources().getColor(R.color.black_600));
        }
        if(qosSpeProfileResponse.getDay().contains("2")){
            mTuesBool = true;
            tueTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
            changeDrawableColor(tueTxt);
            tueTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTuesBool = false;
            tueTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
            tueTxt.setTextColor(getResources().getColor(R.color.black_600));
        }
        if(qosSpeProfileResponse.getDay().contains("3")){
            mWedBool = true;
            wedTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
            changeDrawableColor(wedTxt);
            wedTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mWedBool = false;
            wedTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
            wedTxt.setTextColor(getResources().getColor(R.color.black_600));
        }
        if(qosSpeProfileResponse.getDay().contains("4")){
            mThursBool = true;
            thuTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
            changeDrawableColor(thuTxt);
            thuTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mThursBool = false;
            thuTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
            thuTxt.setTextColor(getResources().getColor(R.color.black_600));
        }
        if(qosSpeProfileResponse.getDay().contains("5")){
            mFriBool = true;
            friTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
            changeDrawableColor(friTxt);
            friTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mFriBool = false;
            friTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
            friTxt.setTextColor(getResources().getColor(R.color.black_600));
        }
        if(qosSpeProfileResponse.getDay().contains("6")){
            mSatBool = true;
            satTxt.setBackground(getResources().getDrawable(R.drawable.v5_round_blue));
            changeDrawableColor(satTxt);
            satTxt.setTextColor(getResources().getColor(R.color.white));
        } else {
            mSatBool = false;
            satTxt.setBackground(getResources().getDrawable(R.drawable.v5_circle_black_300));
            satTxt.setTextColor(getResources().getColor(R.color.black_600));
        }

        // Insert a colon after every two digits, e.g. "0930" -> "09:30"
        String startTime = qosSpeProfileResponse.getStartTime().replaceAll("..(?!$)", "$0:");
        String endTime = qosSpeProfileResponse.getEndTime().replaceAll("..(?!$)", "$0:");


        String start = "", end = "";
        try {
            // The server's times are read in 24-hour US form, then formatted with the locale
            // display format, e.g. "21:30" shows as "09:30 PM" in English and "21:30" in French.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
            Date startDate = simpleDateFormat.parse(startTime);
            Date endDate = simpleDateFormat.parse(endTime);

            Locale locale = LocaleHelper.getLocale(this);
            final SimpleDateFormat simpleDateFormat1;
            if (LocaleHelper.getLanguage(this).equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                simpleDateFormat1 = new SimpleDateFormat("HH:mm", locale);
            } else {
                simpleDateFormat1 = new SimpleDateFormat("hh:mm aa", locale);
            }

            start = simpleDateFormat1.format(startDate);
            end = simpleDateFormat1.format(endDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        mStartTimeTxt.setText(start);
        mEndTimeTxt.setText(end);
    }

    @Override
    public void onRequestSuccess(Object objects) {
        // The base class handles the response first; this class then reacts only to the two
        // response types below.
        super.onRequestSuccess(objects);

        if (objects instanceof QOSSpecificProfileResponse) {
            // The response is stored before setOverallResponses, which reads it, and setData
            // rebuilds the list before the form fields are filled.
            qosSpeProfileResponse = (QOSSpecificProfileResponse) objects;
            DialogManager.getInstance().hideProgress();
            setData(qosSpeProfileResponse);
            setOverallResponses();

        } else if(objects instanceof CommonResponse) {
            DialogManager.getInstance().hideProgress();
            // Deletion and update both answer with CommonResponse, so the delete flag picks the
            // message; both return to the previous screen once dismissed.
            if(delete){
                DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.profile_deleted_succe), new InterfaceBtnCallback() {
                    @Override
                    public void onPositiveClick() {
                        backScreen();
                    }
                });
            } else {
                DialogManager.getInstance().showAlertPopup(EditTrafficPriority.this, getString(R.string.profile_updated_success), new InterfaceBtnCallback() {
                    @Override
                    public void onPositiveClick() {
                        backScreen();
                    }
                });
            }
        }
    }

    @Override
    public void onRequestFailure(Object objects, Throwable throwable) {
        // Reset so a later successful update is not reported as a deletion.
        delete = false;
        super.onRequestFailure(objects, throwable);
        // Only IOException failures get the timeout alert here; other failures are left to the
        // base class.
        if (throwable instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }


    private void setCustomTheme() {
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Dismisses any open picker through the inherited helper when the configuration changes;
        // mTimePicker is still null if no picker was opened.
        timePickerDialogDismiss(mTimePicker);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with the screen's own backScreen navigation.
        backScreen();
    }

    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Builds an unpadded "H:m" string, e.g. 21 and 5 give "21:5", which the "HH:mm" parser
            // reads as 21:05 because it does not require two-digit fields.
            String time = hourOfDay + ":" + minute;
            SimpleDateFormat fmt = new SimpleDateFormat("HH:mm",
                    Locale.US);
            try {
                Date date = fmt.parse(time);

                Locale locale = LocaleHelper.getLocale(EditTrafficPriority.this);
                final SimpleDateFormat simpleDateFormat;

                // Formats with the same locale rule as the rest of the screen, so an English
                // "09:05 PM" can later be parsed back by onClick and showTimePickerDialog.
                if (LocaleHelper.getLanguage(EditTrafficPriority.this).equalsIgnoreCase(Locale.FRENCH.getLanguage())) {
                    simpleDateFormat = new SimpleDateFormat("HH:mm", locale);
                } else {
                    simpleDateFormat = new SimpleDateFormat("hh:mm aa", locale);
                }

                // The target field comes from the flag set by the row that opened the picker.
                if (pickingStartTime) {
                    mStartTimeTxt.setText(simpleDateFormat.format(date));
                } else {
                    mEndTimeTxt.setText(simpleDateFormat.format(date));
                }

            } catch (Exception ex) {
                // A failure only logs under the shared tag and leaves both fields unchanged.
                Log.e(AppConstants.TAG, ex.getMessage());
            }
        }
    };

}
