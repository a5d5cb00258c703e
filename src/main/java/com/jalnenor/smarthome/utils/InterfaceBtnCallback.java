/*
 * Reports a single positive action, with no negative counterpart.
 */
package com.jalnenor.smarthome.utils;

public interface InterfaceBtnCallback {
    void onPositiveClick();
}
