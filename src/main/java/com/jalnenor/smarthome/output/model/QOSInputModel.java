/*
 * Write-only QoS schedule request: name, day, category list, and start and end times, all given
 * through setters.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class QOSInputModel {
    private String name;
    private String day;
    private ArrayList<String> categories;
    private String startTime;
    private String endTime;

    /**
     * The category list is stored as passed, not copied, so later changes to the caller's list
     * show up in the request.
     */
    public void setCategories(ArrayList<String> categories) { this.categories = categories; }
    public void setDay(String day) { this.day = day; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public void setName(String name) { this.name = name; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
}
