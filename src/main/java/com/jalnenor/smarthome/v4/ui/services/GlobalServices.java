package com.jalnenor.smarthome.v4.ui.services;

import com.jalnenor.smarthome.main.BaseActivity;

public class GlobalServices extends BaseActivity {
}
