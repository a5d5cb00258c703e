/*
 * Login result: session token, spid, user id and device id, all read-only strings that start null.
 */
package com.jalnenor.smarthome.output.model;

public class LoginResponse {
    private String token;
    private String spid;
    private String userId;
    private String deviceId;

    public String getDeviceId() { return deviceId; }
    public String getSpid() { return spid; }
    public String getToken() { return token; }
    public String getUserId() { return userId; }
}
