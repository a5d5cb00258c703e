/*
 * Gson target of GET whitelabel/{spId}: an active flag and a nested theme holding a primary color;
 * theme is null when the reply omits it.
 */
package com.jalnenor.smarthome.output.model;

public class WhiteLabelResponse {
    private boolean active;
    private Theme theme;

    public static class Theme {
        private String primaryColor;

        public String getPrimaryColor() { return primaryColor; }
    }

    public Theme getTheme() { return theme; }
    public boolean isActive() { return active; }
}
