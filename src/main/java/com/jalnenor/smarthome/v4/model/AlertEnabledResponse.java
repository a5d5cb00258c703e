/*
 * Wraps the list of alert-type settings, which starts empty rather than null.
 */
package com.jalnenor.smarthome.v4.model;

import java.util.ArrayList;

public class AlertEnabledResponse {
    private ArrayList<AlertTypesSettings> alertTypes = new ArrayList<>();

    public ArrayList<AlertTypesSettings> getAlertTypes() { return alertTypes; }
}
