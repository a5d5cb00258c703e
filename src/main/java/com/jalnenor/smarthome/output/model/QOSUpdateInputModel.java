/*
 * The QoS schedule request plus an id, which unlike the inherited fields can also be read back.
 */
package com.jalnenor.smarthome.output.model;

public class QOSUpdateInputModel extends QOSInputModel {
    private String id;

    public void setId(String id) { this.id = id; }
    public String getId() { return id; }
}
