/*
 * Declares no members; all of its behaviour comes from RGService.
 */
package com.jalnenor.smarthome.v4.ui.arlo;

import com.jalnenor.smarthome.v4.ui.services.RGService;

public class ArloListOfCameras extends RGService {
}
