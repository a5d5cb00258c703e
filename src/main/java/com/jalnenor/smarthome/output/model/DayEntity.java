/*
 * One day's number and its bed-time entries. The list starts empty and is returned itself, not
 * copied.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class DayEntity {
    private int day;
    private ArrayList<BetTimeEntity> bedTime = new ArrayList<>();

    public ArrayList<BetTimeEntity> getBedTime() { return bedTime; }
    public int getDay() { return day; }
}
