/*
 * Holds a person's id, name, paused flag and list of stations, which starts empty. Each station
 * carries a device id, name, type, online flag and ifType. ifType starts as an empty string, while
 * name, type and deviceId start null.
 */
package com.jalnenor.smarthome.v4.model;

import java.util.ArrayList;

/** A person of the account (GET people): the internet-paused flag and their devices. */
public class PeopleSummaryResponseModel {
    private String id;
    private String name;
    private boolean paused;
    private ArrayList<Stations> stations = new ArrayList<>();

    public String getId() { return id; }
    public String getName() { return name; }
    public boolean isPaused() { return paused; }
    public ArrayList<Stations> getStations() { return stations; }

    /**
     * Has the same fields and defaults as ProfileSummaryResponseModel.Stations, but it is a
     * separate type, so one cannot be assigned to the other.
     */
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
