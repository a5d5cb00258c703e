/*
 * Routers on the map, in a list that starts empty rather than null.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class RouterMapResponse {
    private ArrayList<RouterMapEntity> routers = new ArrayList<>();

    public ArrayList<RouterMapEntity> getRouters() { return routers; }
}
