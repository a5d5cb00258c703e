/*
 * Read-only feature flags: Wi-Fi 6, split SSID, speed test by country, bandwidth shaping,
 * satellite, passive VPN and QoS service, plus a speed test type string. Every flag is false
 * unless set.
 */
package com.jalnenor.smarthome.output.model;

public class FeaturesResponse {
    private boolean wifi6;
    private boolean splitSsid;
    private boolean speedtestByCountry;
    private boolean bwShapingOn;
    private boolean satellite;
    private boolean passiveVPN;
    private boolean qosService;
    /**
     * The type starts as an empty string, so comparing it needs no null check until a null value
     * replaces it.
     */
    private String speedTestType = "";

    public String getSpeedTestType() { return speedTestType; }
    public boolean isBwShapingOn() { return bwShapingOn; }
    public boolean isPassiveVPN() { return passiveVPN; }
    public boolean isQosService() { return qosService; }
    public boolean isSatellite() { return satellite; }
    public boolean isSpeedtestByCountry() { return speedtestByCountry; }
    public boolean isSplitSsid() { return splitSsid; }
    public boolean isWifi6() { return wifi6; }
}
