/*
 * The same service screen as RGService, unchanged, in its own class.
 */
package com.jalnenor.smarthome.v4.ui.servify;

import com.jalnenor.smarthome.v4.ui.services.RGService;

public class Servify extends RGService {
}
