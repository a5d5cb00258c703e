/*
 * Holds the primary network's SSID inside a Primary object. Primary starts non-null, so getPrimary
 * returns an object even before an SSID is set.
 */
package com.jalnenor.smarthome.v4.model;

public class RouterSSIDPrimaryGetResponseModel {
    private Primary primary = new Primary();

    public static class Primary {
        private String ssid;

        public String getSsid() { return ssid; }
    }

    public Primary getPrimary() { return primary; }
}
