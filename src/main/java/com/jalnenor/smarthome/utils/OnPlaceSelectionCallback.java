/*
 * Callback that receives latitude and longitude strings on a positive click, or a negative click
 * with no data.
 */
package com.jalnenor.smarthome.utils;

public interface OnPlaceSelectionCallback {
    void onPositiveClick(String latitude, String longitude);
    void onNegativeClick();
}
