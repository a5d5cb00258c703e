package com.jalnenor.smarthome.input.model;

public class LoginRegistrationInputModel {
    private String email;
    private String password;
    private LoginRegistrationMobileInputModel mobileDevice;

    public void setMobileDevice(LoginRegistrationMobileInputModel mobileDevice) { this.mobileDevice = mobileDevice; }
}
