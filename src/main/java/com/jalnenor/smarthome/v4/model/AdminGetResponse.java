/*
 * Wraps a list of users, each carrying first and last name, email, a created value kept as a long,
 * and a status string. The list starts empty rather than null, and every user field is read-only.
 */
package com.jalnenor.smarthome.v4.model;

import java.util.ArrayList;

public class AdminGetResponse {
    private ArrayList<User> users = new ArrayList<>();

    public static class User {
        private String firstName;
        private String lastName;
        private String email;
        private long created;
        private String status;

        public long getCreated() { return created; }
        public String getEmail() { return email; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getStatus() { return status; }
    }

    public ArrayList<User> getUsers() { return users; }
}
