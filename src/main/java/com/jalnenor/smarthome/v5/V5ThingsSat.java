/*
 * Fills the views with the satellite from AppConstants.ROUTER_DETAILS_ENTITY and with the main
 * router found in AppConstants.ROUTER_MAP_RESPONSE, so the home screen must have loaded both
 * before this opens. Binding runs after setContentView and before any view field is read. Clicks
 * on the speed test layout, the pending alert close and cancel reach onClick, and back leaves
 * through backScreen.
 */
package com.jalnenor.smarthome.v5;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.RouterMapEntity;
import com.jalnenor.smarthome.utils.AppConstants;

/**
 * Details of the satellite router chosen on the home screen (AppConstants.ROUTER_DETAILS_ENTITY):
 * its name and status and the router it connects to, from the router map the home screen loaded.
 */
public class V5ThingsSat extends BaseActivity {
    /**
     * These fields are package-private, as Butter Knife needs for the fields it assigns.
     */
    RelativeLayout mThingsSatParentLay;
    TextView mEditLayout;
    LinearLayout mDeleteLay;
    RelativeLayout mThingsSatHeaderBgLay;
    TextView mSatNameTxt;
    TextView mSatStatusTxt;
    TextView mBandWidthTxt;
    TextView mAdditionalValueTxt;
    TextView mConnRouterTxt;
    TextView mConnRouterStatus;
    TextView mBrightnessValueTxt;
    TextView mLedValueTxt;
    TextView mLocationStatusTxt;
    TextView mLocationCount;
    TextView mBelongsToHead;
    RelativeLayout belongsLayout;
    View brightView;
    RelativeLayout brightLayout;
    View ledView;
    RelativeLayout ledLayout;
    RelativeLayout expiredLay;
    RelativeLayout mPendingLay;
    TextView connTxt;
    RelativeLayout connLay;
    View speedView;
    RelativeLayout speedLay;
    ImageView connImg;
    ImageView mRgOnline;
    TextView mPendingTxt;
    ImageView sat_img;
    ImageView routerImg;
    ImageView printImg;
    ImageView pending_alert_img;
    ImageView wifiImg2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_things_sat);
        ButterKnife.bind(this);
        setupUI(mThingsSatParentLay);
        setSatelliteView(AppConstants.ROUTER_DETAILS_ENTITY);
    }

    private void setSatelliteView(RouterMapEntity satellite) {
        // Only the status GOOD, in any case, counts as online, and any other value shows as
        // offline.
        boolean online = satellite.getStatus().equalsIgnoreCase("GOOD");
        mSatNameTxt.setText(satellite.getName());
        mSatStatusTxt.setText(online ? R.string.things_online : R.string.things_offline);
        // Every entry of type router writes to the same views, so with several routers the last
        // one in the list is shown.
        for (RouterMapEntity router : AppConstants.ROUTER_MAP_RESPONSE.getRouters()) {
            if ("router".equalsIgnoreCase(router.getType())) {
                boolean routerOnline = router.getStatus().equalsIgnoreCase("GOOD");
                mConnRouterTxt.setText(router.getName());
                mConnRouterStatus.setText(routerOnline ? R.string.things_online : R.string.things_offline);
                // A green dot marks an online router and a gray dot any other.
                connImg.setImageResource(routerOnline ? R.drawable.rounder_green_bg : R.drawable.rounder_gray_bg);
            }
        }
    }

    /**
     * Ids that are not listed are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.speedtest_lay:
                nextScreen(V5BandwidthTest.class);
                break;
            case R.id.pending_alert_close:
                mPendingLay.setVisibility(View.GONE);
                break;
            case R.id.cancel_txt:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key, the cancel text and this method all leave through backScreen.
        backScreen();
    }
}
