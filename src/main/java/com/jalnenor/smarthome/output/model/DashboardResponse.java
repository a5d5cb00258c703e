package com.jalnenor.smarthome.output.model;

public class DashboardResponse {
    private boolean peopleVisible;
    private User user = new User();

    public static class User {
        private String avatarURL = "";
        private String firstName;
        private String lastName;
        private String email;

        public String getAvatarURL() { return avatarURL; }
        public void setAvatarURL(String avatarURL) { this.avatarURL = avatarURL; }
        public void setEmail(String email) { this.email = email; }
        public void setFirstName(String firstName) { this.firstName = firstName; }
        public void setLastName(String lastName) { this.lastName = lastName; }
    }

    public User getUser() { return user; }
    public boolean isPeopleVisible() { return peopleVisible; }
}
