/*
 * Dashboard data: a people-visible flag, the account's user and the services with their on flags.
 * user and services start as an empty User and an empty list, so they are non-null until replaced.
 */
package com.jalnenor.smarthome.output.model;

import java.util.ArrayList;

public class DashboardResponse {
    private boolean peopleVisible;
    private User user = new User();
    private ArrayList<Service> services = new ArrayList<>();

    /** A service of the account (My networks, Services): its code name and whether it is on. */
    public static class Service {
        private String name;
        private boolean enabled;

        public String getName() { return name; }
        public boolean isEnabled() { return enabled; }
    }

    public static class User {
        /**
         * The avatar URL starts empty, while the other user fields start null. Names, email and
         * avatar URL can be changed here, but the referrer is read-only.
         */
        private String avatarURL = "";
        private String firstName;
        private String lastName;
        private String email;
        private String referrer;

        public String getAvatarURL() { return avatarURL; }
        public void setAvatarURL(String avatarURL) { this.avatarURL = avatarURL; }
        public String getEmail() { return email; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getReferrer() { return referrer; }
        public void setEmail(String email) { this.email = email; }
        public void setFirstName(String firstName) { this.firstName = firstName; }
        public void setLastName(String lastName) { this.lastName = lastName; }
    }

    public ArrayList<Service> getServices() { return services; }
    public User getUser() { return user; }
    public boolean isPeopleVisible() { return peopleVisible; }
}
