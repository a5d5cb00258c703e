/*
 * Runs a bandwidth test on each speed-test-entitled router of the home network, one router after
 * another, and lists the latest result for each router. At start it fetches the router map and
 * builds a queue of entitled routers. It then shows results from a topology cached in preferences,
 * or fetches a fresh topology. A tap on Begin starts a test on the queue entry at
 * mGetSpeedTestAPIPosInt. The start acknowledgement schedules polls 10 seconds apart and a 90
 * second timeout, and a final poll result newer than the stored one is saved before the index
 * moves on, skipping DISCONNECTED routers. Request results arrive in onRequestSuccess and
 * onRequestFailure, chosen by response type, and every step shares the queue, its index, the
 * per-position baseline timestamps and the run flag.
 */
package com.jalnenor.smarthome.v5;

import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.adapter.v4.HomeWiFiSpeedAdap;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.CommonResponse;
import com.jalnenor.smarthome.output.model.IOTDeviceConfigResponse;
import com.jalnenor.smarthome.output.model.RouterMapEntity;
import com.jalnenor.smarthome.output.model.RouterMapResponse;
import com.jalnenor.smarthome.output.model.RouterMapV4Response;
import com.jalnenor.smarthome.output.model.SpeedEntity;
import com.jalnenor.smarthome.output.model.SpeedTestResponse;
import com.jalnenor.smarthome.output.model.TopologyResponse;
import com.jalnenor.smarthome.output.model.V4RoutersEntity;
import com.jalnenor.smarthome.output.model.V4SpeedResultsEntity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceTwoBtnCallback;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.utils.TextUtil;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.RequestBody;

public class V5BandwidthTest extends BaseActivity {
    @BindView(R.id.speedtest_parent_lay)
    RelativeLayout mSpeedTestParentLay;
    @BindView(R.id.bandwidth_test_run_btn)
    TextView beginButton;

    @BindView(R.id.speedtest_lay)
    LinearLayout beginBtnLt;


    @BindView(R.id.header_txt)
    TextView mHeaderTxt;

    @BindView(R.id.bandwidth_test_last_run)
    TextView bandwidthTestLastRun;
    @BindView(R.id.bandwidth_routername_recyclerview)
    RecyclerView mSpeedTestRecyclerView;


