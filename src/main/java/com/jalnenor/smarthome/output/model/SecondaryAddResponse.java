/*
 * Body describing a secondary network to send: event id and name, SSID, password, encryption code,
 * indefinite flag or duration, and optional smart QoS, isolation and type. Everything is set
 * through setters, and only eventId can be read back.
 */
package com.jalnenor.smarthome.output.model;

public class SecondaryAddResponse {
    private String eventId;
    private String eventName;
    private String ssid;
    private String password;
    /**
     * The encryption type is an int code here, while GuestWifiEntity keeps it as a string.
     */
    private int encryptionType;
    private boolean indefinite;
    private DurationEntity duration;
    // boxed: left unset, Gson omits them from the request
    private Boolean smartQos;
    private Boolean isolated;
    /**
     * The setters take primitives and box them, so once a value is set it cannot be put back to
     * null through this class.
     */
    private Integer type;

    public void setDuration(DurationEntity duration) { this.duration = duration; }
    public void setEncryptionType(int encryptionType) { this.encryptionType = encryptionType; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public void setIndefinite(boolean indefinite) { this.indefinite = indefinite; }
    public void setIsolated(boolean isolated) { this.isolated = isolated; }
    public void setPassword(String password) { this.password = password; }
    public void setSmartQos(boolean smartQos) { this.smartQos = smartQos; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public void setType(int type) { this.type = type; }
    public void setEventId(String eventId) { this.eventId = eventId; }
    public String getEventId() { return eventId; }
}
