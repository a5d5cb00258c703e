/*
 * Points the request handler at the stored base URL, binds the views, then asks the server for
 * encryption types. The types arrive in onRequestSuccess and fill mTypes and the spinner in the
 * same order, so a spinner position indexes mTypes directly. Next sends the network name, password
 * and the chosen type's value for the router held in AppConstants.ROUTER_DETAILS_ENTITY. A
 * RouterSSIDPrimaryGetResponseModel reply hides the progress dialog and opens V5Dashboard. A
 * failure shows an alert.
 */
package com.jalnenor.smarthome.v4.ui.device;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.EncryptionTypeEntity;
import com.jalnenor.smarthome.output.model.EncryptionTypeResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.NoMenuEditText;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.model.RouterSSIDPrimaryGetResponseModel;
import com.jalnenor.smarthome.v5.V5Dashboard;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Last onboarding step: a new primary Wi-Fi name, security type and password for the onboarded router.
 * The types come from the server; Next and Skip go on to the home screen.
 */
public class SetupWifi extends BaseActivity {

    @BindView(R.id.setup_wifi_parent_lay)
    RelativeLayout mSetupWifiParentLay;
    @BindView(R.id.setup_wifi_title_lay)
    RelativeLayout mSetupWifiTitleLay;
    @BindView(R.id.set_wifi_ssid_text)
    NoMenuEditText mNetworkNameEdt;
    @BindView(R.id.set_wifi_encryp_btn)
    Spinner mAuthTypeSpinner;
    @BindView(R.id.set_wifi_eye_img)
    ImageView mPwdInVisibleImg;
    @BindView(R.id.set_wifi_pass_edt)
    NoMenuEditText mPwdEdt;
    @BindView(R.id.set_wifi_place_text)
    EditText mPlaceTxt;
    @BindView(R.id.skip)
    TextView skip;
    @BindView(R.id.pwd_lay)
    RelativeLayout mPwdConfirmPwdLay;
    @BindView(R.id.set_wifi_alert_view)
    RelativeLayout setWifiAlertView;
    @BindView(R.id.set_wifi_next_btn)
    Button set_wifi_next_btn;
    @BindView(R.id.security_type_sub_txt)
    TextView securityTypeSubTxt;

    /**
     * Encryption types in spinner order: spinner position i is mTypes.get(i).
     */
    private final ArrayList<EncryptionTypeEntity> mTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_setup_wifi);
        // The base URL is read from preferences and given to the handler before any request, so
        // the encryption-type call below goes to the stored server.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        // bind must come after setContentView because it finds views in the inflated layout.
        // setupUI receives the bound parent layout, which would be null before bind.
        ButterKnife.bind(this);
        setupUI(mSetupWifiParentLay);
        // The spinner stays empty until this request succeeds.
        APIRequestHandler.getInstance().encryptionTypeAPICall(this);
    }

    @OnClick({R.id.set_wifi_eye_img, R.id.skip, R.id.set_wifi_next_btn, R.id.wifi_back, R.id.pending_alert_close, R.id.spinner_drop_down_img})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.set_wifi_eye_img) {
            // If the password is currently masked by a PasswordTransformationMethod, it is shown
            // as plain text; otherwise it is masked again.
            boolean hidden = mPwdEdt.getTransformationMethod() instanceof PasswordTransformationMethod;
            mPwdEdt.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Puts the cursor after the last character once the display mode has changed.
            mPwdEdt.setSelection(mPwdEdt.length());
        } else if (id == R.id.spinner_drop_down_img) {
            // Tapping the drop-down arrow image opens the same spinner as tapping the spinner
            // itself.
            mAuthTypeSpinner.performClick();
        } else if (id == R.id.pending_alert_close) {
            setWifiAlertView.setVisibility(View.GONE);
        } else if (id == R.id.skip) {
            nextScreen(V5Dashboard.class);
        } else if (id == R.id.wifi_back) {
            backScreen();
        } else if (id == R.id.set_wifi_next_btn) {
            hideSoftKeyboard(this);
            // With nothing selected, getSelectedItemPosition returns -1, and the type value sent
            // is null instead of an index into mTypes.
            int pos = mAuthTypeSpinner.getSelectedItemPosition();
            // The progress dialog is hidden when the SSID reply arrives in onRequestSuccess.
            DialogManager.getInstance().showProgress(this);
            APIRequestHandler.getInstance().routerSSIDPrimarySetAPI(this, AppConstants.ROUTER_DETAILS_ENTITY.getRouterId(),
                    mNetworkNameEdt.getText().toString(), mPwdEdt.getText().toString(), pos < 0 ? null : mTypes.get(pos).getValue());
        }
    }

    @Override
    public void onRequestSuccess(Object data) {
        super.onRequestSuccess(data);
        // Two replies reach this method: the encryption-type list and the reply to the primary
        // SSID set call. Any other type only goes to the base class.
        if (data instanceof EncryptionTypeResponse) {
            ArrayList<String> names = new ArrayList<>();
            for (EncryptionTypeEntity type : ((EncryptionTypeResponse) data).getTypes()) {
                mTypes.add(type);
                // names and mTypes grow together, which keeps their indexes aligned. For example,
                // three types from the server give three spinner names, and position 2 maps to
                // mTypes.get(2).
                names.add(type.getDescription(this));
            }
            mAuthTypeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        } else if (data instanceof RouterSSIDPrimaryGetResponseModel) {
            DialogManager.getInstance().hideProgress();
            nextScreen(V5Dashboard.class);
        }
    }

    @Override
    public void onRequestFailure(Object data, Throwable t) {
        super.onRequestFailure(data, t);
        // Any IOException shows the request_timeout text; any other error shows t.getMessage().
        DialogManager.getInstance().showAlertPopup(this, t instanceof IOException ? getString(R.string.request_timeout) : t.getMessage(), this);
    }

    @Override
    public void onBackPressed() {
        backScreen();
    }
}
