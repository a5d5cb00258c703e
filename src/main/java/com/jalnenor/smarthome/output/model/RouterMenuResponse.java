/*
 * Menu entries per router model, in a list that starts empty rather than null.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class RouterMenuResponse {
    private ArrayList<RouterModelResponse> menu = new ArrayList<>();

    public ArrayList<RouterModelResponse> getMenu() { return menu; }
}
