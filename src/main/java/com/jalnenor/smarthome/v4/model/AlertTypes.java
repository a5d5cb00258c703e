/*
 * An alert type with an id, a name and an enabled flag that setEnabled can change. The second
 * constructor copies those three values from an AlertTypesSettings and leaves out its pllGrouping.
 */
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

    public int getId() { return id; }
    public String getName() { return name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
