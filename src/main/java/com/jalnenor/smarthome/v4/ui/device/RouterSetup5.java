/*
 * Runs one screen of the router setup flow. On creation it inflates the layout, binds the views,
 * grows the title bar to sit below the status bar, and tints the main button. Button clicks go
 * back to RouterSetup4 or forward to ScanDevice through the BaseActivity navigation helpers, and
 * the system back key calls backScreen.
 */
package com.jalnenor.smarthome.v4.ui.device;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.utils.NumberUtil;

public class RouterSetup5 extends BaseActivity {

    @BindView(R.id.scan_device_parent_lay)
    RelativeLayout mScanDeviceParentLay;
    @BindView(R.id.scan_device_title_lay)
    RelativeLayout mScanDeviceTitleLay;
    @BindView(R.id.scan_device_txt)
    TextView mScanDeviceTxt;
    @BindView(R.id.systemis_btn)
    LinearLayout systemis_btn;
    @BindView(R.id.system_is_txt)
    TextView mSystemIsTxt;

    public static boolean mSerial,  mMac, mFsan = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_scan_locate_you_5);
        initView();
        setCustomTheme();
    }

    private void initView() {
        // Binding has to come first, because setupUI and setHeaderView read the bound fields and
        // would find them null without it.
        ButterKnife.bind(this);
        setupUI(mScanDeviceParentLay);
        setHeaderView();
    }

    private void setHeaderView() {
        // Posting defers the resize to a later pass of the UI thread's message queue instead of
        // running it inside onCreate.
        mScanDeviceTitleLay.post(() -> {
            int height = getResources().getDimensionPixelSize(R.dimen.size45);
            // Height is the size45 dimension plus the status bar height; for example, 135px plus a
            // 72px status bar gives 207px.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height + NumberUtil.getInstance().getStatusBarHeight(this));
            mScanDeviceTitleLay.setLayoutParams(layoutParams);
            // Top padding equal to the status bar height pushes the title content below the status
            // bar.
            mScanDeviceTitleLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(this),0,0);
        });
    }

    private void setCustomTheme() {
        changeDrawableColor(systemis_btn);
    }

    @OnClick({R.id.scan_device_back_btn, R.id.scan_device_close_btn, R.id.systemis_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.scan_device_back_btn:
                previousScreen(RouterSetup4.class);
                break;
            // Both the main button and the close button fall through to the same forward move to
            // ScanDevice.
            case R.id.systemis_btn:
            case R.id.scan_device_close_btn:
                nextScreen(ScanDevice.class);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        backScreen();
    }
}
