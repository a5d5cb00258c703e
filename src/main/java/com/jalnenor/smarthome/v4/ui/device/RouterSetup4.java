/*
 * Declares no members; it is a BaseActivity with nothing added or overridden.
 */
package com.jalnenor.smarthome.v4.ui.device;

import com.jalnenor.smarthome.main.BaseActivity;

public class RouterSetup4 extends BaseActivity {
}
