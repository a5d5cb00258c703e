/*
 * Router setup result: router id, spid and referrer. The referrer starts empty, and spid is the
 * only field that can be changed.
 */
package com.jalnenor.smarthome.output.model;

public class RouterSetupResponse {
    private String routerId;
    private String spid;
    private String referrer = "";

    public String getReferrer() { return referrer; }
    public String getRouterId() { return routerId; }
    public String getSpid() { return spid; }
    public void setSpid(String spid) { this.spid = spid; }
}
