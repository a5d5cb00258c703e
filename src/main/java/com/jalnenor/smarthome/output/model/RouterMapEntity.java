/*
 * One router on the map: id, name, model, status, MAC, default SSID, serial number, password,
 * encryption type, type, an int order and speed. Every field has a getter and a setter, with no
 * checks on the values set.
 */
package com.jalnenor.smarthome.output.model;

public class RouterMapEntity {
    /**
     * routerId, modelNumber and status start empty, so they can be read before any set. Name, MAC,
     * SSID, serial number, password, encryption type and type start null.
     */
    private String routerId = "";
    private String name;
    private String modelNumber = "";
    private String status = "";
    private String routerMac;
    private String defaultSsid;
    private String fsanSerialNumber;
    private String password;
    private String encryptType;
    private String type;
    /**
     * order is 0 until it is set.
     */
    private int order;
    /**
     * speed starts as a new SpeedEntity, so getSpeed is non-null until setSpeed replaces it.
     */
    private SpeedEntity speed = new SpeedEntity();

    public String getModelNumber() { return modelNumber; }
    public String getName() { return name; }
    public String getRouterId() { return routerId; }
    public SpeedEntity getSpeed() { return speed; }
    public String getStatus() { return status; }
    public String getType() { return type; }
    /**
     * The object is stored as given, and null is accepted, after which getSpeed returns null.
     */
    public void setSpeed(SpeedEntity speed) { this.speed = speed; }
    public String getDefaultSsid() { return defaultSsid; }
    public String getEncryptType() { return encryptType; }
    public String getFsanSerialNumber() { return fsanSerialNumber; }
    public int getOrder() { return order; }
    public String getPassword() { return password; }
    public String getRouterMac() { return routerMac; }
    public void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }
    public void setName(String name) { this.name = name; }
    public void setRouterId(String routerId) { this.routerId = routerId; }
    public void setStatus(String status) { this.status = status; }
    public void setType(String type) { this.type = type; }
    public void setDefaultSsid(String defaultSsid) { this.defaultSsid = defaultSsid; }
    public void setEncryptType(String encryptType) { this.encryptType = encryptType; }
    public void setFsanSerialNumber(String fsanSerialNumber) { this.fsanSerialNumber = fsanSerialNumber; }
    public void setOrder(int order) { this.order = order; }
    public void setPassword(String password) { this.password = password; }
    public void setRouterMac(String routerMac) { this.routerMac = routerMac; }
}
