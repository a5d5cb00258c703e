/*
 * Shows one service's display name and on/off state. It matches AppConstants.SERVICE against the
 * service list in AppConstants.DASHBOARD_RESPONSE, so that response must already be loaded before
 * this screen opens.
 */
package com.jalnenor.smarthome.v4.ui.services;

import android.os.Bundle;
import android.widget.TextView;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.DashboardResponse;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.TextUtil;

/**
 * A service of the account (AppConstants.SERVICE, set by the services list): its name and whether it is on.
 */
public class RGService extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_service);
        ((TextView) findViewById(R.id.service_name_txt)).setText(TextUtil.getInstance().getName(AppConstants.SERVICE, this));
        // Each entry with the service's name sets the status text. With no match, the status keeps
        // its layout text; with duplicates, the last one wins.
        for (DashboardResponse.Service service : AppConstants.DASHBOARD_RESPONSE.getServices()) {
            if (service.getName().equals(AppConstants.SERVICE)) {
                ((TextView) findViewById(R.id.service_status_txt)).setText(service.isEnabled() ? R.string.on : R.string.off_v4);
            }
        }
        findViewById(R.id.service_back_lay).setOnClickListener(v -> backScreen());
    }
}
