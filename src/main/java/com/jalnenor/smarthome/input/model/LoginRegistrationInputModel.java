/*
 * Write-only body for a login or registration call: email, password and the mobile device block,
 * all set through setters and read by no method here.
 */
package com.jalnenor.smarthome.input.model;

public class LoginRegistrationInputModel {
    private String email;
    private String password;
    private LoginRegistrationMobileInputModel mobileDevice;

    public void setMobileDevice(LoginRegistrationMobileInputModel mobileDevice) { this.mobileDevice = mobileDevice; }
    public void setEmail(String email) { this.email = email; }
    public void setPassword(String password) { this.password = password; }
}
