package com.jalnenor.smarthome.v5;

import com.jalnenor.smarthome.main.BaseActivity;

/**
 * Edit screen of a device (the one in AppConstants.DEVICE_DETAILS_ENTITY), opened from the device
 * details. Nothing on it is stated by the code that opens it.
 */
public class V5ThingsEdit extends BaseActivity {
}
