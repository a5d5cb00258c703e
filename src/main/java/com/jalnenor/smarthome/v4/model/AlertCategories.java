/*
 * Names a group of alert types and carries them as a list. The constructor stores the id, but no
 * getter exposes it.
 */
package com.jalnenor.smarthome.v4.model;

import java.util.ArrayList;

public class AlertCategories {
    private int id;
    private String name;
    private ArrayList<AlertTypes> types;

    public AlertCategories(int id, String name, ArrayList<AlertTypes> types) {
        this.id = id;
        this.name = name;
        this.types = types;
    }

    public String getName() { return name; }
    public ArrayList<AlertTypes> getTypes() { return types; }
}
