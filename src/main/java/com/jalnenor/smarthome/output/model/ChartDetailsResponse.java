/*
 * The chart's samples, in a list that starts empty rather than null.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class ChartDetailsResponse {
    private ArrayList<ChartDetailsEntity> data = new ArrayList<>();

    public ArrayList<ChartDetailsEntity> getData() { return data; }
}
