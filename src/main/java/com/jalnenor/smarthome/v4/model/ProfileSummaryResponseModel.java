/*
 * Has no fields of its own and only encloses Stations: a read-only station with device id, name,
 * type, online flag, and an ifType that starts as an empty string.
 */
package com.jalnenor.smarthome.v4.model;

public class ProfileSummaryResponseModel {

    public static class Stations {
        private boolean online;
        private String ifType = "";
        private String type;
        private String name;
        private String deviceId;

        public String getDeviceId() { return deviceId; }
        public String getIfType() { return ifType; }
        public String getName() { return name; }
        public String getType() { return type; }
        public boolean isOnline() { return online; }
    }
}
