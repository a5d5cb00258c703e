/*
 * Guest Wi-Fi entries. Unlike most lists here, this one starts null rather than empty.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class GuestWifiResponse {
    private ArrayList<GuestWifiEntity> wifis;

    public ArrayList<GuestWifiEntity> getWifis() { return wifis; }
}
