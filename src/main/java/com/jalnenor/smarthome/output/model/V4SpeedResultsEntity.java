/*
 * One speed test result for a router: timestamp, download, upload, ping, a CPU-limit number,
 * physical link rate and a gbps flag. Download and upload come back as text from String.valueOf,
 * so 94.5 gives "94.5" and an unset value gives "0.0"; every other value is returned as its own
 * type.
 */
package com.jalnenor.smarthome.output.model;

public class V4SpeedResultsEntity {
    private double timestamp;
    private double download;
    private double upload;
    private double ping;
    private int hitCpuLimit;
    private double phyLinkRate;
    private boolean gbps;

    // getters as text: callers format them with NumberUtil.speedTwoDigitsValStr(String)
    public String getDownload() { return String.valueOf(download); }
    public int getHitCpuLimit() { return hitCpuLimit; }
    public double getPhyLinkRate() { return phyLinkRate; }
    public double getTimestamp() { return timestamp; }
    public String getUpload() { return String.valueOf(upload); }
    public boolean isGbps() { return gbps; }
    public void setDownload(double download) { this.download = download; }
    public void setHitCpuLimit(int hitCpuLimit) { this.hitCpuLimit = hitCpuLimit; }
    public void setPhyLinkRate(double phyLinkRate) { this.phyLinkRate = phyLinkRate; }
    public void setPing(double ping) { this.ping = ping; }
    public void setUpload(double upload) { this.upload = upload; }
    public double getPing() { return ping; }
}
