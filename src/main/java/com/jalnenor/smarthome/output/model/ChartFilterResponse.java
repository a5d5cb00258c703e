/*
 * The available chart filters, in a list that starts empty rather than null.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class ChartFilterResponse {
    private ArrayList<ChartFilterEntity> filters = new ArrayList<>();

    public ArrayList<ChartFilterEntity> getFilters() { return filters; }
}
