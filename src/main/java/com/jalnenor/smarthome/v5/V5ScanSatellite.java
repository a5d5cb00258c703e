/*
 * An activity with no members of its own beyond BaseActivity.
 */
package com.jalnenor.smarthome.v5;

import com.jalnenor.smarthome.main.BaseActivity;

public class V5ScanSatellite extends BaseActivity {
}
