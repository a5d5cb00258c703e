/*
 * Builds a list of rows that open other screens, then on each resume sends eight server requests
 * whose answers arrive in onRequestSuccess. Each answer is stored in AppConstants static fields
 * that other screens read, and some answers also append rows for satellites, people or secondary
 * networks. Every resume rebuilds the list: removeAllViews clears it, addEntries adds the fixed
 * rows and the schedules list, and answer rows are added below them in the order the answers
 * arrive. Setting the schedules adapter relies on addEntries having already created
 * mSchedulesList.
 */
package com.jalnenor.smarthome.v5;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.DashboardResponse;
import com.jalnenor.smarthome.output.model.FeaturesResponse;
import com.jalnenor.smarthome.output.model.QOSScheduleProfileResponse;
import com.jalnenor.smarthome.output.model.QOSSpecificProfileResponse;
import com.jalnenor.smarthome.output.model.RouterMapEntity;
import com.jalnenor.smarthome.output.model.RouterMapV4Response;
import com.jalnenor.smarthome.output.model.RouterMenuResponse;
import com.jalnenor.smarthome.output.model.SecondaryNetEntity;
import com.jalnenor.smarthome.output.model.SecondaryNetworkResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.utils.TextUtil;
import com.jalnenor.smarthome.v4.SettingAlerts;
import com.jalnenor.smarthome.v4.SettingMyAccountEdit;
import com.jalnenor.smarthome.v4.ui.add.GuestWiFiNew;
import com.jalnenor.smarthome.v4.myaccountinsettings.AdminDetailsActivity;
import com.jalnenor.smarthome.v4.model.PeopleResponse;
import com.jalnenor.smarthome.v4.model.PeopleSummaryResponseModel;
import com.jalnenor.smarthome.v4.myaccountinsettings.InviteAdmin;
import com.jalnenor.smarthome.v4.ui.device.RouterSetup5;
import com.jalnenor.smarthome.v4.ui.people.PeopleDetails;
import com.jalnenor.smarthome.v4.ui.router.RouterAuthentication;
import com.jalnenor.smarthome.v4.adapter.mynetworks.MyPriorities1Adapter;
import com.jalnenor.smarthome.v4.ui.mynetwork.DefaultPriority;
import com.jalnenor.smarthome.v4.ui.mynetwork.TrafficPriority;

/**
 * Home screen: one row per screen of the app, the account's lists below them. Each time it opens it
 * loads from the server the state that the other screens read.
 */
public class V5Dashboard extends BaseActivity {

