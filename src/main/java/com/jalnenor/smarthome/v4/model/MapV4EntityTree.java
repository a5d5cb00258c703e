/*
 * Read-only view of a router: status, router name, its connectedTo interface, and untyped lists of
 * devices and routers. status and interfaceConn start as empty strings and connectedTo as an empty
 * object, while routerName and both lists start null.
 */
package com.jalnenor.smarthome.v4.model;

import java.util.ArrayList;

public class MapV4EntityTree {
    private String status = "";
    private String routerName;
    private ConnectedTo connectedTo = new ConnectedTo();
    private ArrayList<Object> devices;
    private ArrayList<Object> routers;

    public static class ConnectedTo {
        private String interfaceConn = "";

        public String getInterfaceConn() { return interfaceConn; }
    }

    public ConnectedTo getConnectedTo() { return connectedTo; }
    public ArrayList<Object> getDevices() { return devices; }
    public String getRouterName() { return routerName; }
    public ArrayList<Object> getRouters() { return routers; }
    public String getStatus() { return status; }
}
