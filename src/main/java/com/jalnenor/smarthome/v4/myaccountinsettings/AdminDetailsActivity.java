/*
 * Shows one secondary admin's details and lets the user resend that admin's invite. On creation it
 * points the request handler at the stored base URL, binds the views and requests the admin list.
 * onRequestSuccess fills the screen from the first user in the reply and remembers that user's
 * email, which the send-invite button later passes to the resend request. A progress dialog is
 * shown before each request and hidden on success.
 */
package com.jalnenor.smarthome.v4.myaccountinsettings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.model.AdminGetResponse;

import java.text.SimpleDateFormat;
import java.util.Locale;

import okhttp3.ResponseBody;

public class AdminDetailsActivity extends BaseActivity {

    @BindView(R.id.send_invite_btn)
    LinearLayout send_invite_btn;

    @BindView(R.id.name_txt)
    TextView name_txt;

    @BindView(R.id.email_txt)
    TextView email_txt;

    @BindView(R.id.user_added_txt)
    TextView user_added_txt;

    @BindView(R.id.account_status)
    TextView account_status_text;

    /**
     * Email of the shown admin. It is set only when the fetched list has at least one user and
     * stays null until then.
     */
    String email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_details);
        // The base URL must be stored before refreshBaseUrl so the handler, and the fetch started
        // in initView, use the saved server.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
    }

    private void initView() {
        AppConstants.TAG = getClass().getSimpleName();
        // Binding has to happen before changeDrawableColor and before any reply arrives, since the
        // view fields are null until then.
        ButterKnife.bind(this);
        changeDrawableColor(send_invite_btn);
        getAdmin();
    }

    private void resendAdminInvite() {
        DialogManager.getInstance().showProgress(this);
        APIRequestHandler.getInstance().secondaryAdminPut(this,email);
    }

    @OnClick({R.id.iv_back, R.id.send_invite_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;

            case R.id.send_invite_btn:
                resendAdminInvite();
                break;
        }
    }

    private void getAdmin()
    {
        DialogManager.getInstance().showProgress(this);
        APIRequestHandler.getInstance().secondaryAdminGet(this);
    }

    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        DialogManager.getInstance().hideProgress();
        if(response instanceof AdminGetResponse)
        {
            try {

                SimpleDateFormat sdf;
                // French shows the day first with a 24-hour clock. Every other language shows the
                // month first with a 12-hour clock and AM/PM marker, both in the device default
                // locale.
                if (LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
                    sdf = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());
                } else {
                    sdf = new SimpleDateFormat("MMM dd yyyy, hh:mm aa", Locale.getDefault());
                }

                AdminGetResponse adminGetResponse = (AdminGetResponse)response;

                // An empty user list leaves the screen as laid out and email null.
                if(adminGetResponse.getUsers().size() > 0) {
                    name_txt.setText(adminGetResponse.getUsers().get(0).getFirstName() + " " + adminGetResponse.getUsers().get(0).getLastName());
                    email_txt.setText(adminGetResponse.getUsers().get(0).getEmail());
                    email = adminGetResponse.getUsers().get(0).getEmail();
                    // The created value is parsed as a long and formatted as milliseconds since
                    // the epoch in the local time zone. A non-numeric value throws and is caught
                    // below, which skips the status lines.
                    user_added_txt.setText("" + sdf.format(Long.valueOf(adminGetResponse.getUsers().get(0).getCreated())));
                    account_status_text.setText(adminGetResponse.getUsers().get(0).getStatus());
                    // Only the exact status "PENDING" shows the resend button; any other status
                    // hides it.
                    if(adminGetResponse.getUsers().get(0).getStatus().equals("PENDING"))
                    {
                        send_invite_btn.setVisibility(View.VISIBLE);
                    }
                    else {
                        send_invite_btn.setVisibility(View.GONE);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if(response instanceof ResponseBody)
        {
            try {
                onBackPressed();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both the back arrow and the system back go through backScreen.
        backScreen();
    }
}
