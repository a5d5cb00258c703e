/*
 * Empty type with no fields or methods; instances carry no data.
 */
package com.jalnenor.smarthome.output.model;

public class IOTDeviceConfigResponse {
}
