package com.jalnenor.smarthome.utils;

/**
 * Callback of a popup whose positive button hands back a value.
 */
public interface InterfaceEdtBtnCallback {
    void onPositiveClick(String value);

    void onNegativeClick();
}
