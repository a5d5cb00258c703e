/*
 * A guest Wi-Fi event: event id and name, network name and password, encryption type as a string,
 * and an indefinite flag alongside a start and end duration. It also holds a QR bitmap kept only
 * in memory.
 */
package com.jalnenor.smarthome.output.model;

import android.graphics.Bitmap;

public class GuestWifiEntity {
    /**
     * eventId and password start empty, while name, encryption type and duration start null.
     */
    private String eventId = "";
    /**
     * eventName can be set but not read back through this class.
     */
    private String eventName;
    private String guestWifiName;
    private String guestWifiPassword = "";
    private String encryptionType;
    private boolean indefinite;
    private DurationEntity duration;
    /**
     * The field is transient, so serializers that honour the keyword leave the bitmap out and it
     * stays null until setQrImage is called.
     */
    private transient Bitmap qrImage;

    public DurationEntity getDuration() { return duration; }
    public String getEncryptionType() { return encryptionType; }
    public String getEventId() { return eventId; }
    public String getGuestWifiName() { return guestWifiName; }
    public String getGuestWifiPassword() { return guestWifiPassword; }
    public Bitmap getQrImage() { return qrImage; }
    public boolean isIndefinite() { return indefinite; }
    public void setDuration(DurationEntity duration) { this.duration = duration; }
    public void setEncryptionType(String encryptionType) { this.encryptionType = encryptionType; }
    public void setEventName(String eventName) { this.eventName = eventName; }
    public void setGuestWifiName(String guestWifiName) { this.guestWifiName = guestWifiName; }
    public void setGuestWifiPassword(String guestWifiPassword) { this.guestWifiPassword = guestWifiPassword; }
    public void setIndefinite(boolean indefinite) { this.indefinite = indefinite; }
    public void setQrImage(Bitmap qrImage) { this.qrImage = qrImage; }
    public void setEventId(String eventId) { this.eventId = eventId; }
}
