package com.jalnenor.smarthome.utils;

/**
 * Callback of a popup with a positive and a negative button.
 */
public interface InterfaceTwoBtnCallback {
    void onPositiveClick();

    void onNegativeClick();
}
