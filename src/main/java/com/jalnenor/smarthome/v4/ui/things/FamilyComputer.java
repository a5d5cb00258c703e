/*
 * Shows one network client device from the app's global state: its connection status, Wi-Fi signal
 * bars, router speed-test figures, option rows, the groups it belongs to, and a line chart of its
 * upload and download bytes. The activity is the listener for every request it makes. Setup
 * requests the device; the device reply fills the status and option lists and then requests the
 * chart filters. The filter reply builds the period grid and requests the first period's data, and
 * that reply fills the usage total and the chart. The results pass through
 * AppConstants.DEVICE_DETAILS_ENTITY, the static label-format index, and three parallel lists of
 * points.
 */
package com.jalnenor.smarthome.v4.ui.things;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.ChartDetailsEntity;
import com.jalnenor.smarthome.output.model.ChartDetailsResponse;
import com.jalnenor.smarthome.output.model.ChartFilterEntity;
import com.jalnenor.smarthome.output.model.ChartFilterResponse;
import com.jalnenor.smarthome.output.model.CommonResponse;
import com.jalnenor.smarthome.output.model.DeviceEntity;
import com.jalnenor.smarthome.output.model.DeviceRenameResponse;
import com.jalnenor.smarthome.output.model.RouterMapEntity;
import com.jalnenor.smarthome.output.model.RouterModelResponse;
import com.jalnenor.smarthome.output.model.V4SpeedResultsEntity;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.ExtentionsKt;
import com.jalnenor.smarthome.utils.ImageUtil;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.InterfaceTwoBtnCallback;
import com.jalnenor.smarthome.utils.LocaleHelper;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.utils.TextUtil;
import com.jalnenor.smarthome.v4.adapter.things.FamilyComputerBelongsToAdapter;
import com.jalnenor.smarthome.v4.adapter.things.FamilyComputerOptionsAdapter;
import com.jalnenor.smarthome.v5.V5ThingsEdit;
import com.jalnenor.smarthome.v5.V5TypeModel;
import com.jalnenor.smarthome.v5.adapter.CourseGVAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

public class FamilyComputer extends BaseActivity {
    public static boolean blocked = false;
    public static boolean scheduleBlocked = false;
    public static String name = "";
    /**
     * Index into both axis-format arrays, read by getDate for each x-axis label. It is written by
     * the period grid, by the day/week/month tabs and by each filter reply. Because it is static,
     * its last value is shared by every instance of this screen.
     */
    static int dateFormatSpinnerPosition;
    /**
     * One pattern per period position: positions 0 and 1 give 12-hour clock times with AM/PM, and
     * positions 2 to 4 give abbreviated month and day. The French array below keeps the same
     * positions but uses a 24-hour clock and puts the day first.
     */
    static String[] AxisDateFormat = new String[]{"hh:mm a", "hh:mm a", "MMM dd", "MMM dd", "MMM dd"};
    static String[] AxisDateFormatFr = new String[]{"HH:mm", "HH:mm", "dd MMM", "dd MMM", "dd MMM"};
    @BindView(R.id.family_computer_wifi_img)
    ImageView mDeviceConn;
    @BindView(R.id.family_computer_status_img)
    ImageView mStatusImg;
    @BindView(R.id.family_computer_options_img)
    ImageView mDeviceImg;
    @BindView(R.id.family_computer_name_txt)
    TextView mDeviceName;
    @BindView(R.id.family_computer_status_txt)
    TextView mDeviceStatus;
    @BindView(R.id.family_computer_parent_lay)
    RelativeLayout mFamilyComputerParentLay;
    @BindView(R.id.family_computer_title_lay)
    RelativeLayout mFamilyComputerTitleLay;
    @BindView(R.id.family_computer_title_close_img)
    ImageView mFamilyComputerTitleCloseImg;
    @BindView(R.id.family_computer_title_done_txt)
    TextView mFamilyComputerTitleDoneTxt;
    @BindView(R.id.family_computer_title_cancel_txt)
    TextView mFamilyComputerTitleCancelTxt;
    @BindView(R.id.family_computer_title_edit_lay)
    RelativeLayout mFamilyComputerTitleEditLay;

    @BindView(R.id.family_computer_lay)
    NestedScrollView mFamilyComputerLay;
    @BindView(R.id.family_computer_title_back_img)
    ImageView mFamilyComputerTitleBackImg;
    @BindView(R.id.family_computer_options_recycler_view)
    RecyclerView mFamilyComputerOptionsRecyclerView;
    @BindView(R.id.family_computer_belongs_txt)
    TextView mFamilyComBelongsTxt;
    @BindView(R.id.family_computer_belongs_to_recycler_view)
    RecyclerView mFamilyComputerBelongsToRecyclerView;

    @BindView(R.id.duration_all_txt)
    Spinner mDurationSpinner;
    @BindView(R.id.usage_all_txt)
    Spinner mUsageSpinner;

    @BindView(R.id.family_computer_line_chart)
    LineChart mFamilyComputerLineChart;
    @BindView(R.id.up_mbps_txt)
    TextView mUpMbps;
    @BindView(R.id.down_mbps_txt)
    TextView mDownMbps;
    @BindView(R.id.upload_speed_txt)
    TextView mUpVal;
    @BindView(R.id.download_speed_txt)
    TextView mDownVal;

    @BindView(R.id.bandwidth_dw_value_text)
    TextView mAmazingSpeed;
    @BindView(R.id.usage_txt)
    TextView mUsageVal;
    @BindView(R.id.usage_unit)
    TextView mUsageUnit;

    @BindView(R.id.family_computer_usage_txt)
    TextView mFamilyComputerUsageTxt;
    @BindView(R.id.speedtest_lay)
    LinearLayout speedLay;
    @BindView(R.id.byte_conversion_scale_txt)
    TextView yaxisBytesUnit;
    @BindView(R.id.graph_legend_lt)
    LinearLayout graphLegendLt;

    @BindView(R.id.upload_end_img)
    ImageView upload_end_img;

