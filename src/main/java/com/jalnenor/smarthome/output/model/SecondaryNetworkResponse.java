/*
 * Secondary networks together with an availability block: maximum unified, band24, band5 and band6
 * counts and a smart QoS allowed flag.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class SecondaryNetworkResponse {
    /**
     * availability starts as an empty object with zero counts and false, but wifis starts null, so
     * the list may be null when read.
     */
    private Availability availability = new Availability();
    private ArrayList<SecondaryNetEntity> wifis;

    public static class Availability {
        private int maxUnifiedAvailable;
        private int maxBand24Available;
        private int maxBand5Available;
        private int maxBand6Available;
        private boolean smartQosAllowed;

        public int getMaxBand24Available() { return maxBand24Available; }
        public int getMaxBand5Available() { return maxBand5Available; }
        public int getMaxBand6Available() { return maxBand6Available; }
        public int getMaxUnifiedAvailable() { return maxUnifiedAvailable; }
        public boolean isSmartQosAllowed() { return smartQosAllowed; }
    }

    public Availability getAvailability() { return availability; }
    public ArrayList<SecondaryNetEntity> getWifis() { return wifis; }
}
