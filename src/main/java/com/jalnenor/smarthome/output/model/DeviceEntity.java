/*
 * One client device on the network: identity, connection and online state, type and interface,
 * signal strength, priority and IP address. It also holds nested router speed, the device's own
 * speed result, and the profile and place it belongs to. Only the device id and the connected flag
 * can be set; everything else is read-only.
 */
package com.jalnenor.smarthome.output.model;

public class DeviceEntity {
    /**
     * deviceId and ifType start as empty strings. The other strings and all nested objects start
     * null, so router, speed, profile and place may be null when read.
     */
    private String deviceId = "";
    private String name;
    private boolean connected2network;
    private boolean online;
    private String type;
    private String ifType = "";
    private boolean missingPerfData;
    private String signalStrength;
    private String networkPriority;
    private String ipAddress;
    private Router router;
    /**
     * This is the same speed result type whose download, upload and ping the router list adapter
     * shows.
     */
    private V4SpeedResultsEntity speed;
    private Profile profile;
    private Place place;

    public static class Router {
        /**
         * The nested speed may be null, so reading upload or download needs two null checks, one
         * on the router and one on its speed.
         */
        private RouterSpeed speed;

        public RouterSpeed getSpeed() { return speed; }
    }

    public static class RouterSpeed {
        /**
         * Upload and download are strings here, unlike the doubles in the chart samples, so
         * arithmetic needs parsing first.
         */
        private String upload;
        private String download;

        public String getDownload() { return download; }
        public String getUpload() { return upload; }
    }

    public static class Profile {
        private String name;
        private String avatarUrl;
        /**
         * blocked defaults to false when not set.
         */
        private boolean blocked;
        private String id;

        public String getAvatarUrl() { return avatarUrl; }
        public String getId() { return id; }
        public String getName() { return name; }
        public boolean isBlocked() { return blocked; }
    }

    public static class Place {
        private String name;
        private String avatarUrl;
        /**
         * deviceCount is a string, not a number, so counting or comparing needs parsing first.
         */
        private String deviceCount;
        private String id;

        public String getAvatarUrl() { return avatarUrl; }
        public String getDeviceCount() { return deviceCount; }
        public String getId() { return id; }
        public String getName() { return name; }
    }

    public Router getRouter() { return router; }
    public V4SpeedResultsEntity getSpeed() { return speed; }
    public String getDeviceId() { return deviceId; }
    public String getIfType() { return ifType; }
    public String getIpAddress() { return ipAddress; }
    public String getName() { return name; }
    public String getNetworkPriority() { return networkPriority; }
    public Place getPlace() { return place; }
    public Profile getProfile() { return profile; }
    public String getSignalStrength() { return signalStrength; }
    public String getType() { return type; }
    public boolean isConnected2network() { return connected2network; }
    public boolean isMissingPerfData() { return missingPerfData; }
    public boolean isOnline() { return online; }
    public void setConnected2network(boolean connected2network) { this.connected2network = connected2network; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
}
