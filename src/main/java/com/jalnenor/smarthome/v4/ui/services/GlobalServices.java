/*
 * Reuses the RGService service screen unchanged under its own class name.
 */
package com.jalnenor.smarthome.v4.ui.services;

public class GlobalServices extends RGService {
}
