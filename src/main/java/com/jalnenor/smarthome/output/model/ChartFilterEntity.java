/*
 * One chart filter, identified only by its read-only type string.
 */
package com.jalnenor.smarthome.output.model;

public class ChartFilterEntity {
    private String type;

    public String getType() { return type; }
}
