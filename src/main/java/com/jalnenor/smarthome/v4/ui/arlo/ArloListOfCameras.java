package com.jalnenor.smarthome.v4.ui.arlo;

import com.jalnenor.smarthome.main.BaseActivity;

public class ArloListOfCameras extends BaseActivity {
}
