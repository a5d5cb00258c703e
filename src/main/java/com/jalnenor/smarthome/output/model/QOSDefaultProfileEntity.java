/*
 * One QoS category name, read-only and with no default.
 */
package com.jalnenor.smarthome.output.model;

public class QOSDefaultProfileEntity {
    private String category;

    public String getCategory() { return category; }
}
