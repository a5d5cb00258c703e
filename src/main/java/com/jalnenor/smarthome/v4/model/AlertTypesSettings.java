/*
 * Read-only alert-type settings: id, name, enabled flag and a pllGrouping string. It has getters
 * only and no constructor of its own.
 */
package com.jalnenor.smarthome.v4.model;

public class AlertTypesSettings {
    private String pllGrouping;
    private int id;
    private String name;
    private boolean enabled;

    public int getId() { return id; }
    public String getName() { return name; }
    public String getPllGrouping() { return pllGrouping; }
    public boolean isEnabled() { return enabled; }
}
