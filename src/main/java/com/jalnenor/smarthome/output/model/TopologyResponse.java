/*
 * Gson target of GET topology; routers stays an empty list when the reply omits that key.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class TopologyResponse {
    private ArrayList<V4RoutersEntity> routers = new ArrayList<>();

    public ArrayList<V4RoutersEntity> getRouters() { return routers; }
}