    @BindView(R.id.mapImg)
    ImageView mapImg;
    @BindView(R.id.pp_link_txt)
    TextView pp_link_txt;
    @BindView(R.id.speedtest_link_lay)
    LinearLayout speedtest_link_lay;
    /**
     * Runs timeoutTimer and the 3 second reset after a run is done. Its pending tasks are removed
     * when a run ends, on back and on destroy.
     */
    private Handler mHandler;
    /**
     * Latest poll result. It stays null until the first SpeedTestResponse arrives.
     */
    private SpeedTestResponse speedTestResponse;
    private HomeWiFiSpeedAdap speedAdapter;
    /**
     * The router list shown by the adapter. updateSpeedValues edits it in place, and then the
     * adapter is notified so the table shows the new speeds.
     */
    private ArrayList<V4RoutersEntity> speedValues;
    /**
     * Set when the router map response arrives. updateNames reads it to put current names,
     * statuses and types on a stored topology.
     */
    private RouterMapResponse routerMapResponse;
    /**
     * The router ids last passed to the start request and to the poll request.
     */
    private String mStartSpeedTestRouterIdStr = "", mGetSpeedTestRouterIdStr = "";
    /**
     * Position in mSpeedTestArrList of the router under test. It is reset to 0 on Begin and moves
     * up by one for each finished, failed or skipped router. Each increment is guarded by size - 1
     * > index, so it never passes the last entry.
     */
    private int mGetSpeedTestAPIPosInt = 0;
    /**
     * Queue of routers whose model is entitled to speed test, copied from the router map in map
     * order. It stays empty until the router map arrives, so Begin does nothing before then.
     */
    private ArrayList<RouterMapEntity> mSpeedTestArrList = new ArrayList<>();
    /**
     * True while a run is in progress. onRequestFailure only moves the queue on while it is set,
     * and each poll result sets it again.
     */
    private boolean mIsInitSpeedTestBool = false;
    /**
     * Holds one timestamp per queue position: the last known result for that router. A poll result
     * is accepted only if its date time is strictly greater. For example, with a stored 1000, a
     * poll returning 1000 polls again, and one returning 1050 is accepted.
     */
    private ArrayList<Double> speedTestTime = new ArrayList<>();
    /**
     * Recreated for each scheduled poll. timeoutTimer clears it so that no poll is left waiting.
     */
    private Handler handler;
    /**
     * Posted 90 seconds after each start acknowledgement. If it fires, it stops polling and the
     * current router's animation, then shows a popup whose OK moves on through checkNextRouter.
     */
    private Runnable timeoutTimer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_bandwidth_test);
        // The base URL is read from preferences and the request handler is refreshed before any
        // request, so every call in this screen uses the stored address.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        // initView binds the views, so it must run before setCustomTheme, which recolours bound
        // views.
        initView();
        setCustomTheme();
    }

    private void setCustomTheme() {
        changeTextColor(pp_link_txt);
        changeDrawableColor(beginBtnLt);
    }

    /**
     * <ul>
     * <li>All the initialization goes here</li>
     * </ul>
     */
    private void initView() {
        // Sets the shared static tag to this class name; other code reading AppConstants.TAG sees
        // this screen from now on.
        AppConstants.TAG = this.getClass().getSimpleName();
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);

        mHandler = new Handler();
        timeoutTimer = new Runnable() {
            @Override
            public void run() {
                // Drops any pending poll, so a late poll cannot reach the router being abandoned.
                handler.removeCallbacksAndMessages(null);
                mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(false);
                DialogManager.getInstance().showAlertPopup(V5BandwidthTest.this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                    @Override
                    public void onPositiveClick() {
                        // Moves to the next testable router, or ends the run if none is left.
                        checkNextRouter();
                    }
                });
            }
        };

        setupUI(mSpeedTestParentLay);

        setHeaderView();

        // The progress dialog stays up until the router map branch, or a later topology response,
        // hides it.
        if (AppConstants.isNetworkConnected(V5BandwidthTest.this)) {
            DialogManager.getInstance().showProgress(V5BandwidthTest.this);
            routerMapAPICall();
        } else {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
        // Hides the link row when the configured speed test type matches this value, ignoring
        // case.
        if (AppConstants.FEATURES.getSpeedTestType().equalsIgnoreCase("calix_tr143")) {
            speedtest_link_lay.setVisibility(View.GONE);
        }

    }

    /**
     * <ul>
     * <li>Used to display header title</li>
     * </ul>
     */
    private void setHeaderView() {
        mHeaderTxt.setVisibility(View.VISIBLE);
    }

    /**
     * <ul>
     * <li>used to get router map API call</li>
     * </ul>
     */
    private void routerMapAPICall() {
        APIRequestHandler.getInstance().getRouterMapV4APICall(V5BandwidthTest.this);
    }

    /**
     * Searches the static router map by id, ignoring case. It returns an empty name if the id is
     * not found, so the label then shows no router name.
     */
    private String getRouterName(String id) {
        for (RouterMapEntity ref : AppConstants.ROUTER_MAP_RESPONSE.getRouters()) {
            if (ref.getRouterId().equalsIgnoreCase(id))
                return ref.getName();
        }
        return "";
    }

    /**
     * <ul>
     * <li>used to Start SpeedTest API call</li>
     * </ul>
     */
    private void startSpeedTestAPICall(String routerId) {
        // Swaps in the loading clip and starts it. The cast relies on that resource being an
        // animated vector drawable.
        mapImg.setImageResource(R.drawable.v5_loading_clip);
        AnimatedVectorDrawable loadingAnimation = (AnimatedVectorDrawable) mapImg.getDrawable();
        loadingAnimation.start();
        // This label also acts as state: onClick only starts a run when the label equals the Begin
        // text, so while it reads testing no new run can begin.
        beginButton.setText(getString(R.string.testing_on_device) + " " + getRouterName(routerId) + "...");

        if (AppConstants.isNetworkConnected(this)) {
            // The id is kept before the request, so the start response can be matched to this
            // router.
            mStartSpeedTestRouterIdStr = routerId;
            APIRequestHandler.getInstance().startSpeedTestAPICall(routerId, V5BandwidthTest.this);
        } else {
            // When offline, OK on the popup abandons the whole run. It zeroes the speeds and
            // animation of every queued router, reloads the topology, clears the run flag,
            // restores the icon and label, removes the timeout and re-enables Begin.
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {
                    try {

                        SpeedEntity speedEntity = new SpeedEntity();
                        // speedTestResponse is null if no poll result has arrived yet; the
                        // speeds below are zeroed either way.
                        if (speedTestResponse != null) {
                            speedEntity.setUpload(speedTestResponse.getUploadRate());
                            speedEntity.setDownload(speedTestResponse.getDownloadRate());
                            speedEntity.setPing(speedTestResponse.getPing());
                        }
                        speedEntity.setAnimationBool(false);

                        for (RouterMapEntity ref : mSpeedTestArrList) {
                            ref.getSpeed().setDownload(0.0);
                            ref.getSpeed().setUpload(0.0);
                            ref.getSpeed().setPing(0.0);
                            ref.getSpeed().setAnimationBool(false);
                        }

                        getTopologyApiCall();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    mIsInitSpeedTestBool = false;
                    mapImg.setImageResource(R.drawable.v5_speedtest_btn);

                    beginButton.setText(getString(R.string.speed_test_v4));
                    mHandler.removeCallbacks(timeoutTimer);
                    beginBtnLt.setEnabled(true);
                }
            });
        }
    }

    /**
     * Shows done for 3000 ms, then restores the Begin label and icon. Because onClick compares the
     * label, a new run cannot start during those 3 seconds.
     */
    private void setDoneText() {
        beginButton.setText(getString(R.string.done));
        mapImg.setImageResource(R.drawable.v5_speedtest_done);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                beginButton.setText(getString(R.string.speed_test_v4));
                mapImg.setImageResource(R.drawable.v5_speedtest_btn);
            }
        }, 3000);
    }

    /**
     * <ul>
     * <li>used to get the SpeedTest Information</li>
     * </ul>
     */
    private void getSpeedTestAPICall(String routerId) {
        Log.d("fcm3", "Speed get " + mGetSpeedTestAPIPosInt + " ");
        if (AppConstants.isNetworkConnected(this)) {
            // The id is kept before the request for the poll about to be sent.
            mGetSpeedTestRouterIdStr = routerId;
            APIRequestHandler.getInstance().getSpeedTestAPICall(mGetSpeedTestRouterIdStr, V5BandwidthTest.this);
        } else {
            // When offline, the popup's OK abandons the run in the same way as the offline branch
            // of startSpeedTestAPICall.
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {
                    try {


                        SpeedEntity speedEntity = new SpeedEntity();
                        speedEntity.setUpload(speedTestResponse.getUploadRate());
                        speedEntity.setDownload(speedTestResponse.getDownloadRate());
                        speedEntity.setPing(speedTestResponse.getPing());
                        speedEntity.setAnimationBool(false);

                        for (RouterMapEntity ref : mSpeedTestArrList) {
                            ref.getSpeed().setDownload(0.0);
                            ref.getSpeed().setUpload(0.0);
                            ref.getSpeed().setPing(0.0);
                            ref.getSpeed().setAnimationBool(false);
                        }
                        getTopologyApiCall();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    mIsInitSpeedTestBool = false;
                    mapImg.setImageResource(R.drawable.v5_speedtest_btn);

                    beginButton.setText(getString(R.string.speed_test_v4));
                    mHandler.removeCallbacks(timeoutTimer);
                    beginBtnLt.setEnabled(true);
                }
            });
        }
    }

    /**
     * Moves the index on by one, skips DISCONNECTED routers by calling itself again, and ends the
     * run when the queue is used up. For example, with A GOOD, B DISCONNECTED and C GOOD at index
     * 0, the index goes to 1, B is skipped, and C at index 2 is started. The recursion depth is
     * bounded by the queue size.
     */
    public void checkNextRouter() {
        // True only while an entry exists after the current index.
        if (mSpeedTestArrList.size() - 1 > mGetSpeedTestAPIPosInt) {
            mGetSpeedTestAPIPosInt += 1;
            if (!mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getStatus().equalsIgnoreCase("DISCONNECTED")) {
                mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(true);
                startSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
            } else {
                checkNextRouter();
            }
        } else {
            // End of run: clear the flag, refresh the topology so the table shows the new results,
            // show done, and allow Begin again.
            mIsInitSpeedTestBool = false;
            getTopologyApiCall();
            setDoneText();

            mHandler.removeCallbacks(timeoutTimer);
            beginBtnLt.setEnabled(true);
        }
    }

    /**
     * <ul>
     * <li>Used to handle all the button clicks</li>
     * </ul>
     *
     * @param view
     */
    @OnClick({R.id.backBtn, R.id.bandwidth_test_run_btn, R.id.speedtest_logo, R.id.pp_link_txt, R.id.speedtest_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.speedtest_lay:
            case R.id.bandwidth_test_run_btn:
                // Acts only while the label reads Begin, ignoring case, so taps during a test or
                // during the done pause are ignored.
                if (beginButton.getText().toString().equalsIgnoreCase(getString(R.string.speed_test_v4))) {
                    if (AppConstants.isNetworkConnected(this)) {
                        // With an empty queue nothing happens and no popup is shown.
                        if (mSpeedTestArrList.size() > 0) {

                            // A run needs at least one router with status GOOD. Once started,
                            // every router that is not DISCONNECTED is tested, whatever its other
                            // status.
                            boolean onlineDevice = false;
                            for (int i = 0; i < mSpeedTestArrList.size(); i++) {
                                if (mSpeedTestArrList.get(i).getStatus().equalsIgnoreCase("GOOD")) {
                                    onlineDevice = true;
                                    break;
                                }
                            }
                            if (onlineDevice) {
                                mGetSpeedTestAPIPosInt = 0;
                                // Disables the Begin row until the run ends; every end path
                                // enables it again.
                                beginBtnLt.setEnabled(false);
                                mIsInitSpeedTestBool = true;
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        beginButton.getText().toString().equalsIgnoreCase((getString(R.string.speed_test_v4)));
                                    }
                                }, 5000);
                                // The first entry is handled like checkNextRouter but without an
                                // increment, so index 0 is tested if it is not disconnected.
                                if (!mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getStatus().equalsIgnoreCase("DISCONNECTED")) {
                                    mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(true);
                                    startSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
                                } else {
                                    checkNextRouter();
                                }
                            } else {
                                DialogManager.getInstance().showAlertPopup(this, getString(R.string.speed_test_router_offline), new InterfaceBtnCallback() {
                                    @Override
                                    public void onPositiveClick() {

                                    }
                                });
                            }
                        }
                    } else {
                        DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                            @Override
                            public void onPositiveClick() {

                            }
                        });
                    }
                }
                break;
            case R.id.speedtest_logo:
                // Exceptions from startActivity, such as no app handling the view intent, are only
                // printed.
                try {
                    if (AppConstants.isNetworkConnected(this)) {
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                        launchBrowser.setData(Uri.parse("http://www.speedtest.net/"));
                        startActivity(launchBrowser);
                    } else {
                        DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                            @Override
                            public void onPositiveClick() {

                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            case R.id.pp_link_txt:
                // Same handling as the logo: open the page in a browser when connected, and only
                // print an exception.
                try {
                    if (AppConstants.isNetworkConnected(this)) {
                        Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                        launchBrowser.setData(Uri.parse("http://www.speedtest.net/privacy"));
                        startActivity(launchBrowser);
                    } else {
                        DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                            @Override
                            public void onPositiveClick() {

                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Topology responses rebuild the baselines and the table in onRequestSuccess. When offline,
     * the progress dialog is hidden here instead.
     */
    private void getTopologyApiCall() {
        if (AppConstants.isNetworkConnected(V5BandwidthTest.this)) {
            APIRequestHandler.getInstance().getTopologyAPICall(V5BandwidthTest.this);
        } else {
            DialogManager.getInstance().hideProgress();
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }


    /**
     * Sends the remove request for one router; its response is handled by type in
     * onRequestSuccess.
     */
    private void deleteSpeedTestApiCall(String routerId) {
        APIRequestHandler.getInstance().removeSpeedTestApi(V5BandwidthTest.this, routerId);
    }

    /**
     * Filters the response's router list in place, removing models without entitlement, and copies
     * types from the static router map. It then sets the last run label and attaches a new adapter
     * each time. A failure in the filtering is caught, so the list is still shown.
     */
    private void setAdapter(TopologyResponse response) {
        ArrayList<V4RoutersEntity> routers = response.getRouters();
        try {

            removeUnsupportedRouters(routers, AppConstants.ROUTER_MAP_RESPONSE);
            updateTypes(routers, AppConstants.ROUTER_MAP_RESPONSE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        bandwidthTestLastRun.setText(getLastRunTime(response));
        speedValues = routers;
        speedAdapter = new HomeWiFiSpeedAdap(this, speedValues);
        mSpeedTestRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSpeedTestRecyclerView.setAdapter(speedAdapter);
    }

    /**
     * For each router in the map, copies the type to the topology router with the same id,
     * ignoring case. Routers found in only one list are left unchanged.
     */
    private void updateTypes(ArrayList<V4RoutersEntity> routers, RouterMapResponse routerMapResponse) {
        try {
            for (RouterMapEntity ref1 : routerMapResponse.getRouters()) {
                for (V4RoutersEntity ref : routers) {
                    if (ref.getRouterId().equalsIgnoreCase(ref1.getRouterId())) {
                        ref.setType(ref1.getType());
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns an empty label when there is no first result, because the null from getSpeedValue
     * fails inside the try.
     */
    private String getLastRunTime(TopologyResponse topologyResponse) {
        try {
            return getDateFormatted(getSpeedValue(topologyResponse).getTimestamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * French uses day, month, year order and other languages use month, day, year, with month
     * names from the default locale. The non-breaking spaces keep the date on one line.
     */
    private String getDateFormatted(double timestamp) {
        DateFormat dateTimeFormatter;
        if (LocaleHelper.getLanguage(V5BandwidthTest.this).equalsIgnoreCase("fr")) {

            dateTimeFormatter = new SimpleDateFormat("dd\u00A0MMM,\u00A0yyyy", Locale.getDefault());

        } else {
            dateTimeFormatter = new SimpleDateFormat("MMM\u00A0dd,\u00A0yyyy", Locale.getDefault());

        }

        // DateFormat.format treats a Number as milliseconds since the epoch, so the timestamp is
        // read as epoch milliseconds.
        return dateTimeFormatter.format(timestamp);
    }

    /**
     * Only the first router's first result is read. It returns null for a null response or for
     * empty lists, because the index exception is caught.
     */
    public V4SpeedResultsEntity getSpeedValue(TopologyResponse topologyResponse) {
        V4SpeedResultsEntity values = null;
        try {
            if (topologyResponse != null) {
                V4RoutersEntity ref = topologyResponse.getRouters().get(0);
                values = ref.getSpeedResults().get(0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return values;
    }

    /**
     * Marked routers are collected first and removed afterwards, since removing inside the
     * for-each loop would throw ConcurrentModificationException. A router missing from the map is
     * checked with an empty model number.
     */
    private void removeUnsupportedRouters(ArrayList<V4RoutersEntity> routers, RouterMapResponse routerMapResponse) {
        ArrayList<V4RoutersEntity> entities = new ArrayList<>();
        for (V4RoutersEntity ref1 : routers) {
            boolean bool = AppConstants.checkEntitlementsWithModel(getModelNumber(ref1.getRouterId(), routerMapResponse.getRouters()), "speedtest");
            if (!bool) {
                entities.add(ref1);
            }
        }

        for (V4RoutersEntity ref : entities) {
            routers.remove(ref);
        }
    }

    /**
     * Returns null when no router matches. Callers wrap the call in try blocks that record 0.0
     * instead.
     */
    private V4RoutersEntity getTopologyRouter(TopologyResponse response, String routerId) {
        for (V4RoutersEntity ref : response.getRouters()) {
            if (ref.getRouterId().equalsIgnoreCase(routerId)) {
                return ref;
            }
        }
        return null;
    }

    /**
     * Returns an empty string when the id is not in the list.
     */
    private String getModelNumber(String routerId, ArrayList<RouterMapEntity> routers) {
        for (RouterMapEntity ref : routers) {
            if (ref.getRouterId().equalsIgnoreCase(routerId)) {
                return ref.getModelNumber();
            }
        }
        return "";
    }

    /**
     * Gives a stored topology the current name, status and type of each mapped router, so cached
     * results show up-to-date router details.
     */
    private void updateNames(TopologyResponse response) {
        try {
            for (RouterMapEntity ref1 : routerMapResponse.getRouters()) {
                for (V4RoutersEntity ref : response.getRouters()) {
                    if (ref.getRouterId().equalsIgnoreCase(ref1.getRouterId())) {
                        ref.setRouterName(ref1.getName());
                        ref.setStatus(ref1.getStatus());
                        ref.setType(ref1.getType());
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        if (response instanceof TopologyResponse) {

            // One response value serves both the baseline rebuild and the table below.
            TopologyResponse topologyResponse = (TopologyResponse) response;

            // One timestamp is recorded per queued router, in queue order. The success branch
            // compares poll results against the entry at the current queue position.
            speedTestTime.clear();
            for (RouterMapEntity queued : mSpeedTestArrList) {
                try {
                    speedTestTime.add(getTopologyRouter(topologyResponse, queued.getRouterId()).getSpeedResults().get(0).getTimestamp());
                } catch (Exception ex) {
                    speedTestTime.add(0.0);
                    ex.printStackTrace();
                }

            }


            // If any router has a result, the response is saved before the remove requests go out,
            // so the results survive in preferences. Otherwise the stored copy is shown, and the
            // live empty response only when nothing is stored.
            if (checkDataAvailable(topologyResponse.getRouters())) {
                saveSpeedData(topologyResponse);
                deleteSpeedtest();
                setAdapter(topologyResponse);
            } else {
                TopologyResponse storedResponse = getSpeedFromStorage();
                if (storedResponse != null) {
                    setAdapter(storedResponse);
                } else {
                    setAdapter(topologyResponse);
                }
            }

            // This is where the progress shown in initView ends when no cached topology existed.
            DialogManager.getInstance().hideProgress();

        } else if (response instanceof RouterMapV4Response) {
            // Converted and kept both here and in the static reference, which getRouterName,
            // setAdapter and removeUnsupportedRouters read later.
            routerMapResponse = TextUtil.getInstance().getRouterMapResponse((RouterMapV4Response) response);
            //Store Router Map Response into static reference
            AppConstants.ROUTER_MAP_RESPONSE = routerMapResponse;
            ArrayList<RouterMapEntity> originalArray = new ArrayList<>();
            if (routerMapResponse.getRouters().size() > 0) {

                for (int i = 0; i < routerMapResponse.getRouters().size(); i++) {
                    // Only entitled models enter the queue, each as a new entity carrying the
                    // map's fields, including its speed object.
                    boolean isSupported = AppConstants.checkEntitlementsWithModel(routerMapResponse.getRouters().get(i).getModelNumber(), "speedtest");
                    if (isSupported) {
                        RouterMapEntity routerMapData = new RouterMapEntity();
                        routerMapData.setRouterId(routerMapResponse.getRouters().get(i).getRouterId());
                        routerMapData.setRouterMac(routerMapResponse.getRouters().get(i).getRouterMac());
                        routerMapData.setDefaultSsid(routerMapResponse.getRouters().get(i).getDefaultSsid());
                        routerMapData.setFsanSerialNumber(routerMapResponse.getRouters().get(i).getFsanSerialNumber());
                        routerMapData.setModelNumber(routerMapResponse.getRouters().get(i).getModelNumber());
                        routerMapData.setName(routerMapResponse.getRouters().get(i).getName());
                        routerMapData.setOrder(routerMapResponse.getRouters().get(i).getOrder());
                        routerMapData.setPassword(routerMapResponse.getRouters().get(i).getPassword());
                        routerMapData.setStatus(routerMapResponse.getRouters().get(i).getStatus());
                        routerMapData.setType(routerMapResponse.getRouters().get(i).getType());
                        routerMapData.setSpeed(routerMapResponse.getRouters().get(i).getSpeed());
                        routerMapData.setEncryptType(routerMapResponse.getRouters().get(i).getEncryptType());


                        originalArray.add(routerMapData);
                    }


                }

                // If no router is entitled, the Begin row is hidden and the queue keeps its
                // previous contents.
                if (originalArray.size() != 0) {
                    mSpeedTestArrList = originalArray;

                } else {
                    beginBtnLt.setVisibility(View.GONE);
                }

                // A cached topology avoids a network call. The baselines are built from it in the
                // same way as in the topology branch; without it the topology is fetched, and that
                // branch builds them.
                TopologyResponse topologyResponse = getSpeedFromStorage();
                if (topologyResponse != null) {

                    speedTestTime.clear();
                    for (RouterMapEntity queued : mSpeedTestArrList) {
                        try {
                            speedTestTime.add(getTopologyRouter(topologyResponse, queued.getRouterId()).getSpeedResults().get(0).getTimestamp());
                        } catch (Exception ex) {
                            speedTestTime.add(0.0);
                            ex.printStackTrace();
                        }

                    }


                    setAdapter(topologyResponse);

                    DialogManager.getInstance().hideProgress();

                } else {
                    getTopologyApiCall();
                }
            } else {
                // With no routers in the map, a prompt to onboard one is shown. OK only sets the
                // static onboarding flags, and Begin stays disabled.
                DialogManager.getInstance().hideProgress();
                DialogManager.getInstance().showOptionPopup(V5BandwidthTest.this, getString(R.string.please_on_board_router), getString(R.string.ok), getString(R.string.cancel), new InterfaceTwoBtnCallback() {
                    @Override
                    public void onPositiveClick() {
                        AppConstants.ROUTER_ON_BOARD_FROM_SETTINGS = true;
                        AppConstants.ROUTER_ON_BOARD_FROM_WELCOME = false;
                        AppConstants.ROUTER_DETAILS_ENTITY = new RouterMapEntity();
                    }

                    @Override
                    public void onNegativeClick() {

                    }
                });

                beginBtnLt.setEnabled(false);
            }


        } else if (response instanceof CommonResponse) {
            // A CommonResponse is handled as the start acknowledgement. The first poll for the
            // current index is sent after 10 seconds.
            handler = new Handler();
            Runnable runnableCode = new Runnable() {
                @Override
                public void run() {
                    handler.removeCallbacks(this);
                    getSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
                }


            };
            handler.postDelayed(runnableCode, 10000);


            // Removing before posting keeps a single timeout pending, 90000 ms after the latest
            // acknowledgement.
            mHandler.removeCallbacks(timeoutTimer);
            mHandler.postDelayed(timeoutTimer, 1000 * 90);

        } else if (response instanceof SpeedTestResponse) {

            // Kept so that the offline popups can read the last rates.
            speedTestResponse = (SpeedTestResponse) response;

            mIsInitSpeedTestBool = true;
            // A result that is not final schedules another poll after 10 seconds. Polling
            // continues until a final result arrives or the timeout fires.
            if (speedTestResponse.isFinal()) {

                // A failed test shows its reason, and OK moves on in the same way as
                // onRequestFailure: the next router, or the end of the run after the last one.
                if (speedTestResponse.isFailure()) {


                    DialogManager.getInstance().showAlertPopup(V5BandwidthTest.this, speedTestResponse.getFailureReason(), new InterfaceBtnCallback() {
                        @Override
                        public void onPositiveClick() {
                            if (mSpeedTestArrList.size() - 1 > mGetSpeedTestAPIPosInt) {
                                mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(false);
                                mGetSpeedTestAPIPosInt += 1;
                                if (!mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getStatus().equalsIgnoreCase("DISCONNECTED")) {
                                    mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(true);
                                    startSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
                                } else {
                                    checkNextRouter();
                                }
                            } else {
                                mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(false);
                                mIsInitSpeedTestBool = false;
                                setDoneText();

                                mHandler.removeCallbacks(timeoutTimer);
                                beginBtnLt.setEnabled(true);
                                getTopologyApiCall();

                            }

                        }
                    });

                } else {
                    trackUserActivityInPendo("Networks", "Bandwidth test ran");
                    // The result is accepted only if a baseline exists for this position and the
                    // result is strictly newer. This means an old result left on the router does
                    // not end the test.
                    if (speedTestTime.size() > mGetSpeedTestAPIPosInt && speedTestResponse.getDateTime() > speedTestTime.get(mGetSpeedTestAPIPosInt)) {


                        // Not the last entry: record the new baseline, attach the speeds, refresh
                        // the table, then start the next router or skip it. After the increment
                        // the index is at most size - 1, so the lookup stays in range.
                        if (mSpeedTestArrList.size() - 1 > mGetSpeedTestAPIPosInt) {

                            speedTestTime.set(mGetSpeedTestAPIPosInt, speedTestResponse.getDateTime());


                            SpeedEntity speedEntity = new SpeedEntity();
                            speedEntity.setUpload(speedTestResponse.getUploadRate());
                            speedEntity.setDownload(speedTestResponse.getDownloadRate());
                            speedEntity.setPing(speedTestResponse.getPing());
                            speedEntity.setAnimationBool(false);

                            mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).setSpeed(speedEntity);

                            mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(false);
                            if (speedValues != null && speedAdapter != null) {
                                updateSpeedValues(speedTestResponse);
                                speedAdapter.notifyDataSetChanged();
                            }
                            mGetSpeedTestAPIPosInt += 1;
                            if (!mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getStatus().equalsIgnoreCase("DISCONNECTED")) {
                                mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(true);
                                startSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
                            } else {
                                checkNextRouter();
                            }

                        } else {
                            // Last entry: record and show the result, then end the run as
                            // checkNextRouter does.
                            speedTestTime.set(mGetSpeedTestAPIPosInt, speedTestResponse.getDateTime());
                            SpeedEntity speedEntity = new SpeedEntity();
                            speedEntity.setUpload(speedTestResponse.getUploadRate());
                            speedEntity.setDownload(speedTestResponse.getDownloadRate());
                            speedEntity.setPing(speedTestResponse.getPing());
                            speedEntity.setAnimationBool(false);

                            mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).setSpeed(speedEntity);
                            if (speedValues != null && speedAdapter != null) {
                                updateSpeedValues(speedTestResponse);
                                speedAdapter.notifyDataSetChanged();
                            }
                            mIsInitSpeedTestBool = false;
                            getTopologyApiCall();
                            setDoneText();

                            mHandler.removeCallbacks(timeoutTimer);
                            beginBtnLt.setEnabled(true);
                        }

                    } else {
                        // No newer result yet, poll again
                        handler = new Handler();
                        Runnable runnableCode = new Runnable() {
                            @Override
                            public void run() {
                                handler.removeCallbacks(this);
                                getSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
                            }


                        };
                        handler.postDelayed(runnableCode, 10000);
                    }


                }


            } else {
                // The test is still running, so poll again in 10 seconds. The timeout posted at
                // the acknowledgement stays in force.
                handler = new Handler();
                Runnable runnableCode = new Runnable() {
                    @Override
                    public void run() {
                        handler.removeCallbacks(this);
                        getSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
                    }


                };
                handler.postDelayed(runnableCode, 10000);

            }
            // Logs the baseline list after each poll result.
            Log.d("fcm", speedTestTime.toString());
        } else if (response instanceof RequestBody) {
            // This response type only hides the progress dialog.
            DialogManager.getInstance().hideProgress();
        }
    }

    /**
     * Updates only the first result of the first router whose id matches. A router with no results
     * throws, and that exception is caught, so nothing changes.
     */
    private void updateSpeedValues(SpeedTestResponse speedTestResponse) {
        try {
            for (V4RoutersEntity ref : speedValues) {
                if (ref.getRouterId().equalsIgnoreCase(speedTestResponse.getRouterId())) {
                    ref.getSpeedResults().get(0).setDownload(speedTestResponse.getDownloadRate());
                    ref.getSpeedResults().get(0).setUpload(speedTestResponse.getUploadRate());
                    ref.getSpeedResults().get(0).setPing(speedTestResponse.getPing());
                    ref.getSpeedResults().get(0).setHitCpuLimit(speedTestResponse.getHitCpuLimit());
                    ref.getSpeedResults().get(0).setPhyLinkRate(speedTestResponse.getPhyLinkRate());
                    break;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sends one remove request for each queued router, in queue order.
     */
    private void deleteSpeedtest() {
        for (RouterMapEntity ref : mSpeedTestArrList) {
            deleteSpeedTestApiCall(ref.getRouterId());
        }
    }

    /**
     * Parses the topology JSON stored under SPEED_RESULTS and adds current router details. It
     * returns null when nothing parsable is stored, and callers then use the live response or
     * fetch one.
     */
    private TopologyResponse getSpeedFromStorage() {
        String displayResponse = PreferenceUtil.getStringValue(V5BandwidthTest.this, "SPEED_RESULTS");
        try {

            Gson gson = new Gson();
            TopologyResponse value = gson.fromJson(displayResponse, TopologyResponse.class);
            updateNames(value);
            return value;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Stores the whole response under one key, replacing the previous copy each time.
     */
    private void saveSpeedData(TopologyResponse response) {
        Gson gson = new Gson();
        String speedResponse = gson.toJson(response);
        PreferenceUtil.storeStringValue(V5BandwidthTest.this, "SPEED_RESULTS", speedResponse);

    }

    /**
     * True when any router has at least one result; an empty list gives false.
     */
    private boolean checkDataAvailable(ArrayList<V4RoutersEntity> arrayList) {
        for (V4RoutersEntity ref : arrayList) {
            if (ref.getSpeedResults().size() > 0)
                return true;
        }
        return false;
    }

    @Override
    public void onRequestFailure(Object response, Throwable throwable) {
        super.onRequestFailure(response, throwable);
        try {
            // During a run, a failed request (other than IOTDeviceConfigResponse) skips to the next
            // router, or ends the run on the last one.
            if (mIsInitSpeedTestBool && !(response instanceof IOTDeviceConfigResponse)) {
                // The same move-on logic as the failure popup: stop the current animation, go to
                // the next router that is not disconnected, or end the run after the last one.
                if (mSpeedTestArrList.size() - 1 > mGetSpeedTestAPIPosInt) {
                    mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(false);
                    mGetSpeedTestAPIPosInt += 1;
                    if (!mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getStatus().equalsIgnoreCase("DISCONNECTED")) {
                        mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(true);
                        startSpeedTestAPICall(mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getRouterId());
                    } else {
                        checkNextRouter();
                    }
                } else {
                    mSpeedTestArrList.get(mGetSpeedTestAPIPosInt).getSpeed().setAnimationBool(false);
                    mIsInitSpeedTestBool = false;
                    getTopologyApiCall();
                    setDoneText();

                    mHandler.removeCallbacks(timeoutTimer);
                    beginBtnLt.setEnabled(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // IO errors also show a timeout popup, whether or not a run was in progress, so during a
        // run both the move-on and the popup take place.
        if (throwable instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }

    }


    @Override
    public void onBackPressed() {
        try {
            // Removes pending polls, the timeout and the done reset before leaving, so none of
            // them runs after navigation. Any exception here is only printed.
            handler.removeCallbacksAndMessages(null);
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Coming from V5AddNetwork, one screen is cleared and the default back runs; otherwise the
        // base class's backScreen decides where to go.
        if (checkPreviousScreen(V5AddNetwork.class)) {
            clearScreen(1);
            super.onBackPressed();
        } else {
            backScreen();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // However the screen ends, pending polls and the timeout must not fire after it.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // mHandler is created in initView, so it is always set here; handler may still be null,
        // hence its check.
        mHandler.removeCallbacksAndMessages(null);
    }

}
