/*
 * Shows the default traffic-priority order as a drag-and-drop list of category names and sends the
 * reordered list to the server. onCreate points the request handler at the stored base URL, binds
 * the views, sizes the header and fills categoryList from AppConstants.DEFAULT_QOS_PROFILE.
 * populateRecyclerView then builds the adapter and ItemTouchHelper over that list, and requestDrag
 * starts drags through the latest touchHelper. Done copies the adapter's data into a
 * QOSInputModel, shows progress and calls updateQOSDefault. When a QOSDefaultProfileResponse
 * arrives, onRequestSuccess hides progress and leaves the screen once the user confirms the alert.
 */
package com.jalnenor.smarthome.v4.ui.mynetwork;

import android.app.TimePickerDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.QOSDefaultProfileEntity;
import com.jalnenor.smarthome.output.model.QOSDefaultProfileResponse;
import com.jalnenor.smarthome.output.model.QOSInputModel;
import com.jalnenor.smarthome.output.model.QOSSpecificProfileResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.ui.qos.StartDragListener;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;
import com.jalnenor.smarthome.utils.InterfaceBtnCallback;
import com.jalnenor.smarthome.utils.NumberUtil;
import com.jalnenor.smarthome.utils.PreferenceUtil;
import com.jalnenor.smarthome.v4.adapter.mynetwork.ItemMoveCallback;
import com.jalnenor.smarthome.v4.adapter.mynetwork.TrafficPriorityDragDropAdapter;

import java.io.IOException;
import java.util.ArrayList;

public class DefaultPriority extends BaseActivity implements StartDragListener {

    private boolean delete;
    @BindView(R.id.traffic_priority_parent_lay)
    RelativeLayout mTrafficPriorityParentLay;
    @BindView(R.id.traffic_priority_title_lay)
    RelativeLayout mTrafficPriorityTitleLay;
    @BindView(R.id.new_schedule_recyclerView)
    RecyclerView mTrafficPriorityRecyclerView;
    /**
     * Replaced on each populateRecyclerView call, and onClick reads its current data as the order
     * to send.
     */
    TrafficPriorityDragDropAdapter mDragDropAdapter;
    /**
     * Null until populateRecyclerView first runs, so requestDrag relies on initView having
     * finished in onCreate.
     */
    private ItemTouchHelper touchHelper;
    private boolean pickingStartTime;
    private TimePickerDialog mTimePicker;
    private QOSSpecificProfileResponse qosSpeProfileResponse;
    @BindView(R.id.res_img)
    ImageView res_img;
    /**
     * The same list instance is handed to every adapter, so clearing and refilling it changes what
     * an existing adapter holds.
     */
    ArrayList<String> categoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_v4_default_traffic_priority);
        // The base URL is loaded and the shared request handler refreshed before initView, so any
        // request made from this screen uses the stored address.
        AppConstants.BASE_URL = PreferenceUtil.getBaseURL(DefaultPriority.this);
        APIRequestHandler.getInstance().refreshBaseUrl();
        initView();
        setCustomTheme();
    }

    private void initView() {
        // Writes a shared static tag, so whichever screen ran initView last owns it.
        AppConstants.TAG = getClass().getSimpleName();
        // Must run after setContentView, because the bound views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        setupUI(mTrafficPriorityParentLay);
        setHeaderView();
        // The list starts from AppConstants.DEFAULT_QOS_PROFILE; setData refills it from a response.
        categoryList.clear();
        for (QOSDefaultProfileEntity s : AppConstants.DEFAULT_QOS_PROFILE) {
            categoryList.add(s.getCategory());
        }
        populateRecyclerView();
    }

    /**
     * Replaces the list with the response's categories in their given order and rebuilds the
     * adapter. A null response or null profile list throws NullPointerException in the loop.
     */
    public void setData(QOSSpecificProfileResponse qosTrafficPriorityResponse) {
        Log.d("fcm2", "set data fragment");
        categoryList.clear();

        for (QOSDefaultProfileEntity s : qosTrafficPriorityResponse.getProfiles()) {
            categoryList.add(s.getCategory());
        }
        populateRecyclerView();
    }

    private void setCustomTheme() {

    }

    private void setHeaderView() {
        // Posting runs the resize on a later turn of the main thread. For example, with size45
        // resolving to 135 px and a 72 px status bar, the header becomes 207 px tall with 72 px of
        // top padding, which keeps its content below the status bar.
        mTrafficPriorityTitleLay.post(() -> {
            int headerHeight = getResources().getDimensionPixelSize(R.dimen.size45);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight + NumberUtil.getInstance().getStatusBarHeight(this));
            mTrafficPriorityTitleLay.setLayoutParams(params);
            mTrafficPriorityTitleLay.setPadding(0, NumberUtil.getInstance().getStatusBarHeight(this), 0, 0);
        });
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag on the given row through the touch helper from the most recent
        // populateRecyclerView call.
        touchHelper.startDrag(viewHolder);
    }

    private void populateRecyclerView() {
        // A new adapter and ItemTouchHelper are created on every call, over the current list.
        mDragDropAdapter = new TrafficPriorityDragDropAdapter(categoryList, this, this, true);
        // The callback is built over this new adapter, which ties the touch helper to the adapter
        // set on the list below.
        ItemMoveCallback callback = new ItemMoveCallback(mDragDropAdapter);
        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(mTrafficPriorityRecyclerView);
        mTrafficPriorityRecyclerView.setAdapter(mDragDropAdapter);
    }

    @OnClick({R.id.cancel_txt,
            R.id.done_txt,
            R.id.res_img})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cancel_txt:
                onBackPressed();
                break;

            case R.id.done_txt:
                QOSInputModel qosInputModel = new QOSInputModel();
                // The adapter's data is copied into a new list, so later drags do not change the
                // model already passed to the request.
                qosInputModel.setCategories(new ArrayList<>(mDragDropAdapter.getData()));
                // Progress is shown before the call, and onRequestSuccess hides it when the
                // response is a QOSDefaultProfileResponse.
                DialogManager.getInstance().showProgress(DefaultPriority.this);
                APIRequestHandler.getInstance().updateQOSDefault(DefaultPriority.this, qosInputModel);
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object responseObj) {
        // Responses of any other type get only the base handling and leave the dialogs untouched
        // here.
        super.onRequestSuccess(responseObj);
        if (responseObj instanceof QOSDefaultProfileResponse) {
            DialogManager.getInstance().hideProgress();

            DialogManager.getInstance().showAlertPopup(DefaultPriority.this, getString(R.string.updated_successfully), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {
                    // backScreen runs only after the user confirms the success alert.
                    DefaultPriority.this.backScreen();
                }
            });
        }
    }


    @Override
    public void onRequestFailure(Object requestObj, Throwable t) {
        super.onRequestFailure(requestObj, t);
        // Only IOException failures get a popup here, and the popup's button callback does
        // nothing.
        if (t instanceof IOException) {
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.no_internet), new InterfaceBtnCallback() {
                @Override
                public void onPositiveClick() {

                }
            });
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        // Back skips the default activity handling and uses backScreen, the same exit as Cancel
        // and a confirmed success.
        backScreen();
    }
}
