/*
 * One scheduled QoS profile: id, name, day, and start and end times. The times start empty, and
 * the rest start null.
 */
package com.jalnenor.smarthome.output.model;

public class QOSScheduleProfileEntity {
    private String id;
    private String name;
    private String day;
    private String startTime = "";
    private String endTime = "";

    public String getDay() { return day; }
    public String getEndTime() { return endTime; }
    public String getId() { return id; }
    public String getName() { return name; }
    public String getStartTime() { return startTime; }
}
