/*
 * One secondary network in detail, all read-only. It has the same core fields as the list entry,
 * plus band24, band5 and band6 flags.
 */
package com.jalnenor.smarthome.output.model;

public class SecondaryNetwSingleResponse {
    private String eventId;
    private String ssid;
    /**
     * Only the password starts empty; eventId, SSID and duration may be null.
     */
    private String password = "";
    private int encryptionType;
    private int type;
    private boolean indefinite;
    /**
     * The duration is held apart from the indefinite flag, and nothing here ties the two together.
     */
    private DurationEntity duration;
    private boolean band24;
    private boolean band5;
    private boolean band6;
    private boolean smartQos;
    private boolean isolated;

    public DurationEntity getDuration() { return duration; }
    public int getEncryptionType() { return encryptionType; }
    public String getEventId() { return eventId; }
    public String getPassword() { return password; }
    public String getSsid() { return ssid; }
    public int getType() { return type; }
    public boolean isBand24() { return band24; }
    public boolean isBand5() { return band5; }
    public boolean isBand6() { return band6; }
    public boolean isIndefinite() { return indefinite; }
    public boolean isIsolated() { return isolated; }
    public boolean isSmartQos() { return smartQos; }
}
