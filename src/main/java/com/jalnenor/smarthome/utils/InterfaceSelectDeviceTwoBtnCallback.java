package com.jalnenor.smarthome.utils;

/**
 * Callback of the remove-router-account popup.
 */
public interface InterfaceSelectDeviceTwoBtnCallback {
    void onPositiveClick();

    void onNegativeClick();
}
