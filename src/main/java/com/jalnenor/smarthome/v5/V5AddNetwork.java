/*
 * Runs an Android screen that creates or edits a secondary Wi-Fi network of type Guest, Work From
 * Home or Custom (optionally tied to one band), then offers to share its name, password and a QR
 * image. Loading is a chain of server callbacks: initView requests the feature flags, the
 * FeaturesResponse branch requests the network types and the secondary network list, the
 * SecondaryNetworkResponse branch runs setData, and setData requests the encryption types whose
 * response feeds setSpinnerData. A non-empty AppConstants.GUEST_WIFI_ID switches every step into
 * edit mode: the stored network is prefilled and its type and band are locked. Saving goes through
 * validateFields, which calls either the split-SSID endpoints or the guest network endpoints. It
 * leaves the saved values in AppConstants.GUEST_WIFI_DETAILS, which onRequestSuccess and the share
 * code read back.
 */
package com.jalnenor.smarthome.v5;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.CommonResponse;
import com.jalnenor.smarthome.output.model.DurationEntity;
import com.jalnenor.smarthome.output.model.EncryptionTypeEntity;
import com.jalnenor.smarthome.output.model.EncryptionTypeResponse;
import com.jalnenor.smarthome.output.model.FeaturesResponse;
import com.jalnenor.smarthome.output.model.GuestWifiEntity;
import com.jalnenor.smarthome.output.model.SecondaryAddResponse;
import com.jalnenor.smarthome.output.model.SecondaryNetEntity;
import com.jalnenor.smarthome.output.model.SecondaryNetworkResponse;
import com.jalnenor.smarthome.output.model.SecondaryUpdateResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DateUtil;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceEdtBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceTwoBtnCallback;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.NoMenuEditText;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.utils.TextUtil;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import net.glxn.qrgen.android.QRCode;

import okhttp3.ResponseBody;

/**
 * Activity for the add/edit network form. Calls that are not defined here, such as setupUI,
 * hideSoftKeyboard, backScreen, askAccessPermission and the request callbacks, are inherited from
 * BaseActivity.
 */
public class V5AddNetwork extends BaseActivity {
    @BindView(R.id.add_network_parent_lay)
    RelativeLayout mAddNetworkParentLay;

    @BindView(R.id.add_net_ssid_edt_txt)
    NoMenuEditText mGuestNetworkNameEdt;

    @BindView(R.id.add_net_pwd_eye_img)
    ImageView mPwdInVisibleImg;

    /**
     * Password field. Its text is sent only while mPwdConfirmPwdLay is visible; otherwise
     * validateFields replaces it with an empty string.
     */
    @BindView(R.id.add_net_wifi_pwd_edt)
    NoMenuEditText mGuestNetworkPwdEdt;

    /**
     * Holds the password input. Its visibility serves as the "password required" flag:
     * validateFields checks emptiness and length only while it is visible, and the encryption
     * spinner hides it for a "None" entry.
     */
    @BindView(R.id.pwd_confirm_pwd_lay)
    LinearLayout mPwdConfirmPwdLay;

    /**
     * Encryption type picker, refilled by setSpinnerData each time the network type or band
     * changes.
     */
    @BindView(R.id.add_net_auth_type_spinner)
    Spinner mAuthTypeSpinner;

    @BindView(R.id.wire_spinner_drop_down_img)
    ImageView mTypeDropImg;

    @BindView(R.id.add_net_start_date_txt)
    TextView mStartDateTxt;

    @BindView(R.id.add_net_end_date_txt)
    TextView mEndDateTxt;

    @BindView(R.id.add_net_start_time_txt)
    TextView mStartTimeTxt;

    @BindView(R.id.add_net_end_time_txt)
    TextView mEndTimeTxt;

    @BindView(R.id.wire_spinner_drop_down_img_extra)
    ImageView mTypeDropImgExtra;

    @BindView(R.id.wireless_spinner)
    Spinner mWirelessSpinner;

    /**
     * Type chooser on the first page. It shares its adapter with mWirelessSpinner, so index i
     * means the same network type in both. A valid pick here is copied into mWirelessSpinner and
     * swaps mainScroll for secondScroll.
     */
    @BindView(R.id.wireless_spinner_extra)
    Spinner mTypeChooserSpinner;

    @BindView(R.id.band_spinner)
    Spinner mBandSpinner;

    @BindView(R.id.band_drop_down_img)
    ImageView mBandDropImg;

    @BindView(R.id.band_lay)
    RelativeLayout mBandLay;

    @BindView(R.id.wireless_spinner_txt_extra)
    TextView mWirelessSpinnerTextView;

    @BindView(R.id.wps_card)
    RelativeLayout mWPSCard;

    @BindView(R.id.header_left_img_lay)
    RelativeLayout header_left_img_lay;

    @BindView(R.id.cancel_lay_left)
    RelativeLayout cancel_lay_left;

    /**
     * Second page with the form itself. Save is accepted only while it is visible, which happens
     * once a valid type has been chosen on the first page.
     */
    @BindView(R.id.second_scroll_view)
    ScrollView secondScroll;

    @BindView(R.id.save_lay)
    RelativeLayout save_lay;

    @BindView(R.id.main_scroll_view)
    ScrollView mainScroll;

    @BindView(R.id.security_type_sub_txt)
    TextView securityTypeSubTxt;
    /**
     * Gate for the type chooser listener: selection events that arrive while it is false are
     * ignored, so the spinner's own first selection after setAdapter does not jump to the form
     * page. The chooser click handlers and edit-mode prefill set it to true.
     */
    private boolean clicked;
    /**
     * Picks the success text in the GuestWifiEntity branch: true for an add, false for an update.
     * Only the non-split-SSID save path sets it, and onRequestFailure clears it.
     */
    private boolean addingNetwork;

    @BindView(R.id.add_net_title_lay)
    RelativeLayout mAddNetTitleLay;

    @BindView(R.id.add_people_title_extra)
    TextView mAddNetworkTxtExtra;

    @BindView(R.id.add_people_sub_extra)
    TextView mAddSubTextExtra;

    @BindView(R.id.start_date_img)
    ImageView mStartDateImg;

    @BindView(R.id.end_date_img)
    ImageView mEndDateImg;

    @BindView(R.id.start_time_img)
    ImageView mStartTimeImg;

    @BindView(R.id.end_time_img)
    ImageView mEndTimeImg;

    @BindView(R.id.add_net_endless_status_img)
    ImageView mEndlessCheck;

    @BindView(R.id.add_net_custom_status_img)
    ImageView mCustomCheck;

    @BindView(R.id.add_net_custom_lay)
    RelativeLayout mCustomLay;

    /**
     * Start/end date and time block. validateFields treats the network as indefinite exactly when
     * this block is GONE, so the Endless and Custom radio handlers must keep its visibility in
     * step with the endless flag.
     */
    @BindView(R.id.start_date_end_time_lay)
    LinearLayout mFromToLay;

    @BindView(R.id.duration_title)
    TextView mDurationTitleTxt;

    @BindView(R.id.network_desc_txt)
    TextView mDescTxt;

    @BindView(R.id.res_img)
    ImageView mInfoImg;

    @BindView(R.id.push_switch)
    SwitchButton mIsolationSwitch;

    @BindView(R.id.isolation_cardview)
    RelativeLayout mIsolationCardView;

    @BindView(R.id.prioritization_cardview)
    RelativeLayout mPrioritizationCardView;

    @BindView(R.id.prioritization_switch)
    SwitchButton mPrioritizationSwitch;

    @BindView(R.id.prioritization_status)
    TextView prioritizationStatus;

    @BindView(R.id.isolation_status)
    TextView isolationStatus;

    /**
     * Delete button. setData shows it only in edit mode, and only when the stored network was
     * found in the server list.
     */
    @BindView(R.id.edit_net_delete_btn)
    LinearLayout deleteButton;

    @BindView(R.id.name_prompt)
    TextView mNamePromptTxt;

    @BindView(R.id.text_not_6G)
    TextView text_not_6G;

