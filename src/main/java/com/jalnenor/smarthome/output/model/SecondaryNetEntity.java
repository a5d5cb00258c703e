/*
 * One secondary network as listed: event id, SSID, password, int encryption and type codes,
 * indefinite flag or duration, isolation, smart QoS and band5, all read-only.
 */
package com.jalnenor.smarthome.output.model;

public class SecondaryNetEntity {
    /**
     * eventId and password start empty, while SSID, duration and band5 may be null.
     */
    private String eventId = "";
    private int encryptionType;
    private String ssid;
    private String password = "";
    private boolean indefinite;
    private DurationEntity duration;
    private int type;
    private boolean isolated;
    private boolean smartQos;
    /**
     * band5 is a string here, whereas SecondaryNetwSingleResponse holds it as a boolean.
     */
    private String band5;

    public String getBand5() { return band5; }
    public DurationEntity getDuration() { return duration; }
    public int getEncryptionType() { return encryptionType; }
    public String getEventId() { return eventId; }
    public String getPassword() { return password; }
    public String getSsid() { return ssid; }
    public int getType() { return type; }
    public boolean isIndefinite() { return indefinite; }
    public boolean isIsolated() { return isolated; }
    public boolean isSmartQos() { return smartQos; }
}