    @BindView(R.id.download_end_img)
    ImageView download_end_img;
    @BindView(R.id.upload_legend)
    ImageView upload_legend;
    @BindView(R.id.linear_day)
    LinearLayout linear_day;
    @BindView(R.id.linear_week)
    LinearLayout linear_week;
    @BindView(R.id.linear_month)
    LinearLayout linear_month;
    @BindView(R.id.day_linear)
    LinearLayout day_linear;
    @BindView(R.id.week_linear)
    LinearLayout week_linear;
    @BindView(R.id.month_linear)
    LinearLayout month_linear;
    @BindView(R.id.day_linear_2)
    LinearLayout day_linear_2;
    @BindView(R.id.day_linear_3)
    LinearLayout day_linear_3;
    @BindView(R.id.week_linear_2)
    LinearLayout week_linear_2;
    @BindView(R.id.week_linear_3)
    LinearLayout week_linear_3;
    @BindView(R.id.month_linear_2)
    LinearLayout month_linear_2;
    @BindView(R.id.month_linear_3)
    LinearLayout month_linear_3;
    @BindView(R.id.type_grid)
    GridView type_grid;

    @BindView(R.id.family_computer_img_lay)
    RelativeLayout family_computer_img_lay;

    @BindView(R.id.selected_month)
    TextView selected_month;

    @BindView(R.id.lay)
    RelativeLayout lay;

