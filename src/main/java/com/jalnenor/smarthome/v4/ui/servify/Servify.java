package com.jalnenor.smarthome.v4.ui.servify;

import com.jalnenor.smarthome.main.BaseActivity;

public class Servify extends BaseActivity {
}
