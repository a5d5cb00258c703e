/*
 * One router in a topology reply: id, name, status, type, speed test results and devices. routerId
 * starts as "" and both lists start empty, so a reply that omits those keys still leaves them
 * non-null; name, status and type also have setters.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class V4RoutersEntity {
    private String routerId = "";
    private String routerName;
    private String status;
    private String type;
    private ArrayList<V4SpeedResultsEntity> speedResults = new ArrayList<>();
    /* the router's devices in the topology; My networks reads the routers as MapV4EntityTree */
    private ArrayList<Object> devices = new ArrayList<>();

    public String getRouterId() { return routerId; }
    public ArrayList<V4SpeedResultsEntity> getSpeedResults() { return speedResults; }
    public void setRouterName(String routerName) { this.routerName = routerName; }
    public void setStatus(String status) { this.status = status; }
    public void setType(String type) { this.type = type; }
    public String getRouterName() { return routerName; }
    public String getStatus() { return status; }
}