    /**
     * Holds the fixed rows, then the schedules list, then the rows added from server answers.
     */
    private LinearLayout mDashboardList;
    /**
     * Recreated by addEntries on every resume, and its adapter is set when the schedule profiles
     * arrive.
     */
    private RecyclerView mSchedulesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_dashboard);
        mDashboardList = findViewById(R.id.dashboard_list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored base URL is pushed to the request handler before any request on this resume,
        // so a changed server address applies to all eight calls.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        // The whole list is cleared first because resume adds every row again, and without this
        // step rows would double on each return here.
        mDashboardList.removeAllViews();
        addEntries();
        // Each answer is handled separately in onRequestSuccess, so rows built from them appear in
        // the order the answers come back.
        APIRequestHandler.getInstance().getDashboardAPICall(this);
        APIRequestHandler.getInstance().getFeaturesAvailability(this);
        APIRequestHandler.getInstance().getRouterModelsAPICall(this);
        APIRequestHandler.getInstance().getRouterMapV4APICall(this);
        APIRequestHandler.getInstance().getQOSDefaultAPICall(this);
        APIRequestHandler.getInstance().getPeopleAPICall(this);
        APIRequestHandler.getInstance().qosProfilesAPICall(this);
        APIRequestHandler.getInstance().getSeconNetAPICall(this);
    }

    /**
     * Adds twelve fixed rows in a set order and then the schedules list, so any row added later
     * from an answer goes below that list.
     */
    private void addEntries() {
        addRow(getString(R.string.admin_secondary), () -> nextScreen(AdminDetailsActivity.class));
        addRow(getString(R.string.admin_invite), () -> nextScreen(InviteAdmin.class));
        addRow(getString(R.string.onboarding_add_router), () -> nextScreen(RouterAuthentication.class));
        addRow(getString(R.string.onboarding_router_setup), () -> nextScreen(RouterSetup5.class));
        addRow(getString(R.string.settings_alerts_title), () -> nextScreen(SettingAlerts.class));
        addRow(getString(R.string.my_networks_title), () -> nextScreen(MyNetworksNewV5.class));
        addRow(getString(R.string.alexa_try_title), () -> nextScreen(V5TrywithAlexa.class));
        addRow(getString(R.string.qos_home_default_priority), () -> nextScreen(DefaultPriority.class));
        addRow(getString(R.string.qos_home_new_schedule), () -> nextScreen(TrafficPriority.class));
        addRow(getString(R.string.my_account), () -> nextScreen(SettingMyAccountEdit.class));
        addRow(getString(R.string.add_network_v4), () -> {
            // The id is cleared before the add screen opens so that no value left by an earlier
            // screen carries into it.
            AppConstants.GUEST_WIFI_ID = "";
            nextScreen(V5AddNetwork.class);
        });
        addRow(getString(R.string.speed_test_header), () -> nextScreen(V5BandwidthTest.class));
        mSchedulesList = new RecyclerView(this);
        mSchedulesList.setLayoutManager(new LinearLayoutManager(this));
        mDashboardList.addView(mSchedulesList);
    }

    private void addRow(String text, Runnable action) {
        // The row is inflated with the list as parent for its layout params but is not attached,
        // and it is added to the end of the list below.
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.v5_dashboard_row, mDashboardList, false);
        row.setText(text);
        row.setOnClickListener(v -> action.run());
        mDashboardList.addView(row);
    }

    @Override
    public void onRequestSuccess(Object response) {
        // BaseActivity's handling runs before the answer is dispatched by its type.
        super.onRequestSuccess(response);
        if (response instanceof DashboardResponse) {
            AppConstants.DASHBOARD_RESPONSE = (DashboardResponse) response;
            // This is true only when some service is named CIEP in any letter case and is enabled;
            // a service "ciep" with enabled false leaves it false.
            AppConstants.CIEP_ENABLED = AppConstants.DASHBOARD_RESPONSE.getServices().stream()
                    .anyMatch(service -> service.getName().equalsIgnoreCase("CIEP") && service.isEnabled());
            DashboardResponse.User user = AppConstants.DASHBOARD_RESPONSE.getUser();
            // The user's names, email and referrer are saved to preferences, so they are kept
            // beyond the static response.
            PreferenceUtil.storeStringValue(this, AppConstants.USER_FIRSTNAME, user.getFirstName());
            PreferenceUtil.storeStringValue(this, AppConstants.USER_LASTNAME, user.getLastName());
            PreferenceUtil.storeStringValue(this, AppConstants.USER_EMAIL, user.getEmail());
            PreferenceUtil.storeStringValue(this, AppConstants.USER_REFERRER, user.getReferrer());
        } else if (response instanceof FeaturesResponse) {
            AppConstants.FEATURES = (FeaturesResponse) response;
        } else if (response instanceof RouterMenuResponse) {
            AppConstants.ROUTER_MODELS = (RouterMenuResponse) response;
        } else if (response instanceof RouterMapV4Response) {
            // The raw map is converted by TextUtil before it is stored, and the satellite rows
            // come from the converted list.
            AppConstants.ROUTER_MAP_RESPONSE = TextUtil.getInstance().getRouterMapResponse((RouterMapV4Response) response);
            for (RouterMapEntity router : AppConstants.ROUTER_MAP_RESPONSE.getRouters()) {
                // Only routers whose type is satellite, in any case, get a row, and the tapped one
                // reaches V5ThingsSat through ROUTER_DETAILS_ENTITY.
                if ("satellite".equalsIgnoreCase(router.getType())) {
                    addRow(getString(R.string.sat_entry, router.getName()), () -> {
                        AppConstants.ROUTER_DETAILS_ENTITY = router;
                        nextScreen(V5ThingsSat.class);
                    });
                }
            }
        } else if (response instanceof QOSSpecificProfileResponse) {
            AppConstants.DEFAULT_QOS_PROFILE = ((QOSSpecificProfileResponse) response).getProfiles();
        } else if (response instanceof PeopleResponse) {
            for (PeopleSummaryResponseModel person : ((PeopleResponse) response).getPeople()) {
                addRow(person.getName(), () -> {
                    // Both pairs of static fields are set to this person's id and name before the
                    // details screen opens.
                    AppConstants.PERSONIDREMOVE = person.getId();
                    AppConstants.PERSONNAME = person.getName();
                    AppConstants.PROFILE_ID = person.getId();
                    AppConstants.PROFILE_NAME = person.getName();
                    nextScreen(PeopleDetails.class);
                });
            }
        } else if (response instanceof QOSScheduleProfileResponse) {
            // The adapter is replaced each time this answer arrives, and this needs mSchedulesList
            // to exist, which addEntries ensures.
            mSchedulesList.setAdapter(new MyPriorities1Adapter(((QOSScheduleProfileResponse) response).getProfiles(), this));
        } else if (response instanceof SecondaryNetworkResponse) {
            // The smart QoS flag is taken from the answer's availability before the network rows
            // are added.
            AppConstants.SMART_QOS_ENABLED = ((SecondaryNetworkResponse) response).getAvailability().isSmartQosAllowed();
            for (SecondaryNetEntity wifi : ((SecondaryNetworkResponse) response).getWifis()) {
                addRow(wifi.getSsid(), () -> {
                    // The tapped network and its type reach GuestWiFiNew through static fields.
                    AppConstants.SECONDARY_NETWORK = wifi;
                    AppConstants.GUEST_WIFI_TYPE = wifi.getType();
                    nextScreen(GuestWiFiNew.class);
                });
            }
        }
    }
}