    /**
     * Maps each encryption label to its server value. Its iteration order follows the server list,
     * and it is kept in step with mEncryptionTypStrArrList, which supplies spinner positions. With
     * two equal labels the map keeps only the later value while the list keeps both entries.
     */
    private LinkedHashMap<String,Integer> mEncryptionTypeHasMap = new LinkedHashMap<>();
    private ArrayList<String> mEncryptionTypStrArrList = new ArrayList<>();
    /**
     * Labels for the type spinners. mNetTypEnableArrList holds the matching availability flag at
     * the same index, so both lists must always grow together.
     */
    private ArrayList<String> mNetTypStrArrList = new ArrayList<>();
    private ArrayList<Boolean> mNetTypEnableArrList = new ArrayList<>();
    /**
     * Band labels: All bands, 2.4G, 5G and, with Wi-Fi 6, 6G. mBandEnableArrList holds one
     * availability flag per label at the same index.
     */
    private ArrayList<String> mBandStrArrList = new ArrayList<>();
    private ArrayList<Boolean> mBandEnableArrList = new ArrayList<>();
    private DatePickerDialog mDatePicker;
    private TimePickerDialog mTimePicker;
    /**
     * Current picker values. mMonth is zero-based as DatePickerDialog expects, so it is one less
     * than the month shown in the text.
     */
    private int mYear,mDate,mHour,mMinute,mMonth;
    /**
     * Preferred encryption value, matched against the server's values. It starts at 5 with Wi-Fi 6
     * or 1 without it, becomes 6 when the 6G band is picked, takes the stored value in edit mode,
     * and is set to 0 when the server list lacks the preferred value.
     */
    private int mSelectedTypeInt = 1;
    /**
     * Encryption value actually sent on save. It is updated by the encryption spinner and by the
     * fallback in the EncryptionTypeResponse branch.
     */
    private int mEncryptionTypeInt = 1;
    /**
     * isSelectedEncryptionBool records that the server list contained the preferred value.
     * isStartDateBool and isStartTimeBool tell the shared picker listeners whether to write the
     * start field or the end field.
     */
    private boolean isSelectedEncryptionBool = false,isStartDateBool = false,isStartTimeBool = false;
    /**
     * Display and parse patterns. initView replaces all of them by language. The combined
     * date-time pattern must equal the date pattern, a space and the time pattern, because
     * validateFields parses the concatenated field texts with it.
     */
    public SimpleDateFormat GUEST_NETWORK_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    public SimpleDateFormat GUEST_NETWORK_DATE_TIME_FORMAT = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault());
    public SimpleDateFormat GUEST_NETWORK_DATE_TIME_FORMAT_SHARE = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault());
    public SimpleDateFormat GUEST_NETWORK_TIME_FORMAT = new SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.getDefault());
    public SimpleDateFormat CUSTOM_12_HRS_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private String mNetworkTypeStr = "";
    /**
     * Starts as an empty response and is replaced in onRequestSuccess. setData, getWifi and the
     * type listener read its availability and network list, so setData must run only after the
     * real response has arrived.
     */
    private SecondaryNetworkResponse secondaryNetworkResponse = new SecondaryNetworkResponse();
    /**
     * Watchers are kept in fields so each can detach itself while it rewrites its own field.
     */
    private TextWatcher ssidTextWatcher, newPassTextWatcher, confPassTextWatcher;
    /**
     * Band position delivered on the last selection, -1 before any. The band listener falls back
     * to it when an unavailable band is picked.
     */
    private int lastSelection = -1;
    /**
     * True when Endless duration is chosen. validateFields skips every date rule while it is true.
     */
    private boolean endless = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_add_network);

        // The base URL is refreshed from preferences before any request is made, so all calls from
        // this screen use the stored server.
        AppConstants.BASE_URL=PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();

        // initView starts the network chain. setCustomTheme runs afterwards and has an empty body.
        initView();
        setCustomTheme();
    }

    /**
     * Binds views, picks language-specific date formats, installs input filters, watchers and
     * switch coupling, then starts the features request that begins the loading chain.
     */
    private void initView() {
        // Sets the shared log tag to this class so the Log.e calls in the picker listeners are
        // labelled with it.
        AppConstants.TAG = getClass().getSimpleName();

        // Default encryption preference, read from whatever feature flags AppConstants holds at
        // this moment. The FeaturesResponse branch replaces those flags later.
        if (AppConstants.FEATURES.isWifi6()){
            mSelectedTypeInt = 5;
        }else {
            mSelectedTypeInt = 1;
        }
        // Binding must come before any access to the @BindView fields, setupUI included.
        ButterKnife.bind(this);
        setupUI(mAddNetworkParentLay);

        cancel_lay_left.setVisibility(View.VISIBLE);
        save_lay.setVisibility(View.VISIBLE);
        header_left_img_lay.setVisibility(View.GONE);
        // The SSID is capped at 32 characters and the password at 63. Both also pass through
        // DialogManager's emoji filter.
        mGuestNetworkNameEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32), new DialogManager.EmojiExcludeSsidPwdFilter()});
        mGuestNetworkPwdEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(63), new DialogManager.EmojiExcludeSsidPwdFilter()});

        setHeaderView();

        // A non-empty GUEST_WIFI_ID means edit mode: the title becomes "edit", and the sub text
        // and info icon are hidden.
        if (!AppConstants.GUEST_WIFI_ID.isEmpty()){
            mAddNetworkTxtExtra.setText(getString(R.string.edit_network));
            mAddSubTextExtra.setVisibility(View.GONE);
            mInfoImg.setVisibility(View.GONE);
        }else {
            mAddNetworkTxtExtra.setText(getString(R.string.add_network_v4));
            mAddSubTextExtra.setVisibility(View.VISIBLE);
            mInfoImg.setVisibility(View.VISIBLE);
        }

        changeIconColor(mEndlessCheck);

        // French uses day-first dates and a 24-hour clock; every other language gets month-first
        // dates with "hh:mm aa". In both sets the date-time pattern is the date pattern plus a
        // space plus the time pattern, for example "dd MMM yyyy" + " " + "HH:mm" = "dd MMM yyyy
        // HH:mm".
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
            GUEST_NETWORK_DATE_TIME_FORMAT_SHARE = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
            GUEST_NETWORK_DATE_FORMAT = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
            GUEST_NETWORK_DATE_TIME_FORMAT = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
            GUEST_NETWORK_TIME_FORMAT = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.getDefault());
            CUSTOM_12_HRS_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.getDefault());
        } else {
            GUEST_NETWORK_DATE_TIME_FORMAT_SHARE = new SimpleDateFormat("MMM dd, yyyy, hh:mm aa", Locale.getDefault());
            GUEST_NETWORK_DATE_FORMAT = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
            GUEST_NETWORK_DATE_TIME_FORMAT = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault());
            GUEST_NETWORK_TIME_FORMAT = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault());
            CUSTOM_12_HRS_TIME_FORMAT = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
        }

        // The tag records the eye state: 1 means the password is masked, 0 means it is shown. The
        // eye click handler flips it.
        mPwdInVisibleImg.setTag(1); // 1 = pwd invisible

        // Removes the characters €, £, ¥ and • from the SSID after every edit. For example, typing
        // "ab€c" leaves "abc" with the cursor at position 3.
        ssidTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String finalString = editable.toString()
                        .replaceAll("€", "")
                        .replaceAll("£", "")
                        .replaceAll("¥", "")
                        .replaceAll("•","");
                // The field is rewritten only when something was removed, so ordinary typing keeps
                // its cursor position.
                if (!editable.toString().equals(finalString)) {
                    // Detaching first matters because setText would call afterTextChanged again
                    // and re-enter this watcher.
                    mGuestNetworkNameEdt.removeTextChangedListener(ssidTextWatcher);
                    mGuestNetworkNameEdt.setText(finalString);
                    mGuestNetworkNameEdt.setSelection(finalString.length());
                    mGuestNetworkNameEdt.addTextChangedListener(ssidTextWatcher);
                }
            }
        };
        mGuestNetworkNameEdt.addTextChangedListener(ssidTextWatcher);

        // Same character stripping for the password field, using the same detach, rewrite and
        // reattach steps.
        newPassTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String finalString = editable.toString()
                        .replaceAll("€", "")
                        .replaceAll("£", "")
                        .replaceAll("¥", "")
                        .replaceAll("•","");
                if (!editable.toString().equals(finalString)) {
                    mGuestNetworkPwdEdt.removeTextChangedListener(newPassTextWatcher);
                    mGuestNetworkPwdEdt.setText(finalString);
                    mGuestNetworkPwdEdt.setSelection(finalString.length());
                    mGuestNetworkPwdEdt.addTextChangedListener(newPassTextWatcher);
                }
            }
        };

        mGuestNetworkNameEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hides the keyboard for action id 100 or IME "done". Returning true consumes
                // every editor action, including those that do nothing here.
                if (actionId == 100 || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideSoftKeyboard(V5AddNetwork.this);
                }
                return true;
            }
        });

        mGuestNetworkPwdEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == 100 || actionId == EditorInfo.IME_ACTION_DONE) {
                    hideSoftKeyboard(V5AddNetwork.this);
                }
                return true;
            }
        });

        mGuestNetworkPwdEdt.addTextChangedListener(newPassTextWatcher);

        // Prioritization depends on isolation: it is forced back off while isolation is unchecked,
        // and the status text follows the switch.
        mPrioritizationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!mIsolationSwitch.isChecked()){
                mPrioritizationSwitch.setChecked(false);
            }
            prioritizationStatus.setText(getString(mPrioritizationSwitch.isChecked()? R.string.on : R.string.off_small));
        });

        // Isolation gates prioritization. Turning isolation off dims the prioritization card,
        // disables its switch and forces it off, which lets the prioritization listener refresh
        // its status text. Turning isolation on restores both.
        mIsolationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
           if(isChecked){
               mPrioritizationCardView.setAlpha(1F);
               mPrioritizationSwitch.setAlpha(1F);
               mPrioritizationSwitch.setEnabled(true);
           } else {
               mPrioritizationCardView.setAlpha(0.5F);
               mPrioritizationSwitch.setEnabled(false);
               mPrioritizationSwitch.setChecked(false);
           }
           isolationStatus.setText(getString(isChecked? R.string.on : R.string.off_small));
        });

        // Both switches start off until the type listener or the stored network sets them.
        mIsolationSwitch.setChecked(false);
        mPrioritizationSwitch.setChecked(false);

        // The progress spinner shown here stays up through the whole loading chain. setSpinnerData
        // hides it once the encryption types have arrived.
        if (AppConstants.isNetworkConnected(this)) {
            DialogManager.getInstance().showProgress(this);
            featuresAPI();
        } else {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }

    private void featuresAPI(){
        APIRequestHandler.getInstance().getFeaturesAvailability(this);
    }

    private void setHeaderView() {
        // Posted so it runs after the first layout. The title bar is 45dp-dimension tall plus the
        // status bar height, and top padding of the status bar height pushes its content below the
        // status bar.
        mAddNetTitleLay.post(() -> {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.size45) + NumberUtil.getInstance().getStatusBarHeight(V5AddNetwork.this));
            mAddNetTitleLay.setLayoutParams(params);
            mAddNetTitleLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(V5AddNetwork.this), 0, 0);
        });
    }

    private void encryptionTypeAPICall() {
        APIRequestHandler.getInstance().encryptionTypeAPICall(this);
    }

    private void secondaryTypeAPICall() {
        APIRequestHandler.getInstance().getSeconNetTypeAPICall(this);
    }

    /**
     * Opens the date picker at the date shown in the field. The displayed text is parsed with the
     * language pattern, reformatted as "MM-dd-yyyy" and split into parts.
     */
    private void showDatePickerDialog(String date_str) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.ENGLISH);
        Date selectedDate=null;
        try {
            //current locale
            Locale locale = Locale.getDefault();
            Log.d("fcm","Locale "+locale);
            if(LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")){
                SimpleDateFormat sdf=new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
                    selectedDate = sdf.parse(date_str) ;
            }else {
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
                    selectedDate = sdf.parse(date_str) ;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reformatting to a fixed English numeric pattern gives parts that Integer.valueOf can
        // read in any language.
        String dateStr = dateFormat.format(selectedDate);

        // The split relies on the hyphen_sym string matching the '-' in "MM-dd-yyyy". Index 0 is
        // the month, 1 the day, 2 the year.
        String[] date_array = dateStr.split(getString(R.string.hyphen_sym));
        mYear = Integer.valueOf(date_array[2]);
        // Minus one converts to the zero-based month, so a "03" part opens the picker on mMonth 2.
        mMonth = Integer.valueOf(date_array[0])-1;
        mDate = Integer.valueOf(date_array[1]);
        // Any earlier date dialog is dismissed so that only one instance is ever showing.
        datePickerDialogDismiss(mDatePicker);
        mDatePicker = new DatePickerDialog(this, R.style.DialogTheme, mDateSetListener, mYear, mMonth, mDate);
        // The dialog is passed as its own button listener, so Done goes through DatePickerDialog's
        // handler, which delivers onDateSet to mDateSetListener, and Cancel just closes it.
        mDatePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.done), mDatePicker);
        mDatePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), mDatePicker);
        mDatePicker.show();
    }

    /**
     * Opens the time picker at the time shown. The "date time" string is parsed with
     * GUEST_NETWORK_TIME_FORMAT, rewritten in AppConstants.CUSTOM_24_HRS_TIME_FORMAT and split on
     * colon_sym into hour and minute.
     */
    private void showTimePickerDialog(String date_str) {
        String time_str = DateUtil.getCustomDateFormat(date_str, GUEST_NETWORK_TIME_FORMAT, AppConstants.CUSTOM_24_HRS_TIME_FORMAT);
        String[] time_array = time_str.split(getString(R.string.colon_sym));
        mHour = Integer.valueOf(time_array[0]);
        mMinute = Integer.valueOf(time_array[1]);
        timePickerDialogDismiss(mTimePicker);
        // The 24-hour picker face is used only for French, matching the "HH:mm" display pattern
        // chosen in initView.
        mTimePicker = new TimePickerDialog(this, R.style.DialogTheme, mTimeSetListener, mHour, mMinute, LocaleHelper.getLanguage(this).equalsIgnoreCase("fr"));
        mTimePicker.setButton(TimePickerDialog.BUTTON_POSITIVE, getString(R.string.done), mTimePicker);
        mTimePicker.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), mTimePicker);
        mTimePicker.show();
    }

    /**
     * Shared by the start and end date fields. It rebuilds the picked date as "M-d-yyyy" text
     * (month plus one), parses it with "MM-dd-yyyy" and formats it in the language's display
     * pattern. If the conversion throws, the field is set to the empty string.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int years, int month, int day) {
            mYear = years;
            mMonth = month;
            mDate = day;
            String date_str = String.valueOf(mMonth + 1) + getString(R.string.hyphen_sym) + mDate + getString(R.string.hyphen_sym) + mYear;
            String actualDate = "";
            try {
                DateFormat inputFormat = new SimpleDateFormat("MM-dd-yyyy", Locale.US);
                Date date = inputFormat.parse(date_str);
                //current locale
                Locale locale = Locale.getDefault();
                SimpleDateFormat sdf;
                if (LocaleHelper.getLanguage(V5AddNetwork.this).equalsIgnoreCase("fr")) {
                    sdf = new SimpleDateFormat("dd MMM yyyy", locale);
                } else {
                    sdf = new SimpleDateFormat("MMM dd, yyyy", locale);
                }
                actualDate = sdf.format(date);
            } catch (Exception e) {
                Log.e(AppConstants.TAG, e.getMessage());
            }
            // isStartDateBool was set by the click handler before the dialog opened, so this
            // decides whether the start field or the end field is written.
            if (isStartDateBool) {
                mStartDateTxt.setText(actualDate);
            } else {
                mEndDateTxt.setText(actualDate);
            }
        }
    };

    /**
     * Shared by the start and end time fields. For example, 9 and 5 become "9:5", which parses as
     * 09:05 and is shown as "09:05" in French or as "09:05" with a day-period marker otherwise.
     */
    private TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            mHour = hourOfDay;
            mMinute = minute;
            String time_str = String.valueOf(mHour) + ":" + mMinute;
            String actualTime = "";
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                Date d = sdf.parse(time_str);
                //current locale
                Locale locale = LocaleHelper.getLocale(V5AddNetwork.this);
                if(LocaleHelper.getLanguage(V5AddNetwork.this).equalsIgnoreCase("fr")){
                    sdf=new SimpleDateFormat("HH:mm", locale);
                }else {
                    sdf = new SimpleDateFormat("hh:mm aa", locale);
                }
                actualTime =  sdf.format(d);
            } catch (Exception e) {
                Log.e(AppConstants.TAG,e.getMessage());
            }
            if (isStartTimeBool) {
                mStartTimeTxt.setText(actualTime);
            } else {
                mEndTimeTxt.setText(actualTime);
            }
        }
    };

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mTimePicker != null)
            mTimePicker.dismiss();
        if (mDatePicker != null)
            mDatePicker.dismiss();
    }

    /**
     * Single handler for every bound click target, switched on the view id.
     */
    @OnClick({R.id.cancel_lay_left, R.id.spinner_drop_down_img, R.id.add_net_start_date_lay,
            R.id.add_net_start_time_lay, R.id.add_net_end_date_lay, R.id.add_net_end_time_lay,
            R.id.wire_spinner_drop_down_img, R.id.wireless_spinner_txt_extra,
            R.id.wire_spinner_drop_down_img_extra, R.id.band_drop_down_img, R.id.add_net_endless_lay,
            R.id.add_net_custom_lay, R.id.edit_net_delete_btn, R.id.add_net_pwd_eye_img, R.id.save_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            // The drop-down arrow opens the type spinner programmatically.
            case R.id.wire_spinner_drop_down_img:
                mWirelessSpinner.performClick();
                break;
            case R.id.wireless_spinner_txt_extra:
            case R.id.wire_spinner_drop_down_img_extra:
                // Marks the next type chooser selection as a real choice, so its listener moves to
                // the form page.
                clicked = true;
                mTypeChooserSpinner.performClick();
                break;
            case R.id.band_drop_down_img:
                // Set together with opening the band list. The band listener does not read this
                // flag.
                clicked = true;
                mBandSpinner.performClick();
                break;
            case R.id.spinner_drop_down_img:
                // The encryption list opens only while a connection is present; otherwise a
                // no-internet popup is shown.
                if (AppConstants.isNetworkConnected(this)) {
                    mAuthTypeSpinner.performClick();
                } else {
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {

                        }
                    });
                }
                break;
            // Endless: radio images swapped and the date-time block hidden. That GONE state is
            // what validateFields sends as indefinite.
            case R.id.add_net_endless_lay:
                endless = true;
                mEndlessCheck.setVisibility(View.VISIBLE);
                mEndlessCheck.setImageResource(R.drawable.v5_radio_checked);
                changeIconColor(mEndlessCheck);
                mCustomCheck.setVisibility(View.VISIBLE);
                mCustomCheck.setImageResource(R.drawable.v5_radio_unchecked);
                mFromToLay.setVisibility(View.GONE);
                break;
            // Custom duration: shows the date-time block, which triggers the date rules in
            // validateFields for guest networks.
            case R.id.add_net_custom_lay:
                endless = false;
                mEndlessCheck.setVisibility(View.VISIBLE);
                mEndlessCheck.setImageResource(R.drawable.v5_radio_unchecked);
                mCustomCheck.setVisibility(View.VISIBLE);
                mCustomCheck.setImageResource(R.drawable.v5_radio_checked);
                changeIconColor(mCustomCheck);
                mFromToLay.setVisibility(View.VISIBLE);
                break;
            case R.id.add_net_start_date_lay:
                // The flag is set before the dialog opens so the shared listener writes the start
                // field.
                isStartDateBool = true;
                showDatePickerDialog(mStartDateTxt.getText().toString().trim());
                break;
            case R.id.add_net_start_time_lay:
                isStartTimeBool = true;
                // Date and time texts are joined with a space so the string matches
                // GUEST_NETWORK_TIME_FORMAT, which showTimePickerDialog parses.
                showTimePickerDialog(mStartDateTxt.getText().toString().trim() + " " + mStartTimeTxt.getText().toString().trim());
                break;
            case R.id.add_net_end_date_lay:
                isStartDateBool = false;
                showDatePickerDialog(mEndDateTxt.getText().toString().trim());
                break;
            case R.id.add_net_end_time_lay:
                isStartTimeBool = false;
                showTimePickerDialog(mEndDateTxt.getText().toString().trim() + " " + mEndTimeTxt.getText().toString().trim());
                break;
            case R.id.cancel_lay_left:
                backScreen();
                break;
            case R.id.add_net_pwd_eye_img:
                // With tag 1 (masked) the transformation is removed and the plain text shows; with
                // tag 0 masking is restored. The icon and tag then flip. The cursor is moved back
                // to the end after the switch.
                mGuestNetworkPwdEdt.setTransformationMethod(mPwdInVisibleImg.getTag().equals(1) ?
                        null : new PasswordTransformationMethod());
                int pos = mGuestNetworkPwdEdt.getText().toString().length();
                mGuestNetworkPwdEdt.setSelection(pos);
                mPwdInVisibleImg.setImageResource(mPwdInVisibleImg.getTag().equals(1) ?
                        R.drawable.pwd_hide_grey_icon : R.drawable.pwd_unhide_grey_icon);
                mPwdInVisibleImg.setTag(mPwdInVisibleImg.getTag().equals(1) ? 0 : 1);
                break;
            case R.id.edit_net_delete_btn:
                // Deleting asks for confirmation first. The removal request carries GUEST_WIFI_ID,
                // and its success arrives in onRequestSuccess as a ResponseBody.
                DialogManager.getInstance().showOptionPopup(V5AddNetwork.this, getString(R.string.delete_msg), getString(R.string.yes),
                        getString(R.string.no), new InterfaceTwoBtnCallback() {
                            @Override
                            public void onPositiveClick() {
                                if (AppConstants.isNetworkConnected(V5AddNetwork.this)) {
                                    DialogManager.getInstance().showProgress(V5AddNetwork.this);
                                    APIRequestHandler.getInstance().removeNetwork(V5AddNetwork.this, AppConstants.GUEST_WIFI_ID);
                                } else {
                                    DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                                        @Override
                                        public void onPositiveClick() {

                                        }
                                    });
                                }
                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
                break;
            case R.id.save_lay:
                // Save is accepted only once the form page is visible, meaning a network type was
                // chosen; otherwise the user is asked to select a wireless type.
                if (secondScroll.getVisibility()==View.VISIBLE) {
                    validateFields();
                } else {
                    DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.select_wireless_type), V5AddNetwork.this);
                }
                break;
        }
    }

    /**
     * Builds the type and band lists with availability flags from the server response, installs
     * the spinner adapters and listeners, fills default dates, and prefills the stored network in
     * edit mode. It ends by requesting the encryption types.
     */
    private void setData() {
        mEncryptionTypStrArrList.clear();
        mNetTypStrArrList.clear();
        mNetTypEnableArrList.clear();

        // Without split SSID, only Guest is offered and it is enabled. With split SSID, all types
        // are enabled when unified slots remain or in edit mode; otherwise Guest and Work From
        // Home are listed disabled.
        if(AppConstants.FEATURES.isSplitSsid()){
            if(secondaryNetworkResponse.getAvailability().getMaxUnifiedAvailable()==0 && AppConstants.GUEST_WIFI_ID.isEmpty()){
                // No unified, 5G or 2.4G slots in add mode: Custom stays enabled only if Wi-Fi 6
                // is on and a 6G slot is free. For example, band24 = 0, band5 = 0 and band6 = 1
                // with Wi-Fi 6 gives [Guest false, Custom true].
                if((secondaryNetworkResponse.getAvailability().getMaxBand5Available()== 0) && (secondaryNetworkResponse.getAvailability().getMaxBand24Available()==0)){
                    mNetTypStrArrList.add(getString(R.string.guest));
                    mNetTypEnableArrList.add(false);
                    // Work From Home is listed only in edit mode, or when CIEP_ENABLED, speed test
                    // by country and people visibility are all true.
                    if (!AppConstants.GUEST_WIFI_ID.isEmpty() ||
                            (AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isSpeedtestByCountry() && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible())) {
                        mNetTypStrArrList.add(getString(R.string.work_from_home));
                        mNetTypEnableArrList.add(false);
                    }
                    mNetTypStrArrList.add(getString(R.string.custom_new));
                    if(AppConstants.FEATURES.isWifi6() && secondaryNetworkResponse.getAvailability().getMaxBand6Available()!=0){
                        mNetTypEnableArrList.add(true);
                    } else {
                        mNetTypEnableArrList.add(false);
                    }
                } else {
                    // At least one 2.4G or 5G slot is free, so Custom is enabled while Guest and
                    // Work From Home stay disabled. For example, band24 = 2 and band5 = 0 gives
                    // [Guest false, Custom true].
                    mNetTypStrArrList.add(getString(R.string.guest));
                    mNetTypEnableArrList.add(false);
                    if (!AppConstants.GUEST_WIFI_ID.isEmpty() ||
                            (AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isSpeedtestByCountry() && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible())) {
                        mNetTypStrArrList.add(getString(R.string.work_from_home));
                        mNetTypEnableArrList.add(false);
                    }
                    mNetTypStrArrList.add(getString(R.string.custom_new));
                    mNetTypEnableArrList.add(true);
                }
            } else {
                mNetTypStrArrList.add(getString(R.string.guest));
                mNetTypEnableArrList.add(true);
                if (!AppConstants.GUEST_WIFI_ID.isEmpty() ||
                        (AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isSpeedtestByCountry() && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible())) {
                    mNetTypStrArrList.add(getString(R.string.work_from_home));
                    mNetTypEnableArrList.add(true);
                }
                mNetTypStrArrList.add(getString(R.string.custom_new));
                mNetTypEnableArrList.add(true);
            }
        } else {
            mNetTypStrArrList.add(getString(R.string.guest));
            mNetTypEnableArrList.add(true);
        }

        // Band flags line up with the labels: unified availability enables "All bands", and each
        // per-band count enables its band. For example, unified 0, band24 1, band5 0, band6 1 with
        // Wi-Fi 6 gives [false, true, false, true].
        mBandStrArrList.clear();
        mBandEnableArrList.clear();
        mBandStrArrList.add(getString(R.string.all_bands));
        mBandStrArrList.add("2.4G");
        mBandStrArrList.add("5G");
        if (AppConstants.FEATURES.isWifi6()) {
            mBandStrArrList.add("6G");
        }
        if(secondaryNetworkResponse.getAvailability().getMaxUnifiedAvailable()==0){
            mBandEnableArrList.add(false);
        } else {
            mBandEnableArrList.add(true);
        }
        if(secondaryNetworkResponse.getAvailability().getMaxBand24Available()==0){
            mBandEnableArrList.add(false);
        }else {
            mBandEnableArrList.add(true);
        }
        if(secondaryNetworkResponse.getAvailability().getMaxBand5Available()==0){
            mBandEnableArrList.add(false);
        }else {
            mBandEnableArrList.add(true);
        }
        if (AppConstants.FEATURES.isWifi6()) {
            if(secondaryNetworkResponse.getAvailability().getMaxBand6Available()==0){
                mBandEnableArrList.add(false);
            }else {
                mBandEnableArrList.add(true);
            }
        }

        // Unavailable types are greyed in the drop-down, but isEnabled returns true so they can
        // still be picked. The selection listener enforces availability with a popup and a reset.
        ArrayAdapter<String> netTypeArrayAdapter = new ArrayAdapter<String>(V5AddNetwork.this,
                R.layout.v5_adap_spinner_equ_selected_black600, mNetTypStrArrList) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                if(mNetTypEnableArrList.get(position)){
                    tv.setTextColor(getResources().getColor(R.color.dark_grey));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.light_grey));
                }
                return view;
            }

            @Override
            public boolean isEnabled(int i) {
                    return true;
            }
        };

        netTypeArrayAdapter.setDropDownViewResource(R.layout.v5_adap_spinner_equ_list_black600);
        mWirelessSpinner.setAdapter(netTypeArrayAdapter);
        // Reacts to a type choice by configuring the isolation and prioritization cards, duration
        // block, WPS card, band row and description. It then rebuilds the encryption adapter,
        // whose filtering depends on the chosen type.
        mWirelessSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if(mNetTypEnableArrList.get(position)) {

                    if (mNetTypStrArrList.get(position).equalsIgnoreCase(getString(R.string.guest))) {
                        mNetworkTypeStr = getString(R.string.guest);
                        // Guest: both switches enabled and opaque, isolation card shown only with
                        // split SSID, prioritization card hidden, duration and WPS visible. A new
                        // Guest network starts with isolation on.
                        mPrioritizationCardView.setAlpha(1.0f);
                        mPrioritizationSwitch.setAlpha(1.0f);
                        mIsolationCardView.setAlpha(1.0f);
                        mIsolationSwitch.setAlpha(1.0f);
                        mIsolationSwitch.setEnabled(true);
                        mPrioritizationSwitch.setEnabled(true);
                        if (AppConstants.FEATURES.isSplitSsid()) {
                            mIsolationCardView.setVisibility(View.VISIBLE);
                        }
                        if (AppConstants.GUEST_WIFI_ID.isEmpty()) {
                            mIsolationSwitch.setChecked(true);
                        }
                        mPrioritizationCardView.setVisibility(View.GONE);
                        mDurationTitleTxt.setVisibility(View.VISIBLE);
                        mWPSCard.setVisibility(View.VISIBLE);
                        mBandLay.setVisibility(View.GONE);
                        mDescTxt.setText(getString(R.string.net_1));
                    } else if (mNetTypStrArrList.get(position).equalsIgnoreCase(getString(R.string.work_from_home))) {
                        // A preference of 0 means the default was missing from the server list. It
                        // is restored before Work From Home applies its own rules.
                        if (mSelectedTypeInt == 0) {
                            if (AppConstants.FEATURES.isWifi6()){
                                mSelectedTypeInt = 5;
                            }else {
                                mSelectedTypeInt = 1;
                            }
                        }
                        mNetworkTypeStr = getString(R.string.work_from_home);
                        // A new Work From Home network starts with both switches on. Isolation is
                        // dimmed and locked, and validateFields always sends isolated and smartQos
                        // as true for this type.
                        if (AppConstants.GUEST_WIFI_ID.isEmpty()) {
                            mIsolationSwitch.setChecked(true);
                            mPrioritizationSwitch.setChecked(true);
                        }
                        mIsolationCardView.setAlpha(0.5f);
                        mIsolationSwitch.setEnabled(false);
                        mIsolationCardView.setVisibility(View.VISIBLE);

                        // The prioritization card appears, dimmed and locked, only when
                        // CIEP_ENABLED is true, bandwidth shaping is off, speed test by country is
                        // on, smart QoS is allowed and people are visible. In every other case it
                        // is hidden.
                        if (!AppConstants.CIEP_ENABLED ||
                                (AppConstants.FEATURES.isBwShapingOn() || !AppConstants.FEATURES.isSpeedtestByCountry() || !secondaryNetworkResponse.getAvailability().isSmartQosAllowed() || !AppConstants.DASHBOARD_RESPONSE.isPeopleVisible())) {
                            mPrioritizationCardView.setAlpha(1.0f);
                            mPrioritizationSwitch.setAlpha(1.0f);
                            mPrioritizationSwitch.setEnabled(true);
                            mPrioritizationCardView.setVisibility(View.GONE);
                        } else {
                            mPrioritizationCardView.setAlpha(0.5f);
                            mPrioritizationCardView.setVisibility(View.VISIBLE);
                            mPrioritizationSwitch.setEnabled(false);
                        }

                        mDurationTitleTxt.setVisibility(View.GONE);
                        mWPSCard.setVisibility(View.GONE);
                        mBandLay.setVisibility(View.GONE);
                        mDescTxt.setText(getString(R.string.net_2));
                    } else {
                        // Custom: isolation is usable with split SSID, and the prioritization card
                        // is shown under the same five-part condition as Work From Home, but with
                        // its switch left usable. A new network starts with both switches off and
                        // the first available band selected.
                        mNetworkTypeStr = getString(R.string.custom_new);
                        if (AppConstants.FEATURES.isSplitSsid()) {
                            mIsolationCardView.setVisibility(View.VISIBLE);
                            mIsolationCardView.setAlpha(1.0f);
                            mIsolationSwitch.setAlpha(1.0f);
                            mIsolationSwitch.setEnabled(true);
                        }
                        if (AppConstants.CIEP_ENABLED && !(AppConstants.FEATURES.isBwShapingOn() || !AppConstants.FEATURES.isSpeedtestByCountry() || !secondaryNetworkResponse.getAvailability().isSmartQosAllowed() || !AppConstants.DASHBOARD_RESPONSE.isPeopleVisible())) {
                            mPrioritizationCardView.setVisibility(View.VISIBLE);
                        } else {
                            mPrioritizationCardView.setVisibility(View.GONE);
                        }
                        if (AppConstants.GUEST_WIFI_ID.isEmpty()) {
                            mIsolationSwitch.setChecked(false);
                            mPrioritizationSwitch.setChecked(false);
                        }
                        mDurationTitleTxt.setVisibility(View.GONE);
                        mWPSCard.setVisibility(View.GONE);
                        mBandLay.setVisibility(View.VISIBLE);
                        mDescTxt.setText(getString(R.string.net_3));
                        if (AppConstants.GUEST_WIFI_ID.isEmpty()){
                            mBandSpinner.setSelection(getFirstEnablePosition(mBandEnableArrList));
                        }
                    }

                    // In add mode, changing type resets the encryption preference to the default,
                    // so a 6 chosen for the 6G band does not carry over to another type.
                    if(AppConstants.GUEST_WIFI_ID.isEmpty()) {
                        if (AppConstants.FEATURES.isWifi6()) {
                            mSelectedTypeInt = 5;
                        } else {
                            mSelectedTypeInt = 1;
                        }
                    }

                    setSpinnerData();
                } else {
                    // An unavailable type was picked: the user sees the "maximum reached" popup
                    // and the spinner is moved to the first available type.
                    String msg1 = getString(R.string.resource_not_available);
                    String msg2 = getString(R.string.you_have_reached_maximum);
                    if(!msg1.isEmpty()) {
                        DialogManager.getInstance().showOptionPopupV4(V5AddNetwork.this, msg1, msg2, getString(R.string.ok), getString(R.string.cancel), R.drawable.v4_error, new InterfaceTwoBtnCallback() {
                            @Override
                            public void onPositiveClick() {

                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
                    }
                    // With no available type at all, getFirstEnablePosition gives 0, so the first
                    // entry is selected anyway.
                    mWirelessSpinner.setSelection(getFirstEnablePosition(mNetTypEnableArrList));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same adapter as mWirelessSpinner, so positions map one to one between the two spinners.
        mTypeChooserSpinner.setAdapter(netTypeArrayAdapter);
        mTypeChooserSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acts only after clicked was set. An available pick is mirrored into
                // mWirelessSpinner, whose listener then configures the form, and the page switches
                // to the form.
                if (clicked) {
                    if(mNetTypEnableArrList.get(position)) {
                        mWirelessSpinner.setSelection(position);
                        mainScroll.setVisibility(View.GONE);
                        secondScroll.setVisibility(View.VISIBLE);
                    } else {
                        String msg1 = getString(R.string.resource_not_available);
                        String msg2 = getString(R.string.you_have_reached_maximum);
                        if(!msg1.isEmpty()) {
                            DialogManager.getInstance().showOptionPopupV4(V5AddNetwork.this, msg1, msg2, getString(R.string.ok), getString(R.string.cancel), R.drawable.v4_error, new InterfaceTwoBtnCallback() {
                                @Override
                                public void onPositiveClick() {

                                }

                                @Override
                                public void onNegativeClick() {

                                }
                            });
                        }
                        // Only mWirelessSpinner is reset here; the chooser keeps showing the
                        // unavailable entry it was given.
                        mWirelessSpinner.setSelection(getFirstEnablePosition(mNetTypEnableArrList));
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Unavailable bands are greyed but stay selectable. The band listener enforces
        // availability in add mode.
        ArrayAdapter<String> bandTypeArrayAdapter = new ArrayAdapter<String>(V5AddNetwork.this,
                R.layout.v5_adap_spinner_equ_selected_black600, mBandStrArrList){
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;

                if(mBandEnableArrList.get(position)){
                    tv.setTextColor(getResources().getColor(R.color.dark_grey));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.light_grey));
                }
                return view;
            }

            @Override
            public boolean isEnabled(int i) {
                return true;
            }
        };

        bandTypeArrayAdapter.setDropDownViewResource(R.layout.v5_adap_spinner_equ_list_black600);
        mBandSpinner.setAdapter(bandTypeArrayAdapter);
        mBandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // In add mode an unavailable band is replaced by the last band if that one is
                // still available, or else by the first available one. That setSelection fires
                // this listener again with the valid position, which then overwrites
                // lastSelection.
                if(!mBandEnableArrList.get(position) && AppConstants.GUEST_WIFI_ID.isEmpty()) {
                    // Unavailable band picked: fall back to the last valid or first enabled band
                    if(lastSelection >= 0 && mBandEnableArrList.get(lastSelection)) {
                        mBandSpinner.setSelection(lastSelection);
                    } else {
                        mBandSpinner.setSelection(getFirstEnablePosition(mBandEnableArrList));
                    }
                }

                lastSelection = position;

                // In add mode, 6G sets the encryption preference to 6 and any other band restores
                // the default 5 or 1. setSpinnerData then hides every non-6 entry while 6G is
                // selected.
                if (AppConstants.GUEST_WIFI_ID.isEmpty()){
                    try {
                        if (mBandStrArrList.get(position).equalsIgnoreCase("6G")) {
                            mSelectedTypeInt = 6;
                        } else {
                            if (AppConstants.FEATURES.isWifi6()) {
                                mSelectedTypeInt = 5;
                            } else {
                                mSelectedTypeInt = 1;
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

                setSpinnerData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Default window: starts now and ends 300000 ms (five minutes) later. The date fields use
        // the date pattern and the time fields the time pattern, so the date-time pattern can
        // parse them joined.
        mStartDateTxt.setText(DateUtil.getCustomDateAndTimeFormat(System.currentTimeMillis(),GUEST_NETWORK_DATE_FORMAT));
        mEndDateTxt.setText(DateUtil.getCustomDateAndTimeFormat((System.currentTimeMillis()+300000), GUEST_NETWORK_DATE_FORMAT));
        mStartTimeTxt.setText(DateUtil.getCustomDateAndTimeFormat(System.currentTimeMillis(), CUSTOM_12_HRS_TIME_FORMAT));
        mEndTimeTxt.setText(DateUtil.getCustomDateAndTimeFormat((System.currentTimeMillis()+300000), CUSTOM_12_HRS_TIME_FORMAT));

        if (!AppConstants.GUEST_WIFI_ID.isEmpty()) {
            // Edit mode: the stored network is looked up by event id. If it is not found, the form
            // keeps its defaults and the delete button stays hidden.
            SecondaryNetEntity tempWifi = getWifi(AppConstants.GUEST_WIFI_ID);
            if(tempWifi != null) {
                deleteButton.setVisibility(View.VISIBLE);
                // The stored encryption value becomes the preference, which the
                // EncryptionTypeResponse branch and setSpinnerData use to select the matching
                // entry.
                mSelectedTypeInt = tempWifi.getEncryptionType();

                mGuestNetworkNameEdt.setText(tempWifi.getSsid());
                // A stored password of "null" is shown as an empty field.
                if (tempWifi.getPassword().equals("null")) {
                    mGuestNetworkPwdEdt.setText("");
                } else {
                    mGuestNetworkPwdEdt.setText(tempWifi.getPassword());
                }

                // Radio state mirrors the stored indefinite flag in the same way as the Endless
                // and Custom click handlers.
                if (tempWifi.isIndefinite()){
                    endless = true;
                    mEndlessCheck.setVisibility(View.VISIBLE);
                    mEndlessCheck.setImageResource(R.drawable.v5_radio_checked);
                    changeIconColor(mEndlessCheck);
                    mCustomCheck.setVisibility(View.VISIBLE);
                    mCustomCheck.setImageResource(R.drawable.v5_radio_unchecked);
                    mFromToLay.setVisibility(View.GONE);
                } else {
                    endless = false;
                    mEndlessCheck.setVisibility(View.VISIBLE);
                    mEndlessCheck.setImageResource(R.drawable.v5_radio_unchecked);
                    mCustomCheck.setVisibility(View.VISIBLE);
                    mCustomCheck.setImageResource(R.drawable.v5_radio_checked);
                    changeIconColor(mCustomCheck);
                    mFromToLay.setVisibility(View.VISIBLE);
                }

                // An indefinite network has no meaningful window, so the fields get the now / now
                // + 5 minutes defaults in case the user switches to Custom; otherwise the stored
                // start and end times are shown.
                if (tempWifi.isIndefinite()) {
                    mStartDateTxt.setText(DateUtil.getCustomDateAndTimeFormat(System.currentTimeMillis(), GUEST_NETWORK_DATE_FORMAT));
                    mEndDateTxt.setText(DateUtil.getCustomDateAndTimeFormat((System.currentTimeMillis() + 300000), GUEST_NETWORK_DATE_FORMAT));
                    mStartTimeTxt.setText(DateUtil.getCustomDateAndTimeFormat(System.currentTimeMillis(), CUSTOM_12_HRS_TIME_FORMAT));
                    mEndTimeTxt.setText(DateUtil.getCustomDateAndTimeFormat((System.currentTimeMillis() + 300000), CUSTOM_12_HRS_TIME_FORMAT));
                } else {
                    mStartDateTxt.setText(DateUtil.getCustomDateAndTimeFormat(tempWifi.getDuration().getStartTime(), GUEST_NETWORK_DATE_FORMAT));
                    mEndDateTxt.setText(DateUtil.getCustomDateAndTimeFormat(tempWifi.getDuration().getEndTime(), GUEST_NETWORK_DATE_FORMAT));
                    mStartTimeTxt.setText(DateUtil.getCustomDateAndTimeFormat(tempWifi.getDuration().getStartTime(), CUSTOM_12_HRS_TIME_FORMAT));
                    mEndTimeTxt.setText(DateUtil.getCustomDateAndTimeFormat(tempWifi.getDuration().getEndTime(), CUSTOM_12_HRS_TIME_FORMAT));
                }

                // Setting clicked before the programmatic selections lets the type chooser
                // listener act on them as if the user had picked the type.
                clicked = true;

                // Stored types map to spinner positions: 0 and 1 to Guest, 2 to position 1 and the
                // rest to position 2. In edit mode with split SSID, Work From Home is always
                // listed, so it sits at position 1.
                if (tempWifi.getType()==1 || tempWifi.getType()==0) { /* type 1 and 0 both are for guest*/
                    mWirelessSpinner.setSelection(0);
                    mTypeChooserSpinner.setSelection(0);
                } else if (tempWifi.getType()==2){
                    mWirelessSpinner.setSelection(1);
                    mTypeChooserSpinner.setSelection(1);
                } else {
                    mWirelessSpinner.setSelection(2);
                    mTypeChooserSpinner.setSelection(2);
                    // Band positions follow mBandStrArrList: type 4 to 2.4G (1), 5 to 5G (2), 6 to
                    // 6G (3) only when that entry exists, and anything else to All bands (0).
                    if (tempWifi.getType()==4){
                        mBandSpinner.setSelection(1);
                    } else if (tempWifi.getType()==5){
                        mBandSpinner.setSelection(2);
                    } else if (tempWifi.getType()==6){
                        if(AppConstants.FEATURES.isWifi6()){
                            mBandSpinner.setSelection(3);
                        } else {
                            mBandSpinner.setSelection(0);
                        }
                    } else {
                        mBandSpinner.setSelection(0);
                    }
                }

                // Stored switch states are applied last. The type listeners change switches only
                // in add mode, so these values remain in edit mode.
                mIsolationSwitch.setChecked(tempWifi.isIsolated());
                mPrioritizationSwitch.setChecked(tempWifi.isSmartQos());
            }
        }
        // Encryption types are requested only now, after the network type is known. Their response
        // runs setSpinnerData, which also hides the loading progress.
        if (AppConstants.isNetworkConnected(this)) {
            encryptionTypeAPICall();
        } else {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }

        // Edit mode locks type and band: the spinners are disabled and dimmed, and the arrow
        // images lose their click listeners, which removes the bound handlers for them.
        if (!AppConstants.GUEST_WIFI_ID.isEmpty()) {
            mTypeChooserSpinner.setClickable(false);
            mWirelessSpinner.setClickable(false);
            mBandSpinner.setClickable(false);
            mTypeChooserSpinner.setEnabled(false);
            mWirelessSpinner.setEnabled(false);
            mBandSpinner.setEnabled(false);
            mTypeChooserSpinner.setAlpha(0.5f);
            mWirelessSpinner.setAlpha(0.5f);
            mBandSpinner.setAlpha(0.5f);
            mBandDropImg.setOnClickListener(null);
            mTypeDropImg.setOnClickListener(null);
            mTypeDropImgExtra.setOnClickListener(null);
            mBandDropImg.setAlpha(0.5f);
            mTypeDropImg.setAlpha(0.5f);
            mTypeDropImgExtra.setAlpha(0.5f);
        } else {
            // Add mode starts on the first available type and band, or on position 0 when none is
            // available.
            mWirelessSpinner.setSelection(getFirstEnablePosition(mNetTypEnableArrList));
            mBandSpinner.setSelection(getFirstEnablePosition(mBandEnableArrList));
        }
    }

    /**
     * Index of the first true flag, or 0 when there is none because indexOf's -1 is raised to 0.
     * For example, [false, true, true] gives 1 and [false, false] gives 0.
     */
    private int getFirstEnablePosition(ArrayList<Boolean> enableArrList){
        int pos = enableArrList.indexOf(true);
        return Math.max(pos, 0);
    }

    /**
     * Returns the first network whose event id equals the given id, ignoring case. Returns null
     * when the response, its list or a match is missing.
     */
    private SecondaryNetEntity getWifi(String eventId) {
        if(secondaryNetworkResponse!=null && secondaryNetworkResponse.getWifis()!=null && secondaryNetworkResponse.getWifis().size()>0){
            for(SecondaryNetEntity wifi :secondaryNetworkResponse.getWifis()){
                if (wifi.getEventId().equalsIgnoreCase(eventId)) {
                    return wifi;
                }
            }
        }
        return null;
    }

    private void secondaryAPICall() {
        APIRequestHandler.getInstance().getSeconNetAPICall(this);
    }

    /**
     * Validates the form in a fixed order and stops at the first failing rule with its popup. If
     * every rule passes, it builds the request objects and sends an add or an update.
     */
    private void validateFields() {
        hideSoftKeyboard(V5AddNetwork.this);
        String guest_name = mGuestNetworkNameEdt.getText().toString().trim();
        String guest_pwd = mGuestNetworkPwdEdt.getText().toString();
        String guest_pwd_trim = mGuestNetworkPwdEdt.getText().toString().trim();
        // The SSID is required after trimming. The password rules apply only while the password
        // block is visible.
        if (guest_name.isEmpty()) {
            mGuestNetworkNameEdt.requestFocus();
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.please_enter_ssid_name), V5AddNetwork.this);
        } else if (mPwdConfirmPwdLay.getVisibility() == View.VISIBLE && guest_pwd_trim.isEmpty()) {
            mGuestNetworkPwdEdt.requestFocus();
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.enter_pwd_wifi), V5AddNetwork.this);
        } else if (mPwdConfirmPwdLay.getVisibility() == View.VISIBLE && guest_pwd.length() < 8) {
            mGuestNetworkPwdEdt.requestFocus();
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.wifi_pass_contains_eight_char), V5AddNetwork.this);
        } else if (getType() == 1 && !endless && AppConstants.GUEST_WIFI_ID.isEmpty() &&
                DateUtil.getMileSecFromDate(mStartDateTxt.getText().toString().trim(), GUEST_NETWORK_DATE_FORMAT) < DateUtil.getMileSecFromDate(GUEST_NETWORK_DATE_FORMAT.format(new Date(System.currentTimeMillis())), GUEST_NETWORK_DATE_FORMAT)) {
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.start_should_accepts), V5AddNetwork.this);
        }  else if (getType() == 1 && !endless && AppConstants.GUEST_WIFI_ID.isEmpty() &&
                DateUtil.getMileSecFromDate(mStartDateTxt.getText().toString().trim()+" "+mStartTimeTxt.getText().toString().trim(), GUEST_NETWORK_DATE_TIME_FORMAT) < (System.currentTimeMillis()-300000)) {
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.start_should_accepts), V5AddNetwork.this);
        } else if (getType() == 1 && !AppConstants.GUEST_WIFI_ID.isEmpty() && !endless &&
                DateUtil.getMileSecFromDate(mEndDateTxt.getText().toString().trim()+" "+mEndTimeTxt.getText().toString().trim(), GUEST_NETWORK_DATE_TIME_FORMAT) < (System.currentTimeMillis()-300000)) {
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.end_should_accepts), V5AddNetwork.this);
        } else if (getType() == 1 && !endless &&
                mEndDateTxt.getText().toString().equalsIgnoreCase(mStartDateTxt.getText().toString()) &&
                        mEndTimeTxt.getText().toString().equalsIgnoreCase(mStartTimeTxt.getText().toString())) {
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.start_should_earlier_end), V5AddNetwork.this);
        } else if ((getType() == 1) && !endless &&
                DateUtil.getMileSecFromDate(mStartDateTxt.getText().toString().trim() + " " + mStartTimeTxt.getText().toString().trim(), GUEST_NETWORK_DATE_TIME_FORMAT)
                        > DateUtil.getMileSecFromDate(mEndDateTxt.getText().toString().trim() + " " + mEndTimeTxt.getText().toString().trim(), GUEST_NETWORK_DATE_TIME_FORMAT)) {
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.start_should_earlier_end), V5AddNetwork.this);
        }  else {
            // Two payloads are filled side by side: GuestWifiEntity for the guest network
            // endpoints and SecondaryAddResponse for the split-SSID endpoints. Both share one
            // DurationEntity.
            SecondaryAddResponse response = new SecondaryAddResponse();
            GuestWifiEntity addGWifiEntity = new GuestWifiEntity();
            DurationEntity durationEntity = new DurationEntity();
            // With the password block hidden, an empty password is sent, even if text was typed
            // earlier.
            guest_pwd = mPwdConfirmPwdLay.getVisibility()==View.VISIBLE ? guest_pwd : "";
            addGWifiEntity.setEventId(AppConstants.GUEST_WIFI_ID);
            response.setEventId(AppConstants.GUEST_WIFI_ID);
            addGWifiEntity.setEventName(guest_name);
            response.setEventName(guest_name);
            addGWifiEntity.setGuestWifiName(guest_name);
            response.setSsid(guest_name);
            addGWifiEntity.setGuestWifiPassword(guest_pwd);
            response.setPassword(guest_pwd);
            addGWifiEntity.setEncryptionType(String.valueOf(mEncryptionTypeInt));
            response.setEncryptionType(mEncryptionTypeInt);
            // Indefinite follows the visibility of the date-time block. Start and end are still
            // computed and sent from the field texts in that case.
            addGWifiEntity.setIndefinite(mFromToLay.getVisibility() == View.GONE);
            response.setIndefinite(mFromToLay.getVisibility() == View.GONE);
            durationEntity.setStartTime(DateUtil.getMileSecFromDate(mStartDateTxt.getText().toString().trim() + " " + mStartTimeTxt.getText().toString().trim(), GUEST_NETWORK_DATE_TIME_FORMAT));
            durationEntity.setEndTime(DateUtil.getMileSecFromDate(mEndDateTxt.getText().toString().trim() + " " + mEndTimeTxt.getText().toString().trim(), GUEST_NETWORK_DATE_TIME_FORMAT));
            addGWifiEntity.setDuration(durationEntity);
            response.setDuration(durationEntity);
            // Smart QoS is left unset for Guest, forced on for Work From Home, and otherwise taken
            // from the switch only while its card is visible.
            if(getType()!=1) {
                if(getType()==2){
                    response.setSmartQos(true);
                } else {
                    if(mPrioritizationCardView.getVisibility()==View.VISIBLE){
                        response.setSmartQos(mPrioritizationSwitch.isChecked());
                    } else {
                        response.setSmartQos(false);
                    }
                }
            }
            // Isolation is forced on for Work From Home; for other types it is sent only with
            // split SSID.
            if(getType()!=2) {
                if(AppConstants.FEATURES.isSplitSsid()) {
                    response.setIsolated(mIsolationSwitch.isChecked());
                }
            } else {
                response.setIsolated(true);
            }
            // The network type is sent only on an add; an update leaves it unset.
            if(AppConstants.GUEST_WIFI_ID.isEmpty()){
                response.setType(getType());
            }
            // Stored globally so the success branches can build the QR code and showShare can
            // build the share text after the request returns.
            AppConstants.GUEST_WIFI_DETAILS = addGWifiEntity;
            if (AppConstants.isNetworkConnected(V5AddNetwork.this)) {
                DialogManager.getInstance().showProgress(V5AddNetwork.this);
                // Split-SSID routers use the secondary SSID endpoints. Others use the guest
                // network endpoints, with addingNetwork recording which success message to show.
                if(AppConstants.FEATURES.isSplitSsid()) {
                    if (addGWifiEntity.getEventId().isEmpty()) {
                        APIRequestHandler.getInstance().addSecondarySSIDAPICall(response, this);
                    } else {
                        APIRequestHandler.getInstance().updateSecondarySSIDAPICall(response, this);
                    }
                } else {
                    if (addGWifiEntity.getEventId().isEmpty()) {
                        addingNetwork = true;
                        APIRequestHandler.getInstance().addGuestNetworkAPICall(addGWifiEntity, this);
                    } else {
                        addingNetwork = false;
                        APIRequestHandler.getInstance().updateGuestNetworkAPICall(addGWifiEntity, this);
                    }
                }
            } else {
                DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                    @Override
                    public void onPositiveClick() {

                    }
                });
            }
        }
    }

    /**
     * Turns the spinner selections into a type code: Guest 1, Work From Home 2, Custom with All
     * bands 3, 2.4G 4, 5G 5, 6G 6, and 0 for an unmatched band. For example, Custom with "5G"
     * gives 5.
     */
    private int getType(){
        String net = mWirelessSpinner.getSelectedItem().toString();
        String span = mBandSpinner.getSelectedItem().toString();

        if (net.equalsIgnoreCase(getString(R.string.guest))){
            return 1;
        } else if (net.equalsIgnoreCase(getString(R.string.work_from_home))){
            return 2;
        } else {
            if (span.equalsIgnoreCase(getString(R.string.all_bands))){
                return 3;
            } else if (span.equalsIgnoreCase("2.4G")){
                return 4;
            } else if (span.equalsIgnoreCase("5G")){
                return 5;
            } else if (span.equalsIgnoreCase("6G")){
                return 6;
            } else {
                return 0;
            }
        }
    }

    @Override
    public void onRequestSuccess(Object responseObject) {
        super.onRequestSuccess(responseObject);

        // Success from the guest network endpoints, either add or update. It records activity
        // events by network type, builds the QR image, then shows the add or update message and
        // offers sharing.
        if (responseObject instanceof GuestWifiEntity) {
            DialogManager.getInstance().hideProgress();
            trackUserActivityInPendo("Networks", "Network created");
            if(mWirelessSpinner.getSelectedItem().equals(getString(R.string.work_from_home))){
                trackUserActivityInPendo("Networks", "Work From Home network created");
            } else if(mWirelessSpinner.getSelectedItem().equals(getString(R.string.guest))) {
                trackUserActivityInPendo("Networks", "Guest network created");
            } else {
                trackUserActivityInPendo("Networks", "Custom network created");
            }
            // Standard Wi-Fi QR payload, name and password escaped. With an empty password the
            // security field is "None", so scanners join as an open network.
            String qrData = String.format("WIFI:S:%1$s;T:%2$s;P:%3$s;", DialogManager.qrEscape(AppConstants.GUEST_WIFI_DETAILS.getGuestWifiName()),
                    (AppConstants.GUEST_WIFI_DETAILS.getGuestWifiPassword().isEmpty()) ? "None" : getString(R.string.wpa)
                    , DialogManager.qrEscape(AppConstants.GUEST_WIFI_DETAILS.getGuestWifiPassword()));

            // The QR image is 140dp square in pixels, for example 420 x 420 at density 3.0.
            float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());

            AppConstants.GUEST_WIFI_DETAILS.setQrImage(QRCode.from(qrData)
                    .withSize((int) pixels, (int) pixels).withCharset("UTF-8").bitmap());
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this,
                    addingNetwork ? getString(R.string.network_added_succesfully) :
                            getString(R.string.network_update_succesfully),
                    new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                            showShare();
                        }
                    });
        } else if (responseObject instanceof CommonResponse) {
            DialogManager.getInstance().hideProgress();
            V5AddNetwork.this.onBackPressed();
        } else if (responseObject instanceof EncryptionTypeResponse) {
            ArrayList<EncryptionTypeEntity> typeArrList = ((EncryptionTypeResponse) responseObject).getTypes();
            mEncryptionTypeHasMap = new LinkedHashMap<>();
            mEncryptionTypStrArrList = new ArrayList<>();
            for (int i = 0; i < typeArrList.size(); i++) {
                String encryptionTypeString = typeArrList.get(i).getDescription(this);
                try {
                    encryptionTypeString = encryptionTypeString.substring(0, 1).toUpperCase() + encryptionTypeString.substring(1);
                } catch (Exception e){
                    encryptionTypeString = "";
                    e.printStackTrace();
                }
                mEncryptionTypeHasMap.put(encryptionTypeString, typeArrList.get(i).getValue());
                mEncryptionTypStrArrList.add(encryptionTypeString);

                // Remembers whether the server offers the preferred value. If it does not, the
                // preference becomes 0 and the first listed type is the one that will be sent.
                if (mSelectedTypeInt == typeArrList.get(i).getValue()) {
                    isSelectedEncryptionBool = true;
                    mEncryptionTypeInt = typeArrList.get(i).getValue();
                }
            }
            if (!isSelectedEncryptionBool && mEncryptionTypStrArrList.size() > 0) {
                mSelectedTypeInt = 0;
                mEncryptionTypeInt = mEncryptionTypeHasMap.get(mEncryptionTypStrArrList.get(0));
            }
            setSpinnerData();
        } else if (responseObject instanceof SecondaryNetworkResponse) {
            secondaryNetworkResponse = ((SecondaryNetworkResponse) responseObject);
            AppConstants.SMART_QOS_ENABLED = secondaryNetworkResponse.getAvailability().isSmartQosAllowed();
            setData();
        } else if (responseObject instanceof SecondaryAddResponse) {
            DialogManager.getInstance().hideProgress();
            trackUserActivityInPendo("Networks", "Network created");
            if(mWirelessSpinner.getSelectedItem().equals(getString(R.string.work_from_home))){
                trackUserActivityInPendo("Networks", "Work From Home network created");
            } else if(mWirelessSpinner.getSelectedItem().equals(getString(R.string.guest))) {
                trackUserActivityInPendo("Networks", "Guest network created");
            } else {
                trackUserActivityInPendo("Networks", "Custom network created");
            }
            String qrData = String.format("WIFI:S:%1$s;T:%2$s;P:%3$s;", DialogManager.qrEscape(AppConstants.GUEST_WIFI_DETAILS.getGuestWifiName()),
                    (AppConstants.GUEST_WIFI_DETAILS.getGuestWifiPassword().isEmpty()) ? "None" : getString(R.string.wpa)
                    , DialogManager.qrEscape(AppConstants.GUEST_WIFI_DETAILS.getGuestWifiPassword()));

            float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());

            AppConstants.GUEST_WIFI_DETAILS.setQrImage(QRCode.from(qrData)
                    .withSize((int) pixels, (int) pixels).withCharset("UTF-8").bitmap());
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this,
                    getString(R.string.network_added_succesfully),
                    new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                            showShare();
                        }
                    });
        } else if (responseObject instanceof SecondaryUpdateResponse) {
            DialogManager.getInstance().hideProgress();
            String qrData = String.format("WIFI:S:%1$s;T:%2$s;P:%3$s;", DialogManager.qrEscape(AppConstants.GUEST_WIFI_DETAILS.getGuestWifiName()),
                    (AppConstants.GUEST_WIFI_DETAILS.getGuestWifiPassword().isEmpty()) ? "None" : getString(R.string.wpa)
                    , DialogManager.qrEscape(AppConstants.GUEST_WIFI_DETAILS.getGuestWifiPassword()));

            float pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, getResources().getDisplayMetrics());

            AppConstants.GUEST_WIFI_DETAILS.setQrImage(QRCode.from(qrData)
                    .withSize((int) pixels, (int) pixels).withCharset("UTF-8").bitmap());
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this,
                    getString(R.string.network_update_succesfully),
                    new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                            showShare();
                        }
                    });
        } else if(responseObject instanceof ResponseBody) {
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this,
                    getString(R.string.deleted_successfully), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                            backScreen(2);
                        }
                    });
            DialogManager.getInstance().hideProgress();
        } else if(responseObject instanceof FeaturesResponse){
            AppConstants.FEATURES_CHECK = false;
            AppConstants.FEATURES = (FeaturesResponse) responseObject;

            secondaryTypeAPICall();
            secondaryAPICall();
        }
    }

    /**
     * Asks whether to share the new or edited network. On confirmation it continues only if
     * askPermissions returns true; otherwise askPermissions' own callback builds the same share
     * once permission is handled.
     */
    private void showShare(){
        String questionStr = (AppConstants.GUEST_WIFI_ID.isEmpty()) ? String.format(getString(R.string.new_network), AppConstants.GUEST_WIFI_DETAILS.getGuestWifiName()) :
                String.format(getString(R.string.edit_network_msg), AppConstants.GUEST_WIFI_DETAILS.getGuestWifiName());
        DialogManager.getInstance().showSharePopup(V5AddNetwork.this,
                questionStr, new InterfaceEdtBtnCallback() {
                    @Override
                    public void onPositiveClick(String message) {

                        if(askPermissions()) {
                            GuestWifiEntity guestWifiEntity = AppConstants.GUEST_WIFI_DETAILS;

                            // Share text: three intro lines, then the start and end in the share
                            // date-time pattern for a Guest network with a window, then "SSID : "
                            // and the name.
                            String guestNetworkStart = "\n" + getString(R.string.guest_wifi_1) +
                                    "\n\n" + getString(R.string.guest_wifi_2) + "\n\n" + getString(R.string.guest_wifi_3) + "\n\n"

                                    + (getType() == 1 ? (guestWifiEntity.isIndefinite() ? "" :
                                    (getString(R.string.guest_wifi_5) + " " + DateUtil.getCustomDateAndTimeFormat(guestWifiEntity.getDuration().getStartTime(), GUEST_NETWORK_DATE_TIME_FORMAT_SHARE) + "\n"
                                            + getString(R.string.guest_wifi_6) + " " + DateUtil.getCustomDateAndTimeFormat(guestWifiEntity.getDuration().getEndTime(), GUEST_NETWORK_DATE_TIME_FORMAT_SHARE) + "\n")) : "")

                                    + ("SSID : " + guestWifiEntity.getGuestWifiName());

                            // The password line is appended unless the stored encryption type is
                            // "0".
                            String guestNetworkEnd = !guestWifiEntity.getEncryptionType().equalsIgnoreCase("0") ? guestNetworkStart + "\n" +
                                    getString(R.string.guest_wifi_7) + " " + guestWifiEntity.getGuestWifiPassword() : guestNetworkStart;

                            // The QR bitmap is written to the cache and exposed through a content
                            // Uri. The read grant flag lets the receiving app open it.
                            Uri imageUri = getImageUriFromCacheDir(guestWifiEntity.getQrImage());
                            Intent shareGuestWifi = new Intent(Intent.ACTION_SEND);
                            shareGuestWifi.putExtra(Intent.EXTRA_TEXT, guestNetworkEnd);
                            shareGuestWifi.setDataAndType(imageUri, getContentResolver().getType(imageUri));
                            shareGuestWifi.putExtra(Intent.EXTRA_STREAM, imageUri);
                            if (getType() == 1) {
                                shareGuestWifi.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.guest_network_new_subject));
                            } else if (getType() == 2) {
                                shareGuestWifi.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.work_from_home_network_subject));
                            } else {
                                shareGuestWifi.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.custom_network_subject));
                            }
                            shareGuestWifi.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                            Intent shareIntent = Intent.createChooser(shareGuestWifi, getString(R.string.share_network_details));

                            // Request code 200 makes onActivityResult leave the screen once the
                            // chooser returns.
                            startActivityForResult(shareIntent, 200);
                        }
                    }

                    @Override
                    public void onNegativeClick() {
                        V5AddNetwork.this.backScreen();
                    }
                });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG into the "images" folder of the app cache, named app
     * name, hyphen_sym and a timestamp. Any I/O failure is rethrown unchecked.
     */
    private Uri getImageUriFromCacheDir(Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy-HH:mm:ss", Locale.getDefault()).format(new Date());
        String imageFileName = "images";
        File storageDir = new File(getCacheDir(), imageFileName);
        File imageFile = new File(storageDir, getString(R.string.app_name) + getString(R.string.hyphen_sym) + timeStamp + ".jpeg");
        try {
            storageDir.mkdir();
            imageFile.createNewFile();
            FileOutputStream fo = new FileOutputStream(imageFile);
            inImage.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            fo.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // FileProvider resolves this authority to a provider declared with the same authority,
        // which must be able to serve the cache "images" path.
        return FileProvider.getUriForFile(V5AddNetwork.this, "com.jalnenor.smarthome.provider", imageFile);
    }

    /**
     * Inserts the bitmap into the shared MediaStore images collection under a timestamped title
     * and parses the returned location into a Uri.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy-HH:mm:ss", Locale.getDefault()).format(new Date());
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, getString(R.string.app_name) + getString(R.string.hyphen_sym) + timeStamp, null);
        return Uri.parse(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code 168 and the share chooser (200) lead back out of the screen.
        if (requestCode == 168) {
            onBackPressed();
        } else if (requestCode == 200) {
            V5AddNetwork.this.onBackPressed();
        }
    }

    /**
     * Resets addingNetwork so a later update success is not reported as an addition. Only I/O
     * failures get the timeout popup here.
     */
    @Override
    public void onRequestFailure(Object tag, Throwable throwable) {
        addingNetwork = false;
        super.onRequestFailure(tag, throwable);
        if (throwable instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(V5AddNetwork.this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }

    /**
     * Rebuilds the encryption adapter and its listener on each call, so the allowed entries always
     * reflect the current type and band. It selects the preferred value and finally hides the
     * loading progress.
     */
    private void setSpinnerData() {
        // Adapter for the encryption type list
        ArrayAdapter<String> encryptionTypeArrayAdapter = new ArrayAdapter<String>(V5AddNetwork.this,
                R.layout.v5_adap_spinner_equ_selected_black600, mEncryptionTypStrArrList) {
            @Override
            public boolean isEnabled(int position) {
                // Disallowed entries: position 0 when Work From Home is selected, and every entry
                // whose value is not 6 for Custom on 6G. For example, on 6G an entry with value 5
                // is disabled.
                if ((mWirelessSpinner.getSelectedItem().toString().equalsIgnoreCase((getString(R.string.work_from_home)))) && position == 0 ||
                        (mWirelessSpinner.getSelectedItem().toString().equalsIgnoreCase((getString(R.string.custom_new)))) &&
                                mBandSpinner.getSelectedItem().toString().equalsIgnoreCase("6G") && mEncryptionTypeHasMap.get(mEncryptionTypStrArrList.get(position)) != 6) {
                    return false;
                } else {
                    return true;
                }
            }

            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                // convertView is not passed on, so a zero-height placeholder is never reused as a
                // visible row.
                View view = super.getDropDownView(position, null, parent);
                if ((mWirelessSpinner.getSelectedItem().toString().equalsIgnoreCase((getString(R.string.work_from_home)))) && position == 0 ||
                        (mWirelessSpinner.getSelectedItem().toString().equalsIgnoreCase((getString(R.string.custom_new)))) &&
                                mBandSpinner.getSelectedItem().toString().equalsIgnoreCase("6G") && mEncryptionTypeHasMap.get(mEncryptionTypStrArrList.get(position)) != 6) {
                    // Hide entries that are not allowed for the selected network
                    TextView tv = new TextView(getContext());
                    tv.setVisibility(View.GONE);
                    tv.setHeight(0);
                    return tv;
                } else {
                    parent.setVerticalScrollBarEnabled(false);
                    return view;
                }
            }
        };

        encryptionTypeArrayAdapter.setDropDownViewResource(R.layout.v5_adap_spinner_equ_list_black600);
        mAuthTypeSpinner.setAdapter(encryptionTypeArrayAdapter);
        mAuthTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The picked label's value becomes both the value sent and the preference. A
                // "None" label, literal or translated, hides the password block.
                mEncryptionTypeInt = mEncryptionTypeHasMap.get(mEncryptionTypStrArrList.get(position));
                mSelectedTypeInt = mEncryptionTypeInt;
                mPwdConfirmPwdLay.setVisibility((mEncryptionTypStrArrList.get(position).equalsIgnoreCase("None") || mEncryptionTypStrArrList.get(position).equalsIgnoreCase(getString(R.string.none))) ? View.GONE : View.VISIBLE);

                securityTypeSubTxt.setVisibility(View.VISIBLE);
                // With Wi-Fi 6, a value other than 5 or 6 on Guest, Work From Home, Custom All
                // bands or type 0 shows a warning that names the picked label. For example, Guest
                // with value 1 shows it.
                if(!(mSelectedTypeInt==6) && !(mSelectedTypeInt==5) && AppConstants.FEATURES.isWifi6() && getType()<=3) {
                    securityTypeSubTxt.setVisibility(View.VISIBLE);
                    securityTypeSubTxt.setText(String.format(getResources().getString(R.string.this_ssid_will_not_work), mEncryptionTypStrArrList.get(position)));
                } else {
                    securityTypeSubTxt.setVisibility(View.GONE);
                    securityTypeSubTxt.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        try {
            if (mEncryptionTypStrArrList.size() > 0) {
                // The entry whose value matches the preference is selected. The password block is
                // also set here, because the listener may not fire when the position is unchanged.
                // Any exception from this lookup is printed and leaves the current selection in
                // place.
                mAuthTypeSpinner.setSelection(mEncryptionTypStrArrList.indexOf(TextUtil.getKeyByValue(mEncryptionTypeHasMap, mSelectedTypeInt)), true);
                mPwdConfirmPwdLay.setVisibility((TextUtil.getKeyByValue(mEncryptionTypeHasMap, mSelectedTypeInt).equalsIgnoreCase("None")
                        || TextUtil.getKeyByValue(mEncryptionTypeHasMap, mSelectedTypeInt).equalsIgnoreCase(getString(R.string.none))) ? View.GONE : View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ends the progress that featuresAPI started; it is also called on every type or band
        // change.
        DialogManager.getInstance().hideProgress();
    }

    /**
     * Returns true when nothing is missing: below API 23 no check is made, API 23 to 32 check
     * external storage read and write, and API 33 and later check READ_MEDIA_IMAGES. Otherwise it
     * returns askAccessPermission's result for the missing list.
     */
    private boolean askPermissions() {

        List<String> permissionsList = new ArrayList<>();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                int hasReadExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                int hasWriteExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                if (hasReadExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int hasReadMediaImagesPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);

                if (hasReadMediaImagesPermission != PackageManager.PERMISSION_GRANTED) {
                    permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        }

        if (permissionsList.isEmpty()){
            return true;
        } else {
            return askAccessPermission(permissionsList, 1, new InterfaceTwoBtnCallback() {
                @Override
                public void onPositiveClick() {
                    // Permission callback: builds the same share text and QR attachment as
                    // showShare and opens the chooser with request code 200.
                    GuestWifiEntity guestWifiEntity = AppConstants.GUEST_WIFI_DETAILS;

                    String guestNetworkStart = "\n" + getString(R.string.guest_wifi_1) +
                            "\n\n" + getString(R.string.guest_wifi_2) + "\n\n" + getString(R.string.guest_wifi_3) + "\n\n"

                            + (getType() == 1 ? (guestWifiEntity.isIndefinite() ? "" :
                            (getString(R.string.guest_wifi_5) + " " + DateUtil.getCustomDateAndTimeFormat(guestWifiEntity.getDuration().getStartTime(), GUEST_NETWORK_DATE_TIME_FORMAT_SHARE) + "\n"
                                    + getString(R.string.guest_wifi_6) + " " + DateUtil.getCustomDateAndTimeFormat(guestWifiEntity.getDuration().getEndTime(), GUEST_NETWORK_DATE_TIME_FORMAT_SHARE) + "\n")) : "")

                            + ("SSID : " + guestWifiEntity.getGuestWifiName());

                    String guestNetworkEnd = !guestWifiEntity.getEncryptionType().equalsIgnoreCase("0") ? guestNetworkStart + "\n" +
                            getString(R.string.guest_wifi_7) + " " + guestWifiEntity.getGuestWifiPassword() : guestNetworkStart;

                    Bitmap qrCodeImg = guestWifiEntity.getQrImage();

                    Uri imageUri = getImageUriFromCacheDir(qrCodeImg);
                    Intent shareGuestWifi = new Intent(Intent.ACTION_SEND);
                    shareGuestWifi.putExtra(Intent.EXTRA_TEXT, guestNetworkEnd);
                    shareGuestWifi.setDataAndType(imageUri, getContentResolver().getType(imageUri));
                    shareGuestWifi.putExtra(Intent.EXTRA_STREAM, imageUri);
                    if (getType() == 1) {
                        shareGuestWifi.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.guest_network_new_subject));
                    } else if (getType() == 2) {
                        shareGuestWifi.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.work_from_home_network_subject));
                    } else {
                        shareGuestWifi.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.custom_network_subject));
                    }
                    shareGuestWifi.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    Intent shareIntent = Intent.createChooser(shareGuestWifi, getString(R.string.share_network_details));

                    startActivityForResult(shareIntent, 200);
                }

                @Override
                public void onNegativeClick() {
                    // Declining the permission prompt leaves the screen.
                    V5AddNetwork.this.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        backScreen();
    }

    private void setCustomTheme() {
    }
}
