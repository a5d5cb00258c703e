/*
 * Scheduled QoS profiles, in a list that starts empty and is returned itself rather than copied.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class QOSScheduleProfileResponse {
    private ArrayList<QOSScheduleProfileEntity> profiles = new ArrayList<>();

    public ArrayList<QOSScheduleProfileEntity> getProfiles() { return profiles; }
}
