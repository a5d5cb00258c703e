/*
 * Write-only description of the phone: id, notification token, operating system and locale, all
 * plain strings set through setters.
 */
package com.jalnenor.smarthome.input.model;

public class LoginRegistrationMobileInputModel {
    private String id;
    private String notificationToken;
    private String os;
    private String locale;

    public void setNotificationToken(String notificationToken) { this.notificationToken = notificationToken; }
    public void setOs(String os) { this.os = os; }
    public void setId(String id) { this.id = id; }
    public void setLocale(String locale) { this.locale = locale; }
}
