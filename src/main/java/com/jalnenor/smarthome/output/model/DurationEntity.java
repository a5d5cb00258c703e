/*
 * Start and end of a time span as longs, both settable. Nothing here checks that the end comes
 * after the start.
 */
package com.jalnenor.smarthome.output.model;

public class DurationEntity {
    private long startTime;
    private long endTime;

    public long getEndTime() { return endTime; }
    public long getStartTime() { return startTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
}
