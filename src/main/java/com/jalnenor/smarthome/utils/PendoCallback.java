package com.jalnenor.smarthome.utils;

public interface PendoCallback {
    /**
     * Receives a screen name and an event name to report.
     */
    void trackStatus(String screenName, String eventName);
}
