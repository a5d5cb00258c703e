/*
 * Same shape as RouterMapResponse: a router list that starts empty rather than null.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class RouterMapV4Response {
    private ArrayList<RouterMapEntity> routers = new ArrayList<>();

    public ArrayList<RouterMapEntity> getRouters() { return routers; }
}
