/*
 * Holds an admin's email, first name and last name. It has setters only, so it is filled but never
 * read back here.
 */
package com.jalnenor.smarthome.v4.model;

public class AdminAddResponse {
    private String email;
    private String firstName;
    private String lastName;

    public void setEmail(String email) { this.email = email; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
}
