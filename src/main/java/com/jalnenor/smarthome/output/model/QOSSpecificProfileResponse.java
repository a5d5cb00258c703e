/*
 * One QoS profile in detail: id, name, day, start and end times, and its category entries, all
 * read-only.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class QOSSpecificProfileResponse {
    private String id;
    /**
     * Name, times and the category list start as empty values, so only id and day can be null
     * before they are filled.
     */
    private String name = "";
    private String day;
    private String startTime = "";
    private String endTime = "";
    private ArrayList<QOSDefaultProfileEntity> profiles = new ArrayList<>();

    public String getDay() { return day; }
    public String getEndTime() { return endTime; }
    public String getId() { return id; }
    public String getName() { return name; }
    public ArrayList<QOSDefaultProfileEntity> getProfiles() { return profiles; }
    public String getStartTime() { return startTime; }
}
