package com.jalnenor.smarthome.utils;

public interface PendoCallback {
    /**
     * Receives an operation name and a service package to report.
     */
    void trackStatus(String Operation, String servicePackage);
}
