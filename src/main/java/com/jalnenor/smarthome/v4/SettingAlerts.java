/*
 * Runs the alert settings screen: a push switch that mirrors the system notification permission,
 * an optional VPN-detection switch, and a list of alert categories built from the server's alert
 * types. onCreate points the API handler at the stored base URL, then initView binds the views,
 * sets the push switch and starts the VPN-config and alert-list requests. Replies come back
 * through onRequestSuccess, which groups alert types into categories for the RecyclerView or
 * applies the VPN state. A progress dialog is shown before each request and hidden after the VPN
 * reply is applied or after the next list layout. Tapping the push switch opens the system
 * notification settings, and request code 100 re-syncs the screen on return.
 */
package com.jalnenor.smarthome.v4;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.ImageUtil;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PendoCallback;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.adapter.settings.AlertsCategoriesAdapter;
import com.jalnenor.smarthome.v4.model.AlertCategories;
import com.jalnenor.smarthome.v4.model.AlertEnabledResponse;
import com.jalnenor.smarthome.v4.model.AlertTypes;
import com.jalnenor.smarthome.v4.model.AlertTypesSettings;
import com.jalnenor.smarthome.v4.model.VPNConfigModel;
import com.kyleduo.switchbutton.SwitchButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

/**
 * Implements PendoCallback so that trackStatus can forward analytics events to
 * trackUserActivityInPendo.
 */
public class SettingAlerts extends BaseActivity implements PendoCallback {
  @BindView(R.id.setting_alerts_parent_lay) RelativeLayout mSettingsAlertsLay;
  @BindView(R.id.settings_alerts_title_lay) RelativeLayout mSettingsAlertsHeaderBgLay;
  @BindView(R.id.push_switch) SwitchButton mSwitchButton;
  @BindView(R.id.push_switchonoff) SwitchButton mVpnSwitchBtn;
  @BindView(R.id.vpn_lay) RelativeLayout mVpnLay;
  @BindView(R.id.view_line) View mViewLine;
  @BindView(R.id.alerts_recycler_view) RecyclerView mAlertsRecyclerView;
  @BindView(R.id.reset_to_default) TextView mResetText;