    @BindView(R.id.type_lay)
    RelativeLayout type_lay;
    @BindView(R.id.type_lay_1)
    RelativeLayout type_lay_1;
    @BindView(R.id.type_lay_2)
    RelativeLayout type_lay_2;
    /**
     * Largest single upload or download value in the current chart data, raw bytes, with a floor
     * of 10. getAxisValueConverter uses it to pick the y-axis unit.
     */
    double graphMax;
    double graphMin;
    private boolean removeCalled;
    private boolean peopleAdded = false;
    /**
     * Holds one entry, the localized usage label, which is the only choice the usage spinner
     * offers.
     */
    private ArrayList<String> mTypeArrayList = new ArrayList<>();
    private ArrayList<String> mFilterArrayList = new ArrayList<>();
    /**
     * Filter type strings in the order the filter reply returned them. Index i here belongs to the
     * same period as courseModelArrayList index i, and the grid and the tabs both pass an index
     * into this list to graphAPI.
     */
    private ArrayList<String> mFilterIdArrayList = new ArrayList<>();
    /**
     * Period models for the grid, rebuilt on each filter reply. Exactly one entry is flagged
     * selected, through setSelectedValue.
     */
    ArrayList<V5TypeModel> courseModelArrayList = new ArrayList<>();
    /**
     * Parallel lists filled by setLineChart: upload bytes, download bytes and timestamp share one
     * index per data point. That index also becomes the point's x value and the position of its
     * axis label.
     */
    ArrayList<Double> uploadList = new ArrayList<>();
    ArrayList<Double> downloadList = new ArrayList<>();
    /**
     * One formatted label per entry of timeStampList, at the same index. IndexAxisValueFormatter
     * uses it to turn an x index into text.
     */
    List<String> xAxisValues = new ArrayList<>();
    ArrayList<Long> timeStampList = new ArrayList<>();
    private boolean isFriendFamilyListEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before initView binds views to it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_family_computer);
        // The stored base URL is copied into the global and the request handler is refreshed
        // before initView, because initView can start the first device request.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
        setCustomTheme();
    }

    /* Back from the edit screen: the device is read again */
    @Override
    protected void onRestart() {
        super.onRestart();
        deviceListAPICall();
    }

    /**
     * Gives the Done title text and the usage figure the theme colour that BaseActivity supplies.
     */
    private void setCustomTheme() {
        changeTextColor(mFamilyComputerTitleDoneTxt);
        changeTextColor(mUsageVal);
    }

    /**
     * Binds the views, sizes the header, fills the usage spinner, and then starts the device
     * request only when there is a network and at least one router is on record.
     */
    private void initView() {
        // ButterKnife fills every @BindView field here, so no bound view may be touched before
        // this line runs.
        ButterKnife.bind(this);
        setupUI(mFamilyComputerParentLay);
        setHeaderView();

        // Clearing first keeps a repeated call from adding a second usage entry to the spinner.
        mTypeArrayList.clear();
        mTypeArrayList.add(getString(R.string.usage));
        mFamilyComputerUsageTxt.setText(getString(R.string.usage));
        // A single space as the empty-chart text stops the chart from drawing its own notice
        // before data arrives.
        mFamilyComputerLineChart.setNoDataText(" ");

        ArrayAdapter dataAdapter = new ArrayAdapter(FamilyComputer.this, R.layout.v4_adap_spinner_alerts, mTypeArrayList);
        dataAdapter.setDropDownViewResource(R.layout.adap_spinner_equ_list);
        mUsageSpinner.setAdapter(dataAdapter);
        mUsageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // With no connection, only the alert is shown and no request is made, so the screen stays
        // with its unfilled layout.
        if (AppConstants.isNetworkConnected(this)) {
            DialogManager.getInstance().showProgress(FamilyComputer.this);

            // With an empty router list, the progress dialog is closed again and the prompt is
            // shown. The device is not requested, so no later reply ever fills the screen.
            if (AppConstants.ROUTER_MAP_RESPONSE.getRouters().size() == 0) {
                DialogManager.getInstance().hideProgress();
                DialogManager.getInstance().showOptionPopup(FamilyComputer.this, getString(R.string.please_on_board_router),
                        getString(R.string.ok), getString(R.string.cancel), new InterfaceTwoBtnCallback() {
                            @Override
                            public void onPositiveClick() {

                            }

                            @Override
                            public void onNegativeClick() {

                            }
                        });
            } else {
                DialogManager.getInstance().showProgress(FamilyComputer.this);

                deviceListAPICall();
            }
        } else {
            DialogManager.getInstance().showAlertPopup(FamilyComputer.this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }
    }

    /**
     * A new grid adapter is built over the current courseModelArrayList. It must be rebuilt after
     * each filter reply, because that reply replaces the list object.
     */
    private void setgridAdapter() {
        Log.d("courseModelArrayList", courseModelArrayList.size() + "");
        // A tap on a grid cell moves the selected flag, changes the heading text, shows progress
        // and requests the chart for that cell's filter type. The cell position indexes
        // mFilterIdArrayList, which is filled in the same order as courseModelArrayList.
        CourseGVAdapter courseGVAdapter = new CourseGVAdapter(FamilyComputer.this, courseModelArrayList, new CourseGVAdapter.CallbackI() {
            @Override
            public void onClick(int pos, String text) {
                setSelectedValue(pos);
                selected_month.setText(text);
                DialogManager.getInstance().showProgress(FamilyComputer.this);
                graphAPI(mFilterIdArrayList.get(pos));
                // The label format follows the grid position. A tap on the fourth cell, for
                // example, sets 3, and its labels show month and day.
                dateFormatSpinnerPosition = pos;
            }

            @Override
            public void selectedItem(String string) {

            }
        });
        type_grid.setAdapter(courseGVAdapter);
    }

    /**
     * Flags only the entry at pos and clears every other one. A pos outside the list leaves
     * nothing selected.
     */
    private void setSelectedValue(int pos) {
        for (int i = 0; i < courseModelArrayList.size(); i++) {
            courseModelArrayList.get(i).setSelected(pos == i);
        }
    }

    private void deviceListAPICall() {
        // When the stored device id is empty, a fixed literal id is sent in its place. The reply
        // arrives in onRequestSuccess as a DeviceEntity.
        APIRequestHandler.getInstance().deviceAPICall(AppConstants.DEVICE_DETAILS_ENTITY.getDeviceId().isEmpty() ? "gjhgds" : AppConstants.DEVICE_DETAILS_ENTITY.getDeviceId(), FamilyComputer.this);
    }

    /**
     * Asks for the periods the chart can show. The ChartFilterResponse branch handles the reply.
     */
    private void graphFilterAPI() {
        APIRequestHandler.getInstance().deviceChartFilterAPICall(FamilyComputer.this);
    }

    /**
     * type is one of the strings in mFilterIdArrayList. The reply arrives as a
     * ChartDetailsResponse, which updates the usage total and the chart.
     */
    private void graphAPI(String type) {
        APIRequestHandler.getInstance().deviceChartDetailsAPICall(AppConstants.DEVICE_DETAILS_ENTITY.getDeviceId(), type, FamilyComputer.this);
    }

    /**
     * Scales a byte total to the largest binary unit it reaches and shows it with two decimals.
     * For example, 1,572,864 bytes is at least 1,048,576, so it divides to 1.5 and shows "1.50"
     * with the MB label, while 500 bytes shows "500.00" with the bytes label.
     */
    private void updateDataUsage(double bytes) {
        // 1073741824 is 1024 to the third power. The division below is done in double arithmetic
        // because bytes is a double.
        if (bytes >= 1073741824) {
            DecimalFormat df = new DecimalFormat("#0.00");
            bytes = bytes / (1024 * 1024 * 1024);
            mUsageVal.setText(df.format(bytes));
            mUsageUnit.setText(getString(R.string.gbytes));
        } else if (bytes >= 1048576) {
            DecimalFormat df = new DecimalFormat("#0.00");
            bytes = bytes / (1024 * 1024);
            mUsageVal.setText(df.format(bytes));
            mUsageUnit.setText(getString(R.string.mbytes));
        } else if (bytes >= 1024) {
            DecimalFormat df = new DecimalFormat("#0.00");
            bytes = bytes / 1024.0;
            mUsageVal.setText(df.format(bytes));
            mUsageUnit.setText(getString(R.string.kbytes));
        } else {
            DecimalFormat df = new DecimalFormat("#0.00");
            mUsageVal.setText(df.format(bytes));
            mUsageUnit.setText(getString(R.string.bytes));
        }
    }

    /**
     * Dispatches each reply by its runtime type. The device, filter and chart-data branches form a
     * chain, each one starting the next request.
     */
    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        if (response instanceof DeviceEntity) {
            DeviceEntity deviceEntity = (DeviceEntity) response;
            // Later methods on this screen read the device only from this global, so it is stored
            // before anything is drawn.
            AppConstants.DEVICE_DETAILS_ENTITY = deviceEntity;
            boolean isSpeedTestVisible = false;
            try {
                // Sets the speed-test flag only when the first router's model number matches a
                // menu model whose visible list contains "speedtest".
                for (RouterModelResponse routerMap : AppConstants.ROUTER_MODELS.getMenu()) {
                    if (AppConstants.ROUTER_MAP_RESPONSE.getRouters().get(0).getModelNumber().equalsIgnoreCase(routerMap.getModel())) {
                        if (routerMap.getVisible().contains("speedtest")) {
                            isSpeedTestVisible = true;
                            break;
                        }
                    }
                }
                // Speed figures previously stored for the first router take priority over the
                // speed carried in the device reply.
                V4SpeedResultsEntity speedValue = TextUtil.getInstance().getSpeedValue(AppConstants.ROUTER_MAP_RESPONSE.getRouters().get(0).getRouterId(), this);
                if (speedValue != null) {
                    // A CPU-limit hit of 1 replaces the numeric upload and download figures with
                    // one link-rate text and hides the six number, icon and unit views. Any other
                    // value shows those six views again.
                    if ((speedValue.getHitCpuLimit() == 1)) {
                        mAmazingSpeed.setText(ExtentionsKt.getAmazingSpeed(this,TextUtil.getPhyLinkRateValue(speedValue.getPhyLinkRate()), TextUtil.getPhyLinkRateUnit(speedValue.getPhyLinkRate(), this)));
                        mUpVal.setVisibility(View.GONE);
                        upload_end_img.setVisibility(View.GONE);
                        mUpMbps.setVisibility(View.GONE);
                        mDownVal.setVisibility(View.GONE);
                        download_end_img.setVisibility(View.GONE);
                        mDownMbps.setVisibility(View.GONE);
                    } else {
                        mDownVal.setText(NumberUtil.getInstance().speedTwoDigitsValStr(speedValue.getDownload()));
                        mDownMbps.setText(speedValue.isGbps() ? getString(R.string.gbps) : getString(R.string.mbps1));
                        mUpVal.setText(NumberUtil.getInstance().speedTwoDigitsValStr(speedValue.getUpload()));
                        mUpMbps.setText(speedValue.isGbps() ? getString(R.string.gbps) : getString(R.string.mbps1));
                        mUpVal.setVisibility(View.VISIBLE);
                        upload_end_img.setVisibility(View.VISIBLE);
                        mUpMbps.setVisibility(View.VISIBLE);
                        mDownVal.setVisibility(View.VISIBLE);
                        download_end_img.setVisibility(View.VISIBLE);
                        mDownMbps.setVisibility(View.VISIBLE);
                    }
                } else if (!deviceEntity.getRouter().getSpeed().getUpload().equalsIgnoreCase("0.0") || !deviceEntity.getRouter().getSpeed().getDownload().equalsIgnoreCase("0.0")) {
                    if ((deviceEntity.getSpeed().getHitCpuLimit() == 1)) {
                        mAmazingSpeed.setText(ExtentionsKt.getAmazingSpeed(this,TextUtil.getPhyLinkRateValue(deviceEntity.getSpeed().getPhyLinkRate()), TextUtil.getPhyLinkRateUnit(deviceEntity.getSpeed().getPhyLinkRate(), this)));
                        mUpVal.setVisibility(View.GONE);
                        upload_end_img.setVisibility(View.GONE);
                        mUpMbps.setVisibility(View.GONE);
                        mDownVal.setVisibility(View.GONE);
                        download_end_img.setVisibility(View.GONE);
                        mDownMbps.setVisibility(View.GONE);
                    } else {
                        mDownVal.setText(NumberUtil.getInstance().speedTwoDigitsValStr(deviceEntity.getRouter().getSpeed().getDownload()));
                        mUpVal.setText(NumberUtil.getInstance().speedTwoDigitsValStr(deviceEntity.getRouter().getSpeed().getUpload()));
                        mUpVal.setVisibility(View.VISIBLE);
                        upload_end_img.setVisibility(View.VISIBLE);
                        mUpMbps.setVisibility(View.VISIBLE);
                        mDownVal.setVisibility(View.VISIBLE);
                        download_end_img.setVisibility(View.VISIBLE);
                        mDownMbps.setVisibility(View.VISIBLE);
                    }
                }
                // The speed block appears only when the router model allows speed tests, the
                // country feature flag is on, and stored figures exist. The device-reply fallback
                // alone never makes it visible.
                if (isSpeedTestVisible && (AppConstants.FEATURES.isSpeedtestByCountry()) && speedValue != null) {
                    speedLay.setVisibility(View.VISIBLE);
                } else {
                    speedLay.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Draws the status and option rows, then the membership rows, and only then requests
            // the chart filters, which moves the chain to the chart.
            setControlsAdapter();
            setDevicesAdapter();
            graphFilterAPI();
        } else if (response instanceof DeviceRenameResponse) {
            DialogManager.getInstance().showAlertPopup(FamilyComputer.this, getString(R.string.device_updated_successfully), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {
                    onBackPressed();
                    deviceListAPICall();
                }
            });
        } else if (response instanceof ChartFilterResponse) {
            // An empty filter list changes nothing, so the grid, the lists and the chart keep
            // their earlier state.
            ChartFilterResponse filterResponse = (ChartFilterResponse) response;
            if (filterResponse.getFilters().size() > 0) {
                ArrayList<ChartFilterEntity> filters = filterResponse.getFilters();
                mFilterArrayList = new ArrayList<>();

                mFilterIdArrayList = new ArrayList<>();
                courseModelArrayList = new ArrayList<>();
                // Each filter adds one id and one model at the same index, which keeps the grid
                // positions and the request types aligned.
                for (int i = 0; i < filters.size(); i++) {
                    V5TypeModel typeModal = new V5TypeModel();
                    mFilterIdArrayList.add(filters.get(i).getType());
                    typeModal.setApivalueId(filters.get(i).getType());
                    // Known types get localized labels. For example, "week" becomes the f_week
                    // string.
                    switch (filters.get(i).getType()) {
                        case "min":
                            mFilterArrayList.add(getString(R.string.f_min));
                            typeModal.setName(getString(R.string.f_min));
                            break;
                        case "hour":
                            mFilterArrayList.add(getString(R.string.f_hour));
                            typeModal.setName(getString(R.string.f_hour));
                            break;
                        case "day":
                            mFilterArrayList.add(getString(R.string.wfbh_days));
                            typeModal.setName(getString(R.string.wfbh_days));
                            break;
                        case "week":
                            mFilterArrayList.add(getString(R.string.f_week));
                            typeModal.setName(getString(R.string.f_week));
                            break;
                        case "month":
                            mFilterArrayList.add(getString(R.string.f_month));
                            typeModal.setName(getString(R.string.f_month));
                            break;
                        // An unrecognised type is shown by its raw string. The label-format arrays
                        // have only five positions, so such a type's position must still be below
                        // 5.
                        default:
                            mFilterArrayList.add(filters.get(i).getType());
                            typeModal.setName(filters.get(i).getType());
                            break;
                    }
                    courseModelArrayList.add(typeModal);
                }


                if (courseModelArrayList != null && courseModelArrayList.size() > 0) {
                    courseModelArrayList.get(0).setSelected(true);
                }
                setSelectedValue(0);
                // The first period returned is loaded by default, and the label format position is
                // reset to 0 to match it.
                graphAPI(mFilterIdArrayList.get(0));
                dateFormatSpinnerPosition = 0;
                selected_month.setText(TextUtil.getStringname(FamilyComputer.this, courseModelArrayList.get(0).getName()));
                Log.d("courseModelArrayList", "xx");
                setgridAdapter();
            }
        } else if (response instanceof ChartDetailsResponse) {
            // The progress dialog from setup or from a period tap is closed here, when the chart
            // data arrives.
            ChartDetailsResponse chartDetailsResponse = (ChartDetailsResponse) response;
            DialogManager.getInstance().hideProgress();

            // Sums upload plus download over all points. For example, points of (100 down, 50 up)
            // and (200 down, 0 up) give 350, shown as "350.00" bytes.
            double data = 0;
            for (ChartDetailsEntity ent : chartDetailsResponse.getData()) {
                data += (ent.getDownload() + ent.getUpload());
            }
            updateDataUsage(data);
            // The legend appears only when the reply has at least one point.
            if (chartDetailsResponse.getData().size() > 0) {
                graphLegendLt.setVisibility(View.VISIBLE);
            } else {
                graphLegendLt.setVisibility(View.GONE);
            }
            // Any exception while building the chart is printed, and the usage total above stays
            // as already shown.
            try {
                setLineChart(chartDetailsResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response instanceof CommonResponse) {
            DialogManager.getInstance().hideProgress();
            try {
                // The cast requires the options list to hold a FamilyComputerOptionsAdapter. If it
                // has no adapter or another type, the exception is caught and the global state is
                // left unchanged.
                if (((FamilyComputerOptionsAdapter) mFamilyComputerOptionsRecyclerView.getAdapter()).getSwitchStatus())
                    trackUserActivityInPendo("Things", "Things Internet access manually toggled on");
                else
                    trackUserActivityInPendo("Things", "Things Internet access manually toggled off");

                // Stores the switch state so that the status text, ring and icon drawn next by
                // setControlsAdapter match it.
                AppConstants.DEVICE_DETAILS_ENTITY.setConnected2network(((FamilyComputerOptionsAdapter) mFamilyComputerOptionsRecyclerView.getAdapter()).getSwitchStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The rows are rebuilt in a separate try block, so they are redrawn even if the state
            // update above failed.
            try {
                setControlsAdapter();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (response instanceof ResponseBody) {
            DialogManager.getInstance().hideProgress();
        }
    }

    /**
     * On any failed request, the two flags are reset and the option rows are rebuilt from the
     * unchanged global device.
     */
    @Override
    public void onRequestFailure(Object response, Throwable error) {
        super.onRequestFailure(response, error);
        peopleAdded = false;
        removeCalled = false;
        // Because the adapter is re-created from DEVICE_DETAILS_ENTITY, any value changed in the
        // row but not confirmed by a reply is redrawn from the stored state.
        try {
            setControlsAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only I/O failures, such as timeouts, show the timeout alert. Other errors rely on the
        // base class handling alone.
        if (error instanceof IOException)
            DialogManager.getInstance().showAlertPopup(FamilyComputer.this, getString(R.string.request_timeout), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
    }

    /**
     * Makes the title bar the size45 dimension plus the status bar height and pads its top by the
     * status bar height, so the title content sits just below the system status bar.
     */
    private void setHeaderView() {
        // post defers the resize until the view is attached and laid out, after initView has
        // returned.
        mFamilyComputerTitleLay.post(() -> {
            int height = getResources().getDimensionPixelSize(R.dimen.size45);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    height + NumberUtil.getInstance().getStatusBarHeight(FamilyComputer.this));
            mFamilyComputerTitleLay.setLayoutParams(layoutParams);
            mFamilyComputerTitleLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(FamilyComputer.this), 0, 0);
        });
    }

    /**
     * Copies the reply into the three parallel lists and records the peak value, then draws the
     * chart. All three lists are cleared first, so one set of points never mixes with another.
     */
    private void setLineChart(ArrayList<ChartDetailsEntity> dataEnt) {
        uploadList.clear();
        downloadList.clear();
        timeStampList.clear();
        // The floor of 10 keeps graphMax defined when the reply is empty. Any peak of 1024 or less
        // maps to the bytes unit anyway.
        graphMax = 10;
        graphMin = 0;
        // Only the larger of upload and download at each point competes for the peak. graphMin is
        // set but not read in this path.
        for (int i = 0; i < dataEnt.size(); i++) {
            graphMax = Math.max(Math.max(dataEnt.get(i).getUpload(), dataEnt.get(i).getDownload()), graphMax);
            uploadList.add(dataEnt.get(i).getUpload());
            downloadList.add(dataEnt.get(i).getDownload());
            timeStampList.add(dataEnt.get(i).getTime());
        }
        showUploadDownloadChart();
    }

    /**
     * Rebuilds the header and the option rows from the global device. It is called after the
     * device reply, after a toggle reply and after any failure.
     */
    private void setControlsAdapter() {
        mDeviceName.setText(AppConstants.DEVICE_DETAILS_ENTITY.getName());
        // Three states: connected to the network shows online; online but not connected shows
        // paused-online; otherwise it shows paused-offline. The text colour and the ring drawable
        // below follow the same order of tests.
        mDeviceStatus.setText(AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network() ?
                getString(R.string.things_online) : (AppConstants.DEVICE_DETAILS_ENTITY.isOnline() ?
                getString(R.string.online_paused) : getString(R.string.offline_paused)));
        mDeviceStatus.setTextColor(getResources().getColor(AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network() ?
                R.color.success_600 : (AppConstants.DEVICE_DETAILS_ENTITY.isOnline() ? R.color.warning_500 :
                R.color.blaCK_400)));
        // The ring background around the device image marks the same three states, with connected
        // to the network tested first.
        if (AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network()) {
            family_computer_img_lay.setBackground(getDrawable(R.drawable.v5_ring_online));
        } else if (AppConstants.DEVICE_DETAILS_ENTITY.isOnline()) {
            family_computer_img_lay.setBackground(getDrawable(R.drawable.v5_ring_pause));
        } else {
            family_computer_img_lay.setBackground(getDrawable(R.drawable.v5_ring_offline));
        }
        // The device icon is drawn in its active form when the device is either connected to the
        // network or online.
        mDeviceImg.setImageResource(ImageUtil.getInstance().deviceImg(AppConstants.DEVICE_DETAILS_ENTITY.getType(),
                AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network() || AppConstants.DEVICE_DETAILS_ENTITY.isOnline()));

        // The background is cleared first, because only the Wi-Fi signal path below sets it again.
        mDeviceConn.setBackground(null);
        mDeviceConn.setImageResource(ImageUtil.getInstance().connectedStatusViaRouterImg(
                AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network(), AppConstants.DEVICE_DETAILS_ENTITY.getIfType()));
        // The theme colour is applied only to the connected icon. The signal branches below
        // replace the image and reapply the colour.
        if (AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network())
            changeIconColor(mDeviceConn);

        if (AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network()) {
            // A Wi-Fi device with missing performance data shows full bars instead of the reported
            // strength.
            if (AppConstants.DEVICE_DETAILS_ENTITY.isMissingPerfData() && AppConstants.DEVICE_DETAILS_ENTITY.getIfType().equalsIgnoreCase("wifi")) {
                mDeviceConn.setVisibility(View.VISIBLE);
                mDeviceConn.setAlpha(1f);
                mDeviceConn.setImageResource(R.drawable.signalover04);
                changeIconColor(mDeviceConn);
            } else if (AppConstants.DEVICE_DETAILS_ENTITY.getIfType().equalsIgnoreCase("wifi")) {
                mDeviceConn.setVisibility(View.VISIBLE);
                try {
                    // The reported strength is a string parsed as dBm, and every integer falls
                    // into exactly one band. For example, "-72" lies in -79 to -70 and shows two
                    // bars, while -50 and -60 both show full bars. A non-numeric value throws, is
                    // caught, and leaves the earlier icon and no background.
                    if (AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength() != null) {
                        //-50 and above
                        //-51 to -66
                        //-67 to -69
                        //-70 to -79
                        //-80 and below
                        if (Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) >= -50) {
                            mDeviceConn.setAlpha(1f);
                            mDeviceConn.setImageResource(R.drawable.signalover04);
                        } else if (Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) >= -66 && Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) <= -51) {
                            mDeviceConn.setAlpha(1f);
                            mDeviceConn.setImageResource(R.drawable.signalover04);
                        } else if (Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) >= -69 && Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) <= -67) {
                            mDeviceConn.setAlpha(1f);
                            mDeviceConn.setImageResource(R.drawable.signalover03);
                        } else if (Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) >= -79 && Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) <= -70) {
                            mDeviceConn.setAlpha(1f);
                            mDeviceConn.setImageResource(R.drawable.signalover02);
                        } else if (Integer.parseInt(AppConstants.DEVICE_DETAILS_ENTITY.getSignalStrength()) <= -80) {
                            mDeviceConn.setAlpha(1f);
                            mDeviceConn.setImageResource(R.drawable.signalover01);
                        }
                        // The colour and the round background are applied after whichever band
                        // image was chosen.
                        changeIconColor(mDeviceConn);
                        mDeviceConn.setBackground(getResources().getDrawable(R.drawable.signal_bg));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // An offline device hides the connection icon, whatever the branches above set.
        if (!AppConstants.DEVICE_DETAILS_ENTITY.isOnline())
            mDeviceConn.setVisibility(View.GONE);

        // Three parallel lists give one option row per index. Internet access is always row 0,
        // network priority is row 1 only when it is enabled, and the address row comes last.
        ArrayList<Integer> iconList = new ArrayList<Integer>();
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> valueList = new ArrayList<>();
        titles.add(getString(R.string.internet_access));
        if (AppConstants.DEVICE_DETAILS_ENTITY.isConnected2network())
            valueList.add(getString(R.string.on_v4));
        else
            valueList.add(getString(R.string.off_v4));
        iconList.add(R.drawable.router_internet_image);
        boolean isSpeedTestVisible = false;
        try {
            // Unlike the device-reply check, this one looks at every router. The break leaves only
            // the inner loop, but once the flag is true it stays true.
            for (RouterModelResponse routerMap : AppConstants.ROUTER_MODELS.getMenu()) {
                for (RouterMapEntity routerMapEntity : AppConstants.ROUTER_MAP_RESPONSE.getRouters()) {
                    if (routerMapEntity.getModelNumber().equalsIgnoreCase(routerMap.getModel())) {
                        if (routerMap.getVisible().contains("speedtest")) {
                            isSpeedTestVisible = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The priority row requires all five conditions: a speed-test model, the CIEP flag, people
        // visible on the dashboard, the QoS feature and the country speed-test feature.
        if (isSpeedTestVisible && AppConstants.CIEP_ENABLED && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible() && AppConstants.FEATURES.isQosService() && AppConstants.FEATURES.isSpeedtestByCountry()) {
            titles.add(getString(R.string.network_priority));
            iconList.add(R.drawable.network_priority);
            try {
                // "On" and "Off" map to localized labels, and any other value is shown with only
                // its first letter capitalised. For example, "HIGH" becomes "High".
                valueList.add(AppConstants.DEVICE_DETAILS_ENTITY.getNetworkPriority().equalsIgnoreCase("On") ? getString(R.string.on_v4) : AppConstants.DEVICE_DETAILS_ENTITY.getNetworkPriority().equalsIgnoreCase("Off") ? getString(R.string.off_v4) : AppConstants.DEVICE_DETAILS_ENTITY.getNetworkPriority().substring(0, 1).toUpperCase() + AppConstants.DEVICE_DETAILS_ENTITY.getNetworkPriority().substring(1).toLowerCase());
            } catch (Exception e) {
                // A null priority, or an empty one that fails the substring call, falls back to
                // the Off label, so the row still has a value.
                valueList.add(getString(R.string.off_v4));
            }
        }
        titles.add(getString(R.string.add_deta_v4));
        valueList.add(AppConstants.DEVICE_DETAILS_ENTITY.getIpAddress());
        iconList.add(R.drawable.v4_blue_add);


        // Nested scrolling is turned off so the list scrolls with the surrounding
        // NestedScrollView.
        mFamilyComputerOptionsRecyclerView.setLayoutManager(new LinearLayoutManager(FamilyComputer.this));
        mFamilyComputerOptionsRecyclerView.setNestedScrollingEnabled(false);
        FamilyComputerOptionsAdapter familyComputerOptionsAdapter = new FamilyComputerOptionsAdapter(FamilyComputer.this,
                iconList, titles, valueList);
        mFamilyComputerOptionsRecyclerView.setAdapter(familyComputerOptionsAdapter);
    }

    /**
     * Builds up to two membership rows, a profile row first and a place row second, in four
     * parallel lists. When there are none, the heading is hidden.
     */
    private void setDevicesAdapter() {
        ArrayList<String> imageList = new ArrayList<>();
        ArrayList<String> titleList = new ArrayList<>();
        ArrayList<String> excludeList = new ArrayList<>();
        ArrayList<String> idList = new ArrayList<>();
        // A profile row needs a non-empty name and people to be visible on the dashboard. The
        // place row below needs only a non-empty name.
        if (AppConstants.DEVICE_DETAILS_ENTITY.getProfile() != null && AppConstants.DEVICE_DETAILS_ENTITY.getProfile().getName() != null
                && !AppConstants.DEVICE_DETAILS_ENTITY.getProfile().getName().isEmpty() && AppConstants.DASHBOARD_RESPONSE.isPeopleVisible()) {
            imageList.add(AppConstants.DEVICE_DETAILS_ENTITY.getProfile().getAvatarUrl());
            titleList.add(AppConstants.DEVICE_DETAILS_ENTITY.getProfile().getName());
            // The third list holds different data per row: the profile's blocked flag as "true" or
            // "false", and the place's device count string.
            excludeList.add(String.valueOf(AppConstants.DEVICE_DETAILS_ENTITY.getProfile().isBlocked()));
            idList.add(String.valueOf(AppConstants.DEVICE_DETAILS_ENTITY.getProfile().getId()));
        }

        if (AppConstants.DEVICE_DETAILS_ENTITY.getPlace() != null && AppConstants.DEVICE_DETAILS_ENTITY.getPlace().getName() != null
                && !AppConstants.DEVICE_DETAILS_ENTITY.getPlace().getName().isEmpty()) {
            imageList.add(AppConstants.DEVICE_DETAILS_ENTITY.getPlace().getAvatarUrl());
            titleList.add(AppConstants.DEVICE_DETAILS_ENTITY.getPlace().getName());
            excludeList.add(AppConstants.DEVICE_DETAILS_ENTITY.getPlace().getDeviceCount());
            idList.add(String.valueOf(AppConstants.DEVICE_DETAILS_ENTITY.getPlace().getId()));
        }
        // The empty case hides only the heading and type_lay_2. The other layouts keep whatever
        // visibility they already had.
        if (titleList.size() != 0) {
            type_lay_1.setVisibility(View.VISIBLE);
            type_lay_2.setVisibility(View.VISIBLE);
            lay.setVisibility(View.VISIBLE);
            type_lay.setVisibility(View.VISIBLE);
            mFamilyComputerOptionsRecyclerView.setVisibility(View.VISIBLE);
            mFamilyComBelongsTxt.setVisibility(View.VISIBLE);
            mFamilyComputerBelongsToRecyclerView.setLayoutManager(new LinearLayoutManager(FamilyComputer.this));
            mFamilyComputerBelongsToRecyclerView.setNestedScrollingEnabled(false);
            FamilyComputerBelongsToAdapter familyComputerBelongsToAdapter = new FamilyComputerBelongsToAdapter(FamilyComputer.this,
                    false, imageList, titleList, excludeList, idList);
            mFamilyComputerBelongsToRecyclerView.setAdapter(familyComputerBelongsToAdapter);
        } else {
            mFamilyComBelongsTxt.setVisibility(View.GONE);
            type_lay_2.setVisibility(View.GONE);
        }

    }

    /**
     * All three views of each period tab map to the same action, and the two arrow images open
     * their spinners.
     */
    @OnClick({R.id.family_computer_title_back_img, R.id.family_computer_title_close_img, R.id.family_computer_title_edit_lay,R.id.day_linear,R.id.week_linear,R.id.month_linear,R.id.day_linear_2,R.id.week_linear_2,R.id.month_linear_2,
            R.id.day_linear_3,R.id.week_linear_3,R.id.month_linear_3,R.id.duration_all_img,R.id.usage_all_img})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.family_computer_title_back_img:
                onBackPressed();
                break;
            // The edit screen opens from both the edit area and the close icon. Returning from it
            // triggers onRestart, which requests the device again.
            case R.id.family_computer_title_edit_lay:
            case R.id.family_computer_title_close_img:
                nextScreen(V5ThingsEdit.class);
                break;
            case R.id.day_linear:
            case R.id.day_linear_2:
            case R.id.day_linear_3:
                if (mFilterIdArrayList.size() < 1) break;
                linear_day.setVisibility(View.VISIBLE);
                linear_week.setVisibility(View.GONE);
                linear_month.setVisibility(View.GONE);
                DialogManager.getInstance().showProgress(FamilyComputer.this);
                // Positions 0, 1 and 2 are fixed here: the tabs take the filter response's types in
                // that order, and a tab whose type was not returned does nothing. The label format
                // position is set to the same index.
                graphAPI(mFilterIdArrayList.get(0));
                dateFormatSpinnerPosition = 0;
                break;
            case R.id.week_linear:
            case R.id.week_linear_2:
            case R.id.week_linear_3:
                if (mFilterIdArrayList.size() < 2) break;
                linear_day.setVisibility(View.GONE);
                linear_week.setVisibility(View.VISIBLE);
                linear_month.setVisibility(View.GONE);
                DialogManager.getInstance().showProgress(FamilyComputer.this);
                graphAPI(mFilterIdArrayList.get(1));
                dateFormatSpinnerPosition = 1;
                break;
            case R.id.month_linear:
            case R.id.month_linear_2:
            case R.id.month_linear_3:
                if (mFilterIdArrayList.size() < 3) break;
                linear_day.setVisibility(View.GONE);
                linear_week.setVisibility(View.GONE);
                linear_month.setVisibility(View.VISIBLE);
                DialogManager.getInstance().showProgress(FamilyComputer.this);
                graphAPI(mFilterIdArrayList.get(2));
                dateFormatSpinnerPosition = 2;
                break;
            // performClick opens the spinner's drop-down as if the spinner itself had been tapped.
            case R.id.duration_all_img:
                mDurationSpinner.performClick();
                break;
            case R.id.usage_all_img:
                mUsageSpinner.performClick();
                break;
        }
    }

    /**
     * Back is routed to BaseActivity's backScreen. The rename popup and the back arrow also go
     * through this method.
     */
    @Override
    public void onBackPressed() {
        backScreen();
    }

    /**
     * Formats an epoch-millisecond timestamp in the device's default time zone. For example, a
     * point at 14:05 local time prints "02:05 PM" at position 0, or "14:05" when the language is
     * French.
     */
    public String getDate(long timeStamp) {

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeStamp);
        Date date = cal.getTime();
        String formattedDate;
        // The language check is case-insensitive, so "FR" also selects the French patterns.
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("fr")) {
            // dateFormatSpinnerPosition indexes both format arrays, which hold an entry for each of
            // the five handled filters, so it must stay in 0..4. Positions 0 and 1 give clock times
            // and 2 to 4 give month and day; a filter picked at index 5 or higher in the grid would
            // throw ArrayIndexOutOfBoundsException here.
            SimpleDateFormat sdf = new SimpleDateFormat(AxisDateFormatFr[dateFormatSpinnerPosition]);
            formattedDate = sdf.format(date);

        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(AxisDateFormat[dateFormatSpinnerPosition]);
            formattedDate = sdf.format(date);
        }
        return formattedDate;
    }

    /**
     * The label list is rebuilt from timeStampList in the same order, so label i matches the point
     * at x = i.
     */
    public void setXAxisLabel() {
        xAxisValues.clear();
        for (int i = 0; i < timeStampList.size(); i++) {
            xAxisValues.add(getDate(timeStampList.get(i)));
        }
    }

    /**
     * Draws both series against x indexes. The y values are divided by the unit that
     * getAxisValueConverter picks from graphMax.
     */
    public void showUploadDownloadChart() {
        setXAxisLabel();

        //Chart settings
        mFamilyComputerLineChart.getDescription().setEnabled(false);
        mFamilyComputerLineChart.setTouchEnabled(true);
        mFamilyComputerLineChart.setDragEnabled(true);
        mFamilyComputerLineChart.setDoubleTapToZoomEnabled(true);
        mFamilyComputerLineChart.setPinchZoom(true);
        mFamilyComputerLineChart.setDrawGridBackground(false);

        //X-axis
        XAxis xAxis = mFamilyComputerLineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setTextSize(4f);
        xAxis.setTextColor(Color.BLUE);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Granularity 1 keeps the axis on whole indexes, so each label matches one data point and
        // no label is repeated between points.
        xAxis.setAxisMinimum(0f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        // The formatter maps an x index to xAxisValues[index]. Among the text-colour calls above,
        // the black_500 resource set last is the one that stays.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));
        xAxis.setAxisLineColor(getResources().getColor(R.color.grey_3));
        xAxis.setTextColor(getResources().getColor(R.color.black_500));

        //Y-axis
        YAxis leftAxis = mFamilyComputerLineChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.enableGridDashedLine(7f, 7f, 0f);
        leftAxis.setAxisLineColor(getResources().getColor(R.color.grey_3));
        leftAxis.setGridColor(getResources().getColor(R.color.grey_3));
        leftAxis.setTextColor(getResources().getColor(R.color.black_500));
        // A floor of 0 keeps the y-axis from going below zero.
        leftAxis.setAxisMinimum(0f);

        mFamilyComputerLineChart.getAxisRight().setEnabled(false);
        mFamilyComputerLineChart.getXAxis().setEnabled(true);
        mFamilyComputerLineChart.getLegend().setEnabled(false);
        mFamilyComputerLineChart.animateXY(200, 200);

        ArrayList<Entry> uploadValues = new ArrayList<>();
        ArrayList<Entry> downloadValues = new ArrayList<>();
        // This call also sets the unit text beside the y-axis. It must therefore run after
        // setLineChart has set graphMax.
        long axisValueConv = getAxisValueConverter();
        // A point's x is its list index, not its time. For example, with graphMax 3,000,000 the
        // divisor is 1,048,576, so a download of 2,097,152 bytes plots at 2.0 with the MB label.
        for (int i = 0; i < uploadList.size(); i++) {
            uploadValues.add(new Entry((float) i, (float) (uploadList.get(i) / axisValueConv)));
        }
        for (int i = 0; i < downloadList.size(); i++) {
            downloadValues.add(new Entry((float) i, (float) (downloadList.get(i) / axisValueConv)));
        }

        //Upload LineDataSet
        LineDataSet uploadLineDataSet = new LineDataSet(uploadValues, "Upload");
        uploadLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        uploadLineDataSet.setCubicIntensity(0.2f);
        uploadLineDataSet.setDrawCircles(false);
        uploadLineDataSet.setLineWidth(1.8f);
        uploadLineDataSet.setColor(getResources().getColor(R.color.data_2));
        uploadLineDataSet.setDrawFilled(false);
        uploadLineDataSet.setDrawHorizontalHighlightIndicator(true);
        uploadLineDataSet.setDrawVerticalHighlightIndicator(true);


        // Filling is turned off for this series, so this formatter takes effect only if
        // setDrawFilled is set to true.
        uploadLineDataSet.setFillFormatter((dataSet, dataProvider) -> mFamilyComputerLineChart.getAxisLeft().getAxisMinimum());

        //Download LineDataSet
        LineDataSet downloadLineDataSet = new LineDataSet(downloadValues, "Download");
        downloadLineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        downloadLineDataSet.setCubicIntensity(0.2f);
        downloadLineDataSet.setDrawCircles(false);
        downloadLineDataSet.setLineWidth(1.8f);
        downloadLineDataSet.setColor(getResources().getColor(R.color.data_1));
        downloadLineDataSet.setDrawFilled(false);
        downloadLineDataSet.setDrawHorizontalHighlightIndicator(true);
        downloadLineDataSet.setDrawVerticalHighlightIndicator(true);

        downloadLineDataSet.setFillFormatter((dataSet, dataProvider) -> mFamilyComputerLineChart.getAxisLeft().getAxisMinimum());

        //Setting LineData
        LineData lineData = new LineData(uploadLineDataSet, downloadLineDataSet);
        lineData.setValueTextSize(9f);
        lineData.setDrawValues(false);

        mFamilyComputerLineChart.setData(lineData);

        // The test uses raw byte values, so the fixed top of 1.01 applies only when every point is
        // below one byte, such as an all-zero series. Collections.max throws on an empty list, and
        // the caller's catch then skips the redraw below.
        if (Collections.max(uploadList) < 1 && Collections.max(downloadList) < 1) {
            mFamilyComputerLineChart.getAxisLeft().setAxisMaximum(1.01f);
        } else {
            mFamilyComputerLineChart.getAxisLeft().resetAxisMaximum();
        }
        mFamilyComputerLineChart.notifyDataSetChanged();
        mFamilyComputerLineChart.invalidate();
    }

    /**
     * Picks the divisor for y values from graphMax and writes the matching unit label. The
     * comparisons are strict, so a peak of exactly 1024 stays in bytes and 1025 switches to KB.
     */
    public long getAxisValueConverter() {
        if (graphMax > (1024 * 1024 * 1024)) {
            yaxisBytesUnit.setText(getResources().getString(R.string.gbytes));
            // 1024 to the third power still fits in an int, so this product does not overflow
            // before it is widened to long.
            return (1024 * 1024 * 1024);
        } else if (graphMax > (1024 * 1024)) {
            yaxisBytesUnit.setText(getResources().getString(R.string.mbytes));
            return (1024 * 1024);
        } else if (graphMax > 1024) {
            yaxisBytesUnit.setText(getResources().getString(R.string.kbytes));
            return (1024);
        } else {
            yaxisBytesUnit.setText(getResources().getString(R.string.bytes));
            return 1;
        }
    }


}
