/*
 * Fills the name field from AppConstants.DEVICE_DETAILS_ENTITY, which must be set before this
 * opens because onCreate reads it at once. Save hides the keyboard, shows progress and sends the
 * rename with the typed text. A DeviceRenameResponse hides progress and shows a popup that goes
 * back when dismissed, and any failure shows an alert instead.
 */
package com.jalnenor.smarthome.v5;

import android.os.Bundle;
import android.widget.EditText;

import com.jalnenor.smarthome.R;
import com.jalnenor.smarthome.main.BaseActivity;
import com.jalnenor.smarthome.output.model.DeviceRenameResponse;
import com.jalnenor.smarthome.services.APIRequestHandler;
import com.jalnenor.smarthome.utils.AppConstants;
import com.jalnenor.smarthome.utils.DialogManager;

import java.io.IOException;

/**
 * Edit screen of a device (the one in AppConstants.DEVICE_DETAILS_ENTITY), opened from the device
 * details: its name, saved on the server.
 */
public class V5ThingsEdit extends BaseActivity {

    private EditText mNameEdt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v5_things_edit);
        mNameEdt = findViewById(R.id.things_edit_name_edt);
        mNameEdt.setText(AppConstants.DEVICE_DETAILS_ENTITY.getName());
        findViewById(R.id.things_edit_back_lay).setOnClickListener(v -> backScreen());
        findViewById(R.id.things_edit_save_txt).setOnClickListener(v -> {
            hideSoftKeyboard(this);
            DialogManager.getInstance().showProgress(this);
            // The text is sent exactly as typed, and no check is made on it here.
            APIRequestHandler.getInstance().deviceRenameAPICall(AppConstants.DEVICE_DETAILS_ENTITY.getDeviceId(),
                    mNameEdt.getText().toString(), this);
        });
    }

    @Override
    public void onRequestSuccess(Object response) {
        super.onRequestSuccess(response);
        if (response instanceof DeviceRenameResponse) {
            DialogManager.getInstance().hideProgress();
            // onBackPressed runs only after the popup is dismissed, so the confirmation is seen
            // before leaving.
            DialogManager.getInstance().showAlertPopup(this, getString(R.string.device_updated_successfully), this::onBackPressed);
        }
    }

    @Override
    public void onRequestFailure(Object data, Throwable t) {
        super.onRequestFailure(data, t);
        // An IOException, such as a refused connection, shows the timeout text, and any other
        // failure shows its own message.
        DialogManager.getInstance().showAlertPopup(this, t instanceof IOException ? getString(R.string.request_timeout) : t.getMessage(), this);
    }
}
