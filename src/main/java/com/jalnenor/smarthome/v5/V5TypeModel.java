/*
 * Holds one choice of a grid: the name shown on its chip, a selected flag, and an API value id
 * that can be set here but has no getter.
 */
package com.jalnenor.smarthome.v5;

public class V5TypeModel {
    private String apivalueId;
    private String name;
    private boolean selected;

    public String getName() { return name; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public void setApivalueId(String apivalueId) { this.apivalueId = apivalueId; }
    public void setName(String name) { this.name = name; }
    public boolean isSelected() { return selected; }
}
