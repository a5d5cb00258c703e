package com.jalnenor.smarthome.v4.model;

public class AlertTypes {
    private int id;
    private String name;
    private boolean enabled;

    public AlertTypes(int id, String name, boolean enabled) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
    }

    public AlertTypes(AlertTypesSettings settings) {
        this(settings.getId(), settings.getName(), settings.isEnabled());
    }

    public String getName() { return name; }
    public boolean isEnabled() { return enabled; }
}
