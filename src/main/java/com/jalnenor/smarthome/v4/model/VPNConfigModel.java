/*
 * A read-only pair: a user id and whether VPN is enabled, which defaults to false.
 */
package com.jalnenor.smarthome.v4.model;

public class VPNConfigModel {
    private String userId;
    private boolean vpnEnabled;

    public String getUserId() { return userId; }
    public boolean isVpnEnabled() { return vpnEnabled; }
}
