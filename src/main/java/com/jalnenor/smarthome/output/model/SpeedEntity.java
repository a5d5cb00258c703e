/*
 * Mutable holder for one speed reading: upload, download and ping as doubles plus a boolean
 * animation flag, written only through setters; the class has no getters.
 */
package com.jalnenor.smarthome.output.model;

public class SpeedEntity {
    private double upload;
    private double download;
    private double ping;
    private boolean animationBool;

    public void setAnimationBool(boolean animationBool) { this.animationBool = animationBool; }
    public void setDownload(double download) { this.download = download; }
    public void setPing(double ping) { this.ping = ping; }
    public void setUpload(double upload) { this.upload = upload; }
}
