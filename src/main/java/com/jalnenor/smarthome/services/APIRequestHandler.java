/*
 * Sends every call to the app's REST API through one shared OkHttp client and hands each outcome
 * back to the calling BaseActivity. Each public method only picks an HTTP verb, a path relative to
 * the base URL, an optional body and the class to decode into, then passes them to call(). call()
 * builds the request with the stored Authorization header, enqueues it, and turns the reply into a
 * decoded object or an error. post() delivers that result to onRequestSuccess or onRequestFailure
 * on the main thread. Calls share the cached base URL set by refreshBaseUrl and the AppConstants
 * error-code fields.
 */
package com.jalnenor.smarthome.services;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalnenor.smarthome.input.model.LoginRegistrationInputModel;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.AvatarResponse;
import com.jalnenor.smarthome.output.model.BasicPCSetBetTimeResponse;
import com.jalnenor.smarthome.output.model.BetTimeListResponse;
import com.jalnenor.smarthome.output.model.ChartDetailsResponse;
import com.jalnenor.smarthome.output.model.ChartFilterResponse;
import com.jalnenor.smarthome.output.model.CommonResponse;
import com.jalnenor.smarthome.output.model.DashboardResponse;
import com.jalnenor.smarthome.output.model.DeviceEntity;
import com.jalnenor.smarthome.output.model.DeviceRenameResponse;
import com.jalnenor.smarthome.output.model.EncryptionTypeResponse;
import com.jalnenor.smarthome.output.model.FeaturesResponse;
import com.jalnenor.smarthome.output.model.GuestWifiEntity;
import com.jalnenor.smarthome.output.model.GuestWifiResponse;
import com.jalnenor.smarthome.output.model.LoginResponse;
import com.jalnenor.smarthome.output.model.QOSDefaultProfileResponse;
import com.jalnenor.smarthome.output.model.QOSInputModel;
import com.jalnenor.smarthome.output.model.QOSScheduleProfileResponse;
import com.jalnenor.smarthome.output.model.QOSSpecificProfileResponse;
import com.jalnenor.smarthome.output.model.RouterMenuResponse;
import com.jalnenor.smarthome.output.model.QOSUpdateInputModel;
import com.jalnenor.smarthome.output.model.RouterMapV4Response;
import com.jalnenor.smarthome.output.model.RouterSetupResponse;
import com.jalnenor.smarthome.output.model.SecondaryAddResponse;
import com.jalnenor.smarthome.output.model.SecondaryNetwSingleResponse;
import com.jalnenor.smarthome.output.model.SecondaryNetworkResponse;
import com.jalnenor.smarthome.output.model.SecondaryUpdateResponse;
import com.jalnenor.smarthome.output.model.SetBetTimeResponse;
import com.jalnenor.smarthome.output.model.SpeedTestResponse;
import com.jalnenor.smarthome.output.model.TopologyResponse;
import com.jalnenor.smarthome.output.model.WhiteLabelResponse;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.model.AdminAddResponse;
import com.jalnenor.smarthome.v4.model.AdminGetResponse;
import com.jalnenor.smarthome.v4.model.AlertEnabledResponse;
import com.jalnenor.smarthome.v4.model.AlertTypesSettings;
import com.jalnenor.smarthome.v4.model.PeopleResponse;
import com.jalnenor.smarthome.v4.model.RouterSSIDPrimaryGetResponseModel;
import com.jalnenor.smarthome.v4.model.VPNConfigModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class APIRequestHandler {
    /**
     * Media type for every JSON body, including the "{}" sent when a POST or PUT has none.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Every avatar part is labelled image/jpeg, whatever the picked file holds.
     */
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");
    private static APIRequestHandler instance;
    /**
     * One client for the whole app, so all requests share its connection pool and dispatcher
     * threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    /**
     * Parsed copy of AppConstants.BASE_URL as of the last refreshBaseUrl call; later changes to
     * BASE_URL don't reach requests until it runs again.
     */
    private HttpUrl baseUrl;

    /**
     * Created lazily under the class lock, so threads racing here still get one instance.
     */
    public static synchronized APIRequestHandler getInstance() {
        if (instance == null) {
            instance = new APIRequestHandler();
        }
        return instance;
    }

    /**
     * HttpUrl.get throws IllegalArgumentException on text that is not an http or https URL, such
     * as the initial "", so BASE_URL must hold a full URL before this runs.
     */
    public void refreshBaseUrl() {
        baseUrl = HttpUrl.get(AppConstants.BASE_URL);
    }

    /** The one request path: body is null, a RequestBody, or an object sent as JSON; type is the success class. */
    private void call(String method, String path, Object body, Class<?> type, BaseActivity cb) {
        // before any screen has set BASE_URL, the base-URL preference is the address
        HttpUrl base = baseUrl != null ? baseUrl : HttpUrl.get(PreferenceUtil.getBaseURL(cb));
        // A ready RequestBody such as the avatar multipart passes through unchanged, and any other
        // object becomes Gson JSON. A null body becomes "{}" for POST and PUT because OkHttp
        // refuses those methods without a body, while GET and DELETE go out with no body. Example:
        // startSpeedTestAPICall posts "{}".
        RequestBody requestBody = body instanceof RequestBody ? (RequestBody) body
                : body != null ? RequestBody.create(JSON, gson.toJson(body))
                : method.equals("POST") || method.equals("PUT") ? RequestBody.create(JSON, "{}") : null;
        Request request = new Request.Builder().url(base.resolve(path))
                .header("Authorization", PreferenceUtil.getAuthorization(cb))
                .method(method, requestBody).build();
        // Built before enqueueing: an empty instance of the expected model decoded from "{}", so
        // failure callbacks get an object of the requested type rather than null. String and
        // ResponseBody get null, since "{}" can't decode to a string and ResponseBody is abstract.
        Object failureArg = type == ResponseBody.class || type == String.class ? null : gson.fromJson("{}", type);
        // enqueue returns at once; both callbacks run on OkHttp's worker threads, which is why
        // every outcome goes through post().
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // No reply at all, for example no connection or a timeout, so the status code is
                // "".
                post(cb, null, failureArg, e, "");
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                // Reads the whole body as text and closes it; a read error midway is reported like
                // a network failure, with code "".
                try (ResponseBody responseBody = response.body()) {
                    text = responseBody.string();
                } catch (IOException e) {
                    post(cb, null, failureArg, e, "");
                    return;
                }
                String code = String.valueOf(response.code());
                // OkHttp has already followed redirects, so any code below 400 counts as success.
                // Example: a 401 with {"errorDesc":"Token expired"} reaches onRequestFailure with
                // that message and ERROR_CODE "401".
                if (response.code() >= 400) {
                    post(cb, null, failureArg, new Exception(errorDesc(text, code)), code);
                    return;
                }
                try {
                    // String callers get the raw text. ResponseBody callers get a new in-memory
                    // body with the original content type, because the original is already read
                    // and closed. All other types go through Gson, and an empty body is replaced
                    // by "{}" because Gson returns null for empty input; an empty 204 reply
                    // therefore still yields an empty model.
                    Object result = type == String.class ? text
                            : type == ResponseBody.class ? ResponseBody.create(response.body().contentType(), text)
                            : gson.fromJson(text.isEmpty() ? "{}" : text, type);
                    post(cb, result, null, null, code);
                } catch (RuntimeException e) {
                    post(cb, null, failureArg, new Exception(errorDesc(text, code)), code);
                }
            }
        });
    }

    /**
     * Hops to the main thread with a fresh Handler so callbacks may touch views. The error fields
     * are written just before onRequestFailure so the callback can read the status; success leaves
     * them as they were.
     */
    private static void post(BaseActivity cb, Object result, Object failureArg, Throwable t, String code) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (t == null) {
                cb.onRequestSuccess(result);
            } else {
                AppConstants.ERROR_CODE = code;
                AppConstants.RESPONSECODE = code;
                cb.onRequestFailure(failureArg, t);
            }
        });
    }

    /**
     * Example: {"errorDesc":"Invalid password"} gives "Invalid password". An empty body makes
     * fromJson return null and a missing key makes get return null; the resulting
     * NullPointerException, like any parse error, is caught and gives for example "HTTP 500".
     */
    private String errorDesc(String text, String code) {
        try {
            JsonElement desc = gson.fromJson(text, JsonObject.class).get("errorDesc");
            return desc.getAsString();
        } catch (RuntimeException e) {
            return "HTTP " + code;
        }
    }

    /**
     * Puts alternating keys and values into an insertion-ordered map, so the JSON keeps the given
     * order: json("name", "Den") sends {"name":"Den"}. Keys must be Strings and the count must be
     * even, or the cast or the index throws.
     */
    private static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static String enc(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void getRouterMapV4APICall(BaseActivity cb) {
        call("GET", "routers", null, RouterMapV4Response.class, cb);
    }

    public void getTopologyAPICall(BaseActivity cb) {
        call("GET", "topology", null, TopologyResponse.class, cb);
    }

    /**
     * Start, read and remove of a speed test all use routers/{id}/speedtest and differ only in
     * verb; this POST sends "{}".
     */
    public void startSpeedTestAPICall(String routerId, BaseActivity cb) {
        call("POST", "routers/" + routerId + "/speedtest", null, CommonResponse.class, cb);
    }

    public void getSpeedTestAPICall(String routerId, BaseActivity cb) {
        call("GET", "routers/" + routerId + "/speedtest", null, SpeedTestResponse.class, cb);
    }

    /**
     * With ResponseBody as the target, any reply text below status 400 counts as success, with no
     * JSON decoding.
     */
    public void removeSpeedTestApi(BaseActivity cb, String routerId) {
        call("DELETE", "routers/" + routerId + "/speedtest", null, ResponseBody.class, cb);
    }

    public void getFeaturesAvailability(BaseActivity cb) {
        call("GET", "features", null, FeaturesResponse.class, cb);
    }

    /* The home screen's loads: the signed-in user, the router models' menu, the default QoS order */
    public void getDashboardAPICall(BaseActivity cb) {
        call("GET", "dashboard", null, DashboardResponse.class, cb);
    }

    public void getRouterModelsAPICall(BaseActivity cb) {
        call("GET", "router-models", null, RouterMenuResponse.class, cb);
    }

    public void getPeopleAPICall(BaseActivity cb) {
        call("GET", "people", null, PeopleResponse.class, cb);
    }

    public void getQOSDefaultAPICall(BaseActivity cb) {
        call("GET", "qos/default", null, QOSSpecificProfileResponse.class, cb);
    }

    /* The account's priority schedules, listed on the home screen */
    public void qosProfilesAPICall(BaseActivity cb) {
        call("GET", "qos/profiles", null, QOSScheduleProfileResponse.class, cb);
    }

    public void encryptionTypeAPICall(BaseActivity cb) {
        call("GET", "wifi/encryption-types", null, EncryptionTypeResponse.class, cb);
    }

    public void getSeconNetTypeAPICall(BaseActivity cb) {
        // The reply reaches onRequestSuccess as undecoded text.
        call("GET", "wifi/secondary/types", null, String.class, cb);
    }

    public void getSeconNetAPICall(BaseActivity cb) {
        call("GET", "wifi/secondary", null, SecondaryNetworkResponse.class, cb);
    }

    public void getSecoNetSingleResAPICall(BaseActivity cb, String eventId) {
        call("GET", "wifi/secondary/" + eventId, null, SecondaryNetwSingleResponse.class, cb);
    }

    public void addSecondarySSIDAPICall(SecondaryAddResponse body, BaseActivity cb) {
        call("POST", "wifi/secondary", body, SecondaryAddResponse.class, cb);
    }

    public void updateSecondarySSIDAPICall(SecondaryAddResponse body, BaseActivity cb) {
        // The event id from body selects the resource, and body itself is sent as the JSON.
        call("PUT", "wifi/secondary/" + body.getEventId(), body, SecondaryUpdateResponse.class, cb);
    }

    public void removeNetwork(BaseActivity cb, String eventId) {
        call("DELETE", "wifi/secondary/" + eventId, null, ResponseBody.class, cb);
    }

    public void addGuestNetworkAPICall(GuestWifiEntity body, BaseActivity cb) {
        call("POST", "wifi/guest", body, GuestWifiEntity.class, cb);
    }

    public void updateGuestNetworkAPICall(GuestWifiEntity body, BaseActivity cb) {
        call("PUT", "wifi/guest/" + body.getEventId(), body, GuestWifiEntity.class, cb);
    }

    public void guestWifiListAPICall(BaseActivity cb) {
        call("GET", "wifi/guest", null, GuestWifiResponse.class, cb);
    }

    public void routerOnBoardSendAPICall(String accountNumber, String orgId, String macAddress, String serialNumber, BaseActivity cb) {
        // Sends the four values as one JSON object in this key order.
        call("POST", "routers/onboard", json("accountNumber", accountNumber, "orgId", orgId, "macAddress", macAddress,
                "serialNumber", serialNumber), RouterSetupResponse.class, cb);
    }

    public void getWhiteLabelInfoAPICall(String spId, BaseActivity cb) {
        call("GET", "whitelabel/" + spId, null, WhiteLabelResponse.class, cb);
    }

    public void loginAPICall(LoginRegistrationInputModel body, BaseActivity cb) {
        call("POST", "login", body, LoginResponse.class, cb);
    }

    public void routerSSIDPrimaryGetAPI(BaseActivity cb, String routerId) {
        call("GET", "routers/" + routerId + "/ssid/primary", null, RouterSSIDPrimaryGetResponseModel.class, cb);
    }

    /** SetupWifi: the new primary SSID; encryptionType left out when null. */
    public void routerSSIDPrimarySetAPI(BaseActivity cb, String routerId, String ssid, String password, Integer encryptionType) {
        call("PUT", "routers/" + routerId + "/ssid/primary", json("ssid", ssid, "password", password, "encryptionType", encryptionType),
                RouterSSIDPrimaryGetResponseModel.class, cb);
    }

    public void updateQOSDefault(BaseActivity cb, QOSInputModel body) {
        call("PUT", "qos/default", body, QOSDefaultProfileResponse.class, cb);
    }

    public void qosAddProfileAPICall(BaseActivity cb, QOSInputModel body) {
        call("POST", "qos/profiles", body, CommonResponse.class, cb);
    }

    public void qosSpeProfileAPICall(BaseActivity cb, String profileId) {
        call("GET", "qos/profiles/" + profileId, null, QOSSpecificProfileResponse.class, cb);
    }

    public void qosRemoveProfileAPICall(BaseActivity cb, String profileId) {
        call("DELETE", "qos/profiles/" + profileId, null, CommonResponse.class, cb);
    }

    public void qosUpdateProfileAPICall(BaseActivity cb, QOSUpdateInputModel body) {
        call("PUT", "qos/profiles/" + body.getId(), body, CommonResponse.class, cb);
    }

    public void deviceAPICall(String deviceId, BaseActivity cb) {
        call("GET", "devices/" + deviceId, null, DeviceEntity.class, cb);
    }

    public void deviceRenameAPICall(String deviceId, String name, BaseActivity cb) {
        // Sends only the name field as JSON, for example {"name":"Kitchen TV"}.
        call("PUT", "devices/" + deviceId, json("name", name), DeviceRenameResponse.class, cb);
    }

    public void deviceChartFilterAPICall(BaseActivity cb) {
        call("GET", "usage/filters", null, ChartFilterResponse.class, cb);
    }

    public void deviceChartDetailsAPICall(String deviceId, String type, BaseActivity cb) {
        // The filter type is form-encoded into the query, so "last week" becomes type=last+week.
        call("GET", "devices/" + deviceId + "/usage?type=" + enc(type), null, ChartDetailsResponse.class, cb);
    }

    public void deviceInternetAccessAPICall(String deviceId, boolean connected2network, BaseActivity cb) {
        // The flag is sent as a JSON boolean, for example {"connected2network":false}.
        call("PUT", "devices/" + deviceId + "/internet", json("connected2network", connected2network), CommonResponse.class, cb);
    }

    /**
     * Bedtime calls come in pairs: profiles/{id} for a profile and persons/{id} for a person, each
     * with the same sub-paths.
     */
    public void betTimeListAPICALL(BaseActivity cb, String profileId) {
        call("GET", "profiles/" + profileId + "/bedtimes", null, BetTimeListResponse.class, cb);
    }

    public void basicBedTimeListAPICALL(BaseActivity cb, String personId) {
        call("GET", "persons/" + personId + "/bedtimes", null, BetTimeListResponse.class, cb);
    }

    public void setAllDayDeleteApiCall(BaseActivity cb, String profileId) {
        call("DELETE", "profiles/" + profileId + "/bedtimes", null, ResponseBody.class, cb);
    }

    public void setAllDayDeleteApiCallPersona(BaseActivity cb, String personId) {
        call("DELETE", "persons/" + personId + "/bedtimes", null, ResponseBody.class, cb);
    }

    /**
     * day is a plain path segment, for example profiles/p1/bedtimes/3.
     */
    public void setParticularDayDeleteApiCall(BaseActivity cb, String profileId, int day) {
        call("DELETE", "profiles/" + profileId + "/bedtimes/" + day, null, ResponseBody.class, cb);
    }

    public void setParticularDayDeleteApiCallPersona(BaseActivity cb, String personId, int day) {
        call("DELETE", "persons/" + personId + "/bedtimes/" + day, null, ResponseBody.class, cb);
    }

    /**
     * Removes entry idx of that day; day 3 with index 0 gives profiles/p1/bedtimes/3/0.
     */
    public void removeBetTimeAPICALL(BaseActivity cb, String profileId, int day, int idx) {
        call("DELETE", "profiles/" + profileId + "/bedtimes/" + day + "/" + idx, null, ResponseBody.class, cb);
    }

    public void removeBasicPCBetTimeAPICALL(BaseActivity cb, String personId, int day, int idx) {
        call("DELETE", "persons/" + personId + "/bedtimes/" + day + "/" + idx, null, ResponseBody.class, cb);
    }

    public void setMultipleAllTimeBetTimeAPICal(BaseActivity cb, SetBetTimeResponse body) {
        call("PUT", "profiles/" + body.getProfileId() + "/bedtimes/all", body, ResponseBody.class, cb);
    }

    /**
     * Overload of the method above: the body type picks the persons path instead of the profiles
     * path.
     */
    public void setMultipleAllTimeBetTimeAPICal(BaseActivity cb, BasicPCSetBetTimeResponse body) {
        call("PUT", "persons/" + body.getPersonId() + "/bedtimes/all", body, ResponseBody.class, cb);
    }

    public void setMultipleBetTimeAPICALL(BaseActivity cb, SetBetTimeResponse body) {
        call("PUT", "profiles/" + body.getProfileId() + "/bedtimes", body, ResponseBody.class, cb);
    }

    public void setBasicPCMultipleBetTimeAPICALL(BaseActivity cb, BasicPCSetBetTimeResponse body) {
        call("PUT", "persons/" + body.getPersonId() + "/bedtimes", body, ResponseBody.class, cb);
    }

    public void updateAccAPICALL(String firstName, String lastName, String email, String password, BaseActivity cb) {
        call("PUT", "account", json("firstName", firstName, "lastName", lastName, "email", email, "password", password),
                CommonResponse.class, cb);
    }

    /** Sends the file at filePath when it exists, else the content behind uri (read when the request is written). */
    public void uploadProfileImageUri(String filePath, Uri uri, BaseActivity cb) {
        // A file path is used only if it names an existing regular file; otherwise the part
        // streams from uri and is named avatar.jpg.
        File file = filePath == null ? null : new File(filePath);
        RequestBody part = file != null && file.isFile() ? RequestBody.create(IMAGE, file) : uriBody(cb.getContentResolver(), uri);
        // One form part named "file", carrying the file's own name when the file is used.
        call("POST", "account/avatar", new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file != null && file.isFile() ? file.getName() : "avatar.jpg", part).build(), AvatarResponse.class, cb);
    }

    /**
     * Reading waits until OkHttp writes the request, on its worker thread. A null uri or a
     * provider returning no stream throws FileNotFoundException there, which fails the call and
     * reaches onRequestFailure with code "".
     */
    private static RequestBody uriBody(ContentResolver resolver, Uri uri) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return IMAGE;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                InputStream in = uri == null ? null : resolver.openInputStream(uri);
                if (in == null) {
                    throw new FileNotFoundException(String.valueOf(uri));
                }
                // Closing the Source also closes the provider's input stream.
                try (Source source = Okio.source(in)) {
                    sink.writeAll(source);
                }
            }
        };
    }

    public void secondaryAdminGet(BaseActivity cb) {
        call("GET", "account/admins", null, AdminGetResponse.class, cb);
    }

    public void secondaryAdminPut(BaseActivity cb, String email) {
        // The address travels in the query, form-encoded; the PUT body is the "{}" default.
        call("PUT", "account/admins/invite?email=" + enc(email), null, ResponseBody.class, cb);
    }

    public void secondaryAdminInvite(BaseActivity cb, AdminAddResponse body) {
        call("POST", "account/admins", body, ResponseBody.class, cb);
    }

    public void getAlertEnabledList(BaseActivity cb) {
        call("GET", "alerts/settings", null, AlertEnabledResponse.class, cb);
    }

    public void alertsSettingsResetApi(BaseActivity cb) {
        // POST with no body, so "{}" is sent.
        call("POST", "alerts/settings/reset", null, ResponseBody.class, cb);
    }

    /** One alert type's on/off setting (AlertsCategoriesAdapter's switch). */
    public void alertTypeEnableAPICall(BaseActivity cb, int alertId, boolean enabled) {
        // Sends {"enabled":true} or false for the alert type in the path.
        call("PUT", "alerts/settings/" + alertId, json("enabled", enabled), AlertTypesSettings.class, cb);
    }

    public void getVPNConfigAPICall(BaseActivity cb) {
        call("GET", "vpn", null, VPNConfigModel.class, cb);
    }

    public void sendVPNEditAPICall(BaseActivity cb, String userId, boolean vpnEnabled) {
        // Sends both values as one JSON object, userId first.
        call("PUT", "vpn", json("userId", userId, "vpnEnabled", vpnEnabled), VPNConfigModel.class, cb);
    }
}
