/*
 * Bed-time schedule grouped by day, with one flag covering the whole schedule.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class BetTimeListResponse {
    private boolean allEnable;
    private ArrayList<DayEntity> days = new ArrayList<>();

    /**
     * The first matching day's list is returned itself, so edits change this response. No match,
     * or a null list, gives a new empty list that is not stored.
     */
    public ArrayList<BetTimeEntity> getDayBedTimes(int day) {
        for (DayEntity entity : days) {
            if (entity.getDay() == day && entity.getBedTime() != null) {
                return entity.getBedTime();
            }
        }
        return new ArrayList<>();
    }

    public ArrayList<DayEntity> getDays() { return days; }
    public boolean isAllEnable() { return allEnable; }
}
