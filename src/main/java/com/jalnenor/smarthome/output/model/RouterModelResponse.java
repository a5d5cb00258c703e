/*
 * A router model and the names of the items visible for it, in a list that starts empty.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class RouterModelResponse {
    private String model;
    private ArrayList<String> visible = new ArrayList<>();

    public String getModel() { return model; }
    public ArrayList<String> getVisible() { return visible; }
}
