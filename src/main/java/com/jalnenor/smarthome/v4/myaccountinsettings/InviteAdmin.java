/*
 * Collects a first name, last name and email and sends an invite for a new secondary admin.
 * Clicking send runs validateFields, which stops with an alert at the first failing check;
 * otherwise it hides the keyboard, shows progress and posts the three values. Any success records
 * a tracking event and leaves the screen. A failure hides progress, and only a 409 code gets its
 * own message. Cancel and the back arrow both leave without sending.
 */
package com.jalnenor.smarthome.v4.myaccountinsettings;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.ImageUtil;
import com.jalnenor.smarthome.utils.PatternMatcherUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.model.AdminAddResponse;

public class InviteAdmin extends BaseActivity {
    @BindView(R.id.send_invite_btn)
    LinearLayout send_invite_btn;

    @BindView(R.id.set_reset_pin_parent_lay)
    RelativeLayout set_reset_pin_parent_lay;

    @BindView(R.id.cancel_lay)
    RelativeLayout cancel_lay;

    @BindView(R.id.first_name)
    EditText first_name;

    @BindView(R.id.last_name_edt)
    EditText last_name_edt;

    @BindView(R.id.email_address_)
    EditText email_address_;

    @BindView(R.id.emaild_eeror)
    TextView emaild_eeror;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_admin);
        // The stored base URL is set before refreshBaseUrl so the invite request goes to the saved
        // server.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
        // Runs after initView because send_invite_btn is null until ButterKnife binds it.
        setCustomTheme();
    }

    private void setCustomTheme() {
        ImageUtil.changeDrawableColor(send_invite_btn, this);
    }

    /**
     * The checks run in this order: first name, last name, email present, then email format, and
     * only the first failure is shown. Names are trimmed for the emptiness test but the email is
     * not, so a spaces-only email passes the presence test and is then judged by isEmailValid. The
     * values sent are the untrimmed texts.
     */
    private void validateFields() {
        if (first_name.getText().toString().trim().isEmpty()) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_first_name), this
            );
        }
        else if (last_name_edt.getText().toString().trim().isEmpty()) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_last_name), this
            );
        }
        else if (email_address_.getText().toString().isEmpty()) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_email_id), this
            );
        }

        else if (!PatternMatcherUtil.isEmailValid(email_address_.getText().toString())) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.enter_valid_email_id), this
                   );
        }
        else
        {
            hideSoftKeyboard(this);
            // AdminAddResponse serves here as the request body holding the three entered values.
            AdminAddResponse adminAddResponse = new AdminAddResponse();
            adminAddResponse.setEmail(email_address_.getText().toString());
            adminAddResponse.setFirstName(first_name.getText().toString());
            adminAddResponse.setLastName(last_name_edt.getText().toString());
            DialogManager.getInstance().showProgress(this);
            APIRequestHandler.getInstance().secondaryAdminInvite(this,adminAddResponse);
        }
    }
    @Override
    public void onBackPressed() {
        backScreen();
    }

    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        DialogManager.getInstance().hideProgress();
        // The same event is recorded for any successful reply, because the response is not
        // inspected.
        trackUserActivityInPendo("Admin", "SecondaryAdminInvited");
        onBackPressed();

    }

    @Override
    public void onRequestFailure(Object requestObj, Throwable t) {
        DialogManager.getInstance().hideProgress();
        // RESPONSECODE is a shared static read from AppConstants, not from t. A 409 shows the
        // email error; any other code only hides the progress dialog.
        if(AppConstants.RESPONSECODE.equalsIgnoreCase("409"))
        {
            DialogManager.getInstance().showAlertPopup(this,
                    getString(R.string.error_message_email), this);
        }

    }

    @OnClick({R.id.cancel_lay, R.id.iv_back, R.id.send_invite_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_lay:
            case R.id.iv_back:
                onBackPressed();
                break;


            case R.id.send_invite_btn:
                validateFields();
                break;
        }
    }

    private void initView() {
        AppConstants.TAG = getClass().getSimpleName();
        ButterKnife.bind(this);
        setupUI(set_reset_pin_parent_lay);
       // setFilters replaces the whole filter list, so EmojiExcludeSpecialFilter becomes the only
       // filter on each name field.
       this.first_name.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeSpecialFilter()});
       this.last_name_edt.setFilters(new InputFilter[]{new DialogManager.EmojiExcludeSpecialFilter()});
    }

}
