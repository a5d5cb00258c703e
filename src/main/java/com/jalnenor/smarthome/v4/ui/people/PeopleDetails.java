/*
 * Shows one person from the account's people list. onCreate points the API client at the stored
 * base URL and requests all people. onRequestSuccess then picks the matching entry and fills in
 * the name, internet status and device list. Static AppConstants fields carry the person between
 * screens: PERSONNAME is shown first and is overwritten with the server's name once the response
 * arrives.
 */
package com.jalnenor.smarthome.v4.ui.people;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.adapter.people.PeopleEditDevicesAdapter;
import com.jalnenor.smarthome.v4.model.PeopleResponse;
import com.jalnenor.smarthome.v4.model.PeopleSummaryResponseModel;

import java.io.IOException;

/**
 * One person (AppConstants.PERSONIDREMOVE, set by the opener): their devices with online/paused
 * status, a tap on a device opening its details, and an entry to the person's time limits.
 */
public class PeopleDetails extends BaseActivity {
    /**
     * False until showPerson runs, so isStatus reports "not paused" before the response arrives.
     */
    private boolean status;
    private TextView mNameTxt;
    private TextView mStatusTxt;
    private RecyclerView mDevicesRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_people_details);
        // The base URL is copied from preferences and the client is refreshed before any request,
        // so the people call goes to the stored address.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        mNameTxt = findViewById(R.id.people_details_name_txt);
        mStatusTxt = findViewById(R.id.people_details_status_txt);
        mDevicesRecyclerView = findViewById(R.id.people_details_recycler_view);
        mDevicesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNameTxt.setText(AppConstants.PERSONNAME);
        findViewById(R.id.people_details_back_lay).setOnClickListener(v -> backScreen());
        findViewById(R.id.people_details_time_limits_lay).setOnClickListener(v -> nextScreen(TimeLimits.class));
        // Without a connection no request is sent, and the status line and device list stay as the
        // layout defines them.
        if (AppConstants.isNetworkConnected(this)) {
            DialogManager.getInstance().showProgress(this);
            APIRequestHandler.getInstance().getPeopleAPICall(this);
        } else {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), this);
        }
    }

    /** True when the person's internet is paused. */
    public boolean isStatus() {
        return status;
    }

    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        // Other response types are left to BaseActivity; the progress dialog is hidden here only
        // for a people response.
        if (response instanceof PeopleResponse) {
            DialogManager.getInstance().hideProgress();
            // Every entry is compared. If several share the id, each is shown in turn and the last
            // one wins; if none matches, the screen keeps its initial state.
            for (PeopleSummaryResponseModel person : ((PeopleResponse) response).getPeople()) {
                if (person.getId().equals(AppConstants.PERSONIDREMOVE)) {
                    showPerson(person);
                }
            }
        }
    }

    /**
     * Fills the screen from one person and records the paused flag that isStatus returns.
     */
    private void showPerson(PeopleSummaryResponseModel person) {
        status = person.isPaused();
        // Later screens read the refreshed name from this static field.
        AppConstants.PERSONNAME = person.getName();
        mNameTxt.setText(person.getName());
        mStatusTxt.setText(status ? R.string.people_internet_paused : R.string.people_internet_on);
        mStatusTxt.setVisibility(View.VISIBLE);
        mDevicesRecyclerView.setAdapter(new PeopleEditDevicesAdapter(this, person.getStations()));
    }

    @Override
    public void onRequestFailure(Object request, Throwable t) {
        super.onRequestFailure(request, t);
        // Only I/O failures, such as timeouts, get a popup here; other errors are left to the base
        // class.
        if (t instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.request_timeout), this);
        }
    }

    @Override
    public void onBackPressed() {
        backScreen();
    }
}
