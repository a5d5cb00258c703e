/*
 * One bed-time slot: day, index, enable flag, and start and end times as strings, each with a
 * plain getter and setter.
 */
package com.jalnenor.smarthome.output.model;

public class BetTimeEntity {
    /**
     * The times start as empty strings rather than null, so callers can compare or show them
     * before any value is set.
     */
    private String startTime = "";
    private String endTime = "";
    private int day;
    private int idx;
    private boolean enable;

    public int getDay() { return day; }
    public String getEndTime() { return endTime; }
    public int getIdx() { return idx; }
    public String getStartTime() { return startTime; }
    public boolean isEnable() { return enable; }
    public void setDay(int day) { this.day = day; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public void setIdx(int idx) { this.idx = idx; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
}
