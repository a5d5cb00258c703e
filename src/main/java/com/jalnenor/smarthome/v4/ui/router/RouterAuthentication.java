/*
 * Runs the router onboarding step, turning an account number into a chain of API calls where each
 * call is started from the callback of the one before. validateFields sends the number.
 * onRequestSuccess then dispatches on the reply type: it goes through login (referrer "FD") or
 * straight to a white-label or primary-SSID lookup, and on success ends with the features call
 * that picks the next screen. onRequestFailure counts 404 replies from the onboarding call and
 * lets a failed white-label lookup fall through to the SSID step. The routerSetupResponse and ssid
 * fields carry data between callbacks, and several static AppConstants fields are updated along
 * the way.
 */
package com.jalnenor.smarthome.v4.ui.router;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.input.model.LoginRegistrationInputModel;
import com.jalnenor.smarthome.input.model.LoginRegistrationMobileInputModel;
import com.jalnenor.smarthome.input.model.ScannerInputModel;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.FeaturesResponse;
import com.jalnenor.smarthome.output.model.LoginResponse;
import com.jalnenor.smarthome.output.model.RouterSetupResponse;
import com.jalnenor.smarthome.output.model.WhiteLabelResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceTwoBtnCallback;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.model.RouterSSIDPrimaryGetResponseModel;
import com.jalnenor.smarthome.v4.ui.device.SetupWifi;
import com.jalnenor.smarthome.v5.V5Dashboard;
import com.jalnenor.smarthome.v5.V5ScanSatellite;

import java.io.IOException;

/**
 * Router onboarding screen where the user enters an account number.
 * The number is sent to the onboarding API; on success the login,
 * white-label, primary SSID and features calls follow.
 */

public class RouterAuthentication extends BaseActivity {

