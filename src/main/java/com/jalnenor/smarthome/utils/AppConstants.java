/*
 * Process-wide static fields that screens write and read to pass data between them: base URL,
 * feature and dashboard replies, the chosen router, device, network, profile and person,
 * onboarding scan values and the last error status. It also holds preference key names, two fixed
 * time formats and two checks. Nothing here is synchronized, and every value lasts until the
 * process ends or code overwrites it.
 */
package com.jalnenor.smarthome.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalnenor.smarthome.output.model.DashboardResponse;
import com.jalnenor.smarthome.output.model.DeviceEntity;
import com.jalnenor.smarthome.output.model.FeaturesResponse;
import com.jalnenor.smarthome.output.model.GuestWifiEntity;
import com.jalnenor.smarthome.output.model.QOSDefaultProfileEntity;
import com.jalnenor.smarthome.output.model.RouterMapEntity;
import com.jalnenor.smarthome.output.model.RouterMapResponse;
import com.jalnenor.smarthome.output.model.RouterMenuResponse;
import com.jalnenor.smarthome.output.model.RouterModelResponse;
import com.jalnenor.smarthome.output.model.SecondaryNetEntity;
import com.jalnenor.smarthome.input.model.ScannerInputModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * State the screens hand to each other, preference keys and fixed formats.
 */
public class AppConstants {

    /**
     * Empty until set; APIRequestHandler.refreshBaseUrl parses it with HttpUrl.get, which throws
     * on text that is not an http or https URL, so a full URL must be stored before that runs.
     */
    public static String BASE_URL = "";
    /**
     * Ends in a slash because request paths are resolved against the base URL: ".../v1/" plus
     * "routers" gives ".../v1/routers", while a base ending in "v1" would lose that segment.
     */
    public static final String PATH = "/v1/";
    public static final String PATH_V3 = "/v3/";
    public static String TAG = "SmartHome";

    public static FeaturesResponse FEATURES = new FeaturesResponse();
    public static boolean FEATURES_CHECK = false;
    public static boolean CIEP_ENABLED = false;
    public static DashboardResponse DASHBOARD_RESPONSE = new DashboardResponse();
    public static boolean SMART_QOS_ENABLED = false;

    public static String GUEST_WIFI_ID = "";
    public static GuestWifiEntity GUEST_WIFI_DETAILS = new GuestWifiEntity();
    public static int GUEST_WIFI_TYPE = 0;
    public static SecondaryNetEntity SECONDARY_NETWORK = new SecondaryNetEntity();

    public static RouterMapResponse ROUTER_MAP_RESPONSE = new RouterMapResponse();
    /**
     * Null until the router models' menu is stored; checkEntitlementsWithModel answers false while
     * it is null.
     */
    public static RouterMenuResponse ROUTER_MODELS = null;
    public static RouterMapEntity ROUTER_DETAILS_ENTITY = new RouterMapEntity();
    public static boolean ROUTER_ON_BOARD_FROM_SETTINGS = false;
    public static boolean ROUTER_ON_BOARD_FROM_WELCOME = false;
    public static DeviceEntity DEVICE_DETAILS_ENTITY = new DeviceEntity();

    public static String ORG_ID = "";
    public static String MAC_ADDRESS = "";
    public static String SERIAL_NUMBER = "";
    public static String SERVICE_PROVIDER = "";
    public static ScannerInputModel SCANNED_DETAILS_RES = new ScannerInputModel();
    public static boolean SKIP_SSID = false;

    /**
     * APIRequestHandler writes the HTTP status as text, such as "404", into both fields just
     * before each failure callback, or "" for a network or read error; successful replies leave
     * them unchanged.
     */
    public static String ERROR_CODE = "";
    public static String RESPONSECODE = "";

    public static String PROFILE_ID = "";
    public static String PROFILE_NAME = "";
    public static String PERSONIDREMOVE = "";
    public static String PERSONNAME = "";

    public static ArrayList<QOSDefaultProfileEntity> DEFAULT_QOS_PROFILE = new ArrayList<>();
    public static String QOS_PROFILE_ID = "";
    public static String SERVICE = "";
    public static int TAB_NUMBER = 0;

    /**
     * Locale.US keeps the markers AM and PM in every device language, so 21:05 formats as "09:05
     * PM" here and as "21:05" with the 24-hour format below. SimpleDateFormat holds parse state,
     * so these shared instances must not serve two threads at once.
     */
    public static final SimpleDateFormat CUSTOM_TIME_FORMAT = new SimpleDateFormat("hh:mm aa", Locale.US);
    public static final SimpleDateFormat CUSTOM_24_HRS_TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);

    /* Preference keys */
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String USER_FIRSTNAME = "USER_FIRSTNAME";
    public static final String USER_LASTNAME = "USER_LASTNAME";
    public static final String USER_REFERRER = "USER_REFERRER";
    public static final String LOGIN_STATUS = "LOGIN_STATUS";
    public static final String DEVICE_ID = "DEVICE_ID";
    public static final String AUTHORIZATION = "AUTHORIZATION";
    public static final String SP_ID = "SP_ID";
    public static final String USER_ID = "USER_ID";

    /* Value stored under USER_REFERRER for a user invited as secondary admin */
    public static final String INVITED = "INVITED";

    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when that network is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Walks the model menu and returns true at the first entry whose model equals modelNumber
     * ignoring case and whose getVisible() contains feature. Returns false when the menu is unset
     * or nothing matches, so a model absent from the menu has no entitlements.
     */
    public static boolean checkEntitlementsWithModel(String modelNumber, String feature) {
        if (ROUTER_MODELS == null) {
            return false;
        }
        for (RouterModelResponse model : ROUTER_MODELS.getMenu()) {
            if (model.getModel().equalsIgnoreCase(modelNumber) && model.getVisible().contains(feature)) {
                return true;
            }
        }
        return false;
    }
}