  /**
   * Last known system notification permission; it is set from initView, onRequestSuccess and
   * onActivityResult, and onActivityResult reads it to pick which views to show.
   */
  private boolean mIsChecked;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ui_v4_settings_alerts);
    // The stored base URL must be copied into the global constant before refreshBaseUrl, so the
    // requests started in initView go to that host.
    AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
    APIRequestHandler.getInstance().refreshBaseUrl();
    initView();
  }

  private void initView() {
    // Records this screen's class name in the shared TAG.
    AppConstants.TAG = getClass().getSimpleName();
    // Binding must come before anything below, because every view field is null until ButterKnife
    // fills it.
    ButterKnife.bind(this);
    setupUI(mSettingsAlertsLay);
    changeTextColor(mResetText);
    changeDrawableColor(mResetText);
    setHeaderView();
    /* Check if push notification is enabled for the app */
    if ((NotificationManagerCompat.from(this).areNotificationsEnabled())) {
      mIsChecked = true;
      mSwitchButton.setCheckedNoEvent(true);
    } else {
      mIsChecked = false;
      mSwitchButton.setCheckedNoEvent(false);
    }

    // The VPN row is made visible and its state is fetched only when both feature flags are on; no
    // progress dialog is shown for this request.
    if (AppConstants.CIEP_ENABLED && AppConstants.FEATURES.isPassiveVPN()) {
      mVpnLay.setVisibility(View.VISIBLE);
      mViewLine.setVisibility(View.VISIBLE);
      GetVPNAPICall();
    }
    // When the device is offline, only a popup is shown and no alert list is requested, so the
    // RecyclerView keeps no adapter.
    if (AppConstants.isNetworkConnected(this)) {
      DialogManager.getInstance().showProgress(SettingAlerts.this);
      APIRequestHandler.getInstance().getAlertEnabledList(this);
    } else {
      DialogManager.getInstance()
          .showAlertPopup(
              SettingAlerts.this,
              getString(R.string.no_internet),
              new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {}
              });
    }
    // This listener is registered after the initial setCheckedNoEvent calls, so it fires only on
    // user toggles and not on states set in code.
    mVpnSwitchBtn.setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            if (!AppConstants.isNetworkConnected(SettingAlerts.this)) {
              DialogManager.getInstance()
                  .showAlertPopup(
                      SettingAlerts.this,
                      getString(R.string.no_internet),
                      new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                          // Offline: when the popup is dismissed, the switch goes back to the
                          // state it had before the toggle, without firing this listener again.
                          if (isChecked) {
                            mVpnSwitchBtn.setCheckedNoEvent(false);
                          } else {
                            mVpnSwitchBtn.setCheckedNoEvent(true);
                          }
                        }
                      });
            } else {
              // When turning on, the switch is held off and grey until the popup is confirmed, and
              // confirming sends true. A VPNConfigModel response in onRequestSuccess is the only
              // place that turns it on.
              if (isChecked) {
                mVpnSwitchBtn.setCheckedNoEvent(false);
                mVpnSwitchBtn.setBackColor(
                    ContextCompat.getColorStateList(SettingAlerts.this, R.color.secondary_mid_gray));
                DialogManager.getInstance()
                    .showAlertPopup(
                        SettingAlerts.this,
                        getString(R.string.vpn_detected_1),
                        new InterfaceBtnCallback() {
                          @Override
                          public void onPositiveClick() {
                            DialogManager.getInstance().showProgress(SettingAlerts.this);
                            APIRequestHandler.getInstance()
                                .sendVPNEditAPICall(
                                    SettingAlerts.this,
                                    PreferenceUtil.getUserId(SettingAlerts.this),
                                    true);
                          }
                        });
              } else {
                // Turning off mirrors the turn-on path in reverse: the switch is held on and in
                // the primary color while the request runs, until onRequestSuccess applies a
                // VPNConfigModel.
                DialogManager.getInstance().showProgress(SettingAlerts.this);
                mVpnSwitchBtn.setCheckedNoEvent(true);
                mVpnSwitchBtn.setBackColor(
                    ColorStateList.valueOf(ImageUtil.getPrimaryColor(SettingAlerts.this)));
                APIRequestHandler.getInstance()
                    .sendVPNEditAPICall(
                        SettingAlerts.this, PreferenceUtil.getUserId(SettingAlerts.this), false);
              }
            }
          }
        });
  }

  /**
   * Installs a new layout manager and adapter for the given categories. The same adapter setup is
   * also used by the no-argument overload.
   */
  private void setAdapter(ArrayList<AlertCategories> mAlertsCategoriesList) {
    mAlertsRecyclerView.setLayoutManager(new LinearLayoutManager(SettingAlerts.this));
    // Turns off nested scrolling for the list.
    mAlertsRecyclerView.setNestedScrollingEnabled(false);
    AlertsCategoriesAdapter mAlertsCategoriesAdapter =
        new AlertsCategoriesAdapter(SettingAlerts.this, mAlertsCategoriesList, this);
    mAlertsRecyclerView.setAdapter(mAlertsCategoriesAdapter);
    /* For handling Dialog and other operation After the layout UI renders */
    mAlertsRecyclerView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              // Hides the progress dialog once the new adapter has been laid out, then removes
              // itself so it runs once for each setAdapter call.
              @Override
              public void onGlobalLayout() {
                DialogManager.getInstance().hideProgress();
                mAlertsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              }
            });
  }

  /**
   * Fills the list from fixed local data instead of the server: three categories with 5, 4 and 3
   * alert types, all built with id 1. The adapter setup and the one-shot progress hiding are the
   * same as in the overload.
   */
  private void setAdapter() {
    ArrayList<AlertCategories> mAlertsCategoriesList = new ArrayList<>();
    ArrayList<AlertTypes> mAlertsList = new ArrayList<>();
    AlertTypes mAlert1 = new AlertTypes(1, "Install/Uninstall", true);
    AlertTypes mAlert2 = new AlertTypes(1, "Password Updated", false);
    AlertTypes mAlert3 = new AlertTypes(1, "Mesh Disconnect", true);
    AlertTypes mAlert4 = new AlertTypes(1, "New Device added to network", true);
    AlertTypes mAlert5 = new AlertTypes(1, "Bandwidth test completed", false);
    mAlertsList.add(mAlert1);
    mAlertsList.add(mAlert2);
    mAlertsList.add(mAlert3);
    mAlertsList.add(mAlert4);
    mAlertsList.add(mAlert5);
    AlertCategories mAlertCategories1 = new AlertCategories(1, "CommandIQ", mAlertsList);
    mAlertsCategoriesList.add(mAlertCategories1);

    ArrayList<AlertTypes> mAlertsList2 = new ArrayList<>();
    AlertTypes mAlerts11 = new AlertTypes(1, "VPN Detection", true);
    AlertTypes mAlerts12 = new AlertTypes(1, "Application", false);
    AlertTypes mAlerts13 = new AlertTypes(1, "Content", true);
    AlertTypes mAlerts14 = new AlertTypes(1, "User defined", true);
    mAlertsList2.add(mAlerts11);
    mAlertsList2.add(mAlerts12);
    mAlertsList2.add(mAlerts13);
    mAlertsList2.add(mAlerts14);
    AlertCategories mCategories2 = new AlertCategories(1, "ExperienceIQ", mAlertsList2);
    mAlertsCategoriesList.add(mCategories2);

    ArrayList<AlertTypes> mAlertsList3 = new ArrayList<>();
    AlertTypes mAlertsTypes1 = new AlertTypes(1, "Virus", true);
    AlertTypes mAlertsTypes2 = new AlertTypes(1, "Intrusion", false);
    AlertTypes mAlertsTypes3 = new AlertTypes(1, "Web Threat", true);
    mAlertsList3.add(mAlertsTypes1);
    mAlertsList3.add(mAlertsTypes2);
    mAlertsList3.add(mAlertsTypes3);
    AlertCategories mCategories3 = new AlertCategories(1, "ProtectIQ", mAlertsList3);
    mAlertsCategoriesList.add(mCategories3);

    mAlertsRecyclerView.setLayoutManager(new LinearLayoutManager(SettingAlerts.this));
    mAlertsRecyclerView.setNestedScrollingEnabled(false);
    AlertsCategoriesAdapter mAlertsCategoriesAdapter =
        new AlertsCategoriesAdapter(SettingAlerts.this, mAlertsCategoriesList, this);
    mAlertsRecyclerView.setAdapter(mAlertsCategoriesAdapter);
    mAlertsRecyclerView
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                DialogManager.getInstance().hideProgress();
                mAlertsRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
              }
            });
  }

  /**
   * Requests the VPN configuration; the reply is handled as a VPNConfigModel in onRequestSuccess.
   */
  private void GetVPNAPICall() {
    APIRequestHandler.getInstance().getVPNConfigAPICall(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 100 matches the startActivityForResult in onClick. The result code is ignored, and the
    // permission is read again from the system instead.
    if (requestCode == 100) {
      if (!(NotificationManagerCompat.from(this).areNotificationsEnabled())) {
        /* Check if push notification is enabled for the app */
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
          mIsChecked = true;
        } else {
          mIsChecked = false;
        }
        // With notifications off, the switch is unchecked and both the alert list and the reset
        // link are hidden. With them on, all three are shown. Each outcome is logged to
        // trackUserActivityInPendo.
        if (mIsChecked) {
          trackUserActivityInPendo("Push_Notification", "PushEnabled");
          mSwitchButton.setCheckedNoEvent(true);
          mAlertsRecyclerView.setVisibility(View.VISIBLE);
          mResetText.setVisibility(View.VISIBLE);
        } else {
          trackUserActivityInPendo("Push_Notification", "PushDisabled");
          mSwitchButton.setCheckedNoEvent(false);
          mAlertsRecyclerView.setVisibility(View.GONE);
          mResetText.setVisibility(View.GONE);
        }
      } else {
        trackUserActivityInPendo("Push_Notification", "PushEnabled");
        mSwitchButton.setCheckedNoEvent(true);
        mAlertsRecyclerView.setVisibility(View.VISIBLE);
        mResetText.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Stretches the header under the status bar. The work is posted so that it runs after the view
   * is attached. For example, a 24px status bar and a size45 of 135px give a 159px header with
   * 24px top padding, which keeps its content below the status bar.
   */
  private void setHeaderView() {
    mSettingsAlertsHeaderBgLay.post(
        new Runnable() {
          @Override
          public void run() {
            int headerHeight = getResources().getDimensionPixelSize(R.dimen.size45);
            RelativeLayout.LayoutParams layoutParameter =
                new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    headerHeight + NumberUtil.getInstance().getStatusBarHeight(SettingAlerts.this));
            mSettingsAlertsHeaderBgLay.setLayoutParams(layoutParameter);
            mSettingsAlertsHeaderBgLay.setPadding(
                0, NumberUtil.getInstance().getStatusBarHeight(SettingAlerts.this), 0, 0);
          }
        });
  }

  /**
   * Routes the three clicks wired in the view binding: the back image, the push switch and the
   * reset link.
   */
  @OnClick({R.id.content_filtering_title_back_img, R.id.push_switch, R.id.reset_to_default})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.content_filtering_title_back_img:
        onBackPressed();
        break;
      case R.id.push_switch:
        // Opens the system notification settings for this app. It sets both the
        // app_package/app_uid extras read by older Android versions and EXTRA_APP_PACKAGE read by
        // newer ones.
        Intent intent = new Intent();
        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        intent.putExtra("app_package", getPackageName());
        intent.putExtra("app_uid", getApplicationInfo().uid);
        intent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
        startActivityForResult(intent, 100);
        break;
      case R.id.reset_to_default:
        // The progress dialog stays up through the reset: the ResponseBody reply reloads the list,
        // and the next list layout hides the dialog.
        DialogManager.getInstance().showProgress(SettingAlerts.this);
        APIRequestHandler.getInstance().alertsSettingsResetApi(this);
        break;
    }
  }

  @Override
  public void onRequestSuccess(Object response) {
    super.onRequestSuccess(response);
    if (response instanceof VPNConfigModel) {
      // Saves the user id from the reply under AppConstants.USER_ID in preferences.
      PreferenceUtil.storeStringValue(
          SettingAlerts.this, AppConstants.USER_ID, ((VPNConfigModel) response).getUserId());
      // Applies the server's VPN state without firing the toggle listener, and colors the switch
      // primary when on and grey when off.
      mVpnSwitchBtn.setCheckedNoEvent(((VPNConfigModel) response).isVpnEnabled());
      if (((VPNConfigModel) response).isVpnEnabled()) {
        mVpnSwitchBtn.setBackColor(
            ColorStateList.valueOf(ImageUtil.getPrimaryColor(SettingAlerts.this)));
      } else {
        mVpnSwitchBtn.setBackColor(
            ContextCompat.getColorStateList(SettingAlerts.this, R.color.secondary_mid_gray));
      }
      DialogManager.getInstance().hideProgress();
    } else if (response instanceof AlertEnabledResponse) {
      // The adapter is rebuilt first; visibility then follows the current system permission, so a
      // denied permission hides the freshly loaded list and the reset link.
      changeToFormat(((AlertEnabledResponse) response).getAlertTypes());
      if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
        mIsChecked = true;
        mSwitchButton.setCheckedNoEvent(true);
        mAlertsRecyclerView.setVisibility(View.VISIBLE);
        mResetText.setVisibility(View.VISIBLE);
      } else {
        mIsChecked = false;
        mSwitchButton.setCheckedNoEvent(false);
        mAlertsRecyclerView.setVisibility(View.GONE);
        mResetText.setVisibility(View.GONE);
      }
    } else if (response instanceof ResponseBody) {
      // A plain ResponseBody is treated as the reply to the reset request, and the list is fetched
      // again to show the defaults.
      APIRequestHandler.getInstance().getAlertEnabledList(SettingAlerts.this);
    }
  }

  /**
   * Groups server alert types into categories keyed by getPllGrouping. The LinkedHashMap keeps the
   * order in which each group is first seen. For example, groupings A, B, A give category A with
   * two items, then B with one. Items with a null grouping are dropped, and an empty input
   * installs an empty adapter.
   */
  public void changeToFormat(ArrayList<AlertTypesSettings> list) {
    ArrayList<AlertCategories> alertCategories = new ArrayList<>();
    LinkedHashMap<String, ArrayList<AlertTypes>> map = new LinkedHashMap<>();
    for (int i = 0; i < list.size(); i++) {
      AlertTypesSettings alertTypes = list.get(i);
      if (alertTypes.getPllGrouping() != null) {
        ArrayList<AlertTypes> mAlerts;
        if (map.containsKey(alertTypes.getPllGrouping())) {
          mAlerts = map.get(alertTypes.getPllGrouping());
        } else {
          mAlerts = new ArrayList<>();
        }
        mAlerts.add(new AlertTypes(alertTypes));
        map.put(alertTypes.getPllGrouping(), mAlerts);
      }
    }
    for (String key : map.keySet()) {
      // Categories built from the server all get id 0; the grouping string becomes the category
      // name.
      alertCategories.add(new AlertCategories(0, key, map.get(key)));
    }
    setAdapter(alertCategories);
  }

  @Override
  public void onRequestFailure(Object request, Throwable t) {
    super.onRequestFailure(request, t);
    if (t instanceof IOException) {
      DialogManager.getInstance()
          .showAlertPopup(
              SettingAlerts.this,
              getString(R.string.request_timeout),
              new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {}
              });
    }
  }

  @Override
  public void onBackPressed() {
    backScreen();
  }

  @Override
  public void trackStatus(String screenName, String eventName) {
    trackUserActivityInPendo(screenName, eventName);
  }
}
