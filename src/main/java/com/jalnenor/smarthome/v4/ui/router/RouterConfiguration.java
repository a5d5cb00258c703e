package com.jalnenor.smarthome.v4.ui.router;

/**
 * Router configuration steps; pageNumber is the step to return to.
 */
public class RouterConfiguration {
    static int pageNumber;
}