    @BindView(R.id.header_txt)
    TextView mHeaderTxt;
    @BindView(R.id.header_left_img)
    ImageView mHeaderLeftImg;
    @BindView(R.id.header_left_img_lay)
    RelativeLayout mHeaderLeftImgLay;
    @BindView(R.id.authenti_header_bg_lay)
    RelativeLayout mRouterConfigHeaderBgLay;
    @BindView(R.id.authenti_parent_lay)
    ViewGroup mRouterConfigViewGroup;
    @BindView(R.id.secure_accnt_text)
    EditText mAccountNumberEdt;
    @BindView(R.id.secure_next_btn)
    LinearLayout secureNextBtn;
    @BindView(R.id.reg_rg_manual_next_txt)
    TextView reg_rg_manual_next_txt;
    @BindView(R.id.reg_rg_manual_next_img)
    ImageView reg_rg_manual_next_img;
    /**
     * Counts consecutive 404 replies to the onboarding call. It is reset to zero in onCreate and
     * again when it reaches three.
     */
    private int errorCount = 0;
    /**
     * Primary SSID taken from the SSID reply. The features branch reads it to choose between the
     * setup-complete popup and SetupWifi, so it is set before the features call is started.
     */
    private String ssid;
    /**
     * Onboarding reply kept for later callbacks: its router id feeds the SSID call and its spid is
     * read again after login. It stays null until the onboarding call succeeds on this instance.
     */
    private RouterSetupResponse routerSetupResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_authentication);
        errorCount = 0;
        //Change base url
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        // The stored URL is copied into AppConstants before refreshBaseUrl, so the request handler
        // picks it up. Both run before any request, including the one validateFields sends.
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
        // Runs after initView because it recolours views that are only assigned by
        // ButterKnife.bind inside initView.
        setCustomTheme();
    }

    private void setCustomTheme() {
        changeDrawableColor(secureNextBtn);
        changeTextColor(reg_rg_manual_next_txt);
        changeIconColor(reg_rg_manual_next_img);
    }

    /**
     * Init view
     */
    private void initView() {
        // Must come first, since every @BindView field is null until this call and the lines below
        // use them.
        ButterKnife.bind(this);
        setupUI(mRouterConfigViewGroup);
        // setFilters replaces the whole filter array, so any filter set on this field in the
        // layout is dropped and only the emoji filter applies.
        mAccountNumberEdt.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeFilter()});
        mAccountNumberEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Either the custom action id or the Done key submits. Returning true for every
                // action consumes it, so the keyboard's default handling never runs.
                if (actionId == 100 || actionId == EditorInfo.IME_ACTION_DONE) {
                    validateFields();
                }
                return true;
            }
        });

        setHeaderView();
    }

    /**
     * Header view configuration
     */
    private void setHeaderView() {
        mHeaderTxt.setVisibility(View.VISIBLE);
        mHeaderLeftImgLay.setVisibility(View.VISIBLE);

        // Posted so it runs after layout. The header height becomes the size45 dimension plus the
        // status bar height, and the status bar height also becomes top padding, pushing the
        // content below the bar. For example, 135px plus a 72px bar gives a 207px header padded by
        // 72px.
        mRouterConfigHeaderBgLay.post(new Runnable() {
            @Override
            public void run() {
                Resources resources = getResources();
                IsScreenModePortrait();
                int headerHeight = resources.getDimensionPixelSize(R.dimen.size45);
                mRouterConfigHeaderBgLay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (headerHeight + NumberUtil.getInstance().getStatusBarHeight(RouterAuthentication.this))));
                mRouterConfigHeaderBgLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(RouterAuthentication.this), 0, 0);
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the header height and padding for the new configuration.
        setHeaderView();
    }

    /**
     * Binding clicks
     */
    @OnClick({R.id.header_left_img_lay, R.id.secure_next_btn})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.header_left_img_lay) {
            onBackPressed();
        } else if (id == R.id.secure_next_btn) {
            validateFields();
        }
    }

    private void validateFields() {
        hideSoftKeyboard(this);
        String accountNumber = mAccountNumberEdt.getText().toString();
        // Only a zero-length string is rejected; an entry of spaces alone is sent to the API.
        if (accountNumber.isEmpty()) {
            mAccountNumberEdt.requestFocus();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.please_enter_account), this);
        } else {
            // The progress dialog shown here stays up across the chained calls. It is hidden in
            // the features branch, in routerSSIDPrimaryGetApiCall's catch or on a failure path.
            if (AppConstants.isNetworkConnected(this)) {
                DialogManager.getInstance().showProgress(this);
                // The scanned MAC address and serial number are sent with the account number;
                // onRequestSuccess clears them once the onboarding reply arrives.
                APIRequestHandler.getInstance().routerOnBoardSendAPICall(accountNumber, AppConstants.ORG_ID, AppConstants.MAC_ADDRESS, AppConstants.SERIAL_NUMBER, this);
            } else {
                DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                    @Override
                    public void onPositiveClick() {
                    }
                });
            }
        }
    }

    private void getWhiteLabelInfoAPICall(String spId) {
        APIRequestHandler.getInstance().getWhiteLabelInfoAPICall(spId, this);
    }

    private void loginAPIcall() {
        // Builds the login body from credentials stored in preferences, not from input on this
        // screen. The device part carries the stored device id, the OS name and the country code
        // of the current locale, such as "US".
        LoginRegistrationInputModel loginRegistrationInputModel = new LoginRegistrationInputModel();
        LoginRegistrationMobileInputModel registrationMobileInputModel = new LoginRegistrationMobileInputModel();
        loginRegistrationInputModel.setEmail(PreferenceUtil.getStringValue(this, AppConstants.USER_EMAIL));
        loginRegistrationInputModel.setPassword(PreferenceUtil.getStringValue(this, AppConstants.USER_PASSWORD));
        registrationMobileInputModel.setId(PreferenceUtil.getStringValue(this, AppConstants.DEVICE_ID));
        String token = PreferenceUtil.getStringValue(this, "");
        if (token != null) {
            registrationMobileInputModel.setNotificationToken(token);
        }
        registrationMobileInputModel.setOs("android");
        registrationMobileInputModel.setLocale(getResources().getConfiguration().locale.getCountry());
        loginRegistrationInputModel.setMobileDevice(registrationMobileInputModel);
        DialogManager.getInstance().showProgress(this);
        loginAPICall(loginRegistrationInputModel);
    }

    /**
     * Calling login API call request handler with user profile.
     */
    private void loginAPICall(LoginRegistrationInputModel user) {
        APIRequestHandler.getInstance().loginAPICall(user, this);
    }

    @Override
    public void onRequestSuccess(Object data) {
        super.onRequestSuccess(data);
        // Each branch is one step of the chain and starts the next request itself, so which reply
        // type arrives fixes the order of steps.
        if (data instanceof RouterSetupResponse) {
            routerSetupResponse = ((RouterSetupResponse) data);
            // The router id goes into the shared ROUTER_DETAILS_ENTITY and also stays in
            // routerSetupResponse for the later SSID call.
            AppConstants.ROUTER_DETAILS_ENTITY.setRouterId(this.routerSetupResponse.getRouterId());
            AppConstants.ROUTER_ON_BOARD_FROM_WELCOME = true;
            // The scan values sent with the onboarding call are emptied and the scanner model
            // replaced once the reply arrives.
            AppConstants.SERIAL_NUMBER = "";
            AppConstants.MAC_ADDRESS = "";
            AppConstants.SERVICE_PROVIDER = "";
            AppConstants.SCANNED_DETAILS_RES = new ScannerInputModel();
            // A missing spid is read as empty, so the empty-spid branch below and the later login
            // step run for it.
            if (routerSetupResponse.getSpid() == null) routerSetupResponse.setSpid("");
            // Referrer "FD", in any case, goes through login first; the LoginResponse branch then
            // makes the same spid choice as the else branch below.
            if (routerSetupResponse.getReferrer().equalsIgnoreCase("FD")) {
                loginAPIcall();
            } else {
                // A non-empty spid is stored and its white-label details fetched. An empty one
                // empties every stored branding key and goes straight to the SSID call.
                if (!routerSetupResponse.getSpid().isEmpty()) {
                    PreferenceUtil.storeStringValue(this, AppConstants.SP_ID, routerSetupResponse.getSpid());
                    getWhiteLabelInfoAPICall(routerSetupResponse.getSpid());
                } else {

                    PreferenceUtil.storeStringValue(this, "APP_LOGO", "");
                    PreferenceUtil.storeStringValue(this, "APP_NAME", "");
                    PreferenceUtil.storeStringValue(this, "APP_TERMS", "");
                    PreferenceUtil.storeStringValue(this, "APP_ABOUT", "");
                    PreferenceUtil.storeStringValue(this, "APP_TERMS_FR", "");
                    PreferenceUtil.storeStringValue(this, "APP_ABOUT_FR", "");
                    PreferenceUtil.storeStringValue(this, "APP_PRIVACY", "");
                    PreferenceUtil.storeStringValue(this, "APP_PRIVACY_FR", "");
                    PreferenceUtil.storeStringValue(this, "APP_PRIMARY_COLOR", "");
                    PreferenceUtil.storeStringValue(this, "APP_ICON", "");
                    routerSSIDPrimaryGetApiCall();
                }
            }
        } else if (data instanceof WhiteLabelResponse) {
            WhiteLabelResponse whiteLabelResponse = (WhiteLabelResponse) data;
            // Repeats the shared-state reset of the onboarding branch, so the same values hold
            // whichever of the two replies was last.
            AppConstants.ROUTER_ON_BOARD_FROM_WELCOME = true;
            AppConstants.SERIAL_NUMBER = "";
            AppConstants.MAC_ADDRESS = "";
            AppConstants.SERVICE_PROVIDER = "";
            AppConstants.SCANNED_DETAILS_RES = new ScannerInputModel();

            // An active label empties the name, logo and icon keys and keeps only a valid primary
            // colour. An inactive one empties every branding key, including the terms, about and
            // privacy texts. Both paths then continue to the SSID call.
            if (whiteLabelResponse.isActive()) {
                PreferenceUtil.storeStringValue(this, "APP_LOGO", "");
                PreferenceUtil.storeStringValue(this, "APP_NAME", "");

                PreferenceUtil.storeStringValue(this, "APP_ICON", "");
                // parseColor throws on a null or malformed colour string; the exception is caught
                // so the SSID call below still runs. A valid colour is stored as the brand colour.
                try {
                    Color.parseColor(whiteLabelResponse.getTheme().getPrimaryColor());
                    PreferenceUtil.storeStringValue(this, "APP_PRIMARY_COLOR", whiteLabelResponse.getTheme().getPrimaryColor());
                } catch (Exception ex) {
                    ex.printStackTrace();
                    PreferenceUtil.storeStringValue(this, "APP_PRIMARY_COLOR", "");
                }
            } else {
                PreferenceUtil.storeStringValue(this, "APP_LOGO", "");
                PreferenceUtil.storeStringValue(this, "APP_NAME", "");
                PreferenceUtil.storeStringValue(this, "APP_TERMS", "");
                PreferenceUtil.storeStringValue(this, "APP_ABOUT", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIVACY", "");
                PreferenceUtil.storeStringValue(this, "APP_TERMS_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_ABOUT_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIVACY_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIMARY_COLOR", "");
                PreferenceUtil.storeStringValue(this, "APP_ICON", "");

            }

            routerSSIDPrimaryGetApiCall();
        } else if (data instanceof LoginResponse) {
            LoginResponse loginResponse = (LoginResponse) data;
            // Stores the session token and login flag, then the spid, user id and device id from
            // the login reply.
            PreferenceUtil.storeStringValue(this, AppConstants.AUTHORIZATION, loginResponse.getToken());
            PreferenceUtil.storeBoolPreferenceValue(this, AppConstants.LOGIN_STATUS, true);
            PreferenceUtil.storeStringValue(this, AppConstants.SP_ID, loginResponse.getSpid());
            PreferenceUtil.storeStringValue(this, AppConstants.USER_ID, loginResponse.getUserId());
            PreferenceUtil.storeStringValue(this, AppConstants.DEVICE_ID, loginResponse.getDeviceId());
            // A non-empty spid from the onboarding reply overwrites the one just stored from
            // login. For example, login spid "A" and onboarding spid "B" leaves "B" stored.
            if (routerSetupResponse != null) {
                if (!routerSetupResponse.getSpid().isEmpty()) {
                    PreferenceUtil.storeStringValue(this, AppConstants.SP_ID, routerSetupResponse.getSpid());
                    getWhiteLabelInfoAPICall(routerSetupResponse.getSpid());
                } else {

                    PreferenceUtil.storeStringValue(this, "APP_LOGO", "");
                    PreferenceUtil.storeStringValue(this, "APP_NAME", "");
                    PreferenceUtil.storeStringValue(this, "APP_TERMS", "");
                    PreferenceUtil.storeStringValue(this, "APP_ABOUT", "");
                    PreferenceUtil.storeStringValue(this, "APP_TERMS_FR", "");
                    PreferenceUtil.storeStringValue(this, "APP_ABOUT_FR", "");
                    PreferenceUtil.storeStringValue(this, "APP_PRIVACY", "");
                    PreferenceUtil.storeStringValue(this, "APP_PRIVACY_FR", "");
                    PreferenceUtil.storeStringValue(this, "APP_PRIMARY_COLOR", "");
                    PreferenceUtil.storeStringValue(this, "APP_ICON", "");
                    // SKIP_SSID is set only on the two empty-spid paths after login, not on the
                    // direct empty-spid path in the onboarding branch.
                    AppConstants.SKIP_SSID = true;
                    routerSSIDPrimaryGetApiCall();
                }

            } else {

                PreferenceUtil.storeStringValue(this, "APP_LOGO", "");
                PreferenceUtil.storeStringValue(this, "APP_NAME", "");
                PreferenceUtil.storeStringValue(this, "APP_TERMS", "");
                PreferenceUtil.storeStringValue(this, "APP_ABOUT", "");
                PreferenceUtil.storeStringValue(this, "APP_TERMS_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_ABOUT_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIVACY", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIVACY_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIMARY_COLOR", "");
                PreferenceUtil.storeStringValue(this, "APP_ICON", "");
                AppConstants.SKIP_SSID = true;
                routerSSIDPrimaryGetApiCall();
            }
        } else if (data instanceof RouterSSIDPrimaryGetResponseModel) {
            RouterSSIDPrimaryGetResponseModel routerSSIDPrimaryGetResponseModel = (RouterSSIDPrimaryGetResponseModel) data;
            // Only the primary SSID is kept; the features call comes next and its reply decides
            // the screen.
            ssid = routerSSIDPrimaryGetResponseModel.getPrimary().getSsid();
            featuresAPI();
        } else if (data instanceof FeaturesResponse) {
            // The features reply is published in AppConstants, and the progress dialog held since
            // validateFields is hidden before any navigation.
            AppConstants.FEATURES_CHECK = false;
            AppConstants.FEATURES = (FeaturesResponse) data;
            DialogManager.getInstance().hideProgress();
            // On a satellite-capable setup the popup offers satellite scanning; otherwise both
            // popup buttons lead to the dashboard.
            if (AppConstants.FEATURES.isSatellite()) {
                // The popup shows only for a non-empty SSID not starting with "CXNK" or "MSTC"
                // (case-sensitive) or "ZYXEL" (any case). For example, "zyxel_5G" upper-cases to
                // "ZYXEL_5G" and goes to SetupWifi, while "cxnk01" passes the case-sensitive
                // checks and shows the popup.
                if (ssid != null && !ssid.isEmpty() && !ssid.startsWith("CXNK") && !ssid.startsWith("MSTC") && !ssid.toUpperCase().startsWith("ZYXEL")) {
                    DialogManager.getInstance().showSetupCompletePopupOnboard(RouterAuthentication.this, getString(R.string.ok), new InterfaceTwoBtnCallback() {
                        @Override
                        public void onNegativeClick() {
                            // The negative button runs clearScreen before opening V5ScanSatellite;
                            // the positive button opens V5Dashboard without it.
                            clearScreen();
                            nextScreen(V5ScanSatellite.class);
                        }

                        @Override
                        public void onPositiveClick() {
                            nextScreen(V5Dashboard.class);
                        }
                    });
                } else {
                    nextScreen(SetupWifi.class);
                }
            } else {
                if (ssid != null && !ssid.isEmpty() && !ssid.startsWith("CXNK") && !ssid.startsWith("MSTC") && !ssid.toUpperCase().startsWith("ZYXEL")) {
                    // Both buttons open V5Dashboard.
                    DialogManager.getInstance().showSetupCompletePopupOnboard(RouterAuthentication.this, getString(R.string.ok), false, new InterfaceTwoBtnCallback() {
                        @Override
                        public void onNegativeClick() {
                            nextScreen(V5Dashboard.class);
                        }

                        @Override
                        public void onPositiveClick() {
                            nextScreen(V5Dashboard.class);
                        }
                    });
                } else {
                    nextScreen(SetupWifi.class);
                }
            }
        }
    }

    private void routerSSIDPrimaryGetApiCall() {
        try {
            // Reads the router id from routerSetupResponse. If that field is null or the request
            // call throws, the catch hides the progress dialog and no features call follows.
            APIRequestHandler.getInstance().routerSSIDPrimaryGetAPI(this, routerSetupResponse.getRouterId());
        } catch (Exception e) {
            DialogManager.getInstance().hideProgress();
            e.printStackTrace();
        }
    }

    private void featuresAPI() {
        APIRequestHandler.getInstance().getFeaturesAvailability(this);
    }

    @Override
    public void onRequestFailure(Object data, Throwable t) {
        if(data instanceof RouterSetupResponse){
            // Only a 404, read from the shared AppConstants.ERROR_CODE rather than from t, and
            // with a non-null message, counts toward the limit. Any other onboarding failure goes
            // to the base handler.
            if (t.getMessage() != null && AppConstants.ERROR_CODE.equalsIgnoreCase("404")) {
                errorCount = errorCount + 1;
                // Example: the first and second 404 show the server message. The third shows the
                // three-attempts message and resets the count to 0, so the fourth starts a new
                // round.
                if (errorCount == 3) {
                    errorCount = 0;
                    DialogManager.getInstance().hideProgress();
                    DialogManager.getInstance().showAlertPopup(this, getString(R.string.three_attempts), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                        }
                    });
                } else {
                    // The server message is shown with "accont" rewritten to "account".
                    String message = t.getMessage().replace("accont","account");
                    DialogManager.getInstance().hideProgress();
                    DialogManager.getInstance().showAlertPopup(this, message, new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                        }
                    });
                }
            } else {
                // Handling common error
                super.onRequestFailure(data, t);
                // After the base handling, an IOException, such as a socket timeout, also shows
                // the request-timeout alert.
                if (t instanceof IOException) {
                    DialogManager.getInstance().showAlertPopup(this, this.getString(R.string.request_timeout), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                        }
                    });
                }
            }
        }else if (data instanceof WhiteLabelResponse) {
            alertDismiss(alertErrorDialog);
            if (t.getMessage() != null && t.getMessage().contains("whitelabel detail doesn\u2019t exist for this spId")) {

                PreferenceUtil.storeStringValue(this, "APP_LOGO", "");
                PreferenceUtil.storeStringValue(this, "APP_NAME", "");
                PreferenceUtil.storeStringValue(this, "APP_TERMS", "");
                PreferenceUtil.storeStringValue(this, "APP_ABOUT", "");
                PreferenceUtil.storeStringValue(this, "APP_TERMS_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_ABOUT_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIMARY_COLOR", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIVACY_FR", "");
                PreferenceUtil.storeStringValue(this, "APP_PRIVACY", "");
                PreferenceUtil.storeStringValue(this, "APP_ICON", "");
            }
            AppConstants.ROUTER_ON_BOARD_FROM_WELCOME = true;
            AppConstants.SERIAL_NUMBER = "";
            AppConstants.MAC_ADDRESS = "";
            AppConstants.SERVICE_PROVIDER = "";
            AppConstants.SCANNED_DETAILS_RES = new ScannerInputModel();

            routerSSIDPrimaryGetApiCall();
        }else {
        // Failures of the login, SSID and features calls go to the base handler. Nothing here
        // starts a next call, so the chain stops.
        super.onRequestFailure(data, t);
    }

    }

    @Override
    public void onBackPressed() {
        // Sets the shared page index on RouterConfiguration before backScreen runs.
        RouterConfiguration.pageNumber = 6 ;
        backScreen();
    }
}
