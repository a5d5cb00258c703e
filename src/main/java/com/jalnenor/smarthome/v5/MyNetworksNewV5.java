/*
 * Builds the My networks screen from two server replies. onCreate points the shared request
 * handler at the stored base URL and asks for the topology and the dashboard. onRequestSuccess
 * fills the map list from the topology reply and the services list from the dashboard reply. Taps
 * go through onClick, which either opens another screen or calls showPane so that one of the three
 * panes is visible at a time.
 */
package com.jalnenor.smarthome.v5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.DashboardResponse;
import com.jalnenor.smarthome.output.model.TopologyResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.adapter.mynetwork.MapV4AdapterTree;
import com.jalnenor.smarthome.v4.adapter.mynetworks.MyNetworksServicesAdapter;
import com.jalnenor.smarthome.v4.model.MapV4EntityTree;

import java.util.ArrayList;

/**
 * My networks: the Equipment pane shows the network map (each router with its devices), the
 * Services pane the account's services, the Usage pane its usage; the tabs switch the panes.
 */
public class MyNetworksNewV5 extends BaseActivity {
    /**
     * The view fields this class reads: mMyNetworksParentLay is passed to setupUI,
     * mMyNetworksRecyclerView gets the map adapter, and the three pane layouts are switched by
     * showPane.
     */
    RelativeLayout mMyNetworksParentLay;
    RelativeLayout mMyNetworksTitleLay;
    ConstraintLayout mMyNetworksLay;
    ConstraintLayout mMyNetworksEquipmentLay;
    ConstraintLayout mMyNetworksServicesLay;
    ConstraintLayout mMyNetworksUsageLay;
    RelativeLayout mMyNetworksUsageDateLay;
    RecyclerView mMyNetworksRecyclerView;
    TextView mUsageCountTxt;
    Spinner mUsageSpinner;
    TextView networkTxt;
    TextView equipmentTxt;
    TextView serviceTxt;
    TextView usageTxt;
    TextView mServices1;
    TextView mServices2;
    TextView mServices3;
    LinearLayout mServices4;
    TextView mUsage1;
    LinearLayout mUsage2;
    TextView mUsage3;
    TextView mUsage4;
    LinearLayout mStaticLay1;
    LinearLayout mStaticLay2;
    CardView lay11;
    CardView lay12;
    CardView lay13;
    CardView lay14;
    CardView lay21;
    CardView lay22;
    CardView lay23;
    ImageView img11;
    ImageView img12;
    ImageView img13;
    ImageView img14;
    ImageView img21;
    ImageView img22;
    ImageView img23;
    TextView txt11;
    TextView txt12;
    TextView txt13;
    TextView txt14;
    TextView txt21;
    TextView txt22;
    TextView txt23;
    TextView shortcutLabel;
    LinearLayout equipStart;
    LinearLayout layoutEquipSelected;
    ImageView myNetworksTitleAddImg;
    ImageView resImg;
    RelativeLayout dash_people_ft_lay;

    /**
     * Looked up by id in onCreate rather than kept with the fields above; the dashboard reply puts
     * the services adapter on it.
     */
    private RecyclerView mServicesRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_my_networks);
        // The base URL is read from preferences and the handler is refreshed before either request
        // below, so both requests use the stored server.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        // Binding runs before setupUI, which is given mMyNetworksParentLay.
        ButterKnife.bind(this);
        setupUI(mMyNetworksParentLay);
        mServicesRecyclerView = findViewById(R.id.my_networks_services_recycler_view);
        // Both requests are sent here, and each reply comes back through onRequestSuccess, which
        // handles it by its type.
        APIRequestHandler.getInstance().getTopologyAPICall(this);
        APIRequestHandler.getInstance().getDashboardAPICall(this);
    }

    /**
     * Four ids lead to each pane, and any id not listed falls through the switch and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_networks_title_back_img:
                onBackPressed();
                break;
            case R.id.my_networks_title_add_img:
                // The shared guest Wi-Fi id is reset to an empty string before the add screen
                // opens, so that screen reads no id set earlier.
                AppConstants.GUEST_WIFI_ID = "";
                nextScreen(V5AddNetwork.class);
                break;
            case R.id.home_ft_lay:
                nextScreen(V5Dashboard.class);
                break;
            case R.id.my_networks_equipment_txt:
            case R.id.my_networks_e_txt:
            case R.id.my_networks_s_equipment_txt:
            case R.id.my_networks_u_equipment_txt:
                showPane(mMyNetworksEquipmentLay);
                break;
            case R.id.my_networks_services_txt:
            case R.id.my_networks_e_services_txt:
            case R.id.my_networks_u_services_txt:
            case R.id.my_networks_s_txt:
                showPane(mMyNetworksServicesLay);
                break;
            case R.id.my_networks_usage_txt:
            case R.id.my_networks_s_usage_txt:
            case R.id.my_networks_e_usage_txt:
            case R.id.my_networks_u_txt:
                showPane(mMyNetworksUsageLay);
                break;
        }
    }

    /**
     * Sets one pane VISIBLE and the other two GONE, so hidden panes take no space. For example,
     * showPane(mMyNetworksUsageLay) leaves equipment GONE, services GONE and usage VISIBLE, and a
     * layout that is none of the three hides all of them.
     */
    private void showPane(ConstraintLayout pane) {
        mMyNetworksEquipmentLay.setVisibility(pane == mMyNetworksEquipmentLay ? View.VISIBLE : View.GONE);
        mMyNetworksServicesLay.setVisibility(pane == mMyNetworksServicesLay ? View.VISIBLE : View.GONE);
        mMyNetworksUsageLay.setVisibility(pane == mMyNetworksUsageLay ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back goes through backScreen instead of calling the super method.
        backScreen();
    }

    @Override
    public void onRequestSuccess(Object response) {
        // The base class sees every reply first; the branches below handle only the two types
        // requested in onCreate.
        super.onRequestSuccess(response);
        if (response instanceof TopologyResponse) {
            // The topology's routers (first the main router) with their devices, as map rows.
            Gson gson = new Gson();
            // Serialising the routers to JSON and reading them back as MapV4EntityTree copies each
            // value whose JSON name matches a field there; other values are dropped.
            ArrayList<MapV4EntityTree> routers = gson.fromJson(gson.toJson(((TopologyResponse) response).getRouters()),
                    new TypeToken<ArrayList<MapV4EntityTree>>() { }.getType());
            // A new adapter replaces any earlier one each time a topology reply arrives.
            mMyNetworksRecyclerView.setAdapter(new MapV4AdapterTree(this, routers, ""));
        } else if (response instanceof DashboardResponse) {
            // Parallel lists that each grow by one per service, so index i holds the icon, name
            // and on/off text of the i-th service.
            ArrayList<Integer> images = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> statuses = new ArrayList<>();
            // An empty service list gives an empty adapter, and a null list throws here.
            for (DashboardResponse.Service service : ((DashboardResponse) response).getServices()) {
                images.add(R.drawable.placeholder_icon);
                names.add(service.getName());
                // An enabled service gets the R.string.on text and a disabled one gets
                // R.string.off_v4.
                statuses.add(getString(service.isEnabled() ? R.string.on : R.string.off_v4));
            }
            mServicesRecyclerView.setAdapter(new MyNetworksServicesAdapter(this, images, names, statuses));
        }
    }
}
