/*
 * Gson target for a speed test reply from routers/{id}/speedtest: router id, final and failure
 * flags with a reason, a time value, upload and download rates, ping, a CPU-limit number and
 * physical link rate. It has getters only, and keys missing from the reply leave zero, false or
 * null.
 */
package com.jalnenor.smarthome.output.model;

public class SpeedTestResponse {
    private String routerId;
    private boolean isFinal;
    private boolean failure;
    private String failureReason;
    private double dateTime;
    private double uploadRate;
    private double downloadRate;
    private double ping;
    private int hitCpuLimit;
    private double phyLinkRate;

    public double getDateTime() { return dateTime; }
    public double getDownloadRate() { return downloadRate; }
    public String getFailureReason() { return failureReason; }
    public int getHitCpuLimit() { return hitCpuLimit; }
    public double getPhyLinkRate() { return phyLinkRate; }
    public double getPing() { return ping; }
    public String getRouterId() { return routerId; }
    public double getUploadRate() { return uploadRate; }
    public boolean isFailure() { return failure; }
    public boolean isFinal() { return isFinal; }
}
